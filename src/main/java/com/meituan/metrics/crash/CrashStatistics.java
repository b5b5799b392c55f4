/*
 * Turns crash text into a CrashEntity filled from the app Environment, then either sends it at
 * once to a logging channel or hands it to the metrics cache. start() builds an ExceptionHandler
 * named "metrics" whose Reporter feeds each ReportData's log and guid into the six-argument
 * storeCrash with isCrash true and isReport false, so crashes caught by that handler go to the
 * cache. stop() unregisters the handler that start() stored, so it depends on start() having run
 * first. The five-argument storeCrash only forwards with a null guid. Each method first asks
 * PatchProxy whether a replacement is registered and, if so, dispatches to it and skips its own
 * body.
 */
package com.meituan.metrics.crash;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.Environment;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.cache.MetricsCacheManager;
import com.meituan.metrics.lifecycle.MetricsActivityLifecycleManager;
import com.meituan.metrics.util.LogUtil;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.ExceptionHandler;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.ReportData;
import com.meituan.snare.Reporter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * One instance holds one handler at a time: calling start() twice overwrites the field, so stop()
 * can only unregister the handler from the latest start().
 */
public class CrashStatistics {
    /**
     * Shared by every PatchProxy check in this class, including the anonymous Reporter's, where
     * the name resolves to this outer static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CrashStatistics";
    /**
     * Passed to the ExceptionHandler.Builder in start(); not used anywhere else here.
     */
    private Context mContext;
    /**
     * Set by start() and read by stop() and getExceptionHandler(); null until start() has run.
     */
    private ExceptionHandler exceptionHandler;

    public CrashStatistics(Context context) {
        // When PatchProxy reports a replacement for this constructor, the dispatched version runs
        // instead and mContext is not assigned here.
        if (PatchProxy.isSupport(new Object[]{context},
                this,
                changeQuickRedirect,
                false,
                "b345de3ee1f5bdd42507c6877a2ec313",
                6917529027641081856L,
                new Class[]{Context.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{context},
                    this,
                    changeQuickRedirect,
                    false,
                    "b345de3ee1f5bdd42507c6877a2ec313",
                    new Class[]{Context.class},
                    void.class);
            return;
        }
        this.mContext = context;
    }

    /**
     * Returns true whenever its own body runs; it does not check whether a handler is already
     * registered.
     */
    public boolean start() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeQuickRedirect,
                false,
                "000d64792d3d25a40f6f06414f282791",
                6917529027641081856L,
                new Class[0],
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "000d64792d3d25a40f6f06414f282791",
                    new Class[0],
                    boolean.class);
        }
        //new exception handler
        ExceptionHandler.Builder builder =
                new ExceptionHandler.Builder(mContext, new Reporter() {
                    @Override
                    public void report(ReportData data) {
                        if (PatchProxy.isSupport(new Object[]{data},
                                this,
                                changeQuickRedirect,
                                false,
                                "ee5ba6d1bfff9e26be0aab90b56061be",
                                6917529027641081856L,
                                new Class[]{ReportData.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{data},
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    "ee5ba6d1bfff9e26be0aab90b56061be",
                                    new Class[]{ReportData.class},
                                    void.class);
                            return;
                        }
                        // Handler-caught crashes are marked as crashes but not reported directly,
                        // so they reach MetricsCacheManager. The handler's guid is kept, since
                        // storeCrash only makes a random UUID when the guid is empty. The
                        // environment is read at report time, and a null environment drops the
                        // crash.
                        storeCrash(data.getLog(), Metrics.getEnvironment(), null, data.getGuid(), true, false);
                    }
                });
        // The name and strategy are set on the builder before build(); the strategy comes from the
        // app config held by Metrics.
        builder.setName("metrics");
        //receive the strategy

        builder.setStrategy(Metrics.getInstance().getAppConfig()
                .getReportStrategy());

        // The handler is stored before it is registered so that stop() can later unregister this
        // same instance.
        exceptionHandler = builder.build();
        ExceptionHandlerManager.register(exceptionHandler);
        return true;
    }

    public boolean stop() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeQuickRedirect,
                false,
                "8e48d8c2590779f4e22c20498207dd07",
                6917529027641081856L,
                new Class[0],
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    "8e48d8c2590779f4e22c20498207dd07",
                    new Class[0],
                    boolean.class);
        }
        // Unregisters whatever start() stored; if start() never ran, the field is still null and
        // that null is what gets passed.
        ExceptionHandlerManager.unregister(exceptionHandler);
        return true;
    }

    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    /**
     * Overload with no guid, so the six-argument version assigns a fresh random UUID.
     */
    public void storeCrash(String msg, Environment environment, String crashActivity, boolean isCrash, boolean isReport) {
        if (PatchProxy.isSupport(new Object[]{msg, environment, crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                "aebf9ab55233382ca7e249091feceac9",
                6917529027641081856L,
                new Class[]{String.class, Environment.class, String.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg, environment, crashActivity, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    "aebf9ab55233382ca7e249091feceac9",
                    new Class[]{String.class, Environment.class, String.class, boolean.class, boolean.class},
                    void.class);
            return;
        }
        storeCrash(msg, environment, crashActivity, null, isCrash, isReport);
    }

    public void storeCrash(String msg, Environment environment, String crashActivity, String guid, boolean isCrash, boolean isReport) {
        if (PatchProxy.isSupport(new Object[]{msg, environment, crashActivity, guid, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                "5cf369a3683cbc0821bf7b5788aa26c6",
                6917529027641081856L,
                new Class[]{String.class, Environment.class, String.class, String.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg, environment, crashActivity, guid, new Byte(isCrash ? (byte) 1 : (byte) 0), new Byte(isReport ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    "5cf369a3683cbc0821bf7b5788aa26c6",
                    new Class[]{String.class, Environment.class, String.class, String.class, boolean.class, boolean.class},
                    void.class);
            return;
        }
        // Without an environment nothing is built or stored, and the crash is dropped without any
        // log.
        if (environment == null) {
            return;
        }
        CrashEntity crashEntity = new CrashEntity();
        crashEntity.setTs(TimeUtil.currentTimeMillis());
        crashEntity.setLog(msg);
        // Example: a null or empty guid yields a new random UUID string, while a non-empty guid
        // such as the handler's is kept unchanged.
        crashEntity.setGuid(TextUtils.isEmpty(guid) ? UUID.randomUUID().toString() : guid);

        crashEntity.setcVersion(environment.getAppVersion());
        // A null device uuid becomes an empty string, so this field never holds null.
        crashEntity.setUuid(environment.getUuid() == null ? "" : environment.getUuid());
        // The stored name is the action history from MetricsActivityLifecycleManager with the
        // activity name appended. Example: a null or empty crashActivity makes the suffix
        // currentActivity; otherwise the caller's value is used.
        crashEntity.setCrashActivityName(MetricsActivityLifecycleManager.getActions() + (TextUtils.isEmpty(crashActivity) ? MetricsActivityLifecycleManager.currentActivity : crashActivity));

        String hash = environment.getApkHash();
        JSONObject jsonObject = environment.getExtra();
        // apkHash is added only when it is non-empty. Any failure of put is swallowed, so the
        // crash is still stored without that key.
        if (!TextUtils.isEmpty(hash)) {
            try {
                jsonObject.put("apkHash", hash);
            } catch (Throwable ignore) {
            }
        }
        // The extra JSON, with apkHash when present, is kept on the entity as its string form.
        crashEntity.setOption(jsonObject.toString());

        //其它信息
        crashEntity.setCh(environment.getCh());
        crashEntity.setCity(environment.getCityId());
        crashEntity.setOs(environment.osVersion);
        crashEntity.setNet(environment.getNet());

        // Debug log of the complete entity before it is sent or cached.
        LogUtil.d(TAG, crashEntity.toString());

        // isReport selects the path: true sends the entity through reportException right away,
        // false passes it to addCrashToDb.
        if (isReport) {
            reportException(crashEntity);
        } else {
            MetricsCacheManager.getInstance().addCrashToDb(crashEntity);
        }
    }

    /**
     * Maps the entity onto a kitefly Log for Babel. The crash text is the log body, tagged
     * catchexception on channel fe_perf_report, with the entity's timestamp and an optional map of
     * its guid, activity, version, channel, city, network and option fields. The token comes from
     * the current environment rather than the entity, so a null environment here drops the report
     * even though the entity was already built.
     */
    private void reportException(CrashEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity},
                this,
                changeQuickRedirect,
                false,
                "841dc7fe8a26311d8b7140fa5eacdb59",
                6917529027641081856L,
                new Class[]{CrashEntity.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{entity},
                    this,
                    changeQuickRedirect,
                    false,
                    "841dc7fe8a26311d8b7140fa5eacdb59",
                    new Class[]{CrashEntity.class},
                    void.class);
            return;
        }
        if (entity == null) {
            return;
        }

        Environment environment = Metrics.getEnvironment();
        if (environment == null) {
            return;
        }

        Log.Builder builder = new Log.Builder(entity.getLog());
        builder.tag("catchexception");
        builder.ts(entity.getTs());
        builder.reportChannel("fe_perf_report");
        Map<String, Object> map = new HashMap<>();
        map.put("guid", entity.getGuid());
        map.put("c_activity_name", entity.getCrashActivityName());
        map.put("crashVersion", entity.getcVersion());
        map.put("ch", entity.getCh());
        map.put("cityid", entity.getCity());
        map.put("net", entity.getNet());
        map.put("option", entity.getOption());
        builder.token(environment.getToken());
        builder.optional(map);
        Babel.log(builder.build());
    }
}
