/*
 * Divider view described by a pen width and a blank width.
 */
package com.chen.iui;

public interface ISplitLine extends IView{

	int getBlankWidth();

	int getPenWidth();

	void setBlankWidth(int blankWidth);

	void setPenWidth(int penWidth);

}
