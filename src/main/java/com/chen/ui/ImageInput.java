/*
 * Builds one horizontal input row: an optional title label, a value panel that takes the remaining
 * width, an optional trailing label and an optional border. The two shorter constructors delegate
 * with a dark gray RectPainter border. The last constructor takes explicit layout params for the
 * title. getView returns the finished row.
 */
package com.chen.ui;

import android.view.Gravity;

import com.chen.awt.Color;
import com.chen.iui.ILabel;
import com.chen.iui.ILayout;
import com.chen.iui.IView;
import com.chen.iui.Painter;
import com.chen.iui.UiBuilder;
import com.chen.iui.shape.RectPainter;

public class ImageInput{
	private static final String TAG = "ImageInput";

	public ImageInput(UiBuilder ui, String title,
			IView valuePanel, int leftMargin) {
		this(ui, title, valuePanel,leftMargin, new RectPainter(Color.DARK_GRAY,1) , null);
	}


	public ImageInput(UiBuilder ui, String title,
			IView valuePanel, int leftMargin,ILabel append_label) {
		this(ui, title, valuePanel, leftMargin, new RectPainter(Color.DARK_GRAY, 1), append_label);
	}
	
	public ImageInput(UiBuilder ui, String title,
					  IView valuePanel, int leftMargin,Painter painter,ILabel append_label) {
		ILayout label = ui.newLineLayout();
		// A width of 0 with weight 1 lets the value panel take all the width the title and the
		// trailing label leave over.
		LayoutParams params = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.gravity = Gravity.CENTER_VERTICAL;
		// The title cell is leftMargin wide and leftMargin high. Without a title, the same amount
		// becomes the value panel's left margin, so value panels line up either way.
		if(title != null){
			label.add(ui.newLayoutLabel(title).toJPanel(), new LayoutParams(leftMargin,leftMargin).setGravity(Gravity.CENTER_VERTICAL));
		}else{
			params.leftMargin = leftMargin;
		}
		label.add(valuePanel, params);
		// With no title, the name reads "ImageInput-null".
		label.setName("ImageInput-"+title);
		if(append_label != null){
			// The trailing label is 40 scaled units wide, full height, with a margin of 5 scaled
			// units on each side.
			label.add(append_label, new LayoutParams(ui.scaleFont(40),LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setScaleMargins(ui,5,5,5,5));
		}
		lineLayout = label ; 
		if(painter != null){
			lineLayout.setBorder(painter);
		}
	}

	public ImageInput(UiBuilder ui, String title,
					  IView valuePanel, int leftMargin,Painter painter,ILabel append_label,LayoutParams titleParams) {
		ILayout label = ui.newLineLayout();
		LayoutParams params = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.gravity = Gravity.CENTER_VERTICAL;
		// In this constructor leftMargin matters only when title is null.
		if(title != null){
			label.add(ui.newLayoutLabel(title).toJPanel(), titleParams);
		}else{
			params.leftMargin = leftMargin;
		}
		label.add(valuePanel, params);
		label.setName("ImageInput-"+title);
		if(append_label != null){
			label.add(append_label, new LayoutParams(ui.scaleFont(40),LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER_VERTICAL).setScaleMargins(ui,5,5,5,5));
		}
		lineLayout = label ;
		if(painter != null){
			lineLayout.setBorder(painter);
		}
	}
	
	public IView getView() {
		return lineLayout.toJPanel();
	}

	private final ILayout lineLayout;
}
