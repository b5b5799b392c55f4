package com.meituan.snare;

/**
 * One caught crash: the activity in front when it happened, an id of its own and the stack trace.
 */
public class ReportData {
    /**
     * Null when no activity had resumed or tracking never started.
     */
    private final String activityName;
    private final String guid;
    /**
     * The full stack trace as printStackTrace writes it.
     */
    private final String log;

    public ReportData(String activityName, String guid, String log) {
        this.activityName = activityName;
        this.guid = guid;
        this.log = log;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getGuid() {
        return guid;
    }

    public String getLog() {
        return log;
    }
}
