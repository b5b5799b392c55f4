/*
 * A single callback that reports a boolean selection flag through getSelect.
 */
package cn.quavedex.posmini.callback;

public interface onSelectListener {
	public void getSelect(boolean flag);

}
