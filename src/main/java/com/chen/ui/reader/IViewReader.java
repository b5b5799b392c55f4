/*
 * Lets element readers read nested views, resolve color text, reach the UiBuilder and find readers
 * by type.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;

public interface IViewReader {
	public IView readView(IntUiElement element, UiReaderArg arg);
	public Color getColor(String s);  
	public UiBuilder getUi();
	public UiReader findUiReader(short type);
}
