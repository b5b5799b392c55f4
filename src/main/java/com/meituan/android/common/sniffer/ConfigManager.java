package com.meituan.android.common.sniffer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.sniffer.bean.ExcludeConfig;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The monitor's configuration, taken from the remote config type "sniffer":
 * {"enable": bool, "exclude": [{module, type, methodNumber}], "monitor": {methodNumber:
 * {"commandList": [{"command": "normal|view|forward|start|end|custom", ...fields}]}}}. Until a
 * configuration arrives the monitor is off.
 */
public final class ConfigManager {
    private static final String TAG = "SnifferConfig";
    static final String HORN_TYPE = "sniffer";
    private static volatile boolean enabled;
    /**
     * Replaced whole, never mutated, so readers see the old map or the new one.
     */
    private static volatile Map<String, ExcludeConfig> excludeConfigMap = Collections.emptyMap();
    private static volatile Map<String, MonitorConfig> monitorConfig = Collections.emptyMap();

    private ConfigManager() {
    }

    public static void init(Context context) {
        Horn.register(HORN_TYPE, new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String result) {
                // A failed lookup keeps whatever configuration is already in place.
                if (isSuccess) {
                    parse(result);
                }
            }
        });
    }

    static void parse(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            Gson gson = new Gson();
            Map<String, ExcludeConfig> excludes = new HashMap<>();
            JSONArray excludeArray = json.optJSONArray("exclude");
            for (int i = 0; excludeArray != null && i < excludeArray.length(); i++) {
                ExcludeConfig exclude = gson.fromJson(excludeArray.getJSONObject(i).toString(), ExcludeConfig.class);
                // Keyed by module: a later entry for the same module replaces an earlier one;
                // entries without module are dropped.
                if (exclude.module != null) {
                    excludes.put(exclude.module, exclude);
                }
            }
            Map<String, MonitorConfig> monitors = new HashMap<>();
            JSONObject monitorJson = json.optJSONObject("monitor");
            if (monitorJson != null) {
                Iterator<String> keys = monitorJson.keys();
                while (keys.hasNext()) {
                    String methodNumber = keys.next();
                    MonitorConfig config = new MonitorConfig();
                    config.commandList = new ArrayList<>();
                    // A method without commandList still gets an empty list.
                    JSONArray commands = monitorJson.getJSONObject(methodNumber).optJSONArray("commandList");
                    for (int i = 0; commands != null && i < commands.length(); i++) {
                        JSONObject command = commands.getJSONObject(i);
                        Class<? extends MonitorConfig.Command> type = MonitorConfig.commandType(command.optString("command"));
                        // Unknown command names are skipped rather than failing the whole
                        // configuration.
                        if (type != null) {
                            config.commandList.add(gson.fromJson(command.toString(), type));
                        }
                    }
                    monitors.put(methodNumber, config);
                }
            }
            // Swapped in only after everything parsed; any exception above leaves the previous
            // configuration whole.
            excludeConfigMap = excludes;
            monitorConfig = monitors;
            // Set last, so once it turns true the new maps are in place; a missing key means off.
            enabled = json.optBoolean("enable", false);
        } catch (Exception e) {
            // E.g. a monitor value that is not an object rejects the entire configuration.
            Log.e(TAG, "bad sniffer config: " + e);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Map<String, ExcludeConfig> getExcludeConfigMap() {
        return excludeConfigMap;
    }

    public static Map<String, MonitorConfig> getMonitorConfig() {
        return monitorConfig;
    }
}
