/*
 * Draws an image as a stretchable nine-part frame. Inset widths cut the image into four corners,
 * four edges and a centre. Corners keep their size, edges stretch along one axis and the centre
 * stretches in both axes to fill w×h. Source cuts stay in image pixels, while destination sizes
 * are passed through ui.scaleFont when a UiBuilder is present. painTop can leave the top row
 * undrawn.
 */
package com.chen.iui.shape;

import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.iui.UiBuilder;

public class NightPatchPainter implements ImgPainter {
    private final static String TAG = "NightPatchPainter";

    private BufferedImage img;
    /**
     * Insets in image pixels, measured in from each image edge.
     */
    private int top;
    private int left;
    private int right;
    private int bottom;

    /**
     * When false, the top corners and top edge are skipped, and the left and right edges extend up
     * to y=0.
     */
    private boolean painTop=true;
    /**
     * May be null, in which case destination insets equal the pixel insets.
     */
    private final UiBuilder ui;

    public NightPatchPainter(UiBuilder ui){
        this.ui=ui;
    }

    public NightPatchPainter(UiBuilder ui, BufferedImage img, int left, int top, int right, int bottom) {
        this.img = img;
        this.top=top;
        this.left=left;
        this.right=right;
        this.bottom=bottom;
        this.ui=ui;
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public NightPatchPainter setPainTop(boolean painTop) {
        this.painTop = painTop;
        return this;
    }

    @Override
    public void setImg(BufferedImage img) {
        this.img=img;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public void paintChildren(Graphics g, int w, int h) {
        // Nothing is drawn until an image is set, or when the area has no positive width or
        // height.
        if(img==null||w<1||h<1){
            return;
        }
        /*
            0     left     right
           0+---------------+
            |    1  |  2    |
        top +-------+-------+
            |    3  |   4   |
            + -------------+
        * */

        int iw=img.getWidth();
        int ih=img.getHeight();

        int left=this.left;
        int top=this.top;
        int right=this.right;
        int bottom=this.bottom;
        // destination sizes are scaled, source coordinates stay in image pixels
        int leftWidth=ui==null?left:ui.scaleFont(left);
        int topHeight=ui==null?top:ui.scaleFont(top);
        int rightWidth=ui==null?right:ui.scaleFont(right);
        int bottomHeight=ui==null?bottom:ui.scaleFont(bottom);

        //draw 0 top
        if(painTop) {
            // The top-left and top-right corners are copied without stretching, apart from any ui
            // scaling.
            g.drawImage(img, 0 + 0, 0 + 0, leftWidth + 0, topHeight + 0, 0, 0, left, top, null);
            g.drawImage(img, w + 0 - rightWidth, 0 + 0, w + 0, topHeight + 0, iw - right, 0, iw, top, null);
        }
        // The bottom corners are always drawn, whatever painTop says.
        g.drawImage(img, 0+0, h+0-bottomHeight, leftWidth + 0, h + 0, 0, ih - bottom, left, ih, null);
        g.drawImage(img, w + 0 - rightWidth, h + 0 - bottomHeight, w + 0, h + 0, iw - right, ih - bottom, iw, ih, null);


        //draw 1 top
        if(painTop) {
            g.drawImage(img, leftWidth + 0, 0 + 0, w + 0 - rightWidth, topHeight + 0, left, 0, iw - right, top, null);
        }
        //draw 1 & 2 left/right
        int y1=painTop?topHeight:0;
        // The left edge keeps its width and stretches its source rows top..ih-bottom vertically.
        g.drawImage(img, 0+0, y1+0, leftWidth + 0, h + 0 - bottomHeight, 0, top, left, ih - bottom, null);
        g.drawImage(img, w + 0 - rightWidth, y1+0, w + 0, h + 0 - bottomHeight, iw - right, top, iw, ih - bottom, null);
        //draw bottom
        g.drawImage(img, leftWidth + 0, h + 0 -bottomHeight, w + 0 - rightWidth, h + 0, left, ih - bottom, iw - right, ih, null);

        //draw 4 center
        g.drawImage(img, leftWidth + 0, topHeight+0, w + 0 - rightWidth, h + 0 - bottomHeight, left, top, iw - right, ih - bottom, null);
    }
}
