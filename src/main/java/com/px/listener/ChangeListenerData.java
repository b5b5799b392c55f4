/*
 * Keeps at most one ChangeListener. Starting stops the old one, then starts a new one only if the
 * login client's serve value is non-empty. Sends go through the current instance, or return -1
 * when none is running.
 */
package com.px.listener;

import com.chen.util.thread.ThreadTool;
import com.px.client.LoginClient;
import com.px.client.PxClient;

public class ChangeListenerData {
	private static final String TAG = "ChangeListenerData";
	private ChangeListener singleInstance = null;

	public void startListener(PxClient pc, StateChangeListener observer, String watchTable) {
		// Runs before the null check, so a null pc still stops the old listener.
		stopListener();

		if (pc == null) {
			return;
		}
		
		synchronized (this) {
			LoginClient mClient = pc.getLoginClient();
			if (mClient.getServe() == null || mClient.getServe().isEmpty()) {
				return;
			} else {
				ChangeListener cl = new ChangeListener(pc, observer);
				ThreadTool.excute(cl, ChangeListener.CMD_RECV);
				singleInstance = cl;
			}
		}
	}

	public void startListener(PxClient pc, StateChangeListener observer) {
		startListener(pc, observer, null);
	}

	public int sendMessageToServer(Object[] params) {
		synchronized (this) {
			int ret = -1;
			if(singleInstance != null) {
				ret = singleInstance.sendMessageToServer(params);
			}

			return ret;
		}
	}

	public void stopListener() {
		synchronized (this) {
			if (singleInstance != null) {
				singleInstance.close();
				singleInstance = null;
			}
		}
	}
}
