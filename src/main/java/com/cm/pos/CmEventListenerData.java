/*
 * Holds at most one running ChangeListener, replacing it on each start and forwarding outgoing
 * messages to it.
 */
package com.cm.pos;

import com.chen.util.thread.ThreadTool;

public class CmEventListenerData{
	private static final String TAG = CmEventListenerData.class.getSimpleName();
	private ChangeListener singleInstance = null;
	
	public void startListener(CmClient client,CmEventListener cmEventListener) {
		// The old listener is stopped before the checks, so a null client or empty server leaves
		// none running.
		stopListener();
        if (null == client) {
            return;
        }
        String serve = client.getServe();
	    synchronized(this) {
	        if (serve.isEmpty()) {
	            return;
	        }
	        ChangeListener listener = new ChangeListener(client,cmEventListener);
	        ThreadTool.excute(listener, ChangeListener.CMD_RECV);
	        singleInstance = listener;
		}
	}

	public int sendMessageToServer(Object[] objs) {
		synchronized (this) {
			if (singleInstance != null) {
				return singleInstance.sendMessageToServer(objs);
			}
			// -1 when no listener is running.
			return -1;
		}
	}

	public void stopListener() {
		synchronized(this) {
	        if (singleInstance != null) {
	            singleInstance.close();
	            singleInstance = null;
	        }
		}
    }
}
