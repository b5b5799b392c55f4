/*
 * Reports log_num, a count of cached database rows taken from the cache handler with
 * DateTimeUtils.getMidNightTime() as the argument, and only when the saved last report time is
 * overdue. fetchDataBackLogCount must run first. It either clears mNeedReport when the saved time
 * is not overdue, or loads the count and sets isDataAvailable. checkIfNeedReport needs both flags
 * and repeats the date check; onProcessData then writes the count, saves the current time and
 * clears mNeedReport, so the value goes out once per overdue period.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.Context;

import com.meituan.android.common.statistics.cache.CacheFactory;
import com.meituan.android.common.statistics.cache.ICacheHandler;
import com.meituan.android.common.statistics.utils.DateTimeUtils;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/*
Description：收集超过一天时间未上报的数据存量，每天上报一次
 */
public class DataBackLogBuilder extends BaseBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LAST_DATA_BACK_LOG_STATICS_NAME = "log_num";
    /**
     * Volatile because checkIfNeedReport reads it without the lock that fetchDataBackLogCount
     * writes it under. It is set only after a count loads and is never reset here, so later passes
     * reuse the last loaded count.
     */
    private volatile boolean isDataAvailable;
    /**
     * Last loaded count; it stays 0 if no count was ever loaded.
     */
    private int mDataBackLogCount;

    private static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when Holder is first loaded, on the first getInstance call; class initialization
         * by the JVM makes that happen once.
         */
        public static DataBackLogBuilder instance = new DataBackLogBuilder();

        public Holder() {
        }
    }

    public static DataBackLogBuilder getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6ae373390f2ba6355254ffc534f0594", 6917529027641081856L, new Class[0], DataBackLogBuilder.class) ? (DataBackLogBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6ae373390f2ba6355254ffc534f0594", new Class[0], DataBackLogBuilder.class) : Holder.instance;
    }

    public DataBackLogBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c9bc849b5da356dd172ee4cb7dce036", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c9bc849b5da356dd172ee4cb7dce036", new Class[0], Void.TYPE);
            return;
        }
        this.mDataBackLogCount = 0;
        this.isDataAvailable = false;
    }

    public void fetchDataBackLogCount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "30574fd83d1db0ec88bbaba45275e9d4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "30574fd83d1db0ec88bbaba45275e9d4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Serializes fetches on this instance; onProcessData and updateReportDate do not take this
        // lock.
        synchronized (this) {
            if (context != null && mNeedReport) {
                // When the saved time is not yet overdue, mNeedReport is cleared and this class
                // never sets it again, so checkIfNeedReport stays false from then on.
                if (!checkDateOverDue(context)) {
                    mNeedReport = false;
                    return;
                }
                try {
                    // If the handler is null or getCount throws, isDataAvailable and the count
                    // keep their previous values.
                    ICacheHandler cacheHandler = CacheFactory.getDBCacheHandler(context);
                    if (cacheHandler != null) {
                        mDataBackLogCount = cacheHandler.getCount(DateTimeUtils.getMidNightTime());
                        isDataAvailable = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean checkIfNeedReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b19ca401d4f28678b4044f4615b3a22b", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b19ca401d4f28678b4044f4615b3a22b", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getContext() != null && mNeedReport && isDataAvailable && checkDateOverDue(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkDateOverDue(Context context) {
        long lastReportTime;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a94c1b0a7872da0e56561081d7f2adac", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a94c1b0a7872da0e56561081d7f2adac", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (context != null && ((lastReportTime = SharedPreferencesHelper.getInstance(context).getDataBackLogReportTime()) <= 0 || AppUtil.checkOverdue(lastReportTime))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public JSONObject onProcessData(JSONObject singleData, JSONObject reportData, JSONObject statics, long currentSystemTime) {
        if (PatchProxy.isSupport(new Object[]{singleData, reportData, statics, new Long(currentSystemTime)}, this, changeQuickRedirect, false, "f3754b3be182c809cc1b153cb0995755", 6917529027641081856L, new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{singleData, reportData, statics, new Long(currentSystemTime)}, this, changeQuickRedirect, false, "f3754b3be182c809cc1b153cb0995755", new Class[]{JSONObject.class, JSONObject.class, JSONObject.class, Long.TYPE}, JSONObject.class);
        } else if (reportData == null) {
            return reportData;
        } else {
            try {
                // The count is written even when it is 0, and the report time is then saved so the
                // same count is not written again.
                reportData.put(LAST_DATA_BACK_LOG_STATICS_NAME, mDataBackLogCount);
                updateReportDate();
                return reportData;
            } catch (JSONException e) {
                e.printStackTrace();
                return reportData;
            } catch (Exception e2) {
                e2.printStackTrace();
                return reportData;
            }
        }
    }

    /**
     * Saves the current time and clears mNeedReport. After that, checkDateOverDue returns false
     * until the new time is overdue. Without a context the time is not saved, but the flag is
     * still cleared.
     */
    private void updateReportDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0d2417e21ee380a7d903da3b08a2790", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0d2417e21ee380a7d903da3b08a2790", new Class[0], Void.TYPE);
            return;
        }
        if (getContext() != null) {
            SharedPreferencesHelper.getInstance(getContext()).saveDataBackLogReportTime(System.currentTimeMillis());
        }
        this.mNeedReport = false;
    }
}
