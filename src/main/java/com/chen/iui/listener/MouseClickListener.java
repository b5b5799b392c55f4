/*
 * Mouse button and hover callbacks; BaseMouseClickListener supplies empty defaults so implementers
 * can override selectively.
 */
package com.chen.iui.listener;

public interface MouseClickListener {
	void onPresed(CMouseEvent mouseEvent);

	void onClick(CMouseEvent mouseEvent);

	void onReleased(CMouseEvent mouseEvent);

	void onCancel(CMouseEvent mouseEvent);

	void mouseEntered(CMouseEvent mouseEvent);

	void mouseExited(CMouseEvent mouseEvent);
}
