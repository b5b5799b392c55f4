/*
 * Image button that draws its current state image through an ImgPainter installed as the view's
 * border, not as the background image. The overridden init leaves out the base setup.
 * onBackGroundImageChange hands every new image to the painter and repaints. The image rectangle
 * accessors delegate to the painter when it is an ImagePainter.
 */
package com.chen.ui;

import android.graphics.Rect;

import com.chen.iui.CImage;
import com.chen.iui.UiBuilder;
import com.chen.iui.shape.ImagePainter;
import com.chen.iui.shape.ImgPainter;
import com.chen.util.Log;

public class PaintImageButton extends ImageButton {

    private final static String TAG = "PaintImageButton";
    private ImgPainter painter;
    private ImagePainter imgPainter;

    public PaintImageButton(UiBuilder ui, CImage normal, CImage disable, CImage pressed, CImage hoverd, ImgPainter painter) {
        super(ui, normal, disable, pressed, hoverd);
        initPainter(painter);
        view.setBackGroundColor(0);
        // A null painter is logged and rejected with a NullPointerException, after initPainter has
        // already installed it on the view.
        if(painter == null){
            Log.e(TAG , "PaintImageButton painter is null!");
            throw new NullPointerException("PaintImageButton painter is null!");
        }
        // Seeds the painter with the normal image, because the empty init never showed it.
        painter.setImg(normal == null? null : normal.getImg());
    }

    /**
     * Runs from the base constructor; left empty, it sets no background image or scale mode on the
     * view.
     */
    @Override
    protected void init() {

    }

    private void initPainter(ImgPainter painter) {
        this.painter = painter;
        if(painter != null){
            // imgPainter stays null for painters that are not an ImagePainter, and the four rect
            // methods below delegate only to imgPainter.
            if(painter instanceof ImagePainter){
                this.imgPainter = (ImagePainter) painter;
            }
        }
        this.view.setBorder(painter);
    }

    @Override
    protected void onBackGroundImageChange(CImage current) {
        painter.setImg(current == null?null:current.getImg());
        view.repaint();
    }

    public ImgPainter getPainter() {
        return painter;
    }
    public ImagePainter getImgPainter() {
        return imgPainter;
    }

    public void setPainter(ImgPainter painter) {
        initPainter(painter);
    }

    public Rect getImgRect(){
        return imgPainter.getImgRect();
    }

    public LayoutParams getImgLayoutParams(){
        return imgPainter.getImgLayoutParams();
    }

    public void setImgRect(Rect imgRect){
        imgPainter.setImgRect(imgRect);
    }

    public void setImgLayoutParams(LayoutParams imgLayoutParams){
        imgPainter.setImgLayoutParams(imgLayoutParams);
    }

}
