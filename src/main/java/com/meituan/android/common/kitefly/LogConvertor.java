/*
 * Turns in-memory Log records and cached LogEntity rows into JSON strings for reporting.
 * populateLocalLog flattens one Log into a single object, and populateLog(Context, Log) wraps one
 * Log in an array holding one envelope with "category", "env" and a one-element "logs" array.
 * populateLog(Context, List) first groups logs with calDiffTypeCounts under
 * token/type/reportChannel keys, then emits one envelope per batch of up to ten logs.
 * populateCacheLog does the same for LogEntity lists that arrive already grouped under nine-part
 * keys. Both batch methods return a map from each JSON string to the sublist it encodes, and the
 * shared helpers supply key checks, key parsing and fallbacks.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogConvertor {
    /**
     * Passed to every PatchProxy call in this class; the shown code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public LogConvertor() {
        // Every method here opens with this guard: when PatchProxy.isSupport returns true, the
        // call goes to PatchProxy.accessDispatch instead, and its result is returned without
        // running the rest of the body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1367abb09ee465660987255b4e4b1b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1367abb09ee465660987255b4e4b1b2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds one flat JSON object from the process name, the thread fields, every usable option
     * entry, "type", "ts" and the "log" text, and returns its string form; on any exception, it
     * returns whatever was added before the failure.
     */
    public static String populateLocalLog(Context context, Log log) {
        if (PatchProxy.isSupport(new Object[]{context, log}, null, changeQuickRedirect, true, "cabaa9c6f099a213386e043b5a9c8ab9", 6917529027641081856L, new Class[]{Context.class, Log.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, log}, null, changeQuickRedirect, true, "cabaa9c6f099a213386e043b5a9c8ab9", new Class[]{Context.class, Log.class}, String.class);
        }
        // Created outside the try, so the return below always has an object to serialise, even if
        // an exception stops filling it part way.
        JSONObject jSONObject = new JSONObject();
        try {
            String obtainProcessName = CommonUtils.obtainProcessName(context);
            if (!TextUtils.isEmpty(obtainProcessName)) {
                jSONObject.put("processName", obtainProcessName);
            }
            String str = log.threadName;
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put("threadName", str);
            }
            String str2 = log.threadId;
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("threadId", str2);
            }
            // The boolean is stored as 1 or 0, not true/false, matching the other builders in this
            // class.
            jSONObject.put("isMainThread", log.isMainThread ? 1 : 0);
            // log.option must be non-null here; a null map throws inside the try, so the output
            // then stops after "isMainThread".
            for (Map.Entry<String, Object> entry : log.option.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a null or empty key or a null value are dropped rather than written
                // as JSON null.
                if (key != null && key.length() != 0 && value != null) {
                    // In debug mode checkInner throws for a badly formed key; the catch below logs
                    // it, and the keys already written are still returned.
                    jSONObject.put(checkInner(entry.getKey()), entry.getValue());
                }
            }
            // "type", "ts" and "log" are put after the option entries, so an option with one of
            // those keys is overwritten, while an option named "processName" or "threadName"
            // overwrites the earlier value instead.
            String str3 = log.tag;
            String str4 = TextUtils.isEmpty(str3) ? "default" : str3;
            jSONObject.put("type", str4);
            // A ts of zero or less means no time was recorded, so the current time is used; a
            // positive ts is divided by 1000, e.g. 5500 becomes 5.
            if (log.ts <= 0) {
                jSONObject.put("ts", System.currentTimeMillis() / 1000);
            } else {
                jSONObject.put("ts", log.ts / 1000);
            }
            if (!TextUtils.isEmpty(log.log)) {
                jSONObject.put("log", log.log);
            }
            Logw.d("FLY_DEBUG", "populate local log" + jSONObject);
        } catch (Throwable th) {
            Logw.e("FLY_DEBUG", "LogConvertor populateLocalLog", th);
        }
        // Logs a debug line with the built object first; a caught failure is logged under the same
        // tag.
        return jSONObject.toString();
    }

    /**
     * Groups the logs by token, type and report channel, then turns each group into envelopes of
     * at most ten logs each. The envelopes share one "category", "category_type" and "env". The
     * result maps each serialised envelope array to the sublist of Logs it contains, so a caller
     * can match a payload to its source records. A null list gives an empty map, and an exception
     * stops the work and returns only the batches finished so far.
     */
    public static Map<String, List<Log>> populateLog(Context context, List<Log> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, null, changeQuickRedirect, true, "3670ee3b52e8e49df6b0b2ac2a9672fd", 6917529027641081856L, new Class[]{Context.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "3670ee3b52e8e49df6b0b2ac2a9672fd", new Class[]{Context.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // Computed before the null check; calDiffTypeCounts itself returns an empty map for a null
        // context or list.
        Map<String, List<Log>> calDiffTypeCounts = calDiffTypeCounts(context, list);
        if (list != null) {
            try {
                for (Map.Entry<String, List<Log>> entry : calDiffTypeCounts.entrySet()) {
                    // Keys come from calDiffTypeCounts as "token@…,type@…,reportChannel@…", so
                    // indices 0, 1 and 2 are token, type and channel.
                    String[] split = entry.getKey().split(",");
                    String splitUtils = splitUtils(split[0]);
                    String splitUtils2 = splitUtils(split[1]);
                    String splitUtils3 = splitUtils(split[2]);
                    JSONObject jSONObject = new JSONObject();
                    // A log with no reportChannel yields the key part "reportChannel@null";
                    // splitUtils passes "null" through obtainValue, which gives "", so the
                    // category becomes "fe_log_report".
                    if (TextUtils.isEmpty(splitUtils3)) {
                        splitUtils3 = "fe_log_report";
                    }
                    jSONObject.put("category", splitUtils3);
                    jSONObject.put("category_type", "fe_perf");
                    JSONObject jSONObject2 = new JSONObject();
                    if (KiteFly.isDebug) {
                        jSONObject2.put("os", "android_kitefly_test");
                    } else {
                        jSONObject2.put("os", "Android");
                    }
                    jSONObject2.put("token", splitUtils);
                    // Device id falls back in order: the registered getter, then GetUUID, then an
                    // empty string, so "deviceId" is never null.
                    String obtainDeviceId = obtainDeviceId();
                    if (TextUtils.isEmpty(obtainDeviceId)) {
                        obtainDeviceId = GetUUID.getInstance().getUUID(context);
                    }
                    if (TextUtils.isEmpty(obtainDeviceId)) {
                        obtainDeviceId = "";
                    }
                    jSONObject2.put("deviceId", obtainDeviceId);
                    jSONObject2.put("osVersion", Build.VERSION.RELEASE);
                    jSONObject2.put("sdkVersion", "2.1.37");
                    jSONObject2.put("deviceProvider", Build.MANUFACTURER);
                    jSONObject2.put("app", obtainValue(CommonUtils.obtainPackageName(context), ""));
                    jSONObject2.put("appVersion", obtainValue(CommonUtils.obtainAppVersion(context), ""));
                    jSONObject2.put("deviceType", Build.MODEL);
                    jSONObject2.put("mccmnc", CommonUtils.obtainMccmnc(context));
                    jSONObject2.put("networkType", CommonUtils.convertNetworkType(context));
                    jSONObject.put("env", jSONObject2);
                    // Each pass of the outer while emits one batch. With 23 logs, i2 runs 10, 20,
                    // 30 and i3 is clamped to 10, 20, 23, giving three map entries of 10, 10 and 3
                    // logs.
                    List<Log> value = entry.getValue();
                    int size = value.size();
                    int i = 0;
                    while (i < size) {
                        JSONArray jSONArray = new JSONArray();
                        JSONArray jSONArray2 = new JSONArray();
                        int i2 = i + 10;
                        int i3 = i2 > size ? size : i2;
                        while (i < i3) {
                            Log log = value.get(i);
                            JSONObject jSONObject3 = new JSONObject();
                            // Tags start as a copy of log.option; a null option map makes this
                            // constructor throw, which ends the whole conversion.
                            JSONObject jSONObject4 = new JSONObject(log.option);
                            // This writes the default channel back into the Log itself, so callers
                            // see reportChannel set after conversion.
                            log.reportChannel = TextUtils.isEmpty(log.reportChannel) ? "fe_log_report" : log.reportChannel;
                            if ("fe_log_report".equals(log.reportChannel)) {
                                // status 0 is reported as "realtime" and any other value as
                                // "standard", only for the default channel.
                                jSONObject4.put("status", log.status == 0 ? "realtime" : "standard");
                            }
                            if (!TextUtils.isEmpty(log.log)) {
                                jSONObject4.put("log", log.log);
                            }
                            if (log.value != null) {
                                jSONObject3.put("value", log.value.longValue());
                            }
                            jSONObject3.put("tags", jSONObject4);
                            jSONObject3.put("type", splitUtils2);
                            // Unlike the single-log paths, a ts of zero or less is not replaced by
                            // the current time, so 0 is written as 0.
                            jSONObject3.put("ts", log.ts / 1000);
                            jSONArray2.put(jSONObject3);
                            i++;
                        }
                        // The same envelope object is reused for every batch, with "logs" replaced
                        // each time; it is serialised right away below, so each map key holds only
                        // its own batch.
                        jSONObject.put("logs", jSONArray2);
                        jSONArray.put(jSONObject);
                        Logw.d("FLY_DEBUG", "populate cache log" + jSONArray);
                        // i2 - 10 equals the batch start, so the sublist covers exactly the logs
                        // just written; subList returns a view over the group list, not a copy.
                        hashMap.put(jSONArray.toString(), entry.getValue().subList(i2 - 10, i3));
                        i = i3;
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return hashMap;
    }

    /**
     * Buckets logs by a composite string key of resolved token, type (tag or "default") and raw
     * reportChannel. The order of logs within each bucket follows the input list. A null context
     * or list gives an empty map, and an exception returns the buckets built so far.
     */
    private static Map<String, List<Log>> calDiffTypeCounts(Context context, List<Log> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, null, changeQuickRedirect, true, "05ef50252f00a044e9e716c0de3ac66a", 6917529027641081856L, new Class[]{Context.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "05ef50252f00a044e9e716c0de3ac66a", new Class[]{Context.class, List.class}, Map.class);
        }
        Map<String, List<Log>> hashMap = new HashMap<>();
        try {
            if (context == null || list == null) {
                return new HashMap();
            }
            for (Log log : list) {
                String str = TextUtils.isEmpty(log.tag) ? "default" : log.tag;
                // The token is chosen by precedence: log.token if set, else the context token from
                // CommonUtils.obtainToken, else the per-tag entry in KiteFly.logTokens, else "".
                String str2 = KiteFly.logTokens.get(str);
                if (TextUtils.isEmpty(str2)) {
                    str2 = "";
                }
                String obtainToken = CommonUtils.obtainToken(context);
                if (!TextUtils.isEmpty(log.token)) {
                    obtainToken = log.token;
                }
                if (!TextUtils.isEmpty(obtainToken)) {
                    str2 = obtainToken;
                }
                // For example, a log tagged "pv" with token "t1" and no channel gets the key
                // "token@t1,type@pv,reportChannel@null"; populateLog later splits this on "," and
                // "@".
                String sb = new StringBuilder(64).append("token").append("@").append(str2).append(",").append("type").append("@").append(str).append(",").append("reportChannel").append("@").append(log.reportChannel).toString();
                // Logs with the same key join one list, so a group can be batched as one envelope.
                List<Log> list2 = hashMap.get(sb);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                list2.add(log);
                hashMap.put(sb, list2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Returns null when no KiteFly.deviceIdGetter is registered; every caller then falls back to
     * GetUUID and finally to "".
     */
    public static String obtainDeviceId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c6b2f7fa4a47eec7114d6ee07d716264", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c6b2f7fa4a47eec7114d6ee07d716264", new Class[0], String.class);
        }
        if (KiteFly.deviceIdGetter == null) {
            return null;
        }
        return KiteFly.deviceIdGetter.obtainDeviceId();
    }

    /**
     * Builds the one-log envelope: an array with a single object holding "category", a detailed
     * "env" (with thread, process and envMaps entries) and a "logs" array. That array holds one
     * record, or none when log.option is null. It returns the array string, which is left empty or
     * partly filled when an exception occurs.
     */
    public static String populateLog(Context context, Log log) {
        if (PatchProxy.isSupport(new Object[]{context, log}, null, changeQuickRedirect, true, "b6eec662053d9b59203022ab1e2d589e", 6917529027641081856L, new Class[]{Context.class, Log.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, log}, null, changeQuickRedirect, true, "b6eec662053d9b59203022ab1e2d589e", new Class[]{Context.class, Log.class}, String.class);
        }
        JSONArray jSONArray = new JSONArray();
        try {
            String obtainDeviceId = obtainDeviceId();
            if (TextUtils.isEmpty(obtainDeviceId)) {
                obtainDeviceId = GetUUID.getInstance().getUUID(context);
            }
            JSONObject jSONObject = new JSONObject();
            // Here the channel default is only used locally; unlike the batch path,
            // log.reportChannel itself is not changed.
            String category = TextUtils.isEmpty(log.reportChannel) ? "fe_log_report" : log.reportChannel;
            jSONObject.put("category", category);
            jSONObject.put("category_type", "fe_perf");
            JSONObject jSONObject2 = new JSONObject();
            if (KiteFly.isDebug) {
                jSONObject2.put("os", "android_kitefly_test");
            } else {
                jSONObject2.put("os", "Android");
            }
            jSONObject2.put("osVersion", Build.VERSION.RELEASE);
            jSONObject2.put("sdkVersion", "2.1.37");
            jSONObject2.put("deviceProvider", Build.MANUFACTURER);
            jSONObject2.put("app", obtainValue(CommonUtils.obtainPackageName(context), ""));
            jSONObject2.put("appVersion", obtainValue(CommonUtils.obtainAppVersion(context), ""));
            jSONObject2.put("deviceType", Build.MODEL);
            jSONObject2.put("mccmnc", CommonUtils.obtainMccmnc(context));
            jSONObject2.put("processName", CommonUtils.obtainProcessName(context));
            jSONObject2.put("threadName", log.threadName);
            jSONObject2.put("threadId", log.threadId);
            jSONObject2.put("isMainThread", log.isMainThread ? 1 : 0);
            // Extra env entries go through the same filter and key check as option entries; they
            // are put after the standard fields, so a matching key overwrites those fields.
            if (log.envMaps != null) {
                for (Map.Entry<String, Object> entry : log.envMaps.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (key != null && key.length() != 0 && value != null) {
                        jSONObject2.put(checkInner(entry.getKey()), entry.getValue());
                    }
                }
            }
            String str = log.tag;
            String str2 = TextUtils.isEmpty(str) ? "default" : str;
            String str3 = KiteFly.logTokens.get(str2);
            if (TextUtils.isEmpty(str3)) {
                str3 = "";
            }
            // Same token precedence as calDiffTypeCounts: log.token, then the context token, then
            // the tag's entry in KiteFly.logTokens, then "".
            String obtainToken = CommonUtils.obtainToken(context);
            if (!TextUtils.isEmpty(log.token)) {
                obtainToken = log.token;
            }
            if (!TextUtils.isEmpty(obtainToken)) {
                str3 = obtainToken;
            }
            jSONObject2.put("token", str3);
            if (TextUtils.isEmpty(obtainDeviceId)) {
                obtainDeviceId = "";
            }
            jSONObject2.put("deviceId", obtainDeviceId);
            jSONObject2.put("networkType", CommonUtils.convertNetworkType(context));
            jSONObject.put("env", jSONObject2);
            JSONArray jSONArray2 = new JSONArray();
            JSONObject jSONObject3 = new JSONObject();
            JSONObject jSONObject4 = new JSONObject();
            if (!TextUtils.isEmpty(log.log)) {
                jSONObject4.put("log", log.log);
            }
            // With no option map, no record is added, and "logs" is written as an empty array.
            if (log.option != null) {
                // These removes and the put alter the caller's option map. Removing first keeps
                // "report_traffic" and "report_createdTime" out of the tags loop below. A second
                // conversion of the same Log no longer sees them.
                Object remove = log.option.remove("report_traffic");
                if (remove != null) {
                    jSONObject3.put("name", "report_traffic");
                    jSONObject3.put("_value", remove);
                    // Stored as 1 when Wi-Fi is connected and 0 otherwise, and then copied into
                    // the tags by the loop below.
                    log.option.put("report_network", CommonUtils.isWifiConnected(context) ? 1 : 0);
                }
                Object remove2 = log.option.remove("report_createdTime");
                if (remove2 != null) {
                    jSONObject3.put("created_at", remove2 + "");
                    jSONObject3.put("uploaded_at", (System.currentTimeMillis() / 1000) + "");
                    // -1.0 marks an unset ratio, so "lossRatio" is added only once
                    // LostRatioStatistics holds another value.
                    if (LostRatioStatistics.LOSSRATIO != -1.0d) {
                        jSONObject3.put("lossRatio", LostRatioStatistics.LOSSRATIO);
                    }
                }
                for (Map.Entry<String, Object> entry2 : log.option.entrySet()) {
                    String key2 = entry2.getKey();
                    Object value2 = entry2.getValue();
                    if (key2 != null && key2.length() != 0 && value2 != null) {
                        jSONObject4.put(checkInner(entry2.getKey()), entry2.getValue());
                    }
                }
                if ("fe_log_report".equals(category)) {
                    // Tags from log.option are written first, so "status" overwrites an option of
                    // that name; it is set only for the default channel.
                    jSONObject4.put("status", log.status == 0 ? "realtime" : "standard");
                }
                if (log.value != null) {
                    jSONObject3.put("value", log.value.longValue());
                }
                jSONObject3.put("tags", jSONObject4);
                String str4 = log.tag;
                if (TextUtils.isEmpty(str4)) {
                    str4 = "default";
                }
                jSONObject3.put("type", str4);
                // A ts of zero or less falls back to the current time in seconds; otherwise
                // milliseconds are divided by 1000.
                if (log.ts <= 0) {
                    jSONObject3.put("ts", System.currentTimeMillis() / 1000);
                } else {
                    jSONObject3.put("ts", log.ts / 1000);
                }
                jSONArray2.put(jSONObject3);
            }
            jSONObject.put("logs", jSONArray2);
            jSONArray.put(jSONObject);
            Logw.d("FLY_DEBUG", "populate network log" + jSONArray);
        } catch (Throwable th) {
            Logw.e("FLY_DEBUG", "LogConvertor populateLog", th);
        }
        return jSONArray.toString();
    }

    /**
     * Returns "" for a null or empty key, otherwise the key unchanged. Only in debug mode does it
     * enforce 1–64 characters of letters, digits, "_" or "-", throwing IllegalArgumentException
     * otherwise; in release builds, any key passes.
     */
    private static String checkInner(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "80cfd671c181463235809c95fd1da8eb", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "80cfd671c181463235809c95fd1da8eb", new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // For example, "page_load-2" passes, while "page load" (with a space) or a 65-character
        // key throws in debug.
        if (KiteFly.isDebug && !Pattern.compile("[0-9a-zA-Z_-]{1,64}").matcher(str).matches()) {
            throw new IllegalArgumentException("wrong key");
        }
        return str;
    }

    /**
     * Extracts the value from a "name@value" segment of a group key, returning "" unless there is
     * exactly one "@" with a usable value after it.
     */
    private static String splitUtils(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "4d12ae29b644a73946667166a030dc92", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "4d12ae29b644a73946667166a030dc92", new Class[]{String.class}, String.class);
        }
        // "token@abc" gives ["token","abc"] and returns "abc". "token@" splits to ["token"]
        // because trailing empty parts are dropped, so it returns "". "a@b@c" has three parts and
        // also returns "".
        String[] split = str.split("@");
        if (split.length == 1) {
            return "";
        }
        // The value still goes through obtainValue, so a literal "null" becomes "".
        return split.length == 2 ? obtainValue(split[1], "") : "";
    }

    /**
     * Converts cached rows, already grouped under comma-separated keys, into envelopes of at most
     * ten records. Each group builds its "env" from the key's fields plus current device facts.
     * The result maps each serialised envelope array to the sublist of LogEntity rows it encodes.
     * A null map gives an empty map, and any exception discards all batches and returns a new
     * empty map.
     */
    public static Map<String, List<LogEntity>> populateCacheLog(Context context, Map<String, List<LogEntity>> map) {
        if (PatchProxy.isSupport(new Object[]{context, map}, null, changeQuickRedirect, true, "72a627323fe9a400aa1e29ef0fcd5e1e", 6917529027641081856L, new Class[]{Context.class, Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context, map}, null, changeQuickRedirect, true, "72a627323fe9a400aa1e29ef0fcd5e1e", new Class[]{Context.class, Map.class}, Map.class);
        }
        try {
            HashMap hashMap = new HashMap();
            if (map != null) {
                for (Map.Entry<String, List<LogEntity>> entry : map.entrySet()) {
                    // Each key must have at least nine comma-separated "name@value" parts: token,
                    // category, sdk version, OS version, app version, network type, main-thread
                    // flag, process name and env JSON, in that order; fewer parts throw and empty
                    // the result.
                    String[] split = entry.getKey().split(",");
                    String splitUtils = splitUtils(split[0]);
                    String splitUtils2 = splitUtils(split[1]);
                    String splitUtils3 = splitUtils(split[2]);
                    String splitUtils4 = splitUtils(split[3]);
                    String splitUtils5 = splitUtils(split[4]);
                    String splitUtils6 = splitUtils(split[5]);
                    String splitUtils7 = splitUtils(split[6]);
                    String splitUtils8 = splitUtils(split[7]);
                    String splitUtils9 = splitUtils(split[8]);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("category", splitUtils2);
                    jSONObject.put("category_type", "fe_perf");
                    // A non-empty ninth part is parsed as a JSON object and used as the base env,
                    // so the standard fields put below overwrite matching keys in it.
                    JSONObject jSONObject2 = TextUtils.isEmpty(splitUtils9) ? new JSONObject() : new JSONObject(splitUtils9);
                    if (KiteFly.isDebug) {
                        jSONObject2.put("os", "android_kitefly_test");
                    } else {
                        jSONObject2.put("os", "Android");
                    }
                    jSONObject2.put("osVersion", splitUtils4);
                    jSONObject2.put("sdkVersion", splitUtils3);
                    jSONObject2.put("processName", splitUtils8);
                    jSONObject2.put("isMainThread", splitUtils7);
                    jSONObject2.put("appVersion", splitUtils5);
                    jSONObject2.put("deviceProvider", Build.MANUFACTURER);
                    jSONObject2.put("app", CommonUtils.obtainPackageName(context));
                    jSONObject2.put("deviceType", Build.MODEL);
                    jSONObject2.put("mccmnc", CommonUtils.obtainMccmnc(context));
                    jSONObject2.put("token", splitUtils);
                    String obtainDeviceId = obtainDeviceId();
                    if (TextUtils.isEmpty(obtainDeviceId)) {
                        obtainDeviceId = GetUUID.getInstance().getUUID(context);
                    }
                    if (TextUtils.isEmpty(obtainDeviceId)) {
                        obtainDeviceId = "";
                    }
                    jSONObject2.put("deviceId", obtainDeviceId);
                    // "appVersion" above comes from the cached key, while "reportVersion" and
                    // "reportNetworkType" hold the current app version and network at upload time.
                    jSONObject2.put("reportVersion", CommonUtils.obtainAppVersion(context));
                    jSONObject2.put("networkType", splitUtils6);
                    jSONObject2.put("reportNetworkType", CommonUtils.convertNetworkType(context));
                    jSONObject.put("env", jSONObject2);
                    List<LogEntity> value = entry.getValue();
                    int size = value.size();
                    int i = 0;
                    // Batching matches populateLog: e.g. 12 rows give two entries of 10 and 2, and
                    // the reused envelope is serialised before the next batch replaces "logs".
                    while (i < size) {
                        JSONArray jSONArray = new JSONArray();
                        JSONArray jSONArray2 = new JSONArray();
                        int i2 = i + 10;
                        int i3 = i2 > size ? size : i2;
                        while (i < i3) {
                            LogEntity logEntity = value.get(i);
                            JSONObject jSONObject3 = new JSONObject();
                            // _tags must hold a JSON object string; null or malformed text throws
                            // and empties the whole result.
                            JSONObject jSONObject4 = new JSONObject(logEntity._tags);
                            // "report_traffic" and "report_createdTime" are moved out of the tags
                            // into the record, mirroring the single-log path but on the parsed
                            // copy, so the row itself is unchanged.
                            Object remove = jSONObject4.remove("report_traffic");
                            if (remove != null) {
                                jSONObject3.put("name", "report_traffic");
                                jSONObject3.put("_value", remove);
                                jSONObject4.put("report_network", CommonUtils.isWifiConnected(context) ? 1 : 0);
                            }
                            Object remove2 = jSONObject4.remove("report_createdTime");
                            if (remove2 != null) {
                                jSONObject3.put("created_at", remove2 + "");
                                jSONObject3.put("uploaded_at", (System.currentTimeMillis() / 1000) + "");
                                if (LostRatioStatistics.LOSSRATIO != -1.0d) {
                                    jSONObject3.put("lossRatio", LostRatioStatistics.LOSSRATIO);
                                }
                            }
                            if ("fe_log_report".equals(splitUtils2)) {
                                jSONObject4.put("status", logEntity._status == 0 ? "realtime" : "standard");
                            }
                            String str = logEntity._value;
                            // An empty value or the literal "nil" means no value; any other text
                            // must parse as a long, or the NumberFormatException empties the
                            // result.
                            if (!TextUtils.isEmpty(str) && !"nil".equals(str)) {
                                jSONObject3.put("value", Long.valueOf(str));
                            }
                            jSONObject3.put("tags", jSONObject4);
                            jSONObject3.put("type", logEntity._type);
                            // _time is written as stored, with no division and no fallback.
                            jSONObject3.put("ts", logEntity._time);
                            jSONArray2.put(jSONObject3);
                            i++;
                        }
                        jSONObject.put("logs", jSONArray2);
                        jSONArray.put(jSONObject);
                        Logw.d("FLY_DEBUG", "populate cache log" + jSONArray);
                        hashMap.put(jSONArray.toString(), entry.getValue().subList(i2 - 10, i3));
                        i = i3;
                    }
                }
            }
            return hashMap;
        } catch (Throwable th) {
            Logw.e("FLY_DEBUG", "LogConvertor populateCacheLog", th);
            return new HashMap();
        }
    }

    /**
     * Returns the fallback when the input is null, empty or the literal text "null", e.g.
     * obtainValue("null", "") gives "" and obtainValue("1.0", "") gives "1.0".
     */
    private static String obtainValue(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "92903b8f227be524e631a0b0acbbdabf", 6917529027641081856L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "92903b8f227be524e631a0b0acbbdabf", new Class[]{String.class, String.class}, String.class);
        }
        return (TextUtils.isEmpty(str) || "null".equals(str)) ? str2 : str;
    }
}
