/*
 * Records crashes in the private "MTProtect" preferences file through the imported
 * ExceptionHandler library, so later code can check whether a crash happened and read its stack
 * trace. register installs a handler whose strategy sets the QSKIP flag and stores the formatted
 * trace on each crash. Its reporter sends nothing, and unregister removes the handler.
 * clearExceptionIfUpdated resets these records once the installed version code exceeds the one
 * last stored. A separate "success" file holds a report-success flag.
 */
package mt.protectinl;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.snare.ExceptionHandler;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.ReportData;
import com.meituan.snare.Reporter;
import com.meituan.snare.Strategy;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SnareCatch {

    /**
     * Static and set by register, so a second register replaces it and only the latest handler can
     * be unregistered.
     */
    private static ExceptionHandler mHandler;
    private static final String QSPNAME = "MTProtect";
    private static final String QVERSION = "lastVersion";
    private static final String QSKIP = "skipInit";
    private static final String QEXCEPTION = "exceptionInfo";
    private static final String QSUCCESS = "success";

    public static void register(final Context context) {
        // The report body is empty, so returning true from needReport leads to no sending in this
        // class.
        ExceptionHandler.Builder builder = new ExceptionHandler.Builder(context, new Reporter() {
            @Override
            public void report(ReportData reportData) {
            }
        });
        builder.setStrategy(new Strategy() {
            @Override
            public boolean needReport(int sequence, Thread crashedThread, Throwable throwable, ExceptionHandler exceptionHandler) {
                // Both writes use commit, which blocks until the data is on disk, so the record is
                // kept even if the crashing process ends right after.
                SnareCatch.setExceptionOccured(exceptionHandler.getContext(), true);
                SnareCatch.setExceptionMessage(exceptionHandler.getContext(), throwable);
                //用于判定程序崩溃是否需要上报
                return true;
            }
        });
        mHandler = builder.build();
        ExceptionHandlerManager.register(mHandler);
    }

    /**
     * Meant to follow register; the field is cleared afterwards so the removed handler is not
     * kept.
     */
    public static void unregister(){
        ExceptionHandlerManager.unregister(mHandler);
        mHandler = null;
    }

    public static void setExceptionOccured(Context context, boolean isOccured) {
        // QSKIP holds the crash flag; it stays true until a call with false or a version bump in
        // clearExceptionIfUpdated.
        context.getSharedPreferences(QSPNAME, Context.MODE_PRIVATE).edit().putBoolean(QSKIP, isOccured).commit();
    }

    public static boolean isExceptionOccured(Context context) {
        return context.getSharedPreferences(QSPNAME, Context.MODE_PRIVATE).getBoolean(QSKIP, false);
    }

    public static void setExceptionMessage(Context context, String message) {
        context.getSharedPreferences(QSPNAME, Context.MODE_PRIVATE).edit().putString(QEXCEPTION, message).commit();
    }

    public static void setExceptionMessage(Context context, Throwable throwable) {
        setExceptionMessage(context, formatException(throwable));
    }

    public static String getExceptionMessage(Context context) {
        // Gives an empty string when no trace has been recorded.
        return context.getSharedPreferences(QSPNAME, Context.MODE_PRIVATE).getString(QEXCEPTION, "");
    }

    public static void setIsReportSuccess(Context context, boolean isSuccess) {
        // Uses a preferences file named "success", separate from the main one, so
        // clearExceptionIfUpdated also resets the flag through this setter.
        context.getSharedPreferences(QSUCCESS, Context.MODE_PRIVATE).edit().putBoolean(QSUCCESS, isSuccess).commit();
    }

    public static boolean getIsReportSuccess(Context context) {
        return context.getSharedPreferences(QSUCCESS, Context.MODE_PRIVATE).getBoolean(QSUCCESS, false);
    }

    /**
     * 如果版本已经更新，则清除之前记录的异常信息
     */
    public static void clearExceptionIfUpdated(Context context) {
        // Any Throwable, such as NameNotFoundException from getPackageInfo, is swallowed and
        // leaves the records as they were.
        try {
            SharedPreferences preferences = context.getSharedPreferences(QSPNAME, Context.MODE_PRIVATE);
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // The stored version defaults to 0, so the first run clears. With 5 stored, version 6
            // clears and stores 6, while 5 or a downgrade to 4 keeps the old record.
            if (versionCode > preferences.getInt(QVERSION, 0)) {
                //上次异常是上个版本遗留的，清除
                preferences.edit().
                        putBoolean(QSKIP, false).
                        putInt(QVERSION, versionCode).
                        putString(QEXCEPTION, "").
                        putBoolean(QSUCCESS, false).commit();
                setIsReportSuccess(context, false);
            }
        } catch (Throwable th) {
        }
    }

    public static String formatException(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        // Line breaks become ';' so the trace is one line: "A", newline, "at B" becomes "A;at B",
        // and a CRLF pair becomes ";;".
        return sw.toString().replaceAll("[\\n\\r]",";");
    }

}
