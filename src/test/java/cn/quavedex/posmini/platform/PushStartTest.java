package cn.quavedex.posmini.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The network and push calls of PosMiniApplication.initHolmes, made as it makes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushStartTest {

    @Test
    public void pushChannelStaysDownAndNetworkAsksTheUnionidEachTime() {
        Context context = RuntimeEnvironment.getApplication();
        // The array lets the lambda see the later value. unionid() asks the supplier on each call,
        // as the two asserts below show.
        String[] uuid = {null};
        List<Boolean> statuses = new ArrayList<>();
        // Wns is disabled before init, in the order initHolmes uses.
        NVGlobal.disableWns(true);
        NVGlobal.init(context, 217, 0, "DEFAULT", () -> uuid[0]);
        SharkPush.addStatusListener(statuses::add);
        SharkPush.init();
        SharkPush.setDebug(false);
        NVGlobal.setBackgroundMode(false);

        // While the supplier answers null, unionid() is "" rather than null.
        assertEquals("", NVGlobal.unionid());
        uuid[0] = "A1B2";
        assertEquals("A1B2", NVGlobal.unionid());
        assertEquals(217, NVGlobal.appId());
        // The push channel never reports itself up, not even once.
        assertFalse(statuses.contains(true));
        assertFalse(SharkPush.isSharkPushReady());
    }
}
