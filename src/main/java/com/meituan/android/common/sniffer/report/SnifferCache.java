/*
 * Persists sniffer log builders as JSON strings in one named CIPStorageCenter store, with one
 * entry per key. cacheData merges a new event into an existing entry through reduce with an adding
 * strategy, or stores the given builder when the key has no entry yet. getAll decodes every stored
 * entry back into built Log objects, and clear wipes the store. One lazily created Gson instance
 * is shared by the read and write paths.
 */
package com.meituan.android.common.sniffer.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.sniffer.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SnifferCache {
    /**
     * All three methods open this same store, so what cacheData writes is what getAll reads and
     * clear removes.
     */
    private static final String SNIFFER_CACHE_SP = "mtplatform_sniffer_cache";
    /**
     * Set from GsonUtil on the first call to cacheData or getAll.
     */
    private static Gson mGson;

    /**
     * 缓存日志，已有同 key 的缓存时累加其值
     */
    public static void cacheData(Context context, String key, final Log.Builder builder, long weight) {
        if (context == null || TextUtils.isEmpty(key) || builder == null) {
            return;
        }
        final long w;
        if (weight== 0) { // weight 为 0 时按 1 计
            w = 1;
        } else {
            w = weight;
        }
        if (mGson == null) {
            mGson = GsonUtil.getGson();
        }
        CIPStorageCenter center = CIPStorageCenter.instance(context, SNIFFER_CACHE_SP);
        String str = center.getString(key, null);
        // When the key already holds JSON, the incoming builder is not stored; only the cached
        // builder is updated.
        if (!TextUtils.isEmpty(str)) {
            final Log.Builder cache = mGson.fromJson(str, Log.Builder.class);
            // The strategy adds its two Long arguments, so 3 and 2 give 5; the weight w and 0L are
            // passed to reduce alongside it.
            cache.reduce(new Log.ValueStrategy() {
                @Override
                public Long calculate(Long cacheValue, Long dataValue) {
                    return cacheValue + dataValue;
                }
            }, w, 0L);

            // The merged builder replaces the old JSON under the same key.
            center.setString(key, mGson.toJson(cache));
        } else {
            center.setString(key, mGson.toJson(builder));
        }
    }

    /**
     * 获取所有缓存的日志
     */
    public static List<Log> getAll(Context context) {
        // A null context or a null map from the store gives null, while an empty store gives an
        // empty list.
        if (context == null) {
            return null;
        }
        CIPStorageCenter center = CIPStorageCenter.instance(context, SNIFFER_CACHE_SP);
        Map<String, ?> map = center.getAll();
        if (map != null) {
            if (mGson == null) {
                mGson = GsonUtil.getGson();
            }
            List<Log> builderList = new ArrayList<>();
            for (String key : map.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // The value is read again by key rather than taken from the map, and blank entries
                // are skipped.
                String str = center.getString(key, null);
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                Log.Builder builder = mGson.fromJson(str, Log.Builder.class);
                // Entries that decode to null are dropped, so the list can be shorter than the
                // number of stored keys.
                if (builder != null) {
                    builderList.add(builder.build());
                }
            }
            return builderList;
        }
        return null;
    }

    public static void clear(Context context) {
        // Clears the same named store through clearByDefaultConfig.
        CIPStorageCenter center = CIPStorageCenter.instance(context, SNIFFER_CACHE_SP);
        center.clearByDefaultConfig();
    }

}
