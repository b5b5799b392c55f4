/*
 * Reads a color button element into a ColorPanel: newView makes the panel with a scaled font of
 * size 12 and fixed default colors, processAttr sets its text and the normal, pressed and hovered
 * colors of the panel and its text, and getView applies the collected font and returns the panel's
 * view.
 */
package com.chen.ui.reader;

import com.chen.awt.Color;
import com.chen.awt.Font;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.ColorPanel;

public class ColorButtonUiReader extends BaseUiReader{
	
	private static final String TAG = "ColorButtonUiReader";
	
	/**
	 * Panel for the element being read; newView replaces it for every element.
	 */
	private ColorPanel button;
	
	private final com.chen.ui.reader.tool.FontReader fontReader = new com.chen.ui.reader.tool.FontReader();

	@Override
	public void newView(UiBuilder ui, IntUiElement element) {
		button = new ColorPanel(ui,"", ui.newScaleFont(12), Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE);
		// The font reader is reset with each new panel so font settings do not carry over between
		// elements.
		fontReader.reset(ui);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String attrValue, UiReaderArg arg) {
		switch(type){
		case IATTR_TEXT:{
			button.setText(attrValue);
		}
		break;
		case IATTR_NORMAL:{
			button.setNormal(viewReader.getColor(attrValue));
		}
		break;
		case IATTR_PRESSED:{
			button.setPressed(viewReader.getColor(attrValue));
		}
		break;
		case IATTR_HOVERD:{
			button.setHoverd(viewReader.getColor(attrValue));
		}
		break;
		case IATTR_TEXT_NORMAL:{
			button.setTextNormal(viewReader.getColor(attrValue));;
		}
		break;
		case IATTR_TEXT_PRESSED:{
			button.setTextPressed(viewReader.getColor(attrValue));
		}
		break;
		case IATTR_TEXT_HOVERD:{
			button.setTextHoverd(viewReader.getColor(attrValue));
		}
		break;
		// Any other attribute goes to the font reader, whose result tells the base class whether
		// it was consumed.
		default:{
			return fontReader.processAttr(type, attrValue);
		}
		}
		return true;
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		// The panel is stored as the view's tag, and the collected font replaces the constructor's
		// font only when the reader returns one.
		button.getView().setTag(button);
		final Font font = fontReader.getFont();
		if(font != null){
			button.setFont(font);
		}
		return button.getView();
	}

}
