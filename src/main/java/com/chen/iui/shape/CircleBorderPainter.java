/*
 * Paints a filled outline shape in two colours, a full ellipse or a capsule (pill) laid out
 * horizontally or vertically, chosen by the type fixed at construction. paintChildren first fills
 * the whole outer shape, or only its edge bands for the capsules, in the border colour. It then
 * paints the inner shape, inset by borderSize, in the centre colour over it, so the border shows
 * as a ring of that thickness. A type other than the three constants draws nothing.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.awt.Graphics;
import com.chen.iui.Painter;

public class CircleBorderPainter implements Painter {
    private final static String TAG = "CircleBorderPainter";

    /**
     * Colour of the outer shape, which remains visible as the ring around the centre.
     */
    private final Color borderColor;
    private final Color centerColor;
    /**
     * Ring thickness in pixels, subtracted once from each side of the inner shape.
     */
    private final int borderSize;

    /**
     * type should be one of TYPE_ALL, TYPE_HORIZENTAL or TYPE_VERTICAL; it is stored once and
     * cannot change afterwards.
     */
    public CircleBorderPainter(int borderSize, Color borderColor, Color centerColor,int type) {
        this.borderSize = borderSize;
        this.borderColor=borderColor;
        this.centerColor=centerColor;
        this.type=type;
    }

    /**
     * Antialiasing is turned on before any fill, so the arc edges are smoothed.
     */
    @Override
    public void paintChildren(Graphics g, int width, int height) {
        int arcHeight;
        int arcWidth;
        int arcX;
        int arcY;

        g.setAntiAlias(true);
        g.setColor(borderColor);
        int borderSize=this.borderSize;

        // No default branch: an unknown type leaves only the colour and antialias settings changed
        // on g.
        switch (type){
            case TYPE_ALL:
                 //draw border
                g.fillArc(0, 0, width, height, 0, 360);

                //draw center
                g.setColor(centerColor);
                // The inner ellipse is inset by borderSize on every side, so its size is the area
                // less 2*borderSize in each axis.
                arcX = borderSize;
                arcY = borderSize;
                arcWidth = width - (borderSize * 2);
                arcHeight = height - (borderSize * 2);
                g.fillArc(arcX, arcY, arcWidth, arcHeight, 0, 360);
                break;
            case TYPE_HORIZENTAL:

                // Horizontal capsule: each end cap is a half circle with diameter equal to the
                // height. For example, width 100, height 40 and border 4 give a left cap at x
                // 0..40 and a right cap at x 60..100.
                arcWidth=arcHeight=height;
                //left round
                arcX=0;
                arcY=0;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,90,180);
                //right round
                arcX=width-arcWidth;
                arcY=0;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,-90,180);
                //top rect
                int rectX=(height-1)/2;
                int rectY=0;
                int rectWidth=arcX+1;
                int rectHeight=borderSize;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);
                //bottom rect
                rectY=height-borderSize;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);

                //======draw center======
                g.setColor(centerColor);
                //left round
                arcWidth=arcHeight=height-borderSize*2;
                arcX=borderSize;
                arcY=borderSize;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,90,180);
                //right round
                arcX=width-arcWidth-borderSize;
                arcY=borderSize;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,-90,180);
                //top rect
                rectX=(height-1)/2;
                rectY=borderSize;
                // Inner body width is width-(height-border)-border+1 = 100-36-4+1 = 61, spanning
                // 19..80 like the outer bands. Its height is the inner diameter, 32.
                rectWidth=width-(height-borderSize)-borderSize+1;
                rectHeight=height-borderSize-borderSize;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);
                break;
            case TYPE_VERTICAL:
                // Vertical capsule mirrors the horizontal one: caps have diameter equal to the
                // width. With width 40, height 100 and border 4, the top cap is at y 0..40 and the
                // bottom cap at y 60..100.
                arcWidth=arcHeight=width;
                //top round arc
                arcX=0;
                arcY=0;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,0,180);
                //bottom round arc
                arcX=0;
                arcY=height-arcHeight;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,180,180);
                //left rect
                rectX=0;
                // The side bands start at (40-1)/2 = 19 and are arcY+1 = 61 tall, so they meet
                // both caps.
                rectY=(width-1)/2;
                rectWidth=borderSize;
                rectHeight=arcY+1;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);
                //right rect
                rectX=width-borderSize;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);

                //======draw center======
                g.setColor(centerColor);
                //top round arc
                arcWidth=arcHeight=width-borderSize*2;
                arcX=borderSize;
                arcY=borderSize;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,0,180);
                //bottom round arc
                arcX=borderSize;
                arcY=height-width+borderSize;
                g.fillArc(arcX,arcY,arcWidth,arcHeight,180,180);
                //center rect
                rectX=borderSize;
                rectY=(width-1)/2;
                rectWidth=width-borderSize-borderSize;
                // Inner body height is arcY-border+1 = 64-4+1 = 61, from y 19 to 80.
                rectHeight=arcY-borderSize+1;
                g.fillRect(rectX,rectY,rectWidth,rectHeight);
                break;
        }
    }

    /**
     * Layout selectors for the constructor's type argument.
     */
    public static final int TYPE_ALL=0;
    public static final int TYPE_HORIZENTAL=1;
    public static final int TYPE_VERTICAL=2;

    public final int type;
}
