/*
 * Builds JSON monitoring records for the config fetch cycle and uploads them gzip-compressed to a
 * log service. buildTag and buildLog read the file's cached publish time and URL from
 * HornCacheCenter, then create request, response and apply records, plus an optional push record,
 * all shifted by the same clock offset. buildMultiLog and buildLog wrap records in a one-element
 * JSON array together with category and device env fields. A finished line is either queued with
 * add while isBegin is false and later flushed by reportLogs, or sent at once through reportLog,
 * which retries only on HTTP failures.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HornMonitor {
    // 当前进程是否开始打点
    public volatile static boolean isBegin = false;
    /**
     * Serialized log lines waiting for reportLogs; every access is synchronized on the list
     * itself.
     */
    private static List<String> readyToServerLogs = new ArrayList<>();

    public HornMonitor() {
    }

    /**
     * Turns the cached UTC publish time into epoch milliseconds. A null or malformed string makes
     * parse throw, and the catch then leaves -1, which later skews every record's value by that
     * amount.
     */
    private static long obatinTimeStamp(String time) {
        SimpleDateFormat originDateFormat = originDateFormat();
        long result = -1;
        try {
            Date date = originDateFormat.parse(time);
            result = date.getTime();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Re-renders the UTC publish time as a Shanghai-zone string with an English weekday, month,
     * day, year, time and offset. If parsing fails, the input string is returned unchanged rather
     * than null.
     */
    private static String switchTimeZone(String time) {
        String result = time;
        SimpleDateFormat originDateFormat = originDateFormat();
        try {
            Date date = originDateFormat.parse(time);
            // Locale.ENGLISH keeps the weekday name the same whatever language the device uses.
            SimpleDateFormat customerFormat = new SimpleDateFormat("EEEE MM dd yyyy HH:mm:ss Z", Locale.ENGLISH);
            customerFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            result = customerFormat.format(date);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a new instance on every call, so callers on different threads never share one
     * SimpleDateFormat.
     */
    @NonNull
    private static SimpleDateFormat originDateFormat() {
        // The trailing 'Z' is a quoted literal, not a zone pattern, so the parsed text carries no
        // zone information; the next line must force UTC, or the device's default zone would be
        // applied.
        SimpleDateFormat originDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        originDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return originDateFormat;
    }

    /**
     * Compares the stored init value, read as epoch milliseconds, with the publish time; it is
     * true when the init value is not later than the publish time. A missing or non-numeric init
     * value, or a bad time string, throws inside the try and yields false.
     */
    private static boolean isOnline(HornCacheCenter cacheCenter, String time) {
        boolean result = false;
        try {
            SimpleDateFormat originDateFormat = originDateFormat();
            Date date = originDateFormat.parse(time);
            Long nowTime = Long.valueOf(cacheCenter.obtainData(cacheCenter.getInitFile()));
            result = nowTime <= date.getTime();

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the request, response and apply records without a wrapper, for later batching
     * through buildMultiLog. A JSONException partway through returns only the records already
     * added, possibly an empty list.
     */
    public static List<JSONObject> buildTag(
            HornCacheCenter cacheCenter,
            String fileName,
            String token,
            String etag,
            long requestStartTime,
            long requestEndTime,
            long readFileEndTime,
            long filePrepareTime,
            String responseEtag,
            int httpCode,
            boolean realSwitch) {
        List<JSONObject> result = new ArrayList<>();
        try {
            String time = cacheCenter.obtainTime(fileName);
            String url = cacheCenter.obtainUrl(fileName);
            long baseTime = obatinTimeStamp(time);
            boolean isOnline = isOnline(cacheCenter, time);
            String timeStr = switchTimeZone(time);

            JSONObject requestObj = buildRequestObj(fileName, requestStartTime,
                    etag, requestEndTime, readFileEndTime, token,
                    timeStr, url, isOnline, baseTime);
            result.add(requestObj);

            JSONObject responseObj = buildResponseObj(
                    httpCode + "", fileName,
                    responseEtag, requestEndTime, readFileEndTime,
                    token, timeStr, url, isOnline, baseTime);
            result.add(responseObj);

            JSONObject applyObj = buildApplyObj(
                    fileName, responseEtag, requestEndTime,
                    filePrepareTime, readFileEndTime, realSwitch,
                    token, timeStr, url, isOnline, baseTime);
            result.add(applyObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Puts all given records under one "logs" array with the shared category and env, then
     * serializes the one-element outer array. Any failure, including a null list, is caught and
     * returns an empty string.
     */
    public static String buildMultiLog(Context context, List<JSONObject> log) {
        JSONArray array = new JSONArray();
        String logLine = "";
        try {
            JSONObject lineObj = new JSONObject();

            lineObj.put("category", "fe_config_report");
            lineObj.put("category_type", "fe_perf");

            JSONObject envObj = populateEnvObj(context);
            lineObj.put("env", envObj);

            JSONArray logsArray = new JSONArray();

            for (JSONObject jsonObject : log) {
                logsArray.put(jsonObject);
            }
            lineObj.put("logs", logsArray);

            array.put(lineObj);

            logLine = array.toString();
            Logw.d("HORN_DEBUG", "populate network log" + array);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return logLine;
    }


    /**
     * Single-event version of buildTag plus buildMultiLog, with an optional push record placed
     * first. The push map is changed in place by buildPushObj. Any exception, for example a
     * missing or non-Long "ts" entry in push, is caught and returns an empty string.
     */
    public static String buildLog(
            Context context, HornCacheCenter cacheCenter, Map<String ,Object> push, String fileName,
            String token,
            String etag,
            String responseEtag,
            long requestStartTime,
            long requestEndTime,
            long readFileEndTime,
            long filePrepareTime,
            int httpCode,
            boolean realSwitch) {
        JSONArray array = new JSONArray();
        String logLine = "";
        try {
            JSONObject lineObj = new JSONObject();

            lineObj.put("category", "fe_config_report");
            lineObj.put("category_type", "fe_perf");

            JSONObject envObj = populateEnvObj(context);
            lineObj.put("env", envObj);

            JSONArray logsArray = new JSONArray();
            // Time, URL, online flag, base time and display string are computed once and shared by
            // every record in this line.
            String time = cacheCenter.obtainTime(fileName);
            String url = cacheCenter.obtainUrl(fileName);
            boolean isOnline = isOnline(cacheCenter, time);
            long baseTime = obatinTimeStamp(time);
            String timeStr = switchTimeZone(time);

            if (push != null) {
                JSONObject pushObj = buildPushObj(push, requestEndTime, readFileEndTime, timeStr, url, isOnline, baseTime);
                logsArray.put(pushObj);
            }

            JSONObject requestObj = buildRequestObj(fileName, requestStartTime,
                    etag, requestEndTime, readFileEndTime, token,
                    timeStr, url, isOnline, baseTime);
            logsArray.put(requestObj);

            JSONObject responseObj = buildResponseObj(
                    httpCode + "", fileName,
                    responseEtag, requestEndTime, readFileEndTime,
                    token, timeStr, url, isOnline, baseTime);
            logsArray.put(responseObj);

            JSONObject applyObj = buildApplyObj(
                    fileName, responseEtag, requestEndTime,
                    filePrepareTime, readFileEndTime, realSwitch,
                    token, timeStr, url, isOnline, baseTime);
            logsArray.put(applyObj);


            lineObj.put("logs", logsArray);

            array.put(lineObj);

            logLine = array.toString();
            Logw.d("HORN_DEBUG", "populate network log" + array);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return logLine;
    }

    /**
     * Records whether the fetched config was actually applied: value "1" when realSwitch is true,
     * otherwise "0". The event moment is filePrepareTime, corrected by the same offset as the
     * other records.
     */
    @NonNull
    private static JSONObject buildApplyObj(String fileName, String etag, long requestEndTime, long filePrepareTime, long readFileEndTime, boolean realSwitch, String token, String timeStr, String url, boolean isOnline, long baseTime) throws JSONException {
        JSONObject applyObj = new JSONObject();
        JSONObject tags = new JSONObject();
        tags.put("source", token);
        tags.put("etag", etag);
        tags.put("time", timeStr);
        tags.put("url", url);
        tags.put("isOnline", isOnline);

        tags.put("key",  "config_apply");
        tags.put("value",  realSwitch? "1" : "0");
        tags.put("from", fileName);

        applyObj.put("tags", tags);
        applyObj.put("type", "config_monitor");
        // Example: requestEndTime 10000 and readFileEndTime 9000 give an offset of 1000, so
        // filePrepareTime 9800 becomes 8800; ts is then 8800/1000 = "8" seconds, and value is 8800
        // minus baseTime.
        long adjust = adjustBaseTime(requestEndTime - readFileEndTime, filePrepareTime);
        applyObj.put("ts", adjust/1000 +"");
        applyObj.put("value", (adjust - baseTime) +"");
        return applyObj;
    }

    /**
     * The result argument is the HTTP code as text, for example "200", and requestEndTime serves
     * as this record's event moment.
     */
    @NonNull
    private static JSONObject buildResponseObj(String result,String fileName, String etag, long requestEndTime, long readFileEndTime,
                                               String token, String timeStr, String url, boolean isOnline, long baseTime) throws JSONException {
        JSONObject responseObj = new JSONObject();
        JSONObject tags = new JSONObject();
        tags.put("source", token);
        tags.put("etag", etag);
        tags.put("time", timeStr);
        tags.put("url", url);
        tags.put("isOnline", isOnline);

        tags.put("key", "config_response");
        tags.put("value", result);
        tags.put("from", fileName);

        responseObj.put("tags", tags);
        responseObj.put("type", "config_monitor");
        // Gives requestEndTime - (requestEndTime - readFileEndTime), which equals readFileEndTime,
        // so this record's ts and value follow the file-read end time.
        long adjust = adjustBaseTime(requestEndTime - readFileEndTime, requestEndTime);
        responseObj.put("ts", adjust /1000 + "");
        responseObj.put("value", (adjust - baseTime) +"");
        return responseObj;
    }

    /**
     * Marks that a request was made, with value "1"; requestStartTime serves as the event moment.
     */
    @NonNull
    private static JSONObject buildRequestObj(String fileName, long requestStartTime, String etag, long requestEndTime, long readFileEndTime, String token, String timeStr, String url, boolean isOnline, long baseTime) throws JSONException {
        JSONObject requestObj = new JSONObject();
        JSONObject tags = new JSONObject();
        tags.put("source", token);
        tags.put("etag", etag);
        tags.put("time", timeStr);
        tags.put("url", url);
        tags.put("isOnline", isOnline);

        tags.put("key", "config_request");
        tags.put("value", "1");
        tags.put("from", fileName);

        requestObj.put("tags", tags);
        requestObj.put("type", "config_monitor");
        long adjust = adjustBaseTime(requestEndTime - readFileEndTime, requestStartTime);
        requestObj.put("ts", adjust/1000 +"");
        requestObj.put("value", (adjust - baseTime) +"");
        return requestObj;
    }

    /**
     * Turns a push event map into a record whose tags are the map's entries. The map is changed in
     * place: time, url and isOnline are added, and "ts" is removed so it does not end up among the
     * tags.
     */
    @NonNull
    private static JSONObject buildPushObj(Map<String, Object> push, long requestEndTime, long readFileEndTime, String timeStr, String url, boolean isOnline, long baseTime) throws JSONException {
        push.put("time", timeStr);
        push.put("url", url);
        push.put("isOnline", isOnline);

        // Precondition: push must hold "ts" as a Long. A missing entry causes a
        // NullPointerException on unboxing, and another type causes a ClassCastException; both
        // reach the catch in buildLog.
        long pushTime = (Long) push.remove("ts");
        JSONObject pushObj = new JSONObject();


        Iterator<Map.Entry<String, Object>> iterator = push.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();

            // Entries with a null or empty key or a null value are skipped, because JSONObject
            // would reject them.
            if (key != null && key.length() != 0 && value != null) {
                pushObj.put(entry.getKey(), entry.getValue());
            }

            pushObj.put("status", "standard");
        }
        JSONObject pushLog = new JSONObject();
        pushLog.put("tags", pushObj);
        pushLog.put("type", "config_monitor");

        // The push's own timestamp gets the same offset correction as the request, response and
        // apply records, so all of them line up on one timeline.
        long adjust = adjustBaseTime(requestEndTime - readFileEndTime, pushTime);
        pushLog.put("ts", adjust/1000+"");
        pushLog.put("value", (adjust - baseTime) +"");
        return pushLog;
    }

    /**
     * Queues a line only before isBegin turns true; after that the line is silently dropped. Any
     * exception is swallowed, so callers never see a failure.
     */
    public static void add(String log) {
        try {
            if (!isBegin) {
                synchronized (readyToServerLogs) {
                    readyToServerLogs.add(log);
                }
            }
        } catch (Throwable t) {
            //do nothing
        }
    }

    /**
     * Tries each queued line in order and removes only those that reportLog accepts, so failed
     * lines stay queued for the next call. It returns true even if some lines failed; false means
     * an exception escaped. The lock is held during network calls and retry sleeps, so add blocks
     * until the flush finishes.
     */
    public static boolean reportLogs() {
        try {
            synchronized (readyToServerLogs) {
                Iterator<String> iterator = readyToServerLogs.iterator();
                while (iterator.hasNext()) {
                    if (reportLog(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Returns true only when the server answers HTTP 200 and the body's status is also 200. An
     * empty line, failed compression or a null Call return false without sending anything.
     */
    public static boolean reportLog(String logLine) {
        if (TextUtils.isEmpty(logLine)) {
            return false;
        }
        byte[] bytes = HornUtils.convertGZip(logLine);
        if (bytes== null) {
            return false;
        }

        final RequestBody file = RequestBodyBuilder.build(bytes, "application/octet-stream");
        Call<HornFetcher.ReportResponse> call = HornUtils.obtainService().postLogData(file);
        if (call == null) {
            return false;
        }
        // Example of the retry count: with 3, the first HTTP failure sleeps with 3 and leaves 2,
        // the second sleeps with 2 and leaves 1, and the third sleeps with 1 and leaves 0, so
        // false comes after three attempts. A count of 0 or less stops after one attempt.
        int errorTries = HornUtils.obtainRetryTimes();
        Call<HornFetcher.ReportResponse> cloneCall = null;
        int httpCode = -1;
        int statusCode = -1;
        try {
            while (true) {
                // Each attempt executes a fresh clone, because a Call object can be executed only
                // once.
                cloneCall = call.clone();
                Response<HornFetcher.ReportResponse> response = cloneCall.execute();

                if(response ==null) {
                    break;
                }
                httpCode = response.code();
                Logw.d("HORN_DEBUG", "loguploader url:"+ response.url());
                Logw.d("HORN_DEBUG", "loguploader httpCode:"+ httpCode);
                Logw.d("HORN_DEBUG", "loguploader message:"+ response.message());
                if (httpCode != 200) {
                    // 只有 http 失败时才重试
                    HornUtils.sleepForNext(errorTries--);
                    if (errorTries <= 0) {
                        return false;
                    }
                    continue;
                }
                if (response.body() != null) {
                    statusCode = response.body().status;
                    Logw.d("HORN_DEBUG", "loguploader statusCode:"+ statusCode);
                    if (statusCode == 200) {
                        return true;
                    }
                }
                // HTTP 200 with a null body or a non-200 status is not retried; it breaks out to
                // the final sleep and returns false.
                break;
            }
        } catch (Throwable t) {
            // statusCode stays -1 unless a body was read, so any exception thrown before full
            // success leads to a sleep before returning false.
            if (httpCode != 200 || statusCode != 200) {
                HornUtils.sleepForNext(errorTries);
            }
            return false;
        }

        // Reached after a null response or an HTTP 200 that carries no successful status.
        HornUtils.sleepForNext(errorTries);
        return false;
    }

    /**
     * Builds and sends an alert line at once through reportLog, without going through the queue,
     * so it is sent regardless of isBegin.
     */
    public static boolean reportAlertLog(Context context,  String message) {
        String logLine = buildAlertLog(context, message);
        return reportLog(logLine);
    }

    /**
     * Builds a single config_alert record whose only tag is the message under "source". It has ts
     * in seconds from the current clock and no value field, because there is no publish time to
     * measure against.
     */
    private static String buildAlertLog(Context context, String message) {
        JSONArray array = new JSONArray();
        String logLine = "";
        try {
            JSONObject lineObj = new JSONObject();

            lineObj.put("category", "fe_config_report");
            lineObj.put("category_type", "fe_perf");

            JSONObject envObj = populateEnvObj(context);
            lineObj.put("env", envObj);

            JSONArray logsArray = new JSONArray();
            JSONObject tag = new JSONObject();
            tag.put("source", message);
            JSONObject pushLog = new JSONObject();
            pushLog.put("tags", tag);
            pushLog.put("type", "config_alert");

            long adjust = System.currentTimeMillis();
            pushLog.put("ts", adjust/1000+"");
            logsArray.put(pushLog);
            lineObj.put("logs", logsArray);
            array.put(lineObj);

            logLine = array.toString();
            Logw.d("HORN_DEBUG", "populate alert log" + array);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return logLine;
    }

    /**
     * Device and app context attached to every line. The token and deviceId are passed to
     * HornUtils.obtainValue together with a second argument, "YOUR_HORN_TOKEN" or an empty string.
     */
    @NonNull
    private static JSONObject populateEnvObj(Context context) throws JSONException {
        JSONObject envObj = new JSONObject();
        envObj.put("os", "Android");
        envObj.put("osVersion", Build.VERSION.RELEASE);
        envObj.put("sdkVersion", "0.2.6");
        envObj.put("deviceProvider", Build.MANUFACTURER);
        envObj.put("app", HornUtils.getPackageName(context));
        envObj.put("appVersion", HornUtils.getVersionName(context));
        envObj.put("deviceType", Build.MODEL);
        envObj.put("mccmnc", HornUtils.getMccmnc(context));
        envObj.put("token", HornUtils.obtainValue(HornUtils.obtainToken(context), "YOUR_HORN_TOKEN"));
        envObj.put("deviceId", HornUtils.obtainValue(GetUUID.getInstance().getUUID(context), ""));

        return envObj;
    }

    // 用 textBase 的偏差修正 fileBase
    private static long adjustBaseTime(long textBase, long fileBase) {
        // Subtracts the clock offset from the event time; each caller passes requestEndTime -
        // readFileEndTime as textBase.
        long result = fileBase - textBase;
        return result;
    }
}
