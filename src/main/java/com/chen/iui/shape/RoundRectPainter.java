/*
 * Fills a rounded rectangle in one replaceable colour, rounding all corners or only those on
 * selected sides. A side selection enlarges the shape by one arc size beyond the area on the
 * opposite sides, so those corners land outside 0..width × 0..height and only the chosen ones
 * show.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;

public class RoundRectPainter implements ColorPainter {
    private final static String TAG = "RoundRectPainter";

    private Color color;
    /**
     * Corner arc diameters. arcWidth also sets the horizontal enlargement and arcHeight the
     * vertical one.
     */
    private final int arcWidth;
    private final int arcHeight;


    /**
     * Sides whose corners stay rounded; LEFT_TOP, for example, keeps only the top-left corner
     * inside the area.
     */
    public static final int ALL=0;
    public static final int LEFT=1;
    public static final int TOP=2;
    public static final int RIGHT=3;
    public static final int BOTTOM=4;
    public static final int LEFT_TOP=5;
    public static final int RIGHT_TOP=6;
    public static final int RIGHT_BOTTOM=7;
    public static final int LEFT_BOTTOM=8;

    /**
     * Defaults to ALL, which skips the switch, so all four corners are rounded.
     */
    private int dirction=ALL;

    public RoundRectPainter(Color color,int arcWidth,int arcHeight){
        this.color=color;
        this.arcWidth=arcWidth;
        this.arcHeight=arcHeight;
    }

    @Override
    public void paintChildren(Graphics g, int width, int height) {
        int x=0,y=0;
        int arcSize=this.arcWidth;
        g.setAntiAlias(true);
        g.setColor(color);
        // For example, BOTTOM with arcHeight 10 draws from y=-10 with height+10, so the top
        // corners sit above the area and only the bottom ones are inside. Unknown values behave
        // like ALL.
        switch (dirction){
            case LEFT:
                width+=arcSize;
                break;
            case TOP:
                height+=arcHeight;
                break;
            case RIGHT:
                x=-arcSize;
                width+=arcSize;
                break;
            case BOTTOM:
                y=-arcHeight;
                height+=arcHeight;
                break;
            case LEFT_TOP:
                width+=arcSize;
                height+=arcHeight;
                break;
            case RIGHT_TOP:
                x=-arcSize;
                width+=arcSize;
                height+=arcHeight;
                break;
            case RIGHT_BOTTOM:
                x=-arcSize;
                y=-arcHeight;
                width+=arcSize;
                height+=arcHeight;
                break;
            case LEFT_BOTTOM:
                y=-arcHeight;
                height+=arcHeight;
                width+=arcSize;
                break;
        }
        // Antialiasing was enabled above, so the curved corners are smoothed.
        g.fillRoundRect(x,y,width,height,arcWidth,arcHeight);
    }

    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color=color;
    }

    /**
     * Returns this so the setting can be chained after construction.
     */
    public RoundRectPainter setDirction(int dirction){
        this.dirction=dirction;
        return this;
    }
}
