/*
 * Holds an operator's name and a time value that the receipt output annotation renders as
 * month-day hour:minute.
 */
package com.px.print.template.bo;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

/**
 * 操作人
 */
@Data
@AllArgsConstructor
public class Operate implements Serializable {

    private String name;
    @Output(value = Type.time, format = "MM-dd HH:mm")
    private Long time;
}
