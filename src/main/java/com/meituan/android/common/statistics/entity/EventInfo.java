/*
 * Carries one statistics event as public mutable fields and turns it into an org.json object for
 * reporting. Callers fill the fields directly and then call toJson, which writes only the fields
 * that carry a value, except isauto, nt, tm, stm, stm_sync and report_num, which are always
 * written. seq and level are kept on the object but are not part of its JSON.
 */
package com.meituan.android.common.statistics.entity;

import android.text.TextUtils;

import com.meituan.android.common.statistics.utils.JsonUtil;
import com.meituan.android.common.statistics.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo {

    public EventName nm;
    public String val_cid;
    public String val_ref;
    public BusinessInfo val_val;
    public String val_act;
    public Map<String, Object> val_lab;
    public String index;
    public String val_bid;
    public String element_id;
    public String lat;
    public String lng;
    public String tagName;
    public int isAuto;
    public String event_type;
    public long tm;
    public long stm;
    public long seq;
    public boolean sf;
    public boolean isStmSynced;
    public int nt;
    public String req_id; //请求id
    public String refer_req_id;//引用请求id
    public Map<String, Object> tag;
    public int report_num;
    public String pageInfoKey;
    public EventLevel level;
    public String category;

    /**
     * seq starts at -1 rather than Java's default 0, while tm, stm, nt and the other numbers stay
     * 0 until set.
     */
    public EventInfo() {
        isStmSynced = false;
        seq = -1;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Each optional string is skipped when null or empty, and each map when null or
            // without entries, so the output carries no empty keys.
            if (nm != null) {
                json.put("nm", nm.toString());
            }
            if (!TextUtils.isEmpty(val_cid)) {
                json.put("val_cid", val_cid);
            }
            if (!TextUtils.isEmpty(val_ref)) {
                json.put("val_ref", val_ref);
            }
            if (val_val != null) {
                // The business info is nested as the JSON produced by its own toJson.
                json.put("val_val", val_val.toJson());
            }
            if (!TextUtils.isEmpty(val_act)) {
                json.put("val_act", val_act);
            }
            if (val_lab != null && val_lab.size() > 0) {
                json.put("val_lab", JsonUtil.mapToJSONObject(val_lab));
            }
            if (!TextUtils.isEmpty(val_bid)) {
                json.put("val_bid", val_bid);
            }
            if (!TextUtils.isEmpty(element_id)) {
                json.put("element_id", element_id);
            }
            if (!TextUtils.isEmpty(index)) {
                json.put("index", index);
            }
            if (!TextUtils.isEmpty(event_type)) {
                json.put("event_type", event_type);
            }
            if (!TextUtils.isEmpty(req_id)) {
                json.put("req_id", req_id);
            }
            if (!TextUtils.isEmpty(refer_req_id)) {
                json.put("refer_req_id", refer_req_id);
            }
            if (tag != null && tag.size() > 0) {
                json.put("tag", JsonUtil.mapToJSONObject(tag));
            }
            if (!TextUtils.isEmpty(lat)) {
                json.put("lat", lat);
            }
            if (!TextUtils.isEmpty(lng)) {
                json.put("lng", lng);
            }
            // These are written even at zero, and some keys differ from the field names: isAuto
            // becomes isauto and isStmSynced becomes stm_sync.
            json.put("isauto", isAuto);
            json.put("nt", nt);
            json.put("tm", tm);
            json.put("stm", stm);
            json.put("stm_sync", isStmSynced);
            json.put("report_num", report_num);

            if (!TextUtils.isEmpty(tagName)) {
                json.put("tagName", tagName);
            }
            // sf is written only when true, so a false flag leaves the key out entirely.
            if (sf) {
                json.put("sf", sf);
            }
            if (!TextUtils.isEmpty(pageInfoKey)) {
                // Written under the key page_info_key rather than the field name.
                json.put("page_info_key", pageInfoKey);
            }
            if (!TextUtils.isEmpty(category)) {
                json.put("category", category);
            }
        } catch (JSONException e) {
            // On a JSONException the error is logged and the object built so far is returned, so
            // callers always get a non-null result.
            LogUtil.e("statistics", "EventInfo - toJson:" + e.getMessage(), e);
        }
        return json;
    }
}
