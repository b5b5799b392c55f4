/*
 * Paints the translucent image stretched over the whole w by h area of a dialog wrapper, unless
 * the dialog has an empty background, in which case nothing is drawn.
 */
package com.chen.ui.context;

import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.Painter;

public class ImagePainter implements Painter {

    private static final String TAG = "ImagePainter";
    private final BufferedImage translucent;
    private final boolean emptyBackGround;

    public ImagePainter(boolean emptyBackGround, BufferedImage translucent) {
        this.emptyBackGround = emptyBackGround;
        this.translucent = translucent;
    }

    @Override
    public void paintChildren(Graphics g, int w, int h) {
        if (!emptyBackGround) {
            g.drawImage(translucent, 0, 0, w, h, null);
        }
    }
}
