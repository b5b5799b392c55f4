/*
 * Builds printable code images. createBarcode and createQrCode check their input and pass a
 * CodeWriter to createCodeBitmap, which supplies UTF-8 and margin hints, wraps the writer's pixel
 * array in a gray bitmap and turns encoding failures into a logged null. createBarcode then
 * rescales the barcode to the requested width and, when asked, composes it with its content text
 * centred below it through a text measurer and a bitmap converter. Null is the failure signal
 * throughout, so callers must check the result. LOGGER is set once in the static block unless a
 * patch takes over that block.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.BitmapConverter;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintMeasurementData;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.BitmapFactory;
import com.sankuai.erp.core.parser.calculate.MeasureToolFactory;
import com.sankuai.erp.core.parser.calculate.TextMeasurer;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.utils.ImageUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class CodeCreator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Logger LOGGER;

    public CodeCreator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf1b9a38abaaf92d3d89f15ce8256547", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf1b9a38abaaf92d3d89f15ce8256547", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f55991d0120289813f216f52df98a13", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f55991d0120289813f216f52df98a13", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("CodeCreator");
        }
    }

    private static IBitmap createCodeBitmap(String content, CodeWriter codeWriter, int outputWidth, int outputHeight, int marginPix) {
        Object[] objArr = {content, codeWriter, new Integer(outputWidth), new Integer(outputHeight), new Integer(marginPix)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "89c557eaecde3ff440f013aed1d6e0ea", 4611686018427387904L, new Class[]{String.class, CodeWriter.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "89c557eaecde3ff440f013aed1d6e0ea", new Class[]{String.class, CodeWriter.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        } else if (codeWriter == null) {
            return null;
        } else {
            // Capacity 2 fits the two hints; the margin goes in as an Integer, which
            // Bar128CodeWriter reads through toString.
            Map<EncodeHintType, Object> hints = new HashMap<>(2);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, marginPix);
            try {
                int[] pixels = codeWriter.encode(content, outputWidth, outputHeight, hints);
                // Width is derived from the array length, so a writer may return a narrower image
                // than requested: 300 * 80 pixels at height 80 yields width 300. This division
                // relies on the writer producing exactly outputHeight rows.
                return BitmapFactory.createGrayBitmap(pixels.length / outputHeight, outputHeight, pixels);
            } catch (IllegalArgumentException | WriterException e) {
                LOGGER.error("createCodeBitmap", e);
                return null;
            }
        }
    }

    public static IBitmap createBarcode(String content, int imageWidthPix, int imageHeightPix, boolean displayContent, int barcodeFontSize, int marginPix) {
        int fontSize;
        Object[] objArr = {content, new Integer(imageWidthPix), new Integer(imageHeightPix), new Byte(displayContent ? (byte) 1 : 0), new Integer(barcodeFontSize), new Integer(marginPix)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "66f40b3387916366744b0110ed8cb40d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "66f40b3387916366744b0110ed8cb40d", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        } else if (StringUtil.isEmpty(content) || imageWidthPix <= 0 || imageHeightPix <= 0) {
            return null;
        } else {
            LOGGER.info("createBarcode() -> content:{}  imageWidthPix:{}  imageHeightPix:{} displayContent:{} barcodeFontSize:{}", content, imageWidthPix, imageHeightPix, displayContent, barcodeFontSize);
            IBitmap image = createCodeBitmap(content, new Bar128CodeWriter(), imageWidthPix, imageHeightPix, marginPix);
            if (image == null) {
                return null;
            }
            // Compact output can be narrower than asked, so it is scaled back to imageWidthPix by
            // imageHeightPix.
            if (image.getWidth() != imageWidthPix) {
                image = ImageUtils.scaleBitmap(image, imageWidthPix, imageHeightPix);
            }
            if (!displayContent) {
                return image;
            }
            // A font size of 0 means the size is chosen from the barcode width.
            if (barcodeFontSize == 0) {
                fontSize = getDefaultFontSize(imageWidthPix);
            } else {
                fontSize = barcodeFontSize;
            }
            TextMeasurer textMeasurer = MeasureToolFactory.createBitmapTextMeasurer(ReceiptRenderType.BITMAP_TO_INSTRUCTION);
            BitmapDataConverter convert = BitmapConverter.createBitmapConverter();
            PrintFont font = new PrintFont();
            font.fontSize = fontSize;
            font.xFontScale = 1.0f;
            font.yFontScale = 1.0f;
            PrintMeasurementData data = textMeasurer.measureText(content, font);
            int textHeight = data.height;
            int baseline = data.baseline;
            int textWidth = data.width;
            // The canvas is as wide as the wider of text and barcode and tall enough to stack the
            // text line under the barcode.
            convert.init(null, Math.max(textWidth, imageWidthPix), textHeight + imageHeightPix);
            int barcodeX = 0;
            int textX = 0;
            // Only the narrower element is shifted to centre it: text 400 wide over a 384-pixel
            // barcode gives barcodeX 8; text 200 wide gives textX (384 - 200) / 2 = 92.
            if (textWidth > imageWidthPix) {
                barcodeX = (textWidth - imageWidthPix) / 2;
            } else {
                textX = (imageWidthPix - textWidth) / 2;
            }
            // The text y is the barcode's height plus the measured baseline offset, which puts the
            // line below the bars.
            int textY = baseline + image.getHeight();
            ReceiptImage receiptImage = new ReceiptImage();
            receiptImage.bitmap = BitmapFactory.createBitmap(image);
            // The declared size is the requested one, matching the image after any rescale above.
            receiptImage.imageWidth = imageWidthPix;
            receiptImage.imageHeight = imageHeightPix;
            ReceiptLayout barcodeLayout = new ReceiptLayout();
            barcodeLayout.x = barcodeX;
            ReceiptText receiptText = new ReceiptText();
            receiptText.printFont = font;
            receiptText.content = content;
            ReceiptLayout txtLayout = new ReceiptLayout();
            txtLayout.x = textX;
            txtLayout.y = textY;
            convert.appendBitmap(receiptImage, barcodeLayout);
            convert.appendText(receiptText, txtLayout);
            // In this path the converter's composed output is returned, not the bare barcode
            // bitmap.
            return convert.toData();
        }
    }

    private static int getDefaultFontSize(int barcodeWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(barcodeWidth)}, null, changeQuickRedirect, true, "e08d19159effb4f92ab2af70a4b52acc", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(barcodeWidth)}, null, changeQuickRedirect, true, "e08d19159effb4f92ab2af70a4b52acc", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Width / 12 clamped to 12..48: 384 gives 32, 100 gives 8 raised to 12, 720 gives 60
        // capped at 48.
        return Math.min(Math.max(barcodeWidth / 12, 12), 48);
    }

    public static IBitmap createQrCode(String content, int dimension, int marginPix) {
        Object[] objArr = {content, new Integer(dimension), new Integer(marginPix)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "082134663936da30da09fb001c9bab9a", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, IBitmap.class)) {
            return (IBitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "082134663936da30da09fb001c9bab9a", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, IBitmap.class);
        } else if (StringUtil.isEmpty(content) || dimension <= 0) {
            return null;
        } else {
            LOGGER.info("createQrCode() -> content:{}  dimension:{}", content, dimension);
            // The QR image is requested square, dimension by dimension, and unlike barcodes is
            // returned without rescaling or text.
            return createCodeBitmap(content, new QrCodeWriter(), dimension, dimension, marginPix);
        }
    }
}
