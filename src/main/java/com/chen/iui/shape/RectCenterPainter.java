/*
 * Paints a filled rectangle framed by a border of fixed thickness. The border is drawn first in
 * the border colour, then the inside in the centre colour. A 1 px border uses lines and a thicker
 * one uses filled bars. paintBottom can leave the bottom band out, and a border thicker than the
 * area floods it entirely with the border colour.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.iui.Painter;

public class RectCenterPainter implements Painter {
    private final static String TAG = "RectCenterPainter";

    /**
     * Colour of the frame lines or bars.
     */
    private final Color borderColor;
    private final Color centerColor;
    /**
     * Border thickness in pixels, not the area width; paintChildren's width parameter shadows it.
     */
    private final int width;
    /**
     * Mutable, so the bottom band can be toggled between paints.
     */
    private boolean paintBottom;

    public RectCenterPainter(Color centerColor, Color borderColor, int width, boolean paintBottom){
        this.borderColor=borderColor;
        this.centerColor=centerColor;
        this.width=width;
        this.paintBottom=paintBottom;
    }

    /**
     * Same as the four-argument constructor with the bottom border drawn.
     */
    public RectCenterPainter(Color centerColor, Color borderColor, int width) {
        this.borderColor=borderColor;
        this.centerColor=centerColor;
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
        // An empty or negative area paints nothing.
        if(width<=0||height<=0){
            return;
        }
        g.setColor(borderColor);
        int borderWidth=this.width;
        // A 1 pixel border uses lines.
        if(borderWidth==1){
            g.drawLine(0,0,width,0);//横线
            if(paintBottom) {
                g.drawLine(0, height - 1, width, height - 1);//横线
            }
            g.drawLine(0,1,0,height-1);//竖线
            g.drawLine(width-1,1,width-1,height-1);//竖线
            g.setColor(centerColor);
            // The centre starts 1 px in from the top-left and is 2 px smaller in each dimension,
            // so it stays inside the 1 px lines.
            g.fillRect(1,1,width-2,height-2);
        }else if(borderWidth<=height&&borderWidth<=width) {
            //draw border
            int w = width;
            int h = borderWidth;
            int x = 0;
            int y = 0;
            // Top bar across the full width. For example, a 50×30 area with border 4 gets bars at
            // y 0..4 and 26..30, sides at y 4..26, and a centre of 42×22 at (4,4).
            g.fillRect(x, y, w, h);

            if(paintBottom) {
                x = 0;
                y = height - borderWidth;
                w = width;
                h = borderWidth;
                g.fillRect(x, y, w, h);
            }

            // The side bars fill only the height between the top and bottom bands, so corners are
            // not painted twice.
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
            //draw center rect
            g.setColor(centerColor);
            // The centre size assumes a bottom band, so with paintBottom false the bottom strip of
            // border thickness is left unpainted.
            x = borderWidth;
            y = borderWidth;
            w = width - borderWidth - borderWidth;
            h = height - borderWidth - borderWidth;
            g.fillRect(x, y, w, h);
        }else{
            // Border at least as thick as either dimension: the whole area gets the border colour
            // and no centre is drawn.
            g.fillRect(0,0,width,height);
        }
    }
}
