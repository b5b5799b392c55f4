/*
 * Loads images through GlideSupport with the stored Android context and resizes them into
 * AndroidBitmap wrappers. Both loaders return null when the load gives no bitmap or throws. They
 * share a scaler that keeps the aspect ratio by deriving the height from the width ratio. Every
 * resize ends in one private method, which paints the source onto a new white RGB_565 bitmap
 * through a scaling matrix.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.ImageUtils;
import com.sankuai.erp.print.GlideSupport;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

public class AndroidImageTool implements ImageUtils.ImageTool {
    private static final Logger LOGGER = LoggerFactory.getLogger("AndroidImageTool");

    public static final AndroidImageTool INSTANCE = new AndroidImageTool();

    public AndroidImageTool() {
    }

    @Override
    public IBitmap loadImageWithMaxWidth(String url, int maxWidth) {
        LOGGER.info("loadImageWithMaxWidth() -> {}", url);
        try {
            Bitmap image = loadBitmap(url);
            if (image == null) {
                LOGGER.error("bitmap is null");
                return null;
            }
            // Only images wider than the limit shrink. Narrower ones are returned at their own
            // size and are never enlarged.
            if (image.getWidth() > maxWidth) {
                return scaleBitmap(image, maxWidth);
            } else {
                return new AndroidBitmap(image);

            }
        } catch (Exception e) {
            // Any load or scale error is logged and turned into a null result instead of being
            // thrown.
            LOGGER.error("loadImageWithMaxWidth() exception", e);
        }
        return null;
    }

    private IBitmap scaleBitmap(Bitmap image, int maxWidth) {
        float oldWidth = image.getWidth();
        float oldHeight = image.getHeight();
        float width = maxWidth;
        // Height follows the width ratio to keep proportions. For example, an 800x600 image with
        // maxWidth 384 gives a ratio of 0.48 and a height of (int)288.0 = 288.
        float ratio = width / oldWidth;
        return scaleBitmap(image, maxWidth, (int) (oldHeight * ratio), ratio, ratio);
    }

    private Bitmap loadBitmap(String url) throws InterruptedException, ExecutionException {
        return GlideSupport.loadBitmap(AndroidEnvironment.getContext(), url);
    }

    @Override
    public IBitmap loadImageWithFixedWidth(String url, int width) {
        LOGGER.info("loadImageWithMaxWidth() -> {}", url);
        try {
            Bitmap image = loadBitmap(url);
            if (image == null) {
                LOGGER.error("bitmap is null");
                return null;
            }
            // Unlike the max-width loader, any width mismatch rescales. A 200-pixel-wide image
            // with width 384 is enlarged by 1.92.
            if (image.getWidth() != width) {
                return scaleBitmap(image, width);
            } else {
                return new AndroidBitmap(image);

            }
        } catch (Exception e) {
            LOGGER.error("loadImageWithMaxWidth() exception", e);
        }
        return null;
    }

    /**
     * Scales width and height independently, so proportions change unless the target has the
     * source's shape. The bitmap must be an AndroidBitmap, or the cast throws ClassCastException.
     */
    @Override
    public IBitmap scaleBitmap(IBitmap bitmap, int width, int height) {
        float oldWidth = bitmap.getWidth();
        float oldHeight = bitmap.getHeight();
        float widthRatio = width / oldWidth;
        float heightRatio = height / oldHeight;
        return scaleBitmap(((AndroidBitmap) bitmap).getImage(), width, height, widthRatio, heightRatio);
    }

    /**
     * 伸缩图片
     *
     * @param image
     * @param width
     * @param height
     * @param widthRatio
     * @param heightRatio
     * @return
     */
    private IBitmap scaleBitmap(Bitmap image, int width, int height, float widthRatio, float heightRatio) {
        // The fill is white with zero alpha. RGB_565 stores no alpha, so any area the scaled image
        // does not cover stays white.
        int[] colors = new int[width * height];
        Arrays.fill(colors, 0x00ffffff);
        Bitmap newBitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.RGB_565);
        // A bitmap created from a colour array is immutable, and a Canvas needs a mutable one,
        // hence the copy.
        newBitmap = newBitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(newBitmap);
        Matrix matrix = new Matrix();
        // The matrix scales from the top-left corner. When the int cast truncates the target
        // height, the last partial row of the scaled image is cropped.
        matrix.postScale(widthRatio, heightRatio);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(image, matrix, paint);
        return new AndroidBitmap(newBitmap);
    }
}
