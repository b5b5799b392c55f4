/*
 * Select item whose content is free text. The value is stored here and mirrored into whichever
 * ValidateInput is bound. Edits from a text field flow back through onUpdate into the value and on
 * to the InfoEditListener. onBindInput registers this object as edit listener on each newly bound
 * field, and the item counts as selected whenever its text is non-empty.
 */
package com.px.ui;

import com.chen.iui.ITextField;
import com.chen.iui.listener.EditListener;
import com.chen.ui.ValidateInput;
import com.chen.ui.ViewItem;
import com.chen.util.Log;
import com.chen.util.StringTool;
import com.px.view.uis.BaseSelectItemData;
import com.px.view.uis.SelectItemData;

public class AndroidInputSelectItemData extends BaseSelectItemData implements EditSelectItemData, IEditableSelect, EditListener {
	private static final String TAG = "AndroidInputSelectItemData";
	private String value;
	private final InfoEditListener editListener;
	private ValidateInput input;
	public AndroidInputSelectItemData(String value, InfoEditListener editListener) {
		super();
		this.value = value;
		this.editListener = editListener;
	}

	@Override
	public boolean isSelected() {
		// Counts as selected only when the text is not empty.
		return !StringTool.isEmpty(getContent());
	}

	@Override
	public String getContent() {
		// Null is reported as an empty string, so callers and isSelected never see null.
		return value == null ? "" : value;
	}

	public String getText() {
		return getContent();
	}

	@Override
	public void setText(String text) {
		this.value = text;
		if (this.input != null) {
			this.input.setText(text);
		}
	}

	@Override
	public void onBindInput(ValidateInput input) {
		// Binding the same input again does nothing, so the listener is added once per distinct
		// input.
		if (this.input != input) {
			Log.d(TAG, "onBindInput inputChange new=%s old=%s", input.getInput(), this.input == null ? null : this.input.getInput());
			ValidateInput old = this.input;
			String text = this.getContent();
			// Copies the stored value into the new field so it shows this item's text, skipping
			// the write when the text already matches.
			if (!text.equals(input.getText())) {
				input.setText(text);
			}
			input.getInput().addEditListener(this);
			// The owner is told about the new input before this.input is replaced, so
			// getCurrentInput still returns the previous field during that callback.
			editListener.onInputChange(input);
			this.input = input;
		}

	}

	@Override
	public ITextField getCurrentInput() {
		if (this.input == null) {
			return null;
		}
		return this.input.getInput();
	}

	@Override
	public void onUpdate(ITextField field) {
		Log.d(TAG, "onUpdate value=%s", value);
		this.value = field.getText();
		editListener.onUpdate(field);
		if (this.input != null) {
			// When the edit came from a field other than the bound one, such as an earlier input
			// still carrying this listener, the bound field is given the new text and focus.
			if (this.input.getInput() != field) {
				Log.d(TAG, "not sameInput update current %s", this.value);
				this.input.setText(this.value);
				this.input.getInput().requestViewFocus();
			}
		}
	}

	@Override
	public void onClicked(ViewItem<SelectItemData> item) {
	}
}
