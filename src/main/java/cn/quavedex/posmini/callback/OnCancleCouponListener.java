/*
 * One no-argument callback, onCancle, that passes no result back.
 */
package cn.quavedex.posmini.callback;

public interface OnCancleCouponListener {
	public void onCancle();
}
