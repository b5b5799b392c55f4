/*
 * Contract that EventReporter forwards every call to, with event type codes shared by
 * implementations. FileReporter stores only the two report methods and leaves the other two empty.
 */
package com.chen.report;

import com.chen.json.JsonObject;

public interface IReporter {

    String EVENT_TYPE_AQ = "AQ";
    String EVENT_TYPE_AS = "PV";
    String EVENT_TYPE_MV = "MV";
    String EVENT_TYPE_MC = "MC";

    String EVENT_TYPE_SC = "SC";
    String EVENT_TYPE_ME = "ME";
    String EVENT_TYPE_PV = "PV";

    String EVENT_TYPE_BO = "BO";
    String EVENT_TYPE_BP = "BP";
    String EVENT_TYPE_PD = "PD";

    /**
     * 上报事件
     */
    void report(String community, String function, String type, JsonObject extra);

    /**
     * Same as the four-argument report but with a caller-supplied event time, used when replaying
     * stored events.
     */
    void report(String community, String function, String type, JsonObject extra, long time);

    void businessReport(String type, String message, JsonObject jsonObject);

    void catReport(String className, int method, int status, int errCode, int time);
}
