/*
 * Wraps a label that shows a bound data object as text and passes clicks to a listener.
 * bindViewData stores the object and sets the label to its toString value. On a click the listener
 * gets this ObjLabel, so it can read the object and the label's position.
 */
package com.px.view.uis;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.ClickListener;
import com.chen.ui.ViewItem;

public class ObjLabel<D extends Object> implements ViewItem<D>, ClickListener {

	private static final String TAG = "ObjLabel";
	private final ILabel label;
	private D obj;
	private ObjClickListener<ObjLabel<D>> clickListener;
	private int yMargin;

	public ObjLabel(UiBuilder builder) {
		this(builder, null);
	}

	public ObjLabel(UiBuilder builder, Font font) {
		this.label = builder.newLabel("", font);
		label.setOnClickListener(this);
		this.yMargin = 0;
	}

	public ILabel getLabel() {
		return label;
	}

	public D getObj() {
		return obj;
	}

	@Override
	public void bindViewData(D data) {
		this.obj = data;
		// With null data the object is cleared but the label keeps its old text.
		if (obj != null) {
			this.label.setText(obj.toString());
		}
	}

	public void setyMargin(int yMargin) {
		this.yMargin = yMargin;
	}

	@Override
	public ILabel getView() {
		return label;
	}

	public void setForeground(Color foreground) {
		this.label.setForeGround(foreground);
	}

	public void setFont(Font font) {
		this.label.setFont(font);
	}

	/**
	 * Passes this wrapper, not the clicked view, so the listener can call getObj.
	 */
	@Override
	public void onClick(IView button) {
		if (clickListener != null) {
			clickListener.onClick(this);
		}
	}

	public void setOnClickListener(ObjClickListener<ObjLabel<D>> clickListener) {
		this.clickListener = clickListener;
	}

	public int getX() {
		return label.getLeft();
	}

	public int getWidth() {
		return label.getWidth();
	}

	@Override
	public D getViewData() {
		return obj;
	}

}
