package com.meituan.android.common.statistics.entity;

import com.meituan.android.common.statistics.utils.JsonUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Business values carried with an event under "val_val".
 */
public class BusinessInfo {
    public Map<String, Object> custom;

    public JSONObject toJson() {
        // A null custom gives an empty object rather than null.
        return JsonUtil.mapToJSONObject(custom);
    }
}
