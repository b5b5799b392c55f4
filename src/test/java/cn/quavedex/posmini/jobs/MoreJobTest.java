package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.dialogTexts;
import static cn.quavedex.posmini.jobs.AppDriver.viewWithText;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Spinner;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.AboutActivity;
import cn.quavedex.posmini.activity.CallSettingActivity;
import cn.quavedex.posmini.activity.FileCleanActivity;
import cn.quavedex.posmini.activity.HelpAndProblemActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.PrintSettingActivity;
import cn.quavedex.posmini.activity.SystemSettingActivity;
import cn.quavedex.posmini.activity.VoiceTipSettingActivity;
import cn.quavedex.posmini.activity.WebViewActivity;
import cn.quavedex.posmini.upgrade.UpgradeEnvironment;
import cn.quavedex.posmini.util.SpCache;

import com.meituan.android.common.moon.LuaRuntime;
import com.meituan.android.common.moon.function.upload.ReportFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipInputStream;

import upgradeserver.UpgradeServer;
import uploadserver.UploadServer;

/**
 * J14: the More tab shows the user and the shop; system settings open each setting screen; help
 * opens its pages; file clean empties the log folder and tests connections to the POS; about asks
 * the update server (stand-in) for a newer version and uploads a log to the upload server
 * (stand-in), both aimed at by settings.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreJobTest {
    private AppDriver app;
    private UpgradeServer upgrade;
    private UploadServer upload;

    @After
    public void tearDown() {
        // Each field is null-checked, because a failure early in the test leaves the later ones
        // unset.
        if (app != null) {
            app.close();
        }
        if (upgrade != null) {
            upgrade.stop();
        }
        if (upload != null) {
            upload.stop();
        }
    }

    @Test
    public void moreTabSettingsHelpFileCleanUpdateAndLogUpload() throws Exception {
        // a handheld whose shared storage is mounted, with a log left from an earlier day
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder the clean button must empty; the log written into it is checked gone at 128.
        File logs = new File(Environment.getExternalStorageDirectory(), "pxkj/runLog");
        logs.mkdirs();
        File oldLog = new File(logs, "2026-01-01.log");
        Files.write(oldLog.toPath(), "earlier day\n".getBytes());
        upgrade = new UpgradeServer(Paths.get("stubs/upgradeserver/upgradeserver.json"), 0);
        upgrade.start();
        upload = new UploadServer(Paths.get("stubs/uploadserver/uploadserver.json"), 0, null);
        upload.start();
        Context context = RuntimeEnvironment.getApplication();
        // Both servers bind port 0 and get a free port. Their real addresses are read back and
        // stored here, before the app is started at 100.
        new SpCache(context).put(UpgradeEnvironment.KEY_UPGRADE_HOST, upgrade.getAddress());
        // moon works in the context Holmes gave it at the app's first start in this process
        Context moon = LuaRuntime.handleContext() != null ? LuaRuntime.handleContext() : context;
        moon.getSharedPreferences(ReportFile.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ReportFile.KEY_UPLOAD_HOST, upload.getAddress()).commit();
        app = new AppDriver();
        MainActivity main = app.pairedAndLoggedIn();

        click(viewWithText(main, "更多"));
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).containsAll(List.of(app.data.users.get(0).account, app.data.shop.name)));
        click(viewWithText(main, "系统设置"));
        SystemSettingActivity settings = app.startedActivity(SystemSettingActivity.class);
        String[] rows = {"呼叫设置", "语音提醒", "打印设置"};
        Class<?>[] screens = {CallSettingActivity.class, VoiceTipSettingActivity.class, PrintSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(viewWithText(settings, rows[i]));
            // getNextStartedActivity() takes intents off the queue in order, so each row is
            // checked against its own screen. The settings screen stays the one being clicked.
            assertEquals(screens[i].getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
        }

        // help: a topic opens its page from the app's assets
        click(viewWithText(settings, "帮助"));
        HelpAndProblemActivity help = app.startedActivity(HelpAndProblemActivity.class);
        click(viewWithText(help, app.app.getString(R.string.str_problem1)));
        WebViewActivity page = app.startedActivity(WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/pay_help.htm", url);
        // The URL alone doesn't prove the page exists; the asset must open and be non-empty.
        assertTrue(app.app.getAssets().open("pay_help.htm").available() > 0);

        // file clean: the log folder is emptied; TCP reaches the POS, a closed port fails
        click(viewWithText(settings, "缓存清理与网络检测"));
        FileCleanActivity clean = app.startedActivity(FileCleanActivity.class);
        click(clean.findViewById(R.id.clean));
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(oldLog.exists());
        ((EditText) clean.findViewById(R.id.ip)).setText("127.0.0.1");
        ((EditText) clean.findViewById(R.id.port)).setText(String.valueOf(app.pos.getTcpPort()));
        click(clean.findViewById(R.id.connect));
        waitFor(() -> dialogTexts().contains("连接正常"));
        // Clears the 连接正常 dialog, so the next wait can only be met by the dialog from the closed
        // port.
        ShadowAlertDialog.reset();
        ((Spinner) clean.findViewById(R.id.type)).setSelection(1);
        ((EditText) clean.findViewById(R.id.port)).setText(String.valueOf(closedPort()));
        click(clean.findViewById(R.id.connect));
        // Matched as a substring, where 132 matches a whole text.
        waitFor(() -> dialogTexts().toString().contains("连接失败"));

        // about: the update server has a newer version; a log goes to the upload server
        click(viewWithText(settings, "关于"));
        AboutActivity about = app.startedActivity(AboutActivity.class);
        // Tapping refresh checks the update server. The dialog shows 2.12.10, and 144 checks the
        // version field the app sent with its check.
        click(about.findViewById(R.id.tv_refresh));
        waitFor(() -> dialogTexts().contains("发现新版本:2.12.10"));
        assertEquals("212009", upgrade.getChecks().get(0).get("version"));
        click(about.activityHeadView.getTvHandle());
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the picker is a File. The uploaded zip's first entry must carry that file's
        // name.
        File log = (File) pick.getListView().getAdapter().getItem(0);
        shadowOf(pick).clickOnItem(0);
        // Any toast starting with 上传 ends the wait, whether the upload worked or not. The assert
        // below then tells which it was.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        UploadServer.Upload up = upload.getUploads().values().iterator().next();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(up.bytes))) {
            assertEquals(log.getName(), zip.getNextEntry().getName());
        }
    }

    private static int closedPort() throws Exception {
        // The OS hands out a free loopback port number. The socket is closed before the number is
        // returned, so nothing is bound to it when the app connects.
        try (java.net.DatagramSocket s = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }
}
