/*
 * Sends an element's image to the converter's appendBitmap. It returns early on a null element,
 * converter or image, and on a null bitmap or one with zero or negative width or height. Only
 * elements whose id is img are converted to gray first, using the image's grayType and threshold.
 */
package com.sankuai.erp.core.parser.generator.element;

import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.generator.DataConverter;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.StringUtil;

/**
 * 图片生成
 *
 */
public abstract class BaseImageGenerator implements Generator<CalculateElement> {

    @Override
    public void generate(CalculateElement element, DataConverter dataConvertor) {
        if (element == null || dataConvertor == null) {
            return;
        }

        ReceiptImage image = element.receiptImage;
        ReceiptLayout layout = element.receiptLayout;
        if (image == null) {
            return;
        }

        IBitmap bitmap = image.bitmap;
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }

        // The gray bitmap replaces image.bitmap, so the element keeps the converted version after
        // this call.
        if(StringUtil.safeEquals("img",element.elementId))
            image.bitmap = BitmapUtil.convertToGrayBitmap(image.grayType, image.threshold, bitmap);

        dataConvertor.appendBitmap(image, layout);
    }
}
