/*
 * Image calculator whose bitmap is a barcode drawn by CodeCreator from the image's url field,
 * image height, content-display flag, font size and code margin. Both width paths make the same
 * call and differ only in the width passed.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.code.CodeCreator;

/**
 * 条形码预解析器
 */
public class BarcodeCalculator extends ImageCalculator {

    @Override
    public IBitmap createBitmapWithMaxWidth(ReceiptImage receiptImage, int maxWidth) {
        // On the max-width path, the base class logs a null return and yields an empty result.
        if (receiptImage == null) {
            return null;
        }
        return CodeCreator.createBarcode(receiptImage.url,
                maxWidth,
                receiptImage.imageHeight,
                receiptImage.displayBarcodeContent,
                receiptImage.barcodeFontSize,
                receiptImage.codeMargin);
    }

    @Override
    public IBitmap createBitmapWithFixedWidth(ReceiptImage receiptImage, int fixedWidth) {
        if (receiptImage == null) {
            return null;
        }
        return CodeCreator.createBarcode(receiptImage.url,
                fixedWidth,
                receiptImage.imageHeight,
                receiptImage.displayBarcodeContent,
                receiptImage.barcodeFontSize,
                receiptImage.codeMargin);
    }

    @Override
    public String calculateId() {
        return "barcode";
    }
}
