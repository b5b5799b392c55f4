/*
 * Callback that receives an event's integer type and JSON payload.
 */
package com.cm.event;

import com.chen.json.JsonObject;

public interface CmEventProcess {
	void processEvent(int type,JsonObject data);
}
