/*
 * Fills the whole area with a two-colour linear gradient. Direction 1 runs from color1 at the top
 * to color2 at the bottom; any other value runs from left to right.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.GradientPaint;
import com.chen.awt.Graphics;
import com.chen.iui.Painter;

public class GradientPainter implements Painter {
    private final static String TAG = "GradientPainter";

    /**
     * Only the value 1 is tested: 1 gives a top-to-bottom gradient, and every other value gives
     * left-to-right.
     */
    private int direction=1;
    private Color color1= Color.NO;
    private Color color2= Color.BLACK;

    public GradientPainter(Color color1,Color color2,int direction){
        this.color1=color1;
        this.color2=color2;
        this.direction=direction;
    }

    @Override
    public void paintChildren(Graphics graphics, int width, int height) {
        boolean isHorizon=direction==1;
        // The gradient ends at (0, height) when vertical and at (width, 0) otherwise, so it always
        // starts at the top-left corner.
        GradientPaint gp=new GradientPaint(0,0, color1,isHorizon?0: width, isHorizon? height :0, color2);
        graphics.setPaint(gp);
        graphics.fillRect(0,0,width,height);
        // Clears the paint after the fill, so the gradient is not left set on the shared Graphics
        // for later drawing.
        graphics.setPaint(null);
    }
}
