/*
 * Shows a full-screen prompt that cannot be cancelled and asks the user to turn on Wi-Fi. A button
 * records a statistics click and opens the system Wi-Fi settings screen. onCreate also ties a
 * LinkGuideView's carousel to the dialog, starting it on show and stopping it on dismiss. Both the
 * constructor and onCreate first defer to PatchProxy when it reports a redirect.
 */
package cn.quavedex.posmini.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.LinkGuideView;
import cn.quavedex.posmini.view.event.Event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoWirelessHintDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "NoWirelessHintDialog";

    public NoWirelessHintDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cce2cf0aa85d730ebd96286f4432c963", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cce2cf0aa85d730ebd96286f4432c963", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bba8eb01a00d9ed46b39066f4b06f8ec", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bba8eb01a00d9ed46b39066f4b06f8ec", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_no_wireless_hint);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The back key will not close the dialog, so it goes away only when code calls dismiss().
        setCancelable(false);

        final LinkGuideView linkGuideView = findViewById(R.id.link_guide);
        linkGuideView.setTitle("请开启您设备的 WIFI 网络");
        // Null clears any subtitle so only the title line is shown.
        linkGuideView.setSubTitle(null);

        Event.onClick(findViewById(R.id.turn_on_wifi), v -> {
            // Catching Throwable means any failure, such as no activity handling the settings
            // action, ends in a log line and a toast rather than a crash.
            try {
                StatisticsUtil.logMC(this, "c_eco_yip1riez", "b_eco_x5v7k7ml_mc");
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                getContext().startActivity(intent);
            } catch (Throwable e) {
                LogUtil.logE(TAG, "start wifi settings fail:" + e);
                ToastUtil.shortToast(getContext(), "打开WIFI设置页面失败！");
            }
        });
        // Set in onCreate, which the platform runs inside the first show() before the show
        // listener fires, so the carousel also starts on the first display.
        setOnShowListener(dialog -> {
            linkGuideView.startCarousel();
        });
        // Stopping on dismiss keeps the carousel from running after the dialog is gone; a later
        // show starts it again through the show listener.
        setOnDismissListener(dialog -> linkGuideView.stopCarousel());
    }
}
