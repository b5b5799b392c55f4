/*
 * One no-argument ok callback, with nothing returned to the caller.
 */
package cn.quavedex.posmini.callback;

public interface OnPayWarnPopListener {
	public void ok();
}
