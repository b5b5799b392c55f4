/*
 * Limits crash reports per handler and per crash type. needReport maps the type to a counter key
 * and reads a window start time and three counters from a preferences file. It approves a report
 * only while that type's counter is below five within a 24-hour window. A call at or past the
 * window's end, or with a start time not in the past, opens a new window: it clears every counter
 * and counts the current report as the first. Each approval is saved with a synchronous commit.
 */
package com.meituan.snare;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Allows at most a fixed number of reports per crash type within a one-day window.
 */
public class DefaultStrategy implements Strategy {
    /**
     * Static redirect hook read by every PatchProxy check below; while it makes isSupport return
     * true, the method returns accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 86,400,000 ms; a window ends once this much time has passed since baseCrashReportTime.
     */
    private static final long TIME_ONE_DAY = 24 * 60 * 60 * 1000L;
    private static final String SP_PREFIX = "snareStrategy";
    private static final String PREF_JAVA_EXCEPTION_COUNT = "java_crash_report_count";
    private static final String PREF_JNI_EXCEPTION_COUNT = "jni_crash_report_count";
    private static final String PREF_ANR_EXCEPTION_COUNT = "anr_crash_report_count";

    /**
     * Cap per crash type per window; the sixth and later reports of one type in the same window
     * are refused.
     */
    private static final int crashReportCount = 5;

    public DefaultStrategy(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b92cd6afa2498a166f4604c4d210f87d", 6917529027641081856L, new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b92cd6afa2498a166f4604c4d210f87d", new Class[]{}, void.class);
        }
    }

    /**
     * Synchronized so that reading, incrementing and committing the counters cannot interleave
     * between threads calling this instance.
     */
    @Override
    public synchronized boolean needReport(int type, Thread t, Throwable e, @NonNull ExceptionHandler handler) {
        if (PatchProxy.isSupport(new Object[]{type, t, e, handler},this, changeQuickRedirect,false,"170f7c0a8fa995c569e24a1d2002bb36",4611686018427387904L,new Class[]{int.class, Thread.class, Throwable.class, ExceptionHandler.class},boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{type, t, e, handler},this,changeQuickRedirect,false,"170f7c0a8fa995c569e24a1d2002bb36",new Class[]{int.class, Thread.class, Throwable.class, ExceptionHandler.class},boolean.class)).booleanValue();
        }
        StringBuilder info = new StringBuilder();
        try {
            info.append("type:").append(type).append(";");
            // One preferences file per handler name, so each handler keeps its own window and
            // counts.
            SharedPreferences sp = handler.getContext().getSharedPreferences(SP_PREFIX + "_" + handler.getName(), Context.MODE_PRIVATE);

            String countKey = getPreferenceKey(type);
            // Types other than 1, 2 and 3 are never reported and leave the stored state untouched.
            if (android.text.TextUtils.isEmpty(countKey)) return false;

            long now = System.currentTimeMillis();
            // With no stored start, the default 0 makes time equal to now, which exceeds a day and
            // opens the first window.
            long time = now - sp.getLong("baseCrashReportTime", 0);
            int count = sp.getInt(countKey, 0);
            SharedPreferences.Editor editor = sp.edit();

            info.append("time:").append(time).append(";")
                    .append("count:").append(count).append(";")
                    .append("handler:").append(handler.getName()).append("[").append(handler).append("]").append(";");
            // time <= 0 covers a start stamp that is not in the past, such as after the clock
            // moved back; a start at 10:00 and a call at 10:00 the next day gives exactly
            // TIME_ONE_DAY and resets.
            boolean condition = time <= 0 || time >= TIME_ONE_DAY;
            if (condition) {
                editor.putLong("baseCrashReportTime", now);
                editor.putInt(PREF_JAVA_EXCEPTION_COUNT, 0);
                editor.putInt(PREF_JNI_EXCEPTION_COUNT, 0);
                editor.putInt(PREF_ANR_EXCEPTION_COUNT, 0);
                editor.putInt(countKey, 1);
                // The report is approved only if the commit succeeds.
                return editor.commit();
            } else {
                // Example: a count of 4 becomes 5 and is approved; with a count of 5 this branch
                // is skipped and false is returned.
                if (count < crashReportCount) {
                    editor.putInt(countKey, count + 1);
                    return editor.commit();
                }
            }

            return false;
        } finally {
            // Runs on every exit, so even the early return for an unknown type leaves the type in
            // the handler's trace.
            handler.info.set(info.toString());
        }
    }

    private static String getPreferenceKey(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "86d16bb21c304139bbb17d11c868a9d4", 4611686018427387904L, new Class[]{int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "86d16bb21c304139bbb17d11c868a9d4", new Class[]{int.class}, String.class);
        }
        // These keys match the counters that a window reset clears.
        switch (type) {
            case 1:
                return PREF_JAVA_EXCEPTION_COUNT;
            case 2:
                return PREF_JNI_EXCEPTION_COUNT;
            case 3:
                return PREF_ANR_EXCEPTION_COUNT;
        }
        return null;
    }


}
