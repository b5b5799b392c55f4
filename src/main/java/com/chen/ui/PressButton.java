/*
 * Colored text button built from a frame layout with a centered white label. The frame and the
 * label carry the same id and both use this object as their mouse listener, so a click on either
 * reaches onClick. onClick forwards the frame to the ClickListener. A press draws a border of
 * width 4 in selectColor, and a release or cancel removes it. While disabled, every handler does
 * nothing.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.awt.Cursor;
import com.chen.iui.IFrameLayout;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.listener.CMouseEvent;
import com.chen.iui.listener.ClickListener;
import com.chen.iui.listener.MouseClickListener;

public class PressButton implements MouseClickListener {

	private static final String TAG = "PressButton";
	private final IFrameLayout view;
	private final ILabel label;
	/**
	 * Background color used while disabled.
	 */
	private final static Color DISABLE_COLOR = new Color(0xFF7F7E8A);
	private final Color selectColor;
	private ClickListener clickListener;

	private boolean enable = true;

	public PressButton(UiBuilder ui, Color selectColor, String text, int id) {
		IFrameLayout framePanel = ui.newFrameLayout();
		framePanel.setBackGroundColor(0xFF5E5867);
		label = ui.newLabel(text,ui.newScaleFont(18));
		label.setForeGround(Color.WHITE);
		framePanel.add( label , new LayoutParams(Gravity.CENTER));
		framePanel.setId(id);
		label.setId(id);
		framePanel.setMouseClickListener(this);
		label.setMouseClickListener(this);
		this.view = framePanel;
		this.view.setCursor(Cursor.HAND_CURSOR);
		this.selectColor = selectColor;
		this.clickListener = null;
	}

	/**
	 * Replaces the label font that the base constructor built at scaled size 18.
	 */
	public PressButton(UiBuilder ui, Color selectColor, String text, int id,int fontSize) {
		this(ui, selectColor,text,id);
		this.label.setFont(ui.newScaleFont(fontSize));
	}

	public void setNormalColor(int normalColor){
		this.view.setBackGroundColor(normalColor);
	}

	public int getId() {
		return this.view.getId();
	}

	public IView getView() {
		return view.toJPanel();
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setVisibility(int visibility){
		view.setVisibility(visibility);
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(CMouseEvent e) {
		if(this.enable){
			// The listener always gets the frame view, not the label, whichever one was clicked.
			if(clickListener != null){
				clickListener.onClick(view);
			}
		}
	}


	@Override
	public void onPresed(CMouseEvent e) {
		if(this.enable){
			view.addBorder(selectColor,4);
			view.repaint();
		}
	}
	
	@Override
	public void onReleased(CMouseEvent e) {
		if(this.enable){
			// A null color clears the border drawn on press.
			view.addBorder(null,4);
			view.repaint();
		}
	}

	@Override
	public void onCancel(CMouseEvent e) {
		onReleased(e);
	}
	
	@Override
	public void mouseEntered(CMouseEvent e) {
	}

	@Override
	public void mouseExited(CMouseEvent e) {
	}

	/**
	 * Cursor and background are switched together. Enabling always restores the constructor's
	 * background color, replacing any color set by setNormalColor.
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
		view.setCursor(enable?
				12:0);
		view.setBackGroundColor(enable?
				0xFF5E5867:DISABLE_COLOR.getRGB());
	}
}
