/*
 * A Painter whose image can be replaced through setImg.
 */
package com.chen.iui.shape;

import com.chen.awt.image.BufferedImage;
import com.chen.iui.Painter;

public interface ImgPainter extends Painter {
    void setImg(BufferedImage img);
}
