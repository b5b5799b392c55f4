/*
 * A single no-argument callback, onLoginSuccess; no login data is passed.
 */
package cn.quavedex.posmini.callback;

public interface OnLoginSuccessListener {
	public void onLoginSuccess();
}
