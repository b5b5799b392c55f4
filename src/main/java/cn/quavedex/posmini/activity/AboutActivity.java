/*
 * Shows the app's about screen with the app name, the version string, a version refresh action and
 * a header button that uploads logs. dealLogic fills the views once the layout from the
 * ContentView annotation is bound. onClick asks UpgradeManager for the latest version through the
 * base activity's execute pipeline, then either opens an UpgradeDialog or shows a toast. Each
 * method first consults the Robust PatchProxy so that an installed hot patch can replace its body.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.upgrade.UpdateInfo;
import cn.quavedex.posmini.upgrade.UpgradeDialog;
import cn.quavedex.posmini.upgrade.UpgradeManager;
import cn.quavedex.posmini.util.JournalUpload;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@ContentView(R.layout.activity_about)
public class AboutActivity extends NewBaseActivity {
    /**
     * Robust hot-patch hook: when a patch is loaded, the PatchProxy checks below route calls
     * through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.activityHeadView)
    public ActivityHeadView activityHeadView;
    @BindView(R.id.app_name)
    public TextView appName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_copyright)
    public TextView tvCopyright;
    @BindView(R.id.tv_refresh)
    public TextView tvRefresh;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // If a hot patch covers this method, the patched body runs and the original steps below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "ea6c38adac0f6d994e03f0e762a01278", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "ea6c38adac0f6d994e03f0e762a01278", new Class[]{Bundle.class}, void.class);
            return;
        }
        activityHeadView.setTitleText(resources.getString(R.string.about));
        activityHeadView.setRightText("上传日志");
        // The header's right-hand text works as an "upload logs" button and hands this activity to
        // JournalUpload.
        activityHeadView.getTvHandle().setOnClickListener(v -> {
            JournalUpload.upload(AboutActivity.this);
        });
        tvVersion.setText(SystemUtil.getAppVersionName(this));
        appName.setText(getString(R.string.app_name));
        // On APOS devices the refresh action is disabled and hidden; INVISIBLE keeps its layout
        // space, so the surrounding views do not shift.
        if (SystemUtil.isAPOS()) {
            tvRefresh.setEnabled(false);
            tvRefresh.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tv_refresh)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19431acc0c9e02e52fe904895b22f28b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "19431acc0c9e02e52fe904895b22f28b", new Class[0], void.class);
            return;
        }
        // The check result arrives as an ObjectData whose object field holds the VersionInfo; on
        // failure, the returned message is shown as a toast.
        execute(UpgradeManager::check)
                .success(o -> {
                    ObjectData data = (ObjectData) o;
                    UpdateInfo.VersionInfo versionInfo = (UpdateInfo.VersionInfo) data.object;
                    // A null VersionInfo is treated like an up-to-date app and only shows the
                    // "already the latest version" toast.
                    if (versionInfo != null && versionInfo.isUpdated()) {
                        UpgradeDialog upgradeDialog = new UpgradeDialog(this);
                        upgradeDialog.setData(versionInfo);
                        upgradeDialog.setCanceledOnTouch(false);
                        upgradeDialog.show();
                    } else {
                        toast("已经是最新版本！");
                    }
                }).fail((code, message) -> {
                    toast(message);
                });
    }
}
