/*
 * One no-argument showPop callback; the implementer builds and shows the pop-up.
 */
package cn.quavedex.posmini.callback;

public interface OnTableTitleClickListener {
	public void showPop();
}
