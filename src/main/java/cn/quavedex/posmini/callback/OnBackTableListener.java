/*
 * One callback, backTable, takes no arguments and returns nothing.
 */
package cn.quavedex.posmini.callback;

public interface OnBackTableListener {
	public void backTable();
}
