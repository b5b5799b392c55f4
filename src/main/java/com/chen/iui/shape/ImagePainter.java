/*
 * Draws a BufferedImage, or a sub-rectangle of it, into the paint area, optionally placed by
 * LayoutParams size, margins and gravity. paintChildren first picks the source rectangle: imgRect,
 * or the whole image when it is null. It then picks the destination: the whole area when no layout
 * params are set, otherwise a box sized and aligned within w×h. drawImage then scales the source
 * rectangle into that box.
 */
package com.chen.iui.shape;

import android.graphics.Rect;
import android.view.Gravity;

import com.chen.awt.Graphics;
import com.chen.awt.image.BufferedImage;
import com.chen.ui.LayoutParams;

public class ImagePainter implements ImgPainter {
    private final static String TAG = "ImagePainter";

    private BufferedImage img;
    /**
     * Source crop in image pixels, read as left/top/right/bottom. Null means the full image.
     */
    private Rect imgRect=null;
    /**
     * Null means the image is stretched over the whole paint area.
     */
    private LayoutParams imgLayoutParams=null;

    @Override
    public void setImg(BufferedImage input) {
        img=input;
    }

    public void setImgRect(Rect imgRect) {
        this.imgRect = imgRect;
    }

    public void setImgLayoutParams(LayoutParams imgLayoutParams) {
        this.imgLayoutParams = imgLayoutParams;
    }

    public Rect getImgRect() {
        return imgRect;
    }

    public LayoutParams getImgLayoutParams() {
        return imgLayoutParams;
    }

    @Override
    public void paintChildren(Graphics graphics, int w, int h) {
        // Nothing is drawn until an image is set, or when the area has no positive width or
        // height.
        if(img==null||w<1||h<1){
            return;
        }
        int sx0=0;
        int sy0=0;
        int sx1;
        int sy1;
        if(imgRect==null){
            sx1=img.getWidth();
            sy1=img.getHeight();
        }else{
            sx0=imgRect.left;
            sy0=imgRect.top;
            sx1=imgRect.right;
            sy1=imgRect.bottom;
        }

        int dx0;
        int dy0;
        int dx1;
        int dy1;
        LayoutParams lp=this.imgLayoutParams;
        if(lp==null){
            dx0=0;
            dy0=0;
            dx1=w;
            dy1=h;
        }else{
            int iw=img.getWidth();
            int ih=img.getHeight();
            int lpw=lp.width;
            int lph=lp.height;

            // -1: match parent, -2: wrap content
            if(lpw==LayoutParams.MATCH_PARENT){
                lpw=w-lp.leftMargin-lp.rightMargin;
            }else if(lpw==LayoutParams.WRAP_CONTENT){
                lpw=iw;
            }
            switch (lph){
                case LayoutParams.MATCH_PARENT:
                    lph=h-lp.topMargin-lp.bottomMargin;
                    break;
                case LayoutParams.WRAP_CONTENT:
                    lph=ih;
                    break;
                // MATCH_PARENT_WIDTH uses the area width as the height.
                case LayoutParams.MATCH_PARENT_WIDTH:
                    // square: height follows the width
                    lph=w;
                    break;
            }


            // Only the horizontal gravity bits are tested. Anything other than RIGHT or
            // CENTER_HORIZONTAL, including LEFT, aligns to the left margin.
            switch(lp.gravity&Gravity.HORIZONTAL_GRAVITY_MASK){
                case Gravity.RIGHT:
                    dx0=w-lp.rightMargin-lpw;
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    // Subtraction binds tighter than >>, so this is (w-lpw)/2 plus startMargin.
                    // For example, w=100, lpw=40 and startMargin 5 give dx0=35.
                    dx0=(w-lpw>>1)+lp.startMargin;
                    break;
                default:
                    dx0=lp.leftMargin;
            }
            switch(lp.gravity&Gravity.VERTICAL_GRAVITY_MASK){
                case Gravity.BOTTOM:
                    dy0=h-lp.bottomMargin-lph;
                    break;
                case Gravity.CENTER_VERTICAL:
                    // Vertical centring adds endMargin as its offset. For example, h=50, lph=20
                    // and endMargin 0 give dy0=15.
                    dy0=(h-lph>>1)+lp.endMargin;
                    break;
                default:
                    dy0=lp.topMargin;
            }

            // The box keeps the computed size even if it extends past the area.
            dx1=dx0+lpw;
            dy1=dy0+lph;
        }

        // The source corners are mapped onto the destination corners, so the image is scaled in
        // each axis independently.
        graphics.drawImage(img,dx0,dy0,dx1,dy1,sx0,sy0,sx1,sy1,null);
    }
}
