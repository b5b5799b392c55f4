/*
 * Callbacks for a ChangeListener: registration result, event delivery, retry decision.
 */
package com.cm.pos;

public interface CmEventListener {
	int onListenerOk(CmClient cmClient);
	void onReceiveEvent(int type, String data);
	boolean checkErrCount(int errCount);
}
