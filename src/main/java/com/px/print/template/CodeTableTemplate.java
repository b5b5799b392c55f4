/*
 * Pairs a QR code string with a Table as template data.
 */
package com.px.print.template;

import com.px.print.template.bo.Table;
import lombok.Data;

@Data
public class CodeTableTemplate extends Template {
    private String qrcode;
    private Table table;
}
