/*
 * Paints an L-shaped shadow along the bottom and right edges in one colour, offset by the shadow
 * thickness from the top-left. A 1 px thickness uses two lines, and a thicker one uses two filled
 * bars.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.iui.Painter;

public class ShadowPainter implements Painter {
    private final static String TAG = "ShadowPainter";

    private final Color color;
    /**
     * Shadow thickness in pixels; paintChildren's width parameter shadows it.
     */
    private final int width;

    public ShadowPainter(Color color, int width) {
        this.color=color;
        this.width=width;
    }

    @Override
    public void paintChildren(Graphics g, int width, int height) {
        // An empty or negative area paints nothing.
        if(width<=0||height<=0){
            return;
        }
        g.setColor(color);
        int borderWidth=this.width;
        // At 1 px, the bottom line starts at x=1 and the right line at y=1, leaving the top-left
        // corner clear.
        if(borderWidth==1){
            g.drawLine(1,height-1,width,height-1);//横线
            g.drawLine(width-1,1,width-1,height-1);//竖线
        }else {
            //draw border
            int h = height - this.width;
            // For example, a 50×30 area with thickness 4 gets a bottom bar at (4,26) of size 46×4
            // and a right bar at (46,4) of size 4×22.
            int w = width - borderWidth;
            g.fillRect(borderWidth, h, w, borderWidth);

            int x = width - borderWidth;
            // The right bar stops where the bottom bar begins, so the corner is filled once.
            g.fillRect(x, borderWidth, borderWidth, h - borderWidth);
        }

    }

}
