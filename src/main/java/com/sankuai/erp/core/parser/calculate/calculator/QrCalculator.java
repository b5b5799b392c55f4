/*
 * Supplies QR code bitmaps, built from the image's url and codeMargin, to the inherited image
 * calculation under the "qr" id.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.code.CodeCreator;

/**
 * @func 二维码计算器
 * <p>
 * 使用ReceiptImage中的url和codeMargin生成二维码
 */
public class QrCalculator extends ImageCalculator {
    @Override
    public IBitmap createBitmapWithMaxWidth(ReceiptImage receiptImage, int maxWidth) {
        // A null image yields no bitmap rather than a code.
        if (receiptImage == null) {
            return null;
        }
        // The width limit goes to the generator as is, just as the fixed width does below.
        return CodeCreator.createQrCode(receiptImage.url, maxWidth, receiptImage.codeMargin);
    }

    @Override
    public IBitmap createBitmapWithFixedWidth(ReceiptImage receiptImage, int fixedWidth) {
        if (receiptImage == null) {
            return null;
        }
        return CodeCreator.createQrCode(receiptImage.url, fixedWidth, receiptImage.codeMargin);
    }

    @Override
    public String calculateId() {
        return "qr";
    }

}
