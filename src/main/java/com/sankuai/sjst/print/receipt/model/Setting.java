package com.sankuai.sjst.print.receipt.model;

import com.google.gson.px.JsonObject;

import org.w3c.dom.Document;

/**
 * Setting
 */
public interface Setting {

    /**
     * 获取参数
     */
    JsonObject getData();

    /**
     * 打印前操作
     *
     * @param doc
     */
    void before(Document doc);

    /**
     * 打印后操作
     *
     * @param doc
     */
    void after(Document doc);
}
