/*
 * Passes a raw Class object; the implementer decides how to create or show it.
 */
package cn.quavedex.posmini.callback;

public interface OnBottomMenuClickListener {
	public void changeFragment(Class fragmentClass);
}
