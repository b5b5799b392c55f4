/*
 * Builds a text or password field, chosen once by the constructor flag. processAttr sets text,
 * colors, hint, binding, length limit and input type, unknown attributes go to the font reader,
 * and getView applies the collected font before returning the field.
 */
package com.chen.ui.reader.input;

import android.text.InputType;

import com.chen.awt.Font;
import com.chen.iui.ITextField;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.iui.input.LengthEditFilter;
import com.chen.ui.bind.TextBind;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.LabelUiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.FontReader;
import com.chen.util.Log;
import com.chen.util.NumTool;

public class TextFieldUiReader extends BaseUiReader {
	private static final String TAG = "TextFieldUiReader";
	// 文字字体
	private final FontReader fontReader = new FontReader();
	private ITextField textField;
	private final boolean password;

	/**
	 * The flag is fixed per reader instance, so each element this instance reads gets the same
	 * kind of field.
	 */
	public TextFieldUiReader(boolean password) {
		super();
		this.password = password;
	}

	@Override
	public void newView(UiBuilder ui, IntUiElement e) {
		textField = password ? ui.newPasswordField("", "") : ui.newTextField();
		fontReader.reset(ui);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_TEXT:
			this.textField.setText(value);
			break;
		case IATTR_FOREGROUND:
			this.textField.setForeGround(viewReader.getColor(value));
			break;
		case IATTR_BACKGROUND:
			this.textField.setBackGround(viewReader.getColor(value));
			break;
		case IATTR_HORIZONTAL_ALIGMENT:
			this.textField.setHorizontalAlignment(LabelUiReader.getAligment(value));
			break;
		case IATTR_HINT:
			// The hint is stored as the field's default value.
			textField.setDefaultValue(value);
			break;
		case IATTR_TEXT_BIND:
			arg.addBind(value, new TextBind(textField));
			break;
		case IATTR_MAX_LENGTH:
			// Caps input length at its integer value.
			textField.setEditFilter(new LengthEditFilter(NumTool.atoi(value)));
			break;
		case IATTR_DEFAULT_TEXT_COLOR:
			textField.setEmptyColor(viewReader.getColor(value));
			break;
		case IATTR_FILTER:
			break;
		case IATTR_INPUT_TYPE:
			processInputType(value);
			break;
		case IATTR_EMPTY_BACK:
			textField.setEmptyBackGround("true".equals(value));
			break;
		case IATTR_ENABLE_INPUTMETHOD:
			// Input methods are turned off only by a value other than "true"; a "true" value
			// leaves the field as it is.
			if (!"true".equals(value)) {
				textField.enableInputMethods(false);
			}
			break;
		default:
			return fontReader.processAttr(type, value);
		}
		return true;
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		Font font = fontReader.getFont();
		if (font != null) {
			this.textField.setFont(font);
		}
		return textField;

	}

	/**
	 * "number" and "double" set Android input types, "ip" restricts input to digits and dots,
	 * "text" changes nothing, and any other value is logged.
	 */
	private void processInputType(String value) {
		if ("number".equals(value)) {
			// For "double" the decimal flag is OR-ed into the number class.
			textField.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if ("double".equals(value)) {
			textField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else if ("ip".equals(value)) {
			char[] ips = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'};
			textField.setDigits(2, ips);
		} else if ("text".equals(value)) {

		} else {
			Log.w(TAG, "unknow inputType %s", value);
		}
	}

}
