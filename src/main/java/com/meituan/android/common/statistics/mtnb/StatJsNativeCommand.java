/*
 * Handles the "log" call made from JavaScript through a native bridge. It parses the message data,
 * passes its "data" string to Statistics.JsToNative, and sends a JSON reply through the bridge
 * given to setJsBridge, which must be called before execute. Each reply carries the message's
 * callbackId and a data object. On success that object holds status 0 and the result; otherwise it
 * holds status 1 and an error message.
 */
package com.meituan.android.common.statistics.mtnb;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.JsonUtil;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsNativeBridge;
import com.meituan.android.interfaces.JsNativeCommand;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StatJsNativeCommand implements JsNativeCommand {
    private static final String ERROR_MESSAGE = "server error!";

    private static final String KEY_STATUS = "status";

    private static final String KEY_MESSAGE = "message";

    private static final String KEY_CALLBACK_ID = "callbackId";

    private static final String KEY_DATA = "data";

    private static final String SUCCESS_MESSAGE = "success!";

    private static final String METHOD_LOG = "log";

    private JsNativeBridge jsNativeBridge;

    @Override
    public void init() {

    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public void setJsBridge(JsNativeBridge jsNativeBridge) {
        this.jsNativeBridge = jsNativeBridge;
    }

    @Override
    public String execute(JsMessage message) {
        // Other method names get no callback at all. Every call returns an empty string, since the
        // answer travels only through jsResponseCallback.
        if (METHOD_LOG.equals(message.getMethodName())) {
            Map<String, Object> output = new HashMap<>();
            output.put(KEY_CALLBACK_ID, message.getCallbackId());
            try {
                JSONObject jsonObject = new JSONObject(message.getData());
                // getString throws when the message data has no "data" key, and control then moves
                // to the catch block below.
                String result = Statistics.JsToNative(jsonObject.getString(KEY_DATA));
                JSONObject jsonParam = new JSONObject();
                if (!TextUtils.isEmpty(result)) {
                    // The result must itself be JSON object text; anything else throws here and is
                    // answered as an error.
                    jsonParam.put(KEY_DATA, new JSONObject(result));
                    jsonParam.put(KEY_STATUS, 0);
                    jsonParam.put(KEY_MESSAGE, SUCCESS_MESSAGE);
                    output.put(KEY_DATA, jsonParam);
                } else {
                    jsonParam.put(KEY_STATUS, 1);
                    jsonParam.put(KEY_MESSAGE, ERROR_MESSAGE);
                    output.put(KEY_DATA, jsonParam);
                }
            } catch (Exception e) {
                // A parse failure, a missing key and a non-object result all end here and get the
                // same status 1 reply as an empty result.
                jsResponseError(e);
                Map<String, Object> errorMap = new HashMap<>();
                errorMap.put(KEY_STATUS, 1);
                errorMap.put(KEY_MESSAGE, ERROR_MESSAGE);
                output.put(KEY_DATA, errorMap);
            }
            jsNativeBridge.jsResponseCallback(JsonUtil.mapToJSONString(output));
        }
        return "";
    }

    @Override
    public void addListener(Listener listener) {

    }

    private void jsResponseError(Exception e) {
        LogUtil.e("statistics", "StatJsNativeCommand - execute: " + e.getMessage(), e);
    }

}
