/*
 * Keeps per-app direct-upload settings fetched from Horn under the "babel" key, and answers for
 * each app id whether a report should be sent directly. The constructor registers a callback. On
 * each successful response, the JSON object is flattened into a key-to-string map. Its "pickup"
 * entry is taken out and passed to KiteFly.deploy, and every other entry is parsed for a "direct"
 * object and stored in the static allConfigEntity map. needDirect reads that map. Because the
 * state is static, every instance shares the last parsed configuration, while each construction
 * adds one more Horn registration.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.kitefly.utils.Logw;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabelDeploer {

    private Context mContext;

    /**
     * Raw "pickup" section of the latest successful response, or null when it was absent; it is
     * overwritten on every successful callback.
     */
    private static String kiteflyConfig;
    /**
     * Maps app id to parsed direct config and is shared by all instances. Entries are added or
     * replaced but never removed, so a key dropped from a later response keeps its old settings.
     */
    private static Map<String, BabelConfigEntity> allConfigEntity = new ConcurrentHashMap<>();

    private static final Random random = new Random();

    public BabelDeploer(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        Horn.register("babel", new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String response) {
                Logw.d("FLY_DEBUG", "enable:" + isSuccess);
                Logw.d("FLY_DEBUG", "result:" + response);
                if (!isSuccess) {
                    return;
                }
                Map<String, String> configMap = jsonToMap(response);
                // Removing "pickup" first keeps it from being parsed as an app entry. If jsonToMap
                // failed, the map is empty, this yields null, and deploy is skipped.
                kiteflyConfig = configMap.remove("pickup");
                optDiffTypeEntity(configMap);
                if (!TextUtils.isEmpty(kiteflyConfig)) {
                    KiteFly.deploy(kiteflyConfig);
                }
            }

            private Map<String, String> jsonToMap(String content) {
                try {
                    if (TextUtils.isEmpty(content)) {
                        return new HashMap<>();
                    }
                    JSONObject jsonObject = new JSONObject(content);
                    Iterator<String> keys = jsonObject.keys();
                    Map<String, String> resultMap = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // getString turns nested objects into their JSON text, which
                        // optDiffTypeEntity parses a second time.
                        String value = jsonObject.getString(key);
                        resultMap.put(key, value);
                    }
                    return resultMap;
                } catch (Throwable throwable) {
                    return new HashMap<>();
                }
            }

            /**
             * 用于解析各配置项中的直传配置
             */
            private boolean optDiffTypeEntity(Map<String, String> configMap) {
                if (configMap == null) {
                    return false;
                }
                try {
                    Iterator<Map.Entry<String, String>> iterator = configMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next().getKey();
                        String value = configMap.get(key);
                        // Empty values and entries without a "direct" object are skipped, which
                        // leaves any earlier entry for that key in place.
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        // A value that is not a JSON object throws here and ends the whole loop.
                        // Keys already stored stay, later keys are not updated, and the method
                        // returns false.
                        JSONObject configObject = new JSONObject(value);
                        BabelConfigEntity configEntity = new BabelConfigEntity();
                        JSONObject directObject = configObject.optJSONObject("direct");
                        if (directObject == null) {
                            continue;
                        }
                        BabelConfigEntity.DirectConfig directConfig = new BabelConfigEntity.DirectConfig();
                        directConfig.toggle = directObject.optBoolean("toggle");
                        directConfig.samplerateType = directObject.optInt("samplerate_type");
                        directConfig.user =  directObject.optBoolean("user_samplerate");
                        directConfig.count = directObject.optInt("count_samplerate");
                        directConfig.processBlacklist.clear();
                        JSONArray blackListArray = directObject.optJSONArray("process_blacklist");
                        if (blackListArray != null) {
                            int processSize = blackListArray.length();
                            for (int i = 0; i < processSize; i++) {
                                String process = blackListArray.getString(i);
                                directConfig.processBlacklist.add(process);
                            }
                        }
                        configEntity.direct = directConfig;
                        allConfigEntity.put(key, configEntity);
                    }
                    return true;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return false;
            }
        });
    }

    public boolean needDirect(String appId) {
        try {
            // Unknown app ids, missing direct settings, unrecognised sampling types and any
            // exception all default to sending directly.
            BabelConfigEntity configEntity = allConfigEntity.get(appId);
            if (configEntity == null) {
                return true;
            }
            BabelConfigEntity.DirectConfig directConfig = configEntity.direct;
            if (directConfig == null) {
                return true;
            }
            if (!directConfig.toggle) {
                // 开关总控制, 开关量为false时不直传
                return false;
            }
            if (directConfig.processBlacklist.contains(ProcessUtils.getCurrentProcessName(mContext))) {
                // 当前进程在黑名单中, 则不直传
                return false;
            }
            // Type 0 returns the stored per-user flag. Type 1 draws 0..9999 and passes when the
            // draw is at most count, so a count of 5000 passes for 5001 of the 10000 values, about
            // 50%.
            if (directConfig.samplerateType == 0) {
                // 按用户采样
                return directConfig.user;
            } else if (directConfig.samplerateType == 1) {
                // 按量采样
                return random.nextInt(10000) <= directConfig.count;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

}
