/*
 * Builds a text area. newView creates it and resets the font reader, processAttr sets text,
 * colors, alignment and binding, and getView applies any font collected from the attributes.
 */
package com.chen.ui.reader.input;

import com.chen.awt.Font;
import com.chen.iui.ILabel;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.bind.TextBind;
import com.chen.ui.reader.BaseUiReader;
import com.chen.ui.reader.IViewReader;
import com.chen.ui.reader.IntUiElement;
import com.chen.ui.reader.LabelUiReader;
import com.chen.ui.reader.UiReaderArg;
import com.chen.ui.reader.tool.FontReader;

public class TextAreaUiReader extends BaseUiReader {
	private static final String TAG = "TextAreaUiReader";
	// 文字字体
	private final FontReader fontReader = new FontReader();
	private ILabel textArea;

	@Override
	public void newView(UiBuilder ui, IntUiElement e) {
		textArea = ui.newTextArea();
		// The font reader is reset for each element, so font attributes from an earlier element do
		// not carry over.
		fontReader.reset(ui);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String value, UiReaderArg arg) {
		switch (type) {
		case IATTR_TEXT:
			this.textArea.setText(value);
			break;
		case IATTR_FOREGROUND:
			this.textArea.setForeGround(viewReader.getColor(value));
			break;
		case IATTR_BACKGROUND:
			this.textArea.setBackGround(viewReader.getColor(value));
			break;
		case IATTR_HORIZONTAL_ALIGMENT:
			this.textArea.setHorizontalAlignment(LabelUiReader.getAligment(value));
			break;
		case IATTR_TEXT_BIND:
			// The text bind attribute binds the text area to the named value through TextBind.
			arg.addBind(value, new TextBind(textArea));
			break;
		// The filter attribute is accepted but has no effect.
		case IATTR_FILTER:
			break;
		default:
			// Attributes not matched above are handled only if the font reader takes them.
			return fontReader.processAttr(type, value);
		}
		return true;
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		Font font = fontReader.getFont();
		if (font != null) {
			this.textArea.setFont(font);
		}
		return textArea;

	}

}
