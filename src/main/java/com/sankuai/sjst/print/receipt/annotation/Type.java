package com.sankuai.sjst.print.receipt.annotation;

/**
 * 票据字段的输出类型：金额（分）、数字、时间、文本。
 */
public enum Type {
    /**
     * Money values are in cents, so 1250 stands for 12.50.
     */
    money,
    number,
    time,
    string
}
