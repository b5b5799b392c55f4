/*
 * Collects the elements of a receipt to be measured, with the init parameters and the width and
 * height to draw at. Callers either set the element list outright or append lists through
 * addElements, which creates the list on first use.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要测量小票内容类型
 *
 * @param <T> 元素类型
 */
@KeepThis
public class CalculateReceiptData<T extends CalculateElement> {
    /**
     * 元素列表
     */
    private List<T> elements;
    /**
     * 初始化参数
     */
    private ReceiptInitParameter initParameter;
    /**
     * 要绘制打印的宽度
     */
    private int width;
    /**
     * 要绘制打印的高度
     */
    private int height;

    public CalculateReceiptData() {
    }

    public void setElements(List<T> elements) {
        this.elements = elements;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<T> getElements() {
        return elements;
    }

    public ReceiptInitParameter getInitParameter() {
        return initParameter;
    }

    public void setInitParameter(ReceiptInitParameter initParameter) {
        this.initParameter = initParameter;
    }

    /**
     * 添加元素
     *
     * @param allElements 要添加的元素
     */
    public void addElements(List<T> allElements) {
        // A null argument is ignored and leaves the current list as it is, still null if nothing
        // was set.
        if (null == allElements) {
            return;
        }
        // Creating the list lazily lets appends work before setElements. After setElements, the
        // caller's own list receives the new elements, so that list changes too.
        if (null == this.elements) {
            this.elements = new ArrayList<>();
        }
        this.elements.addAll(allElements);
    }
}
