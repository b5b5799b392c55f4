/*
 * Fills an ellipse that spans the whole paint area in one replaceable colour, with antialiasing
 * on. setColor from ColorPainter changes the colour used by the next paintChildren call.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;

public class CirclePainter implements ColorPainter {

    private final static String TAG = "CirclePainter";

    /**
     * Not final, so setColor can swap it between paints.
     */
    private Color color;
    @Override
    public void setColor(Color color) {
        this.color=color;
    }

    public CirclePainter(Color color) {
        this.color=color;
    }

    @Override
    public void paintChildren(Graphics g, int width, int height) {
        g.setAntiAlias(true);
        g.setColor(color);
        g.fillArc(0,0,width,height,0,360);
    }
}
