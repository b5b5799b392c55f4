/*
 * Empty implementation of every mouse click callback, so a subclass overrides only the events it
 * needs, as MoveFrameWithMouseListener does with presses.
 */
package com.chen.iui.listener;

public class BaseMouseClickListener implements MouseClickListener {
	private static final String TAG = "BaseMouseClickListener";

	public BaseMouseClickListener() {}

	@Override
	public void onPresed(CMouseEvent mouseEvent) {}

	@Override
	public void onClick(CMouseEvent mouseEvent) {}

	@Override
	public void onReleased(CMouseEvent mouseEvent) {}

	@Override
	public void onCancel(CMouseEvent mouseEvent) {}

	@Override
	public void mouseEntered(CMouseEvent mouseEvent) {}

	@Override
	public void mouseExited(CMouseEvent mouseEvent) {}
}
