package cn.quavedex.posmini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.config.RemoteConfig;
import cn.quavedex.posmini.platform.unionid.UUIDHepler;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.Reporter;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;
import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.sniffer.bean.Message;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.metrics.Metrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The vendor SDKs that the Application from the manifest starts in its onCreate, each seen at
 * work after the start; none of their servers is reached, the answers they need are made on the
 * device. The SDKs keep their setup in statics for the life of the process, so this test has a
 * sandbox of its own (its own instrumented package), where this start is the process's first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.quavedex.posmini.platform")
public class PosMiniApplicationTest {

    @Test
    public void theStartSetsUpEachSdkWithALocalUnionidAndLocalConfig() throws Exception {
        // This cast holds only while the manifest names PosMiniApplication; Robolectric has run
        // its onCreate before the test body.
        PosMiniApplication app = (PosMiniApplication) RuntimeEnvironment.getApplication();
        String id = UUIDHepler.getUUID();

        // the unionid: made on the device, kept, and the same for every SDK that reports one
        assertFalse(TextUtils.isEmpty(id));
        // The unionid is kept under "mUuid" in the default shared preferences, so a later start
        // reads the same one back.
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(app).getString("mUuid", null));
        // The device id is the first 16 characters of the unionid; a shorter id would make
        // substring throw.
        assertEquals(id.substring(0, 16), HotelInfo.getInstance().getDevId());
        assertEquals(id, NVGlobal.unionid());
        assertEquals(id, Statistics.getUUID());
        assertEquals(id, Holmes.getStrategy().uuid());
        assertEquals(id, Metrics.getInstance().getAppConfig().getUuid());
        // network, push, Holmes and metrics as initHolmes and initMetrics set them up
        assertEquals(217, NVGlobal.appId());
        assertEquals(212009, NVGlobal.appVersion());
        // No push server is reached, so the SDK reports itself not ready and the app only logs the
        // status.
        assertTrue(logged("PosMiniApplication", "shark push status: false"));
        assertFalse(SharkPush.isSharkPushReady());
        assertEquals(300_000, Holmes.getStrategy().maxTraceMethodCount());
        assertEquals("px_waiter", Metrics.getInstance().getAppConfig().getAppName());
        assertTrue(Metrics.getInstance().getLaunchSteps().containsKey("app_create"));
        assertEquals("eco", Statistics.getChannel().getName());

        // Horn answers "px_waiter" from the configuration shipped with the app: interface errors
        // are reported, to Sniffer, with the user and city of the app's getter
        assertTrue(RemoteConfig.isUploadInterfaceError());
        assertFalse(RemoteConfig.useXFTTS());
        // Reporter takes its user id from the long cached under "c": 4402 cached here comes back
        // as the report's user id "4402".
        CacheUtil.getInstance(app).cacheLong("c", 4402);
        Reporter.reportError("order", "send order timeout");
        Message last = lastSnifferReport();
        assertEquals("order", last.getModule());
        assertEquals("4402", last.getUserId());
        assertEquals("1", last.getCityId());
        // No RemoteConfig log line containing "fail" means the shipped configuration was read
        // without an error.
        assertFalse(logged("RemoteConfig", "fail"));
    }

    /**
     * Sniffer builds a report on the main thread and hands it to its work thread.
     */
    private static Message lastSnifferReport() throws InterruptedException {
        List<Message> reports = com.meituan.android.common.sniffer.Reporter.getCachedReports();
        // Up to 100 rounds of 20 ms (about 2 s); the main looper is idled first so the report
        // built there reaches Sniffer's work thread.
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            reports = com.meituan.android.common.sniffer.Reporter.getCachedReports();
        }
        // With no report in time, the list is empty, get(-1) throws, and the test fails.
        return reports.get(reports.size() - 1);
    }

    /**
     * Tag must match exactly, and text may be any part of the message; every log line since the
     * sandbox started counts.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (tag.equals(item.tag) && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
