/*
 * Mutable holder for one receipt image element: where the image comes from, its size and margins,
 * the barcode drawing settings, the black-and-white threshold, alignment, gray algorithm, an
 * optional platform bitmap and a mapping id for cached content. Callers set the public fields
 * directly; the copy constructor is the way to derive a variant without changing the source.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class ReceiptImage {
    /**
     * 图片地址，包括文件和网络url类型
     */
    public String url;
    /**
     * 图片宽度
     */
    public int imageWidth;
    /**
     * 图片高度
     */
    public int imageHeight;
    /**
     * 边界
     */
    public int margin;
    /**
     * 二维码边、文字边
     */
    public int codeMargin;
    /**
     * 窄线宽度
     */
    public int barcodeNarrowWidth;
    /**
     * 宽线宽度
     */
    public int barcodeWideWidth;
    /**
     * 文字字号
     */
    public int barcodeFontSize;
    /**
     * 黑白分界值
     */
    public int threshold;
    /**
     * 文字开关
     */
    public boolean displayBarcodeContent;
    /**
     * 对齐方式
     */
    public Align align;
    /**
     * 灰度算法
     */
    public GrayType grayType;
    /**
     * android 内部图片元素
     */
    public IBitmap bitmap;

    /**
     * 图片映射后的id，可以通过这个id获取对应图片的缓存内容
     */
    public String mappingId;

    public ReceiptImage() {

    }

    /**
     * Copies all fourteen fields one by one; bitmap, align and grayType are reference assignments,
     * so the copy and the source share the same bitmap object, and changing that object affects
     * both. Any new field must be added here as well, or copies silently lose it.
     */
    public ReceiptImage(ReceiptImage receiptImage) {
        this.url = receiptImage.url;
        this.imageWidth = receiptImage.imageWidth;
        this.imageHeight = receiptImage.imageHeight;
        this.margin = receiptImage.margin;
        this.codeMargin = receiptImage.codeMargin;
        this.barcodeNarrowWidth = receiptImage.barcodeNarrowWidth;
        this.barcodeWideWidth = receiptImage.barcodeWideWidth;
        this.displayBarcodeContent = receiptImage.displayBarcodeContent;
        this.align = receiptImage.align;
        this.barcodeFontSize = receiptImage.barcodeFontSize;
        this.bitmap = receiptImage.bitmap;
        this.grayType = receiptImage.grayType;
        this.threshold = receiptImage.threshold;
        this.mappingId = receiptImage.mappingId;
    }

    /**
     * Prints every field, with mappingId placed right after url; the bitmap appears through its
     * own toString.
     */
    @Override
    public String toString() {
        return "ReceiptImage{"
                + "url='" + url + '\''
                + ", mappingId='" + mappingId + '\''
                + ", imageWidth=" + imageWidth
                + ", imageHeight=" + imageHeight
                + ", margin=" + margin
                + ", codeMargin=" + codeMargin
                + ", barcodeNarrowWidth=" + barcodeNarrowWidth
                + ", barcodeWideWidth=" + barcodeWideWidth
                + ", barcodeFontSize=" + barcodeFontSize
                + ", threshold=" + threshold
                + ", displayBarcodeContent=" + displayBarcodeContent
                + ", align=" + align
                + ", grayType=" + grayType
                + ", bitmap=" + bitmap
                + '}';
    }
}
