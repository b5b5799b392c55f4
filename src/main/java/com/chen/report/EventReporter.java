/*
 * Static entry point that forwards event, business and timing reports to a single IReporter chosen
 * with setReporter. When none is set, every call returns without doing anything, so reports made
 * before setup are dropped.
 */
package com.chen.report;

import com.chen.json.JsonObject;

public class EventReporter {

    private static IReporter reporter;

    public static void report(String community, String function, String type, JsonObject extra) {
        // Reading the field once means the null check and the call use the same reporter even if
        // setReporter replaces it in between.
        IReporter current = reporter;
        if (current != null) {
            current.report(community, function, type, extra);
        }
    }

    public static void report(String community, String function, String type, JsonObject extra, long time) {
        IReporter current = reporter;
        if (current != null) {
            current.report(community, function, type, extra, time);
        }
    }

    /**
     * Passing null turns reporting off; the last call wins.
     */
    public static void setReporter(IReporter temp) {
        reporter = temp;

    }

    public static void businessReport(String type, String message) {
        IReporter current = reporter;
        if (current != null) {
            // The two-argument form sends no extra payload.
            current.businessReport(type, message, null);
        }
    }

    public static void businessReport(String type, String message, JsonObject jsonObject) {
        IReporter current = reporter;
        if (current != null) {
            current.businessReport(type, message, jsonObject);
        }
    }

    public static void catReport(String className, int method, int status, int errCode, int time) {
        IReporter current = reporter;
        if (current != null) {
            current.catReport(className, method, status, errCode, time);
        }
    }

}
