/*
 * Shows an available update and, on request, downloads and installs it. setData fills the title
 * and change log from a VersionInfo and hides the dismiss controls for forced updates. The
 * download button then switches to the progress panel and starts HttpUtil.downLoadFile to a fixed
 * path. Progress callbacks become messages for handler, which moves the bar or, on completion,
 * dismisses the dialog and calls installAPK; installAPK opens the system installer only if the
 * file exists and its MD5 matches. setData must run before the download button is pressed, because
 * the URL is read from the stored VersionInfo. Most methods first ask PatchProxy whether a
 * replacement handles the call and return early if so.
 */
package cn.quavedex.posmini.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.config.Callback;
import cn.quavedex.posmini.util.HttpUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class UpgradeDialog extends BaseDialog {

    /**
     * Static, so one redirect is shared by all instances; the guards in this class and in the
     * anonymous handler read it, while DownloadCompleteReceiver uses its own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DownloadManager manager;
    private DownloadCompleteReceiver receiver;
    /**
     * Set by setData and read when the download starts and in matchesMd5, which treats null as no
     * checksum to check.
     */
    private UpdateInfo.VersionInfo upgradeInfo;
    /**
     * The download button sets this to the fixed target path before the download starts, and the
     * SUCCESS message installs from it.
     */
    private String savePath = "";
    @BindView(R.id.bt_cancel)
    public TextView btCancel;
    @BindView(R.id.tv_update_title)
    public TextView tv_update_title;
    @BindView(R.id.tv_upgrade_content)
    public TextView tv_upgrade_content;
    @BindView(R.id.bt_recall)
    public TextView btRecall;
    @BindView(R.id.bt_pop_close)
    public ImageButton btPopClose;
    @BindView(R.id.progress)
    public ProgressBar mProgressView;
    @BindView(R.id.opt_panel)
    public View mOptPanel;
    @BindView(R.id.progress_text)
    public TextView mProgressTextView;
    @BindView(R.id.progress_panel)
    public View mProgressPanel;
    private boolean isCancel;
    private Callback<Boolean> cancelCallback;

    /**
     * Message codes for handler: PROGRESS carries a percentage in arg1, while SUCCESS and FAIL
     * carry no payload.
     */
    private static final int PROGRESS = 1;
    private static final int SUCCESS = 2;
    private static final int FAIL = 3;

    /**
     * The redirect check runs after super, so BaseDialog's own setup has already happened whether
     * or not the call is dispatched.
     */
    public UpgradeDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "602462459073e7b23f043c47191cfd0f", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "602462459073e7b23f043c47191cfd0f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public void setCancelCallback(Callback<Boolean> cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_upgrade;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "c9d3fbd3c5a8b8f91962ff077bbd520d", 4611686018427387904L,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "c9d3fbd3c5a8b8f91962ff077bbd520d", new Class[]{}, Void.TYPE);
            return;
        }
        // Binding must come first, because the @BindView fields stay null until ButterKnife fills
        // them and the following lines already use them.
        ButterKnife.bind(this);
        setCanceled(false);
        //设置textView可滚动
        tv_upgrade_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    //根据控件id响应点击事件
    @OnClick({R.id.bt_cancel, R.id.bt_recall, R.id.bt_pop_close})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                "1b5c8e30dae08c9da9ada0a0e8459173", 6917529027641081856L,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "1b5c8e30dae08c9da9ada0a0e8459173", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (v.getId()) {
            // Both dismiss controls share one path: close the dialog, then report true to the
            // cancel callback if one was set.
            case R.id.bt_cancel:
            case R.id.bt_pop_close:
                dismiss();
                if (cancelCallback != null) {
                    cancelCallback.call(true);
                }
                break;
            case R.id.bt_recall:
                showDownloadPanel();
                // The target directory sits under external storage, and mkdirs creates it together
                // with any missing parents on first use.
                String directory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pxkj" + File.separator + "apk";
                File folder = new File(directory);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // Prefers the HTTPS URL and falls back to appurl only when that value is null or
                // blank; for example, "  " falls back.
                String apkUrl = upgradeInfo.getAppHttpsUrl();
                if (apkUrl == null || apkUrl.trim().isEmpty()) {
                    apkUrl = upgradeInfo.getApkUrl();
                }
                String fileName = System.currentTimeMillis() + "apk";
                if (apkUrl.contains("/")) {
                    fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
                }
                // The file name is always update.apk in that directory, so each download
                // overwrites the previous one.
                savePath = directory + File.separator + "update.apk";
                // An empty file name is passed, so the path + fileName inside initDownManager
                // equals savePath exactly.
                initDownManager(savePath, "", apkUrl);
                break;
        }

    }

    private void showDownloadPanel() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "5f3c270c57ce6ccb43e9fdf85b1bf61c", 4611686018427387904L,
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "5f3c270c57ce6ccb43e9fdf85b1bf61c", new Class[]{}, Void.TYPE);
            return;
        }
        // Swaps the option panel and change log for the progress panel and retitles the dialog as
        // downloading.
        mOptPanel.setVisibility(View.GONE);
        tv_upgrade_content.setVisibility(View.GONE);
        tv_update_title.setText("正在下载...");
        mProgressPanel.setVisibility(View.VISIBLE);
    }


    /**
     * 将Uri解析为文件路径
     *
     * @param context 上下文
     * @param contentUri 待解析的Uri
     * @return 文件路径，无法解析时为null
     */
    public String getRealFilePath(final Context context, final Uri contentUri) {
        if (PatchProxy.isSupport(new Object[]{context, contentUri}, this, changeQuickRedirect, false,
                "192c0c48faf35067c5da4c19d6ff81f8", 4611686018427387904L,
                new Class[]{Context.class, Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, contentUri}, this, changeQuickRedirect, false,
                    "192c0c48faf35067c5da4c19d6ff81f8", new Class[]{Context.class, Uri.class}, String.class);
        }
        // A null Uri yields null. A Uri with no scheme or the file scheme yields its path, a
        // content Uri yields the DATA column of its first row, and any other scheme yields null.
        if (null == contentUri) return null;
        final String scheme = contentUri.getScheme();
        String data = null;
        if (scheme == null)
            data = contentUri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested. If the cursor is null, empty or lacks the column,
            // data stays null, and the cursor is closed whenever one was returned.
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 适配7.0安装
     *
     * @param f 要打开的文件
     * @param context 上下文
     */
    public void openFile(File f, Context context) {
        if (PatchProxy.isSupport(new Object[]{f, context}, this, changeQuickRedirect, false,
                "cdd2a7393e7d46b0341405a23cf1e5e3", 4611686018427387904L,
                new Class[]{File.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{f, context}, this, changeQuickRedirect, false,
                    "cdd2a7393e7d46b0341405a23cf1e5e3", new Class[]{File.class, Context.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        //没有任务存在，系统创建新任务
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置intent的行为
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", f);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider for the content Uri, whereas the pre-7.0
            // branch derives it from the file extension.
            intent.setDataAndType(apkUri, context.getContentResolver().getType(apkUri));
        } else {
            intent.setDataAndType(Uri.fromFile(f), getMIMEType(f));
        }
        // If no activity can handle the intent, the exception is caught and logged, and a toast is
        // shown instead of the app crashing.
        try {
            //这个地方采用上下文启动
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取MimeType
     *
     * @param f 文件
     * @return 根据扩展名得到的MimeType
     */
    public String getMIMEType(File f) {
        if (PatchProxy.isSupport(new Object[]{f}, this, changeQuickRedirect, false,
                "951241f0464d3d30027133f37bb2d0fe", 4611686018427387904L,
                new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{f}, this, changeQuickRedirect, false,
                    "951241f0464d3d30027133f37bb2d0fe", new Class[]{File.class}, String.class);
        }
        String type = "";
        String fName = f.getName();
        /*获取后缀名前的分隔符"."在fName中的位置*/
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }


    private void installAPK(Context context, String savePath) {
        if (PatchProxy.isSupport(new Object[]{context, savePath}, this, changeQuickRedirect, false,
                "f90f15b17a575974c95a0bf48cec60c5", 4611686018427387904L,
                new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, savePath}, this, changeQuickRedirect, false,
                    "f90f15b17a575974c95a0bf48cec60c5", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Opens the installer only when the file exists and passes matchesMd5. Otherwise an
        // existing mismatched file is deleted and a failure toast is shown.
        File file = new File(savePath);
        if (file.exists() && matchesMd5(file)) {
            openFile(file, context);//适配7.0以上手机安装
        } else {
            if (file.exists()) {
                file.delete();
            }
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean matchesMd5(File file) {
        // A missing VersionInfo or a blank md5 counts as a match, so installation then depends
        // only on the file existing.
        String expected = upgradeInfo == null ? null : upgradeInfo.getMd5();
        if (expected == null || expected.trim().isEmpty()) {
            return true;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads the file in 8 KB chunks and feeds the digest only the bytes actually read, so
            // the final short chunk is hashed correctly.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns a signed byte into 0-255 before formatting: byte -1
                // becomes 255 and prints as "ff", and byte 10 prints as "0a". The result is a
                // 32-character lowercase hex string.
                sb.append(String.format("%02x", b & 0xff));
            }
            // The comparison ignores case and uses the trimmed expected value, so an uppercase
            // checksum with trailing spaces still matches.
            return sb.toString().equalsIgnoreCase(expected.trim());
        } catch (Exception e) {
            // Any failure, such as an unreadable file, counts as a mismatch, and the stream is
            // still closed in finally.
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void initDownManager(String path, String fileName, String apkUrl) {
        if (PatchProxy.isSupport(new Object[]{path, fileName, apkUrl}, this, changeQuickRedirect, false,
                "e4ba7bfe7cb73fac14ed224585553a14", 4611686018427387904L,
                new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, fileName, apkUrl}, this, changeQuickRedirect, false,
                    "e4ba7bfe7cb73fac14ed224585553a14", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // 指定下载地址
        HttpUtil.downLoadFile(apkUrl, path + fileName, new HttpUtil.ProgressCallback() {

            @Override
            public void callback(int progress) {
                if (PatchProxy.isSupport(new Object[]{progress}, UpgradeDialog.this, changeQuickRedirect, false,
                        "134227742f3cfa313ee26e3e8492b456", 4611686018427387904L,
                        new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{progress}, UpgradeDialog.this, changeQuickRedirect, false,
                            "134227742f3cfa313ee26e3e8492b456", new Class[]{int.class}, Void.TYPE);
                    return;
                }
                // -1 表示失败，101 表示下载完成
                if (progress == -1) {
                    post(FAIL, 0);
                } else if (progress == 101) {
                    post(PROGRESS, 100);
                    post(SUCCESS, 0);
                } else {
                    post(PROGRESS, progress);
                }
            }
        });
    }

    private void post(int what, int arg1) {
        if (PatchProxy.isSupport(new Object[]{what, arg1}, this, changeQuickRedirect, false,
                "f59d94af5be35c469bce6d5b33d22477", 4611686018427387904L,
                new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{what, arg1}, this, changeQuickRedirect, false,
                    "f59d94af5be35c469bce6d5b33d22477", new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        // obtainMessage takes a pooled message; arg1 carries the percentage and arg2 is unused.
        handler.obtainMessage(what, arg1, 0).sendToTarget();
    }

    /**
     * Created with the no-argument constructor during dialog construction, so it is bound to the
     * Looper of the constructing thread, and handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                    "c4366305409933728f8dab09cd842eeb", 4611686018427387904L,
                    new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                        "c4366305409933728f8dab09cd842eeb", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // Message codes other than the three constants fall through the switch and are
            // ignored.
            switch (msg.what) {
                case PROGRESS:
                    mProgressView.setProgress(msg.arg1);
                    mProgressTextView.setText(msg.arg1 + "%");
                    break;
                case SUCCESS:
                    // The dialog is dismissed before installation starts, and installAPK reads the
                    // savePath set by the download button.
                    dismiss();
                    installAPK(context, savePath);
                    break;
                case FAIL:
                    dismiss();
                    ToastUtil.showToast(context, "更新失败");
                    break;
            }
        }
    };

    public void setData(UpdateInfo.VersionInfo versionInfo) {
        if (PatchProxy.isSupport(new Object[]{versionInfo}, this, changeQuickRedirect, false,
                "ca48c0057b5654420f7bfda301b2baf9", 4611686018427387904L,
                new Class[]{UpdateInfo.VersionInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{versionInfo}, this, changeQuickRedirect, false,
                    "ca48c0057b5654420f7bfda301b2baf9", new Class[]{UpdateInfo.VersionInfo.class}, Void.TYPE);
            return;
        }
        this.upgradeInfo = versionInfo;
        tv_upgrade_content.setText(versionInfo.getChangeLog());
        tv_update_title.setText("发现新版本:" + versionInfo.getVersionName());
        // Forced updates remove the cancel button entirely (GONE) but only hide the close button
        // (INVISIBLE), so it keeps its place in the layout. Non-forced updates leave both controls
        // as they were.
        if (versionInfo.isForced()) {
            btCancel.setVisibility(View.GONE);
            btPopClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下载完成广播接受者
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        /**
         * An instance field, so inside this receiver it shadows the dialog's static redirect, and
         * the receiver's own guards read this one.
         */
        public ChangeQuickRedirect changeQuickRedirect;

        public DownloadCompleteReceiver() {
            if (PatchProxy.isSupport(new Object[]{UpgradeDialog.this}, this, changeQuickRedirect, false,
                    "acdb7e9b0bc0068e4ffc5e2a4f8f0c47", 6917529027641081856L,
                    new Class[]{UpgradeDialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{UpgradeDialog.this}, this, changeQuickRedirect, false,
                        "acdb7e9b0bc0068e4ffc5e2a4f8f0c47", new Class[]{UpgradeDialog.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false,
                    "0eaf7ca3fcdd09a5e4c9988d1a2cc52a", 4611686018427387904L,
                    new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false,
                        "0eaf7ca3fcdd09a5e4c9988d1a2cc52a", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            // Only the download-complete action is handled. The id defaults to -1 when the extra
            // is absent, and the download's Uri is resolved to a file path before installing.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (manager.getUriForDownloadedFile(myDwonloadID) != null) {
                    String realFilePath = getRealFilePath(context, manager.getUriForDownloadedFile(myDwonloadID));
                    installAPK(context, realFilePath);
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Performs the same check as the dialog's installAPK, but a mismatched file is left on
         * disk and only the toast is shown.
         */
        private void installAPK(Context context, String savePath) {
            if (PatchProxy.isSupport(new Object[]{context, savePath}, this, changeQuickRedirect, false,
                    "d8f254fcd9f5d84428182d8494e4fb60", 4611686018427387904L,
                    new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, savePath}, this, changeQuickRedirect, false,
                        "d8f254fcd9f5d84428182d8494e4fb60", new Class[]{Context.class, String.class}, Void.TYPE);
                return;
            }
            File file = new File(savePath);
            if (file.exists() && matchesMd5(file)) {
                openFile(file, context);//适配7.0以上手机安装
            } else {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
