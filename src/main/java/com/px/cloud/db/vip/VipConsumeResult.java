/*
 * Plain value holder for a numeric code, a transaction number string and a bill flag, with
 * accessors generated by Lombok.
 */
package com.px.cloud.db.vip;

import lombok.Data;

@Data
public class VipConsumeResult {
    private int code;
    private String txNo;
    private boolean haveBill;
}
