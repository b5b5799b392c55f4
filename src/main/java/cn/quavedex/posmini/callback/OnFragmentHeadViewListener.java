/*
 * Two no-argument callbacks, menu and edit, for implementers of a fragment header.
 */
package cn.quavedex.posmini.callback;

//Fragment的业务按钮
public interface OnFragmentHeadViewListener {
	public void menu();
	public void edit();
}
