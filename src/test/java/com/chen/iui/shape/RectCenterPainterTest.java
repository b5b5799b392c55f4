/*
 * Paints into a 10 by 6 bitmap through a Graphics over a Canvas and reads one pixel back; native
 * graphics mode makes the bitmap hold real pixels.
 */
package com.chen.iui.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.chen.awt.Color;
import com.chen.awt.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bordered rectangle with a filled centre, drawn into a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RectCenterPainterTest {

    @Test
    public void onePixelBorderStillFillsTheCentre() {
        Bitmap bitmap = Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888);
        new RectCenterPainter(Color.WHITE, Color.LIGHT_GRAY, 1).paintChildren(new Graphics(new Canvas(bitmap)), 10, 6);

        // (5, 3) lies inside the one-pixel border on every side, so it must carry the fill colour,
        // WHITE.
        assertEquals(Color.WHITE.getRgb(), bitmap.getPixel(5, 3));
    }
}
