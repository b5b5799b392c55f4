/*
 * Callback pair for a view that is either closed or confirmed.
 */
package com.px.view;

public interface OnCloseListener {

	void onClose();

	void onConfirm();

}
