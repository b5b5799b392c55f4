/*
 * Turns an image element into a single positioned CalculateElement. It picks a target width, asks
 * the subclass to build the bitmap, and writes the bitmap's size and position back into the
 * element's layout and image. A positive custom width, capped at the image's own width, selects
 * the fixed-width path with a margin. Otherwise the bitmap is built against the configured image
 * width. The element's ReceiptLayout and ReceiptImage are updated in place and reused in the
 * result, so the caller's element carries the computed values.
 */
package com.sankuai.erp.core.parser.calculate.calculator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.CalculateElement;
import com.sankuai.erp.core.bean.CalculateReceiptData;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.LayoutType;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预解析器
 */
public abstract class BaseImageCalculator extends AbstractCalculator<CalculateElement, PrintElement> {

    private static final Logger LOGGER = LoggerFactory.getLogger("ImageCalculator");

    @Override
    public CalculateReceiptData<CalculateElement> calculateElement(PrintElement element,
                                                                   PrintReceiptParams printReceiptParam) {
        PrintReceiptConfig printReceiptConfig = printReceiptParam.getPrintReceiptConfig();

        ReceiptLayout receiptLayout = element.receiptLayout;
        int userCustomWidth = receiptLayout.userCustomWidth;

        // Taking the smaller of the two keeps a zero or negative custom width non-positive, which
        // selects the max-width path; e.g. image width 300 and custom width 200 give 200.
        int userImageWidth = getUserCustomValidImageWidth(element, userCustomWidth);
        // 按最大宽度创建图片（需要添加margin）
        IBitmap newBitmap = null;
        if (isUserCustom(userImageWidth)) {
            // 图片显示宽度，修改图片margin必须兼容该宽度
            int maxMargin = Math.min(
                    (printReceiptConfig.getReceiptWidth() - userImageWidth) / 2,
                    element.receiptImage.margin
            );
            newBitmap = createBitmapWithFixedWidth(element.receiptImage, userImageWidth);
            newBitmap = BitmapFactory.addBitmapMargin(newBitmap, maxMargin);
        } else {
            newBitmap = createBitmapWithMaxWidth(element.receiptImage, printReceiptConfig.getImageWidth());
        }

        // Either path can return null, for instance when the subclass receives a null image.
        if (newBitmap == null) {
            LOGGER.error("calculateElement() -> createBitmapWithMaxWidth failure ");
            return new CalculateReceiptData<>();
        }

        int bitmapHeight = newBitmap.getHeight();
        int bitmapWidth = newBitmap.getWidth();

        // Alignment is relative to the uncapped custom width, or to the receipt width when there
        // is no custom width.
        int alignWidth = isUserCustom(userCustomWidth) ? userCustomWidth : printReceiptConfig.getReceiptWidth();
        // e.g. a 150-wide bitmap in a custom width of 200 gives x=25 when centered and x=50 when
        // right-aligned.
        int offsetX = xWithAlign(alignWidth, bitmapWidth, element.receiptImage);

        int offsetY = 0;

        // Absolute layouts keep their own coordinates, so the alignment result is discarded for
        // them.
        if (receiptLayout.layoutType == LayoutType.ABSOLUTE) {
            offsetX = receiptLayout.x;
            offsetY = receiptLayout.y;
        }

        ReceiptImage receiptImage = element.receiptImage;

        receiptLayout.y = offsetY;
        receiptLayout.x = offsetX;
        receiptLayout.userCustomWidth = userCustomWidth;
        receiptLayout.measureWidth = newBitmap.getWidth();
        receiptLayout.height = bitmapHeight;

        receiptImage.bitmap = newBitmap;
        // imageWidth is overwritten with the built bitmap's width, so running this again on the
        // same element caps the custom width against that new width.
        receiptImage.imageWidth = bitmapWidth;
        receiptImage.imageHeight = bitmapHeight;

        CalculateElement calculateElement = new CalculateElement();
        calculateElement.elementId = calculateId();
        calculateElement.receiptImage = receiptImage;
        calculateElement.receiptLayout = receiptLayout;

        List<CalculateElement> elements = new ArrayList<>();
        elements.add(calculateElement);

        CalculateReceiptData<CalculateElement> calculateReceiptData = new CalculateReceiptData<>();
        calculateReceiptData.setElements(elements);
        return calculateReceiptData;
    }

    /**
     * 根据对齐方式计算图片的x坐标
     *
     * @return x坐标
     */
    private int xWithAlign(int userCustomWidth, int bitmapWidth, ReceiptImage receiptImage) {
        // Any align other than LEFT or RIGHT, null included, centers the image; a bitmap wider
        // than the area gets a negative x.
        if (receiptImage.align == Align.LEFT) {
            return 0;
        } else if (receiptImage.align == Align.RIGHT) {
            return userCustomWidth - bitmapWidth;
        } else {
            return (userCustomWidth - bitmapWidth) / 2;
        }
    }

    /**
     * 获取有效图片宽度
     *
     * @param element         图片元素
     * @param userCustomWidth 用户自定义宽度
     * @return 用户自定义像素宽度
     */
    private int getUserCustomValidImageWidth(PrintElement element, int userCustomWidth) {
        return Math.min(element.receiptImage.imageWidth, userCustomWidth);
    }

    /**
     * 是否是用户自定义宽度
     *
     * @param userCustomWidth 用户自定义宽度
     * @return true：用户自定义宽度
     */
    private boolean isUserCustom(int userCustomWidth) {
        // Zero and negative values both mean that no custom width is set.
        return userCustomWidth > 0;
    }

    /**
     * Called with the configured image width when there is no custom width; a null return makes
     * calculateElement produce an empty result.
     */
    public abstract IBitmap createBitmapWithMaxWidth(ReceiptImage receiptImage,
                                                     int maxWidth);

    /**
     * Called with the capped custom width, before the margin is added around the result.
     */
    public abstract IBitmap createBitmapWithFixedWidth(ReceiptImage receiptImage,
                                                       int fixedWidth);

}
