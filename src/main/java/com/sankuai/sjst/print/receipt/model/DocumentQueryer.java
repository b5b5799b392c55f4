/*
 * Abstract template source: a subclass supplies the document stream, and the constructor fixes the
 * name that identifies it.
 */
package com.sankuai.sjst.print.receipt.model;

import java.io.InputStream;

/**
 * Document 查询器
 */
public abstract class DocumentQueryer {

    protected String name;

    public DocumentQueryer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * 查询模板
     */
    public abstract InputStream queryDocument();

}
