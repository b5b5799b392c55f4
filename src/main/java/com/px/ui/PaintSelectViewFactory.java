/*
 * Creates PaintSelectView items that share a font, fixed normal and selected colors, a check image
 * and a scaled border size. As a multi-type adapter it sorts items into two types. Items without
 * their own view get painted views from newView(). Items with a view get bare PaintSelectView
 * instances that host it.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.CImage;
import com.chen.iui.UiBuilder;
import com.chen.iui.list.IMultiAdapter;
import com.chen.util.Log;
import com.px.view.uis.SelectItemData;
import com.px.view.uis.SimpleViewFactory;

public class PaintSelectViewFactory extends SimpleViewFactory<PaintSelectView> implements IMultiAdapter<PaintSelectView, SelectItemData> {

	private static final String TAG = "PaintSelectViewFactory";
	protected final UiBuilder uiBuilder;
	protected Font btFont;
	protected final Color normalColor;
	protected final Color selectedColor;
	protected final CImage checkImg;
	protected int borderSize;
	protected static final int TYPE_TEXT = 0;
	protected static final int TYPE_VIEW = 1;

	public PaintSelectViewFactory(UiBuilder uiBuilder) {
		this(uiBuilder, 140, 50, 8, 8);
		// The border is scaled through the UiBuilder, then copied into each view as it is created.
		setScaleBorderSize(4);
	}

	public PaintSelectViewFactory(UiBuilder uiBuilder, int i, int j, int k, int l) {
		super(uiBuilder, i, j, k, l);
		this.uiBuilder = uiBuilder;
		this.btFont = uiBuilder.newScaleFont(14);
		normalColor = new Color(0xFFDEDEE7);
		selectedColor = new Color(0xFFF08914);
		checkImg = uiBuilder.loadCImage("/img/login/check_center.png");
	}

	@Override
	public PaintSelectView newView() {
		PaintSelectView view = new PaintSelectView(uiBuilder, btFont, normalColor, selectedColor, checkImg);
		// Border size and font are copied at creation, so later calls to setScaleBorderSize or
		// setBtFont affect only views made afterward.
		view.setBorderSize(borderSize);
		return view;
	}

	public final PaintSelectViewFactory setScaleBorderSize(int borderSize) {
		// Stores the UiBuilder-scaled value and returns this for chaining.
		this.borderSize = uiBuilder.scaleBorder(borderSize);
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.iui.list.IMultiAdapter#newView(int)
	 */
	@Override
	public PaintSelectView newView(int type) {
		Log.d(TAG, "new View %d", type);
		if (type == TYPE_TEXT) {
			return newView();
		} else {
			return new PaintSelectView(uiBuilder);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.iui.list.IMultiAdapter#getItemViewType(java.lang.Object)
	 */
	@Override
	public int getItemViewType(SelectItemData item) {
		// The type depends only on whether the data supplies its own view, matching the two
		// branches of newView(int).
		return item.getView() == null ? TYPE_TEXT : TYPE_VIEW;
	}

	public void setBtFont(Font font) {
		this.btFont = font;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.chen.iui.list.IMultiAdapter#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount() {
		// Counts the two types, TYPE_TEXT and TYPE_VIEW.
		return 2;
	}

}
