/*
 * Three table callbacks, of which only backTable carries a flag, hasMiniOrder.
 */
package cn.quavedex.posmini.callback;

public interface OnOperationListener {
	public void backTable(boolean hasMiniOrder);

	public void changeTable();

	public void combineTable();
}
