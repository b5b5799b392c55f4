package cn.quavedex.posmini;

import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.quavedex.posmini.activity.FindServerActivity;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.util.SpCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

/**
 * The start of the app as the manifest declares it: the Application, then the launcher activity
 * (the login screen). A phone never paired with a POS is sent on to the find-server screen, whose
 * LAN search (aimed here at a closed loopback port) finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The scan address points at a UDP port that was bound and then released, so the search gets
     * no answer and the fail panel is the only outcome.
     */
    @Test
    public void anUnpairedPhoneGoesFromTheLoginScreenToTheFindServerScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PosMiniApplication);
        // A connected wifi network is made active, so the screens see the phone as on a network
        // before they search.
        onWifi(app);
        // closedUdpPort() returns a loopback port whose socket is already closed, so nothing
        // listens there.
        new SpCache(app).put(LoginManager.KEY_SCAN_ADDRESS, "127.0.0.1:" + closedUdpPort());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test starts from the launch intent, so LoginActivity must stay the manifest's
        // launcher activity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        System.out.println("login screen: " + visibleTexts(login.getWindow().getDecorView()));

        ((EditText) login.findViewById(R.id.et_username)).setText("waiter");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // No pairing was ever stored, so the login tap raises this alert instead of sending a
        // request; its sure button starts FindServerActivity.
        login.findViewById(R.id.tv_login).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains("认证信息已失效，需重新扫描连接后再登录！"));
        alert.findViewById(R.id.bt_sure).performClick();

        // getNextStartedActivity only records the start, so the find-server screen is built here
        // from that intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindServerActivity.class.getName(), next.getComponent().getClassName());
        FindServerActivity find = Robolectric.buildActivity(FindServerActivity.class, next).setup().get();
        View failPanel = find.findViewById(R.id.fail_panel);
        // Up to 100 rounds of 100 ms (about 10 s real time); each round idles the main looper so
        // results posted to it by the search run.
        for (int i = 0; i < 100 && failPanel.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = visibleTexts(find.getWindow().getDecorView());
        System.out.println("find-server screen: " + texts);
        assertEquals(View.VISIBLE, failPanel.getVisibility());
        assertTrue(texts.contains(app.getString(R.string.not_found_pos)));
    }

    private static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static int closedUdpPort() throws Exception {
        // Port 0 lets the system choose a free port; try-with-resources closes the socket on
        // return, leaving that port with no listener.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }
}
