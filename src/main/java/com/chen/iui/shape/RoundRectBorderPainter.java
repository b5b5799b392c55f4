/*
 * Paints a rounded rectangle with a border, rounding all corners or only those on chosen sides.
 * Choosing sides enlarges the shape past the area on the opposite sides, so only the selected
 * corners fall inside 0..width × 0..height. With a centre colour, it fills the outer round rect in
 * the border colour and an inset one in the centre colour. Without a centre colour, it stacks
 * borderSize one-pixel outlines to form the ring.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;

public class RoundRectBorderPainter implements ColorPainter {
    private final static String TAG = "RoundRectPainter";

    /**
     * Also the colour set by setColor and returned by getColor.
     */
    private Color borderColor;
    private Color centerColor;
    /**
     * Corner arc diameters, used unchanged for the inset centre shape.
     */
    private final int arcWidth;
    private final int arcHeight;
    private final int borderSize;


    /**
     * Sides whose corners stay rounded; for example, LEFT keeps only the left two corners.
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
     * Starts at 0, which is ALL, so every corner is rounded until setDirction is called.
     */
    private int dirction;

    public RoundRectBorderPainter(Color borderColor,Color centerColor, int arcWidth,int arcHeight,int borderSize){
        this.borderColor=borderColor;
        this.centerColor=centerColor;
        this.arcWidth=arcWidth;
        this.arcHeight=arcHeight;
        this.borderSize=borderSize;
    }

    @Override
    public void paintChildren(Graphics g, int width, int height) {
        int x=0,y=0;
        // The arc width is the horizontal shift, and the arc height the vertical one.
        int arcSize=this.arcWidth;
        g.setAntiAlias(true);
        g.setColor(borderColor);
        // For example, with LEFT, width grows by arcSize to the right, pushing the right corners
        // beyond the area. With RIGHT, x=-arcSize pushes the left corners out instead. Values
        // outside 1..8 leave the shape at its area size.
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
        // A null centre colour, or one whose getRGB() is 0, takes the outline branch, so the
        // inside is left unpainted.
        if(centerColor!=null&&centerColor.getRGB()!=0){
            g.fillRoundRect(x,y,width,height,this.arcWidth,this.arcHeight);

            g.setColor(centerColor);
            x+=borderSize;
            y+=borderSize;
            // For example, borderSize 3 on a 100-wide shape gives a centre 94 wide starting at
            // x=3.
            width-=borderSize+borderSize;
            height-=borderSize+borderSize;

            g.fillRoundRect(x,y,width,height,this.arcWidth,this.arcHeight);
        }else{
            // Each pass insets the outline by one more pixel on every side, so borderSize passes
            // build a ring of that thickness.
            for(int i=0;i<borderSize;i++) {
                g.drawRoundRect(x+i, y+i, width - i - i, height - i - i, this.arcWidth, this.arcHeight);
            }
        }



    }

    public Color getColor() {
        return borderColor;
    }

    @Override
    public void setColor(Color color) {
        this.borderColor =color;
    }

    public Color getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(Color centerColor) {
        this.centerColor = centerColor;
    }

    /**
     * Returns this so the call can be chained on construction.
     */
    public RoundRectBorderPainter setDirction(int dirction){
        this.dirction=dirction;
        return this;
    }
}
