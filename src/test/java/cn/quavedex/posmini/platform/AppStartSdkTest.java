package cn.quavedex.posmini.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;
import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.db.TraceDBManager;
import com.meituan.android.common.holmes.strategy.DefaultStrategy;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.sniffer.IEnvGetter;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK calls of PosMiniApplication's start (initHolmes, initSniffer), made as it makes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppStartSdkTest {

    private static void storeRemoteConfig(Context context, String type, String json) {
        context.getSharedPreferences("horn_config", Context.MODE_PRIVATE).edit().putString(type, json).commit();
        Horn.init(context);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pushChannelStartsDownAndNetworkAsksTheUnionidEachTime() {
        Context context = RuntimeEnvironment.getApplication();
        String[] uuid = {null};
        List<Boolean> statuses = new ArrayList<>();
        NVGlobal.disableWns(true);
        NVGlobal.init(context, 217, 0, "DEFAULT", () -> uuid[0]);
        SharkPush.addStatusListener(statuses::add);
        SharkPush.init();
        SharkPush.setDebug(false);
        NVGlobal.setBackgroundMode(false);

        assertEquals("", NVGlobal.unionid());
        uuid[0] = "A1B2";
        assertEquals("A1B2", NVGlobal.unionid());
        assertEquals(217, NVGlobal.appId());
        assertEquals(1, statuses.size());
        assertFalse(statuses.get(0));
        assertFalse(SharkPush.isSharkPushReady());
    }

    /**
     * A "holmes" configuration naming an instant trace command runs it once Holmes starts, and
     * its result is reported with the traces kept for the method.
     */
    @Test
    public void holmesRunsTheConfiguredTraceCommand() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        storeRemoteConfig(context, "holmes",
                "{\"enabled\":true,\"commands\":[{\"id\":\"c1\",\"name\":\"trace\",\"args\":{\"methodNumber\":\"m7\"}}]}");
        TraceDBManager.getInstance().record("m7", "t1");
        TraceDBManager.getInstance().record("m8", "t2");
        TraceDBManager.getInstance().record("m7", "t3");

        Holmes.init(context, new DefaultStrategy() {
            @Override
            public String uuid() {
                return "u1";
            }

            @Override
            public boolean useTrace() {
                return true;
            }
        });
        waitFor(() -> !Reporter.getReportedData().isEmpty());

        Data data = Reporter.getReportedData().get(0);
        assertEquals("c1", data.getId());
        assertEquals("t3,t1", data.getResult());
        assertTrue(data.getErrors().isEmpty());
    }

    /**
     * Smells go out with the app's user id and the extra's fields; a module/type pair that the
     * "sniffer" configuration excludes is dropped.
     */
    @Test
    public void snifferReportsSmellsExceptExcludedOnes() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        storeRemoteConfig(context, "sniffer", "{\"enable\":true,\"exclude\":[{\"module\":\"pay\",\"type\":\"timeout\"}]}");
        Sniffer.setDebugMode(true);
        Sniffer.init(context, new IEnvGetter() {
            @Override
            public String getUserId() {
                return "1001";
            }

            @Override
            public String getCityId() {
                return "1";
            }
        });

        Sniffer.smell("eco", "pay", "timeout", "slow", (String) null);
        Sniffer.smell("eco", "pay", "refused", "declined", "{\"order\":\"42\"}");
        waitFor(() -> !com.meituan.android.common.sniffer.Reporter.getCachedReports().isEmpty());
        Thread.sleep(100);

        List<Message> reports = com.meituan.android.common.sniffer.Reporter.getCachedReports();
        assertEquals(1, reports.size());
        Message message = reports.get(0);
        assertTrue(message.isWrong());
        assertEquals("refused", message.getType());
        assertEquals("1001", message.getUserId());
        assertEquals("42", message.getExts().get("order"));
    }
}
