/*
 * Lets an object draw a view's children into a graphics context of the given size.
 */
package com.chen.iui;

import com.chen.awt.Graphics;

public interface Painter {
	void paintChildren(Graphics g,int width,int height);
}
