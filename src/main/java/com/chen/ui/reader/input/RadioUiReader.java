/*
 * Same as the check box reader, but it creates a radio box and uses radio icons as the defaults.
 */
package com.chen.ui.reader.input;

import com.chen.iui.ICheckBox;
import com.chen.iui.UiBuilder;

public class RadioUiReader extends CheckBoxUiReader {
	private static final String TAG = "RadioUiReader";

	@Override
	protected ICheckBox newCheckBox(UiBuilder ui) {
		return ui.newRadioBox(null, null);
	}

	@Override
	protected void processIcon(ICheckBox radio, String normal, String checked, String disable) {
		radio.setNormalImg(getIcon(normal, "/img/login/unselected.png"));
		radio.setCheckedImg(getIcon(checked, "/img/login/selected.png"));
		radio.setDisableImg(getIcon(disable, "/img/login/disabled.png"));
	}

}
