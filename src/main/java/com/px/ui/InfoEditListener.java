/*
 * Edit listener that also receives the ValidateInput whose content changed.
 */
package com.px.ui;

import com.chen.iui.listener.EditListener;
import com.chen.ui.ValidateInput;

public interface InfoEditListener extends EditListener {

	void onInputChange(ValidateInput input);
}
