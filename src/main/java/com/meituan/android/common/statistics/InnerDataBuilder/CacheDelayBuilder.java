/*
 * Adds two fields to each outgoing report record. cache_time is the gap in milliseconds between
 * the event's "tm" and the moment the record is processed. valid_ct says whether the record's
 * "msid" session is the current one and was not current when the device clock or time zone last
 * changed. A single shared instance comes from getInstance, which registers a time-event receiver
 * once; the receiver stores the session id that is current at each clock change, and onProcessData
 * compares every record's session against it. Each method first asks PatchProxy whether to hand
 * the call to accessDispatch, and runs its own body only when it does not.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.meituan.android.common.statistics.session.SessionManager;
import com.meituan.android.common.statistics.utils.SntpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/*
Description：收集本地时间不对的上报数据，在上报数据中增加时间无效标识
 */
public class CacheDelayBuilder extends BaseBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the delay between event time and processing time is written, as a decimal
     * string.
     */
    private static final String REPORT_CACHE_TIME_STATICS_NAME = "cache_time";
    /**
     * Key for the boolean produced by checkSessionIsInvalidForReport.
     */
    private static final String REPORT_VALID_SESSION_STATUS_STATICS_NAME = "valid_ct";
    private static CacheDelayBuilder mSelfInstance;

    private TimeChangeReceiver mTimeChangeReceiver;
    private IntentFilter mIntentFilter;
    /**
     * Session id that was current when the last time or time-zone change broadcast arrived; it
     * stays null until the first such broadcast, so no session is excluded before then.
     */
    private String mInvalidSessionIdForReport;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "869bd57ca4af35e67e44cc43c219d5d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "869bd57ca4af35e67e44cc43c219d5d9", new Class[0], Void.TYPE);
        } else {
            mSelfInstance = null;
        }
    }

    /**
     * Double-checked lazy creation: the first caller's context goes to init and decides whether
     * the receiver is registered, and later calls ignore their context. A null context on that
     * first call leaves the instance without a receiver, and no later call registers one.
     */
    public static CacheDelayBuilder getInstance(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a440ffc19e2dfdb9aaf38b83c4da7bca", 6917529027641081856L, new Class[]{Context.class}, CacheDelayBuilder.class)) {
            return (CacheDelayBuilder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a440ffc19e2dfdb9aaf38b83c4da7bca", new Class[]{Context.class}, CacheDelayBuilder.class);
        } else {
            if (mSelfInstance == null) {
                synchronized (CacheDelayBuilder.class) {
                    if (mSelfInstance == null) {
                        mSelfInstance = new CacheDelayBuilder();
                        // init runs inside the class lock, so the receiver is registered at most
                        // once through this path.
                        mSelfInstance.init(context);
                    }
                }
            }
            return mSelfInstance;
        }
    }

    public CacheDelayBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c0077baea0c4af88d5fdeb4dd0cb775", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c0077baea0c4af88d5fdeb4dd0cb775", new Class[0], Void.TYPE);
            return;
        }
        mInvalidSessionIdForReport = null;
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "67f25ed648cf203f03b30e097cd2ee48", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "67f25ed648cf203f03b30e097cd2ee48", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            registerDateTimeChange(context);
        }
    }

    /**
     * Returns null only when reportData is null; otherwise it returns the same reportData, changed
     * in place. Example: tm 1000 with the clock at 61000 adds cache_time "60000". If reading "tm"
     * fails, nothing is added; if only "msid" fails, cache_time stays but valid_ct is left out. A
     * null singleData or statics ends in an exception that the second catch absorbs.
     */
    @Override
    public JSONObject onProcessData(JSONObject singleData, JSONObject reportData, JSONObject statics, long reportTime) {
        if (PatchProxy.isSupport(new Object[]{singleData, reportData, statics, new Long(reportTime)}, this, changeQuickRedirect, false, "a3a74c39e90ca20f2d7eb4f085c576a3", 6917529027641081856L, new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{singleData, reportData, statics, new Long(reportTime)}, this, changeQuickRedirect, false, "a3a74c39e90ca20f2d7eb4f085c576a3", new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class);
        } else if (reportData == null) {
            return null;
        } else {
            try {
                long eventTime = singleData.getLong("tm");
                long cacheTime = System.currentTimeMillis();
                // Only the current clock reading is checked: zero, negative and Long.MAX_VALUE
                // skip cache_time. The event time is not checked, so a clock set back before the
                // event gives a negative delay.
                if (isValidTime(cacheTime)) {
                    reportData.put(REPORT_CACHE_TIME_STATICS_NAME, String.valueOf(cacheTime - eventTime));
                }
                boolean isSessionExpire = checkSessionIsInvalidForReport(statics.getString("msid"));
                reportData.put(REPORT_VALID_SESSION_STATUS_STATICS_NAME, isSessionExpire);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return reportData;
        }
    }


    /**
     * The result is exactly the inherited mNeedReport flag; nothing in this class changes it.
     */
    @Override
    public boolean checkIfNeedReport() {
        return mNeedReport;
    }


    /**
     * True for any strictly positive value below Long.MAX_VALUE; for example 0 or -5 gives false.
     */
    private boolean isValidTime(long cacheTimeStamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(cacheTimeStamp)}, this, changeQuickRedirect, false, "6b2fd5e8738f8704ffdefae0bc296557", 6917529027641081856L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(cacheTimeStamp)}, this, changeQuickRedirect, false, "6b2fd5e8738f8704ffdefae0bc296557", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (cacheTimeStamp > 0 && cacheTimeStamp < Long.MAX_VALUE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when a context exists, the id is non-empty, it equals SessionManager.getSession(),
     * and it differs from mInvalidSessionIdForReport. Example: record "A" while current is "A" and
     * the last clock change came during "B" gives true. The same record after a clock change
     * during "A" gives false, and record "B" while current is "A" gives false.
     */
    private boolean checkSessionIsInvalidForReport(String cacheSessionId) {
        if (PatchProxy.isSupport(new Object[]{cacheSessionId}, this, changeQuickRedirect, false, "7d2f51ed3a2a48c43a5cb709bab9d171", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cacheSessionId}, this, changeQuickRedirect, false, "7d2f51ed3a2a48c43a5cb709bab9d171", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (getContext() == null || TextUtils.isEmpty(cacheSessionId) || !cacheSessionId.equals(SessionManager.getSession())) {
            return false;
        } else {
            // A session that was current during a clock change is reported false even while it is
            // still current.
            if (cacheSessionId.equals(mInvalidSessionIdForReport)) {
                return false;
            }
            return true;
        }
    }

    private void registerDateTimeChange(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5703649a06b41599852e542e9a04acf1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5703649a06b41599852e542e9a04acf1", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        try {
            // mIntentFilter doubles as the already-registered flag, so later calls register
            // nothing. If registerReceiver throws, the filter stays set and registration is never
            // retried.
            if (mIntentFilter == null && context != null) {
                mIntentFilter = new IntentFilter();
                // ACTION_TIME_TICK is accepted by the filter, but onReceive sends it to the
                // default branch, which changes nothing.
                mIntentFilter.addAction(Intent.ACTION_TIME_TICK);
                mIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                mIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
                mTimeChangeReceiver = new TimeChangeReceiver();
                context.registerReceiver(mTimeChangeReceiver, mIntentFilter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class so that it can write the outer mInvalidSessionIdForReport; while
     * registered, it keeps the builder reachable.
     */
    class TimeChangeReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TimeChangeReceiver() {
            if (PatchProxy.isSupport(new Object[]{CacheDelayBuilder.this}, this, changeQuickRedirect, false, "501257e68014fcad90e9a28042c5b317", 6917529027641081856L, new Class[]{CacheDelayBuilder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{CacheDelayBuilder.this}, this, changeQuickRedirect, false, "501257e68014fcad90e9a28042c5b317", new Class[]{CacheDelayBuilder.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "51579d35eedd69fb8fc408aa959ff1d3", 6917529027641081856L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "51579d35eedd69fb8fc408aa959ff1d3", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_TIMEZONE_CHANGED:
                case Intent.ACTION_TIME_CHANGED:
                    if (context != null) {
                        // Records the session current at the change, so
                        // checkSessionIsInvalidForReport returns false for it from now on, and
                        // marks time as unsynchronized through SntpUtil.
                        mInvalidSessionIdForReport = SessionManager.getSession();
                        SntpUtil.setTimeSynchronized(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
