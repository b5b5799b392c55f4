package com.meituan.android.common.sniffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meituan.android.common.sniffer.bean.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Sniffer as PosMiniApplication.initSniffer starts it, with a "sniffer" configuration that
 * excludes one module/type pair.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SnifferTest {

    private static List<Message> reportsOf(String module) {
        List<Message> found = new ArrayList<>();
        // Filters by module, since the cache can also hold reports from other modules.
        for (Message m : Reporter.getCachedReports()) {
            if (module.equals(m.getModule())) {
                found.add(m);
            }
        }
        return found;
    }

    @Test
    public void smellsAreReportedWithTheirExtrasExceptExcludedOnes() throws InterruptedException {
        Sniffer.setDebugMode(true);
        Sniffer.init(RuntimeEnvironment.getApplication(), new IEnvGetter() {
            @Override
            public String getUserId() {
                return "1001";
            }

            @Override
            public String getCityId() {
                return "1";
            }
        });
        // Only the timeout type of this module is excluded, so the refused smell is still
        // reported.
        ConfigManager.parse("{\"enable\":true,\"exclude\":[{\"module\":\"sniffer_test_pay\",\"type\":\"timeout\"}]}");

        Sniffer.smell("eco", "sniffer_test_pay", "timeout", "slow", (String) null);
        Sniffer.smell("eco", "sniffer_test_pay", "refused", "declined", "{\"order\":\"42\"}");
        // Reporting goes through the main looper, so the Robolectric main looper is idled on every
        // round. Polling lasts up to 100 x 20 ms.
        for (int i = 0; i < 100 && reportsOf("sniffer_test_pay").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An extra wait after the first report, so that a late report of the excluded smell would
        // be counted and break the size check.
        Thread.sleep(100);

        List<Message> reports = reportsOf("sniffer_test_pay");
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).isWrong());
        assertEquals("refused", reports.get(0).getType());
        // The extras JSON string arrives parsed into the exts map.
        assertEquals("42", reports.get(0).getExts().get("order"));
    }
}
