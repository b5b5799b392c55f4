/*
 * Paints only the frame of a rectangle in one colour and leaves the inside untouched. A 1 px
 * border is drawn as lines. A thicker border is drawn as four filled bars, with the side bars
 * fitted between the top and bottom bands. A border thicker than the area fills it completely.
 * paintBottom can omit the bottom band.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.iui.Painter;

public class RectPainter implements Painter {
    private final static String TAG = "RectPainter";

    private final Color color;
    /**
     * Border thickness in pixels; paintChildren's width parameter shadows it.
     */
    private final int width;
    private boolean paintBottom;

    public RectPainter(Color color, int width, boolean paintBottom){
        this.color=color;
        this.width=width;
        this.paintBottom=paintBottom;
    }

    public RectPainter(Color color, int width) {
        this.color=color;
        this.width=width;
        paintBottom=true;
    }

    public boolean isPaintBottom() {
        return paintBottom;
    }

    public void setPaintBottom(boolean paintBottom) {
        this.paintBottom = paintBottom;
    }

    @Override
    public void paintChildren(Graphics g, int width, int height) {
        if(width<=0||height<=0){
            return;
        }
        g.setColor(color);
        int borderWidth=this.width;
        // At 1 px, the horizontal lines cover the full width and the vertical lines start at y=1
        // to avoid re-drawing the top-left pixel.
        if(borderWidth==1){
            g.drawLine(0,0,width,0);//横线
            if(paintBottom) {
                g.drawLine(0, height - 1, width, height - 1);//横线
            }
            g.drawLine(0,1,0,height-1);//竖线
            g.drawLine(width-1,1,width-1,height-1);//竖线
        }else if(borderWidth<=height&&borderWidth<=width) {
            //draw border
            int w = width;
            // For example, a 50×30 area with border 4 gets bars at y 0..4 and 26..30, and side
            // bars at x 0..4 and 46..50 spanning y 4..26.
            int h = borderWidth;
            int x = 0;
            int y = 0;
            g.fillRect(x, y, w, h);

            if(paintBottom) {
                x = 0;
                y = height - borderWidth;
                w = width;
                h = borderWidth;
                g.fillRect(x, y, w, h);
            }

            x = 0;
            y = borderWidth;
            w = borderWidth;
            h = height - borderWidth - borderWidth;
            g.fillRect(x, y, w, h);
            x = width - borderWidth;
            y = borderWidth;
            w = borderWidth;
            h = height - borderWidth - borderWidth;
            g.fillRect(x, y, w, h);
        }else{
            // Border at least as thick as the height or width: the whole area is filled.
            g.fillRect(0,0,width,height);
        }
    }

    public Color getColor() {
        return color;
    }

    /**
     * Returns the border thickness, not a painted width.
     */
    public int getWidth() {
        return width;
    }
}
