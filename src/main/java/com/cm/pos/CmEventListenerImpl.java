/*
 * Default event callbacks that log, always allow retries, and turn each event payload into JSON
 * for a subclass hook.
 */
package com.cm.pos;

import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;

public class CmEventListenerImpl implements CmEventListener {
	private static final String TAG = CmEventListenerImpl.class.getSimpleName();

	@Override
	public int onListenerOk(CmClient cmClient) {
		Log.d(TAG, "开启监听成功");
		return 0;
	}

	@Override
	public boolean checkErrCount(int errCount) {
		Log.d(TAG, "开启监听失败, errCount=%d", errCount);
		return true;
	}

	@Override
	public void onReceiveEvent(int type, String data) {
		Log.d(TAG, "收到CM事件 type=%d data=%s", type, data);
		// Payloads with this prefix are decoded from Base64 by IOTool and read as UTF-8; if that
		// fails, the original text is parsed instead.
		if (data.startsWith("H4s")) {
			byte[] bs = IOTool.base64ToData(data);
			if (bs != null) {
				try {
					String json = new String(bs, "UTF-8");
					Log.v(TAG, "json=%s",json);
					data = json;
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
			}
		}
		JsonObject json = JsonObject.parse(data);
		if (json != null) {
			onReceiveEvent(type, json);
		}else{
			Log.e(TAG, "parse json fail json=%s", data);
		}
	}
	/**
	 * Empty hook; subclasses override it to handle parsed events.
	 */
	protected void onReceiveEvent(int type, JsonObject json){
	}
}
