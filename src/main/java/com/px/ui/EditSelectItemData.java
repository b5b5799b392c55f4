/*
 * Select item that configures the view's ValidateInput when it is bound to an editable select
 * view.
 */
package com.px.ui;

import com.chen.ui.ValidateInput;
import com.px.view.uis.SelectItemData;

public interface EditSelectItemData extends SelectItemData {

	void onBindInput(ValidateInput input);
}
