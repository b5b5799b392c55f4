/*
 * Passes the entered people count to the implementer as a String, not a number.
 */
package cn.quavedex.posmini.callback;

public interface OnOpenTableClickListener {
	public void setOnOpenTableClickListener(String peopleNumber);
}
