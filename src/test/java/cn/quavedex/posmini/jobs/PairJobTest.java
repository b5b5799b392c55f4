package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.CheckConnectActivity;
import cn.quavedex.posmini.activity.FindServerActivity;
import cn.quavedex.posmini.activity.InputIpActivity;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.activity.NotEnoughActivity;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.util.SpCache;

import com.px.user.DevUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        // Without auto-approval, each pairing request waits until the test calls decide().
        data.autoApprove = false;
        app = new AppDriver(data);

        LoginActivity login = app.paired();

        // The paired device account is stored under "i". Its id must match the only device the POS
        // registered.
        DevUser paired = new SpCache(app.app).getObject("i");
        assertEquals(1, app.pos.getState().listDevices().length);
        assertEquals(app.pos.getState().listDevices()[0].getDevId(), paired.getDevId());
        assertTrue(AppDriver.visibleTexts(login).contains(data.shop.name));
    }

    /**
     * No server answers the search: the address typed by hand is checked (empty, malformed), a
     * request the operator refuses shows the reject screen, and a POS with no device place left
     * sends the phone to the device-limit screen.
     */
    @Test
    public void byTypedAddressARefusedAndAFullPairing() throws Exception {
        PosData data = AppDriver.loadData();
        data.autoApprove = false;
        app = new AppDriver(data);
        new SpCache(app.app).put(LoginManager.KEY_SCAN_ADDRESS, "127.0.0.1:" + app.pos.getTcpPort());

        FindServerActivity find = app.findServer();
        AppDriver.waitFor(() -> find.findViewById(R.id.fail_panel).getVisibility() == View.VISIBLE);
        AppDriver.click(find.findViewById(R.id.input_ip));
        InputIpActivity input = app.startedActivity(InputIpActivity.class);
        EditText ip = input.findViewById(R.id.et_input_ip);
        AppDriver.click(input.findViewById(R.id.tv_link));
        // An empty field is refused first, then the three-part address.
        assertEquals("请输入收银端ip", ShadowToast.getTextOfLatestToast());
        ip.setText("127.0.0");
        AppDriver.click(input.findViewById(R.id.tv_link));
        assertEquals("请输入正确的ip地址", ShadowToast.getTextOfLatestToast());
        ip.setText("127.0.0.1");
        AppDriver.click(input.findViewById(R.id.tv_link));

        CheckConnectActivity check = app.startedActivity(CheckConnectActivity.class);
        // The request must reach the POS before it can be refused.
        AppDriver.waitFor(() -> !app.pos.pendingRequests().isEmpty());
        // decide() returns true here, which shows the request was still pending.
        assertTrue(app.pos.decide(app.pos.pendingRequests().get(0), false));
        String rejected = check.getString(R.string.request_reject);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(check).contains(rejected));

        // Changed on the live data after the refusal, so the reconnect meets a POS with no device
        // place left.
        data.deviceLimit = 0;
        AppDriver.click(check.findViewById(R.id.reconnect));
        NotEnoughActivity full = app.startedActivity(NotEnoughActivity.class);
        assertTrue(AppDriver.visibleTexts(full).contains("点餐助手"));
        assertEquals(0, app.pos.getState().listDevices().length);
        // A full POS leaves no account stored.
        assertEquals(null, new SpCache(app.app).getObject("i"));
    }
}
