/*
 * Reads an image button element: newView creates a button with no icons, processAttr sets its
 * enabled flag and its icons for the normal, disabled, pressed, hovered and disabled-pressed
 * states, child elements are placed inside the button's own layout, and getView returns the
 * button's view with the button as its tag.
 */
package com.chen.ui.reader;

import com.chen.iui.CImage;
import com.chen.iui.IImageButton;
import com.chen.iui.IView;
import com.chen.iui.UiBuilder;
import com.chen.ui.reader.tool.SubViewReader;

public class ImageButtonUiReader extends BaseUiReader {

	private static final String TAG = "ImageButtonUiReader";

	protected IImageButton imageButton;

	@Override
	public void newView(UiBuilder ui, IntUiElement element) {
		imageButton = ui.newImageButton((CImage) null, null, null, null);
	}

	@Override
	protected boolean processAttr(IViewReader viewReader, short type, String attrValue, UiReaderArg arg) {
		final UiBuilder ui = viewReader.getUi();
		switch (type) {
		case IATTR_ENABLE:{
			// Only the exact text "true" enables the button; any other value disables it.
			imageButton.setEnable("true".equals(attrValue));
		}
		break;
		case IATTR_NORMAL: {
			// Each icon attribute's value is loaded through ui.loadCImage.
			imageButton.setNormalIcon(ui.loadCImage(attrValue));
		}
		break;
		case IATTR_DISABLE: {
			imageButton.setDisableIcon(ui.loadCImage(attrValue));
		}
		break;
		case IATTR_PRESSED: {
			imageButton.setPressedIcon(ui.loadCImage(attrValue));
		}
		break;
		case IATTR_HOVERD: {
			imageButton.setHoverdIcon(ui.loadCImage(attrValue));
		}
		break;
		case IATTR_DISABLE_PRESSED:{
			imageButton.setDisablePressedIcon(ui.loadCImage(attrValue));
		}
		break;
		// Returning false lets the base class try the listener reader next.
		default: {
			return false;
		}
		}
		return true;
	}

	@Override
	protected void processChilds(IViewReader viewReader, IntUiElement element, UiReaderArg arg) {
		// Children go into the button view's real layout rather than a separate container.
		SubViewReader.processChilds(imageButton.getView().getRealLayout(), viewReader, element, arg);
	}

	@Override
	protected IView getView(UiReaderArg arg) {
		imageButton.getView().setTag(imageButton);
		return imageButton.getView();
	}

}
