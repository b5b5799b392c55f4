package com.meituan.snare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A reporter and the strategy that filters what reaches it. Registered through
 * ExceptionHandlerManager; the activity in front is tracked from the application's lifecycle so a
 * report can name it.
 */
public class ExceptionHandler {
    private static final String DEFAULT_NAME = "default";
    /**
     * Volatile: written by the lifecycle callback on the main thread, and read on whichever thread
     * crashes.
     */
    private static volatile String currentActivity;
    /**
     * Static, so tracking starts once per process, whichever handler attaches first.
     */
    private static boolean tracking;

    private final Context context;
    private final Reporter reporter;
    private final Strategy strategy;
    /**
     * What the strategy found out while deciding on the last crash (see DefaultStrategy).
     */
    public final AtomicReference<String> info = new AtomicReference<>();

    private ExceptionHandler(Builder builder) {
        this.context = builder.context;
        this.reporter = builder.reporter;
        this.strategy = builder.strategy;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Every handler has the same name.
     */
    public String getName() {
        return DEFAULT_NAME;
    }

    /**
     * Starts tracking the resumed activity, once per process.
     */
    synchronized void attach() {
        // Without an Application context there is no lifecycle to follow, and currentActivity
        // stays null.
        if (tracking || context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resumes update it, so after a pause it still names the last resumed
                // activity.
                currentActivity = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Hands the crash to the reporter unless the strategy refuses it. A failing reporter is
     * swallowed so the other handlers and the earlier default handler still run.
     */
    void handle(int type, Thread t, Throwable e) {
        try {
            // A null strategy reports everything. The strategy runs inside the try, so if it
            // throws, the report is dropped too.
            if (strategy != null && !strategy.needReport(type, t, e, this)) {
                return;
            }
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            // Each report gets a fresh random id; currentActivity may be null if no activity has
            // resumed yet.
            reporter.report(new ReportData(currentActivity, UUID.randomUUID().toString(), writer.toString()));
        } catch (Throwable ignored) {
        }
    }

    public static class Builder {
        private final Context context;
        private final Reporter reporter;
        private Strategy strategy;

        public Builder(Context context, Reporter reporter) {
            this.context = context;
            this.reporter = reporter;
        }

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public ExceptionHandler build() {
            return new ExceptionHandler(this);
        }
    }
}
