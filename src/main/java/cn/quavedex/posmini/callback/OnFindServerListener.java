/*
 * Hands each found PxServerInfo to the implementer through onFindServer.
 */
package cn.quavedex.posmini.callback;

import com.chen.login.PxServerInfo;

public interface OnFindServerListener {
	public void onFindServer(PxServerInfo info);
}
