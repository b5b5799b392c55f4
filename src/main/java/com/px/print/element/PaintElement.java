/*
 * Element that draws itself onto Graphics at a given width and scale and reports its width.
 */
package com.px.print.element;

import com.chen.awt.Graphics;

public interface PaintElement {

    void paint(Graphics g, int width, int scale);

    int getWidth();
}
