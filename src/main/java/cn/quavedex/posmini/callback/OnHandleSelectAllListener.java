/*
 * A single no-argument callback, selelctAll, that returns nothing.
 */
package cn.quavedex.posmini.callback;

public interface OnHandleSelectAllListener {
	public void selelctAll();
}
