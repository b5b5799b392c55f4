package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.util.SpCache;

import com.px.user.DevUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import posserver.PosData;

/**
 * J1: a phone never paired finds the stand-in POS, asks to pair, and once the operator approves
 * lands on the login screen with the device account the POS gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class PairJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void anUnpairedPhoneFindsThePosAndPairsOnceTheOperatorApproves() throws Exception {
        PosData data = AppDriver.loadData();
        data.autoApprove = false;
        app = new AppDriver(data);

        LoginActivity login = app.paired();

        DevUser paired = new SpCache(app.app).getObject("i");
        assertEquals(1, app.pos.getState().listDevices().length);
        assertEquals(app.pos.getState().listDevices()[0].getDevId(), paired.getDevId());
        assertTrue(AppDriver.visibleTexts(login).contains(data.shop.name));
    }
}
