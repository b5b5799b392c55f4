/*
 * Registers remote-config callbacks that feed the command and trace subsystems. In the main
 * process the holmes_trace key goes to TraceDelegate and the holmes key to CommandManager.parse,
 * while the push process subscribes only to holmes and routes it to parseOnPush. A failed fetch
 * switches tracing and its logging off, or cancels active method and network commands. Both paths
 * send the same query.
 */
package com.meituan.android.common.holmes;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.holmes.trace.TraceDelegate;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

import java.util.HashMap;
import java.util.Map;

public class Config {

    public static void init(@NonNull Context context) {
        Babel.initSDK(context, "holmes", "YOUR_BABEL_APP_KEY");
        Map<String, Object> query = getHolmesConfigQuery();
        Horn.register("holmes_trace", new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String result) {
                if (isSuccess) {
                    TraceDelegate.getInstance().parse(result);
                } else {
                    TraceDelegate.getInstance().setRunStatus(false);
                    TraceDelegate.getInstance().setEnableLog(false);
                }
            }
        }, query);

        Horn.register("holmes", new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String result) {
                if (isSuccess) {
                    CommandManager.parse(result);
                } else {
                    CommandManager.cancel();
                }
            }
        }, query);
    }

    public static void initOnPush(@NonNull Context context) {
        Babel.initSDK(context, "holmes", "YOUR_BABEL_APP_KEY");
        Map<String, Object> query = getHolmesConfigQuery();
        Horn.register("holmes", new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String result) {
                if (isSuccess) {
                    CommandManager.parseOnPush(result);
                } else {
                    CommandManager.cancel();
                }
            }
        }, query);
    }

    /**
     * appHash comes from Holmes.getRobustApkHash, which caches its first result, so a debug hash
     * must be set before init for it to be sent; holmesUUID is added only when the strategy
     * returns a non-empty value.
     */
    @NonNull
    private static Map<String, Object> getHolmesConfigQuery() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("appHash", Holmes.getRobustApkHash());
        queryMap.put("holmesVersion", "1.3.11");
        if (!TextUtils.isEmpty(Holmes.getStrategy().uuid())){
            queryMap.put("holmesUUID", Holmes.getStrategy().uuid());
        }
        return queryMap;
    }

}
