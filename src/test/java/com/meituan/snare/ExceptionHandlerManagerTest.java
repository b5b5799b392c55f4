package com.meituan.snare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExceptionHandlerManagerTest {
    private final List<ReportData> reports = new ArrayList<>();
    private ExceptionHandler handler;

    @After
    public void unregister() {
        // Runs after each test so this handler does not receive crashes raised by later tests.
        ExceptionHandlerManager.unregister(handler);
    }

    private void crash(String message) {
        // Calls the default handler directly instead of throwing, so the test thread survives. The
        // asserts run right after, so the report must arrive synchronously.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException(message));
    }

    /**
     * As the app registers it in initMetrics: an uncaught crash reaches the reporter with its trace.
     */
    @Test
    public void uncaughtCrashReachesTheRegisteredReporter() {
        Context context = RuntimeEnvironment.getApplication();
        handler = new ExceptionHandler.Builder(context, reports::add).build();
        ExceptionHandlerManager.register(handler);

        crash("order save failed");

        assertEquals(1, reports.size());
        assertTrue(reports.get(0).getLog().contains("IllegalStateException: order save failed"));
        assertTrue(reports.get(0).getGuid().length() > 0);
    }

    /**
     * DefaultStrategy lets five Java crashes a day through and refuses the sixth.
     */
    @Test
    public void defaultStrategyReportsFiveCrashesADay() {
        Context context = RuntimeEnvironment.getApplication();
        handler = new ExceptionHandler.Builder(context, reports::add).setStrategy(new DefaultStrategy()).build();
        ExceptionHandlerManager.register(handler);

        // Six crashes on one day; the sixth goes over the limit of five.
        for (int i = 0; i < 6; i++) {
            crash("crash " + i);
        }

        assertEquals(5, reports.size());
        // The handler's info counts only the five crashes that were let through.
        assertTrue(handler.info.get().contains("count:5"));
    }
}
