/*
 * A Painter whose fill colour can be changed after construction through setColor.
 */
package com.chen.iui.shape;

import com.chen.awt.Color;
import com.chen.iui.Painter;

public interface ColorPainter extends Painter {
    void setColor(Color color);
}
