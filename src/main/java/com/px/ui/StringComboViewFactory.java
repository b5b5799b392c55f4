/*
 * Combo view factory for plain strings. Each item view is an ObjLabel in the given font, the
 * display text is the string itself, and selection changes leave the views unchanged.
 */
package com.px.ui;

import com.chen.awt.Font;
import com.chen.iui.UiBuilder;
import com.chen.ui.ComboViewFactory;
import com.px.view.uis.ObjLabel;

public class StringComboViewFactory implements ComboViewFactory<ObjLabel<String>, String> {

	private static final String TAG = "StringComboViewFactory";
	private final UiBuilder uiBuilder;
	private final Font labelFont;

	public StringComboViewFactory(UiBuilder uiBuilde, Font labelFont) {
		this.uiBuilder = uiBuilde;
		this.labelFont = labelFont;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.ViewFactory#newView()
	 */
	@Override
	public ObjLabel<String> newView() {
		return new ObjLabel<String>(uiBuilder, labelFont);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.ComboViewFactory#getText(java.lang.Object)
	 */
	@Override
	public String getText(String t) {
		// Identity mapping: the string is shown exactly as given.
		return t;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.ComboViewFactory#itemSelected(com.chen.iui.IView)
	 */
	@Override
	public void itemSelected(ObjLabel<String> view) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.ui.ComboViewFactory#itemUnSelected(com.chen.iui.IView)
	 */
	@Override
	public void itemUnSelected(ObjLabel<String> view) {
	}

}
