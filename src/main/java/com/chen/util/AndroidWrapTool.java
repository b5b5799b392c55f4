package com.chen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.chen.awt.image.BufferedImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Android 上的图片读取与系统目录
 */
public class AndroidWrapTool {

    /**
     * 解码图片, 不是图片时返回 null
     */
    public static BufferedImage read(InputStream in) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        return bitmap == null ? null : new BufferedImage(bitmap);
    }

    /**
     * 解码图片文件, 按 2 的幂缩小到不小于 width x height; 不是图片时返回 null
     */
    public static BufferedImage read(String path, int width, int height) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels. For a file that is not an
        // image, the size is -1, so the loop leaves sample at 1.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // Doubles sample while the halved size still covers the target. For example, 4000x3000
        // with a target of 1000x700 stops at 4 and gives 1000x750.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        // A fresh Options object has inJustDecodeBounds false, so this pass decodes real pixels.
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        return bitmap == null ? null : new BufferedImage(bitmap);
    }

    public static File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 矩阵的 x 方向平移量
     */
    public static float getTranslateX(Matrix matrix) {
        // getValues fills the 3x3 matrix row by row into 9 floats.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
