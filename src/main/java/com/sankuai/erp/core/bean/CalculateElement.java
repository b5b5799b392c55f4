/*
 * Represents one node in a tree of receipt content to be measured. Each node carries an id,
 * optional text, image or layout rendering data, and the elements nested under a layout. The copy
 * constructor duplicates a node so its own parts can be changed without touching the source.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

import java.util.ArrayList;
import java.util.List;

@KeepThis
public class CalculateElement {
    /**
     * 元素的ID
     */
    public String elementId;
    /**
     * 文本及渲染
     */
    public ReceiptText receiptText;
    /**
     * 图片及渲染
     */
    public ReceiptImage receiptImage;
    /**
     * 布局及渲染
     */
    public ReceiptLayout receiptLayout;
    /**
     * 布局下的元素
     */
    public List<CalculateElement> childElements;

    public CalculateElement() {
    }

    /**
     * Copies the id, then builds new text, image and layout objects through their copy
     * constructors only where the source has them, so nulls stay null. The child list is a new
     * list holding the same child objects, so changing a child through the copy also changes it in
     * the source. The source must not be null.
     */
    public CalculateElement(CalculateElement sourceCalculateElement) {
        this.elementId = sourceCalculateElement.elementId;
        if (null != sourceCalculateElement.receiptText) {
            this.receiptText = new ReceiptText(sourceCalculateElement.receiptText);
        }
        if (null != sourceCalculateElement.receiptImage) {
            this.receiptImage = new ReceiptImage(sourceCalculateElement.receiptImage);
        }
        if (null != sourceCalculateElement.receiptLayout) {
            this.receiptLayout = new ReceiptLayout(sourceCalculateElement.receiptLayout);
        }
        if (null != sourceCalculateElement.childElements) {
            this.childElements = new ArrayList<>(sourceCalculateElement.childElements);
        }
    }

    @Override
    public String toString() {
        return "CalculateElement{" +
                "elementId='" + elementId + '\'' +
                ", receiptText=" + receiptText +
                ", receiptImage=" + receiptImage +
                ", receiptLayout=" + receiptLayout +
                ", childElements=" + childElements +
                '}';
    }
}
