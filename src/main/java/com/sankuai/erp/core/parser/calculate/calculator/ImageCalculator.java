/*
 * Loads receipt image bitmaps from the element's url through ImageUtils, scaled either to a
 * maximum width or to a fixed width, and returns null when the element is null.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.ImageUtils;

/**
 * 图片的计算（计算image的相关布局）
 */
public class ImageCalculator extends BaseImageCalculator {

    public ImageCalculator() {
    }

    @Override
    public IBitmap createBitmapWithMaxWidth(ReceiptImage element, int maxWidth) {
        if (element == null) return null;
        return ImageUtils.loadImageWithMaxWidth(element.url, maxWidth);
    }

    @Override
    public IBitmap createBitmapWithFixedWidth(ReceiptImage element, int fixedWidth) {
        if (element == null) return null;
        return ImageUtils.loadImageWithFixedWidth(element.url, fixedWidth);
    }

    /**
     * Identifies this calculator as the image one.
     */
    @Override
    public String calculateId() {
        return "img";
    }
}
