/*
 * Measures how long each statistics report upload takes and how many times it has been retried,
 * then adds those two numbers to later local events. Callers call recordReportStartTime when an
 * upload begins and recordReportEndTime when it finishes, and onProcessData reads the shared
 * ReportTimeEntry. The order matters: a new start resets the duration to -1, so events processed
 * between a start and its end get no timing fields.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkDelayBuilder extends BaseBuilder {
    private static final String LAST_REPORT_DURATION_STATICS_NAME = "net_time";
    private static final String REPORT_RETRY_TIMES_STATICS_NAME = "net_retry";
    /**
     * Created on the first recorded start; while it is null, no timing is recorded or attached.
     */
    private ReportTimeEntry mCurReportTimeEntry;


    public NetworkDelayBuilder () {
        mCurReportTimeEntry = null;
    }

    public static NetworkDelayBuilder getInstance() {
        return Holder.instance;
    }

    /**
     * 如果 localEvent 为 null 则返回 null，否则在其中附加上次上报的耗时和重试次数
     */
    @Override
    public JSONObject onProcessData(JSONObject serverData, JSONObject localEvent, JSONObject localVal, long lastLogTime) {
        if (localEvent == null) {
            return null;
        }
        try {
            // Only a positive duration is attached, so both the -1 set by a fresh start and the
            // initial 0 are skipped.
            if (mCurReportTimeEntry != null && isValidTime(mCurReportTimeEntry.mLastReportDuration)) {
                localEvent.put(LAST_REPORT_DURATION_STATICS_NAME, mCurReportTimeEntry.mLastReportDuration);
                localEvent.put(REPORT_RETRY_TIMES_STATICS_NAME, mCurReportTimeEntry.mCurReportRetryTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localEvent;
    }

    @Override
    public boolean checkIfNeedReport() {
        return mNeedReport;
    }

    public void recordReportStartTime(long reportStartTime, boolean isRetry) {
        if (mCurReportTimeEntry == null) {
            mCurReportTimeEntry = new ReportTimeEntry();
        }
        // Example: an upload started with isRetry false sets the retry count to 0, and two retried
        // starts after it raise the count to 2.
        mCurReportTimeEntry.update(reportStartTime, isRetry);
    }

    public void recordReportEndTime(long reportEndTime) {
        // An end time is ignored unless it comes after the recorded start. For example, start 1000
        // and end 1250 store a duration of 250, while end 900 leaves the earlier value unchanged.
        if (checkIfNeedReport() && isValidTime(reportEndTime) && mCurReportTimeEntry != null && reportEndTime > mCurReportTimeEntry.mCurReportStartTime) {
            mCurReportTimeEntry.mLastReportDuration = reportEndTime - mCurReportTimeEntry.mCurReportStartTime;
        }
    }

    private boolean isValidTime(long time) {
        return time > 0 && time < Long.MAX_VALUE;
    }

    private class ReportTimeEntry {
        //上次上报的开始时间
        public long mCurReportStartTime;
        //当前第几次上报
        public int mCurReportRetryTimes;
        //上次上报到当前的时间延时
        public long mLastReportDuration;

        public ReportTimeEntry() {
            mCurReportStartTime = 0;
            mCurReportRetryTimes = 0;
            mLastReportDuration = 0;
        }

        public void update(long startTime, boolean isRetry) {
            mCurReportStartTime = startTime;

            mLastReportDuration = -1;
            if (isRetry) {
                mCurReportRetryTimes += 1;
            } else {
                mCurReportRetryTimes = 0;
            }
        }
    }

    private static class Holder {
        public static NetworkDelayBuilder instance = new NetworkDelayBuilder();
    }


}
