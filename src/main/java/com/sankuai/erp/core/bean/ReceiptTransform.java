/*
 * Immutable pair of horizontal and vertical scale factors; the no-argument constructor gives the
 * identity scale of 1 by 1.
 */
package com.sankuai.erp.core.bean;

public class ReceiptTransform {

    public final float scaleX;

    public final float scaleY;

    public ReceiptTransform() {
        this(1, 1);
    }

    public ReceiptTransform(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
