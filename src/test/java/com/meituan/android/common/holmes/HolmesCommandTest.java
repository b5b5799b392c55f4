package com.meituan.android.common.holmes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.db.TraceDBManager;
import com.meituan.android.common.holmes.strategy.DefaultStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Holmes as PosMiniApplication.initHolmes starts it, then a "holmes" configuration as its remote
 * config delivers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HolmesCommandTest {

    @Test
    public void configuredTraceCommandRunsAndItsResultIsReported() throws InterruptedException {
        // The strategy turns trace on; the trace result asserted below comes from the entries
        // recorded next.
        Holmes.init(RuntimeEnvironment.getApplication(), new DefaultStrategy() {
            @Override
            public String uuid() {
                return "u1";
            }

            @Override
            public boolean useTrace() {
                return true;
            }
        });
        // m7 gets two entries. The result lists them newest first ("t3,t1") and leaves out m8.
        TraceDBManager.getInstance().record("m7", "t1");
        TraceDBManager.getInstance().record("m8", "t2");
        TraceDBManager.getInstance().record("m7", "t3");

        CommandManager.parse("{\"enabled\":true,\"commands\":[{\"id\":\"hc1\",\"name\":\"trace\",\"args\":{\"methodNumber\":\"m7\"}},"
                + "{\"id\":\"hc2\",\"name\":\"sql\",\"args\":{}}]}");
        Data trace = null;
        Data sql = null;
        // Commands run asynchronously, so the reported data is polled for up to 100 x 20 ms = 2 s.
        // If a report never arrives, the asserts below throw NullPointerException.
        for (int i = 0; i < 100 && (trace == null || sql == null); i++) {
            Thread.sleep(20);
            for (Data d : Reporter.getReportedData()) {
                trace = "hc1".equals(d.getId()) ? d : trace;
                sql = "hc2".equals(d.getId()) ? d : sql;
            }
        }

        assertEquals("t3,t1", trace.getResult());
        assertTrue(trace.getErrors().isEmpty());
        // The sql command with empty args is still reported, carrying one error.
        assertEquals(1, sql.getErrors().size());
    }
}
