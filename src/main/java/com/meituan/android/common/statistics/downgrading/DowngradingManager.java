/*
 * Reads the Luban entry "lx_android_downgrade" once, through NVLinker in the constructor, and
 * answers typed queries about it from a lazily created singleton. Each getter reads one key and
 * falls back to false or -1 when the config, the key or its type is unusable, so callers never see
 * an exception from these lookups.
 */
package com.meituan.android.common.statistics.downgrading;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.ILuban;

/**
 * 降级luban配置字段，包括http开关、等待pv超时、cid匹配模式等.
 */
public class DowngradingManager {
    private volatile static DowngradingManager instance;
    /**
     * Assigned only in the constructor, so an existing instance never sees later config changes;
     * it stays null when Luban is unavailable, which sends every getter to its default.
     */
    private JsonObject object = null;

    public static DowngradingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DowngradingManager.class) {
                if (instance == null) {
                    instance = new DowngradingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * @param context
     * 初始化降级开关.
     */
    public DowngradingManager(Context context) {
        ILuban luban = NVLinker.getLuban();
        if (luban != null) {
            object = luban.get("lx_android_downgrade");
        } else {
            Log.d("DowngradingManager", "================ luban is null");
        }
    }

    /*判断是否打开HTTP*/
    public boolean isHttpSwitchOn() {
        if (object != null && !object.isJsonNull()) {
            try {
                // A missing "http_switch" key makes get return null and this call throw; the catch
                // turns that, or a value that is not a boolean, into false.
                return object.get("http_switch").getAsBoolean();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /*    等待pv的超时时间，未配置时返回-1*/
    public long waitPvTimeout() {
        if (object != null && !object.isJsonNull()) {
            try {
                // For example {"wait_pv_timeout":3000} yields 3000, while a missing key or a
                // non-numeric value yields -1.
                return null != object.get("wait_pv_timeout") ? object.get("wait_pv_timeout").getAsLong() : -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /*    是否以cid、poiid精确匹配*/
    public boolean isLuzzyMatchMode() {
        if (object != null && !object.isJsonNull()) {
            try {
                JsonElement jsonElement = object.get("match_cid_poiid_exclusively");
                return jsonElement != null ? jsonElement.getAsBoolean() : false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
