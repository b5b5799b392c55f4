/*
 * Three no-argument callbacks, back, close and ok, with nothing returned.
 */
package cn.quavedex.posmini.callback;

public interface OnCancelFoodViewListener {
	public void back();
	public void close();
	public void ok();
}
