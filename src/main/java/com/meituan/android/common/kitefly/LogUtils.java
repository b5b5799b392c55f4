/*
 * Builds Log entries for the library's own reporting: one describes a caught exception through its
 * stack trace, and the other records whether an upload succeeded, how large it was and when it was
 * created.
 */
package com.meituan.android.common.kitefly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class LogUtils {

    public LogUtils() {}

    /**
     * 上报捕获信息
     */
    public static Log reportLocalCrash(Throwable ex) {
        // Null input gives null, and so does any failure while building the entry; that failure is
        // printed only in debug mode.
        if (ex == null) {
            return null;
        }
        Log log = null;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // The full printed stack trace, causes included, becomes the log content.
            ex.printStackTrace(pw);
            Log.Builder builder = new Log.Builder(sw.toString());
            builder.tag("catchexception");
            builder.status(1);
            builder.reportChannel("fe_perf_report");
            builder.ts(System.currentTimeMillis());

            Map<String, Object> map = new HashMap<>();
            map.put("source", "kitefly crash");
            map.put("crashVersion", "2.1.37");
            builder.optional(map);
            log = builder.build();
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
        return log;
    }

    /**
     * 上报上报内容
     */
    public static Log reportLocalRatio(boolean result, long traffic, long createTime) {
        // The content is empty; the data travels in the optional map, where the result is stored
        // as 1 or 0.
        Log.Builder builder = new Log.Builder("");
        builder.tag("KiteflyRatio");
        builder.status(1);
        builder.reportChannel("fe_config_report");
        builder.ts(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("report_result", result ? 1 : 0);
        map.put("report_traffic", traffic);
        map.put("report_createdTime", createTime);
        builder.optional(map);
        return builder.build();
    }
}
