/*
 * Select item backed by a text input rather than a fixed choice. The constructor builds a field,
 * wraps it in a length-limited ValidateInput inside a frame, and registers the listener. It then
 * calls onInputChange once so the listener sees the initial content. Selection state and content
 * both come from the current text, and clicks do nothing.
 */
package com.px.ui;

import com.chen.awt.Font;
import com.chen.iui.ILayout;
import com.chen.iui.ITextField;
import com.chen.iui.UiBuilder;
import com.chen.iui.input.LengthEditFilter;
import com.chen.ui.LayoutParams;
import com.chen.ui.ValidateInput;
import com.chen.ui.ViewItem;
import com.chen.util.StringTool;
import com.px.view.uis.BaseSelectItemData;
import com.px.view.uis.SelectItemData;

public class InputSelectItemData extends BaseSelectItemData implements IEditableSelect {

	private static final String TAG = "InputSelectItemData";
	private final ValidateInput input;
	private final ILayout main;

	public InputSelectItemData(UiBuilder uiBuilder, Font font, String content, String pre, InfoEditListener listener) {
		ITextField field = uiBuilder.newTextField(content, pre);
		field.setEmptyBackGround(true);
		field.setFont(font);
		this.input = new ValidateInput(uiBuilder, font, 8, field);
		// Limits edits through a LengthEditFilter of 64.
		this.input.setEditFilter(new LengthEditFilter(64));
		main = uiBuilder.newFrameLayout();
		main.add(input.getIView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The listener must be non-null, since it is registered and then called once right away
		// with the initial content.
		this.input.getInput().addEditListener(listener);
		listener.onInputChange(this.input);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.px.view.uis.SelectItemData#isSelected()
	 */
	@Override
	public boolean isSelected() {
		// Reports selected when the text is filled.
		return !StringTool.isEmpty(input.getText());
	}

	@Override
	public String getContent() {
		// Content is the typed text, so whatever the user entered is reported as the item's value.
		return input.getText();
	}

	public String getText() {
		return input.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.px.ui.IEditableSelect#setText(java.lang.String)
	 */
	@Override
	public void setText(String text) {
		input.setText(text);
	}

	@Override
	public ILayout getView() {
		return main;
	}

	public ValidateInput getInput() {
		return input;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.px.ui.IEditableSelect#getCurrentInput()
	 */
	@Override
	public ITextField getCurrentInput() {
		// Returns the raw text field inside the ValidateInput wrapper.
		return input.getInput();
	}

	@Override
	public void onClicked(ViewItem<SelectItemData> item) {

	}
}
