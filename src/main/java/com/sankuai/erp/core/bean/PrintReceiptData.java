/*
 * Bundles what a receipt job needs: init parameters, job parameters and a list of elements of type
 * T, bounded by PrintElement. All three start null and are set through setters.
 */
package com.sankuai.erp.core.bean;

import java.util.List;

public class PrintReceiptData<T extends PrintElement> {
    private ReceiptInitParameter receiptInitParameter;
    private PrintReceiptParams printReceiptParams;
    private List<T> elements;

    public PrintReceiptData() {

    }

    public ReceiptInitParameter getReceiptInitParameter() {
        return receiptInitParameter;
    }

    public void setReceiptInitParameter(ReceiptInitParameter receiptInitParameter) {
        this.receiptInitParameter = receiptInitParameter;
    }

    public PrintReceiptParams getPrintReceiptParams() {
        return printReceiptParams;
    }

    public void setPrintReceiptParams(PrintReceiptParams printReceiptParams) {
        this.printReceiptParams = printReceiptParams;
    }

    public List<T> getElements() {
        return elements;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getElements.
     */
    public void setElements(List<T> elements) {
        this.elements = elements;
    }
}
