/*
 * Renders receipt content onto an Android bitmap. init allocates a white RGB_565 canvas sized by
 * the transform's scales. appendBitmap and appendText draw at layout positions scaled the same
 * way, toData hands the bitmap to the base class's rotation, and destroy recycles it. init must
 * run with positive dimensions before any append call, because mCanvas is only created there.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.generator.BitmapDataConverter;
import com.sankuai.erp.core.utils.ReceiptUitl;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.v2.AndroidBitmap;

import java.util.Arrays;

public class AndroidBitmapDataConverter extends BitmapDataConverter {

    private IBitmap mBitmap;
    private Canvas mCanvas;

    public AndroidBitmapDataConverter() {
        this(new ReceiptTransform());
    }

    public AndroidBitmapDataConverter(ReceiptTransform receiptTransform) {
        super(receiptTransform);
    }

    @Override
    public void init(ReceiptInitParameter initParameter, int receiptWidth, int receiptHeight) {
        super.init(initParameter, receiptWidth, receiptHeight);

        // With a zero or negative dimension nothing is allocated. On a first init, mCanvas and
        // mBitmap stay null, so append calls would throw NullPointerException and toData receives
        // null.
        if (receiptWidth > 0 && receiptHeight > 0) {

            int convertReceiptWidth = ReceiptUitl.scaleAndRound(receiptWidth, mReceiptTransform.scaleX);
            int convertReceiptHeight = ReceiptUitl.scaleAndRound(receiptHeight, mReceiptTransform.scaleY);

            this.mCanvas = new Canvas();
            // white background
            int[] colors = new int[convertReceiptWidth * convertReceiptHeight];
            // The alpha byte is zero, but RGB_565 stores no alpha, so the pixels still come out
            // white.
            Arrays.fill(colors, 0xFFFFFF);

            // A bitmap created from a pixel array is immutable, and Canvas.setBitmap needs a
            // mutable one, hence the mutable copy.
            Bitmap bitmap = Bitmap.createBitmap(colors, convertReceiptWidth,
                    convertReceiptHeight,
                    Bitmap.Config.RGB_565).copy(Bitmap.Config.RGB_565, true);
            this.mBitmap = new AndroidBitmap(bitmap);
            this.mCanvas.setBitmap(bitmap);
        }
    }

    @Override
    public void appendBitmap(ReceiptImage receiptImage, ReceiptLayout receiptLayout) {
        IBitmap iBitmap = receiptImage.bitmap;
        if (iBitmap == null) {
            return;
        }
        Paint paint = AndroidPaintCache.getPaint(1, 1f, 1f, false);
        // The cast fails with ClassCastException for any IBitmap that is not an AndroidBitmap.
        final Bitmap image = ((AndroidBitmap) iBitmap).getImage();
        Matrix matrix = new Matrix();
        matrix.postScale(mReceiptTransform.scaleX, mReceiptTransform.scaleY);
        // The whole source is taken at its own size, and the matrix applies the scale.
        final Bitmap convertBitmap = Bitmap.createBitmap(image,
                0,
                0,
                iBitmap.getWidth(),
                iBitmap.getHeight(),
                matrix, true);
        // When scaling produced a new object, the source image is recycled, so the caller's
        // ReceiptImage bitmap becomes unusable. When createBitmap returned the source itself, it
        // is kept because it is drawn next.
        if (!(image.equals(convertBitmap))) {
            if (!image.isRecycled()) image.recycle();
        }
        // Both the image and its position are scaled, so the picture keeps its place relative to
        // text. The scaled copy is not recycled after drawing.
        mCanvas.drawBitmap(convertBitmap,
                ReceiptUitl.scaleAndRound(receiptLayout.x, mReceiptTransform.scaleX),
                ReceiptUitl.scaleAndRound(receiptLayout.y, mReceiptTransform.scaleY),
                paint);
    }

    @Override
    public void appendText(ReceiptText receiptText, ReceiptLayout receiptLayout) {
        PrintFont font = receiptText.printFont;
        String text = receiptText.content;
        // Empty text or a missing font draws nothing, without error.
        if (!StringUtil.isEmpty(text) && font != null) {
            // The font's x and y scales are multiplied by the transform scales, matching the
            // scaled canvas.
            Paint paint = AndroidPaintCache.getPaint(font.fontSize,
                    ReceiptUitl.scaleAndRound(font.xFontScale, mReceiptTransform.scaleX),
                    ReceiptUitl.scaleAndRound(font.yFontScale, mReceiptTransform.scaleY),
                    font.bold);
            mCanvas.drawText(text,
                    ReceiptUitl.scaleAndRound(receiptLayout.x, mReceiptTransform.scaleX),
                    ReceiptUitl.scaleAndRound(receiptLayout.y, mReceiptTransform.scaleY),
                    paint);
        }
    }

    @Override
    public IBitmap toData() {
        // Rotation is done by the base class. If init never allocated a bitmap, it receives null.
        return rotateBitmap(this.mBitmap);
    }

    @Override
    public void destroy() {
        // Only the bitmap is released. mCanvas still refers to the recycled bitmap until init is
        // called again.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
