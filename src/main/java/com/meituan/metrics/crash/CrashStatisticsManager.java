/*
 * Process-wide entry point that gates crash storage behind an init flag and delegates to a single
 * CrashStatistics. start() creates and starts that delegate; release() stops it, clears the flag
 * and drops the singleton, so the next getInstance() builds a fresh manager. Both storeCrash
 * overloads do nothing until start() has run. The Throwable overload renders the full stack trace
 * to text and always asks for direct reporting, while the String overload passes the caller's
 * isReport through. The current Metrics environment is read on each call.
 */
package com.meituan.metrics.crash;

import android.content.Context;

import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashStatisticsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the double-checked creation in getInstance() publishes a fully built
     * instance to other threads.
     */
    private static volatile CrashStatisticsManager mInstance;
    private CrashStatistics crashStatistics;

    /**
     * True between start() and release(); both storeCrash overloads check it before delegating.
     */
    private boolean mInit;

    public static CrashStatisticsManager getInstance() {
        if (PatchProxy.isSupport(new Object[0],
                null,
                changeQuickRedirect,
                true,
                "82dd474cff503f417acccd4e99867da1",
                6917529027641081856L,
                new Class[0],
                CrashStatisticsManager.class)) {
            return (CrashStatisticsManager) PatchProxy.accessDispatch(new Object[0],
                    null,
                    changeQuickRedirect,
                    true,
                    "82dd474cff503f417acccd4e99867da1",
                    new Class[0],
                    CrashStatisticsManager.class);
        }
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (CrashStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new CrashStatisticsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so instances can also be created apart from the singleton
     * returned by getInstance().
     */
    public CrashStatisticsManager() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeQuickRedirect,
                false,
                "96c84cdda0cee7c7f2c54f2f191141c3",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "96c84cdda0cee7c7f2c54f2f191141c3",
                    new Class[0],
                    void.class);
            return;
        }
    }

    public void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context},
                this,
                changeQuickRedirect,
                false,
                "0a13a101ca3d3cb3f5f909f99acf0552",
                6917529027641081856L,
                new Class[]{Context.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context},
                    this,
                    changeQuickRedirect,
                    false,
                    "0a13a101ca3d3cb3f5f909f99acf0552",
                    new Class[]{Context.class},
                    void.class);
            return;
        }
        // The flag is set before the delegate exists, but storeCrash also checks crashStatistics
        // for null, so a call made in between is skipped.
        mInit = true;
        // Each call makes a new delegate that registers its own handler; a handler from an earlier
        // delegate is not unregistered here.
        crashStatistics = new CrashStatistics(context);
        crashStatistics.start();
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeQuickRedirect,
                false,
                "88df1d802867863f70a5d878e13144e3",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "88df1d802867863f70a5d878e13144e3",
                    new Class[0],
                    void.class);
            return;
        }
        // Stops the delegate only if start() ever ran; stopping unregisters its handler.
        if (crashStatistics != null) {
            crashStatistics.stop();
        }
        mInit = false;
        // Later getInstance() calls return a new, uninitialised manager. Code still holding this
        // one keeps crashStatistics but sees mInit false, so it stores nothing.
        mInstance = null;
    }

    public void storeCrash(Throwable throwable, int routeId, String crashActivity, boolean isCrash) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Integer(routeId), crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                "b4c259dafbf82cbb9ac6f656af796cc3",
                6917529027641081856L,
                new Class[]{Throwable.class, int.class, String.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Integer(routeId), crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    "b4c259dafbf82cbb9ac6f656af796cc3",
                    new Class[]{Throwable.class, int.class, String.class, boolean.class},
                    void.class);
            return;
        }
        // A null throwable, or a call before start() or after release(), is ignored.
        if (!mInit || crashStatistics == null || throwable == null) {
            return;
        }
        // printStackTrace into a StringWriter captures the multi-line trace, including causes, as
        // a single string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        // isReport is fixed to true, so these crashes go straight to reportException instead of
        // the cache.
        crashStatistics.storeCrash(sw.toString(), Metrics.getEnvironment(), crashActivity, isCrash, true);
    }

    public void storeCrash(String crashMessage, int routeId, String crashActivity, boolean isCrash, boolean isReport) {
        if (PatchProxy.isSupport(new Object[]{crashMessage, new Integer(routeId), crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                "dff6e7d239a54be1acf8db85817efdf3",
                6917529027641081856L,
                new Class[]{String.class, int.class, String.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{crashMessage, new Integer(routeId), crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    "dff6e7d239a54be1acf8db85817efdf3",
                    new Class[]{String.class, int.class, String.class, boolean.class, boolean.class},
                    void.class);
            return;
        }
        // Unlike the Throwable overload, a null crashMessage is not filtered here, and the
        // caller's isReport chooses between direct reporting and the cache.
        if (mInit && crashStatistics != null) {
            crashStatistics.storeCrash(crashMessage, Metrics.getEnvironment(), crashActivity, isCrash, isReport);
        }

    }

}
