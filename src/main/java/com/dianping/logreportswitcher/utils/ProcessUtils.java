/*
 * Finds the name of the running process and whether it is the application's main process, and
 * caches each answer in a static volatile field. isMainProcess builds on getProcessName. On a
 * cache miss, getProcessName calls queryProcessName, which scans the ActivityManager's
 * running-process list for the entry whose pid matches this process. Each method first offers its
 * call to PatchProxy, which may return a patched result instead of running the body. Each cache
 * has its own lock object, and the volatile fields let cached values be read without locking.
 */
package com.dianping.logreportswitcher.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class ProcessUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until a non-null process name has been compared; after that, isMainProcess
     * returns this value without taking the lock.
     */
    private static volatile Boolean mainProcessFlag;
    private static Object mainProcessLock;
    /**
     * Holds the last result of queryProcessName; it stays null while the lookup fails, so later
     * calls query again.
     */
    private static volatile String processName;
    private static Object processNameLock;

    static {
        // Robust hot-patch hook: a patch may replace the static initialisation
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "082fa376b50fb4f3f8a2eacc082eb0b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "082fa376b50fb4f3f8a2eacc082eb0b4", new Class[0], Void.TYPE);
        } else {
            mainProcessFlag = null;
            mainProcessLock = new Object();
            processName = null;
            processNameLock = new Object();
        }
    }

    public ProcessUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6969b588ea94eba3c675855dcd9ab5b1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6969b588ea94eba3c675855dcd9ab5b1", new Class[0], Void.TYPE);
        }
    }

    public static boolean isMainProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "cf6429a288aa9a040ef94a7124443ef5", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "cf6429a288aa9a040ef94a7124443ef5", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        } else if (mainProcessFlag != null) {
            return mainProcessFlag.booleanValue();
        } else {
            String currentProcessName;
            synchronized (mainProcessLock) {
                // A null context returns false and leaves the flag unset, so a later call with a
                // valid context can still compute and cache it.
                if (context != null) {
                    currentProcessName = getProcessName(context);
                    if (currentProcessName != null) {
                        // The current name is compared with the application's default process
                        // name. For example, com.example:push against com.example caches false,
                        // while a matching name caches true.
                        mainProcessFlag = Boolean.valueOf(currentProcessName.equals(context.getApplicationInfo().processName));
                        return mainProcessFlag.booleanValue();
                    } else {
                        // An unknown name is not cached as false, so the next call tries again.
                        return false;
                    }
                }
            }
            return false;
        }
    }

    public static String getProcessName(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bc2c5186d70f2b715a7d951059825b6e", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bc2c5186d70f2b715a7d951059825b6e", new Class[]{Context.class}, String.class);
        } else if (processName != null) {
            return processName;
        } else {
            String queryProcessName;
            synchronized (processNameLock) {
                // The query runs under the lock and its result is stored even when null; a null
                // result sends later calls back through this slow path.
                queryProcessName = queryProcessName(context);
                processName = queryProcessName;
            }
            return queryProcessName;
        }
    }

    private static String queryProcessName(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect ,true ,"2a8270d1a92718afc222c78450996cfc" ,6917529027641081856L ,new Class[]{Context.class},String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect ,true ,"2a8270d1a92718afc222c78450996cfc" ,new Class[]{Context.class},String.class);
        } else {
            if(context == null) {
                return null;
            } else {
                try {
                    // This process's pid is the key used to pick the matching entry from the list.
                    int myPid = android.os.Process.myPid();
                    // A null or empty process list yields null.
                    List runningAppProcesses = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                    if(runningAppProcesses != null && runningAppProcesses.size() > 0) {
                        Iterator iterator = runningAppProcesses.iterator();

                        while(true) {
                            if(iterator.hasNext()) {
                                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                                // Null entries and entries belonging to other processes are
                                // skipped.
                                if(info == null || info.pid != myPid) {
                                    continue;
                                }

                                return info.processName;
                            }
                            // Reached only when the iterator runs out with no pid match, which
                            // falls through to the null return.
                            break;
                        }
                    }

                    return null;
                } catch (Exception e) {
                    // Any exception from the service lookup or the casts is printed and treated as
                    // an unknown name.
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }
}
