package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;

/**
 * 标签解析器
 */
public interface LabelParser<R, T> {
    /**
     * 标签解析器标识
     *
     * @return 标识
     */
    String id();

    /**
     * 解析XML标签
     *
     * @param labelNode XML通用标签节点
     * @return 标签的解析数据
     */
    R parseLabel(T labelNode, PrintReceiptParams params);
}
