/*
 * Select-item view that can place an editable text input where the painted label would be. The
 * font constructor builds a length-limited ValidateInput that fills the frame. bindViewData hands
 * that input to EditSelectItemData items and uses the painted binding for other items.
 */
package com.px.ui;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.CImage;
import com.chen.iui.ITextField;
import com.chen.iui.UiBuilder;
import com.chen.iui.input.LengthEditFilter;
import com.chen.ui.LayoutParams;
import com.chen.ui.ValidateInput;
import com.px.view.uis.SelectItemData;

public class EditPaintSelectView extends PaintSelectView {

	private static final String TAG = "EditPaintSelectView";
	private final ValidateInput input;

	public EditPaintSelectView(UiBuilder uiBuilder, Font btFont, Color normalColor, Color selectedColor,
			CImage checkImg) {
		super(uiBuilder, btFont, normalColor, selectedColor, checkImg);
		// The painted constructor creates no input, so only the font constructor supplies one to
		// onBindInput.
		this.input = null;
	}

	public EditPaintSelectView(UiBuilder uiBuilder, Font font, String pre) {
		super(uiBuilder);
		ITextField field = uiBuilder.newTextField("", pre);
		field.setEmptyBackGround(true);
		field.setFont(font);
		input = new ValidateInput(uiBuilder, font, 8, field);
		// Edits pass through a LengthEditFilter with a limit of 64.
		input.setEditFilter(new LengthEditFilter(64));
		layout.add(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void bindViewData(SelectItemData viewData) {
		// The data is stored before branching, so getViewData and click handling see the item in
		// both branches.
		data = viewData;
		if (viewData instanceof EditSelectItemData) {
			((EditSelectItemData) viewData).onBindInput(input);
		} else {
			super.bindViewData(viewData);
		}
	}
}
