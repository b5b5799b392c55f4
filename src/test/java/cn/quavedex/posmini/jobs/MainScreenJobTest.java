package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.LoginActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.SwitchViewUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import posserver.PosData;

/**
 * J3: the main screen loads the POS's base data and shows its four tabs, then acts on what the
 * POS pushes: a table opened at the cashier, a dish sold out, a guest's phone order and a call
 * (badge, notification and the spoken alert). A POS older than 2.28.00 is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void theMainScreenLoadsTheShopAndActsOnPushes() throws Exception {
        app = new AppDriver();
        // Set before the app starts, so that a call is spoken aloud.
        SwitchViewUtils.setStatus(new SpCache(app.app), "voice_call", true);
        // Robolectric runs no speech engine. The test waits for the app's instance, then reports a
        // successful init with Chinese available.
        AppDriver.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Must be available before onInit, or the app would find no Chinese voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        MainActivity main = app.pairedAndLoggedIn();
        assertTrue(AppDriver.visibleTexts(main).containsAll(Arrays.asList("桌台", "接单", "呼叫", "更多")));
        // The POS's version is taken in at login.
        assertEquals(app.data.serverVersion, ServerEnv.version);
        assertEquals("宫保鸡丁", DishRepository.findFoodBean("F1").getFood().getName());

        app.pos.openTable("102", 3);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).stream().anyMatch(t -> t.startsWith("3/4")));

        app.pos.soldOut("F1", true);
        AppDriver.waitFor(() -> DishRepository.findFoodBean("F1").getFood().isSoldOutState());

        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.pos.webOrder("101", 2, "F2");
        // The order badge on the bottom bar shows 1.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main.findViewById(R.id.bv_menu)).contains("1"));
        // The phone order raises exactly one notification.
        AppDriver.waitFor(() -> shadowOf(nm).size() == 1);
        assertEquals("新订单", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());

        app.pos.shout("101");
        AppDriver.waitFor(() -> "101餐台呼叫服务员，请处理".equals(shadowOf(tts).getLastSpokenText()));
        // The call badge adds a second "1" further along the bar's texts, past the order badge's.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main.findViewById(R.id.bv_menu)).lastIndexOf("1") > 4);
        // The call's notification is the newest one.
        Notification call = shadowOf(nm).getAllNotifications().get(shadowOf(nm).size() - 1);
        assertEquals("呼叫消息", shadowOf(call).getContentTitle().toString());
    }

    @Test
    public void aPosOlderThan22800IsRefused() throws Exception {
        PosData data = AppDriver.loadData();
        // Just below 2.28.00.
        data.serverVersion = "2.27.99";
        app = new AppDriver(data);
        LoginActivity login = app.paired();
        app.login(login, data.users.get(0).account, data.users.get(0).password);
        MainActivity main = app.startedActivity(MainActivity.class);

        // The refusal comes as a dialog after login, not on the login screen.
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("请升级POS到最新版本再使用此版本的点餐助手！"));
        AppDriver.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // 确定 closes the main screen.
        assertTrue(main.isFinishing());
    }
}
