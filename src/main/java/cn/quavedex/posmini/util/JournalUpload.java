/*
 * Lets the user pick one file from the application's log directory and upload it through
 * ReportFile, then records the returned URL with Reporter. upload lists the directory, shows the
 * entries in a dialog and refuses directories; uploadFile shows a loading dialog and starts the
 * transfer. The upload callback is wrapped in MainCallback, which reposts each result to the main
 * looper so the activity's dialog and toast calls run on the UI thread. Each method first asks
 * PatchProxy whether to redirect; when it does, the local body is skipped.
 */
package cn.quavedex.posmini.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.activity.NewBaseActivity;
import cn.quavedex.posmini.adapter.FileAdapter;

import com.meituan.android.common.moon.function.upload.ReportFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Arrays;

public class JournalUpload {
    /**
     * Static redirect hook read by every PatchProxy.isSupport guard in the outer class. Whenever a
     * guard reports support, accessDispatch handles the call instead of the code after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "JournalUpload";
    public JournalUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "372e84886f3bd6d21bc293ad21c57cae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "372e84886f3bd6d21bc293ad21c57cae", new Class[0], Void.TYPE);
        }
    }
    public static void upload(NewBaseActivity activity) {
        // The return matters here: without it the dialog would also be built after a redirected
        // call.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "0e30c6a34fe4c6e58e913ddd0dd312c9", 4611686018427387904L, new Class[]{NewBaseActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "0e30c6a34fe4c6e58e913ddd0dd312c9", new Class[]{NewBaseActivity.class}, Void.TYPE);
            return;
        }
        // Lists the entries directly under the log path, files and subdirectories alike, with no
        // recursion and no sorting. The order is whatever listFiles returns.
        File[] files = new File(PosMiniApplication.getApplication().getLogPath()).listFiles();
        // Utils.isEmpty decides the empty case. With no entries the user only gets a toast and no
        // dialog opens.
        if (Utils.isEmpty(files)) {
            activity.toast("没有可上传的日志！");
        } else {
            // Arrays.asList keeps the array's order, so row i of the adapter is files[i]. The
            // click handler relies on this to map the tapped row back to its File.
            FileAdapter adapter = new FileAdapter(activity, Arrays.asList(files));
            // The listener gets the tapped row index i. The lambda captures files and activity,
            // which is why the redirect guard below passes them along with the dialog and index.
            new AlertDialog.Builder(activity).setTitle("选择上传的日志").setAdapter(adapter, (di, i) -> {
                if (PatchProxy.isSupport(new Object[]{files, activity, di, new Integer(i)}, null, changeQuickRedirect, true, "dd67a5f96f22b8b001028f9605d4b722", 4611686018427387904L, new Class[]{File[].class, NewBaseActivity.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{files, activity, di, new Integer(i)}, null, changeQuickRedirect, true, "dd67a5f96f22b8b001028f9605d4b722", new Class[]{File[].class, NewBaseActivity.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // A subdirectory can appear in the list because listFiles does not filter.
                // Selecting one only shows a toast, and nothing is uploaded.
                if (files[i].isDirectory()) {
                    activity.toast("请选择日志文件！");
                } else {
                    uploadFile(activity, files[i]);
                }
            }).show();
        }
    }
    private static void uploadFile(final NewBaseActivity activity, final File file) {
        if (PatchProxy.isSupport(new Object[]{activity, file}, null, changeQuickRedirect, true, "aadeb51f53a68ed4c03152f44b4b0a89", 4611686018427387904L, new Class[]{NewBaseActivity.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, file}, null, changeQuickRedirect, true, "aadeb51f53a68ed4c03152f44b4b0a89", new Class[]{NewBaseActivity.class, File.class}, Void.TYPE);
            return;
        }
        // The loading dialog is shown before the transfer starts. Both onSuccess and onFailed
        // below hide it, so any new result path must also call hideLoadingDialog.
        activity.showLoadingDialog();
        // The callback is wrapped in MainCallback.wrapper so that hideLoadingDialog and toast run
        // on the main looper, whatever thread ReportFile reports on.
        ReportFile.reportFile(file.getAbsolutePath(), MainCallback.wrapper(new ReportFile.CallBack() {
            // The anonymous callback class has its own static redirect hook, separate from the
            // outer class's field.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onSuccess(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "ade45767554ae3f329e93283fecdd3de", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "ade45767554ae3f329e93283fecdd3de", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                LogUtil.logI(TAG, "upload:" + url);
                activity.hideLoadingDialog();
                activity.toast("上传成功");
                // The report key is the cached long under "c", an underscore, then the file name.
                // For example, 1024 and app.log give "1024_app.log". The URL comes from the
                // ReportFile success callback.
                Reporter.reportFileUploaded(CacheUtil.getInstance(activity).getLong("c") + "_" + file.getName(), url);
            }
            @Override
            public void onFailed(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1e4aa71e4e9979129aaf9c634ea37077", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1e4aa71e4e9979129aaf9c634ea37077", new Class[]{String.class}, Void.TYPE);
                } else {
                    LogUtil.logE(TAG, "upload fail:" + msg);
                    activity.hideLoadingDialog();
                    activity.toast("上传失败");
                }
            }
        }));
    }
    /**
     * Decorator that forwards each ReportFile result to the wrapped callback. Every forward is
     * posted to a Handler on the main looper instead of being called inline, so the inner callback
     * always runs on the main thread.
     */
    static class MainCallback implements ReportFile.CallBack {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ReportFile.CallBack callback;
        public Handler handler;
        public MainCallback(ReportFile.CallBack callback) {
            if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "3114ee67976730c944f80355935dd5ce", 6917529027641081856L, new Class[]{ReportFile.CallBack.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "3114ee67976730c944f80355935dd5ce", new Class[]{ReportFile.CallBack.class}, Void.TYPE);
                return;
            }
            // The Handler is bound to Looper.getMainLooper() explicitly, not to the current
            // thread's looper. Building a MainCallback from a background thread still delivers
            // results on the main thread.
            this.handler = new Handler(Looper.getMainLooper());
            this.callback = callback;
        }
        /**
         * Static factory, equivalent to the constructor unless PatchProxy redirects it, in which
         * case the redirected result is cast to MainCallback.
         */
        public static MainCallback wrapper(ReportFile.CallBack callback) {
            return PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, "4c8298a66d61bbf8d1a59a4f52411c36", 4611686018427387904L, new Class[]{ReportFile.CallBack.class}, MainCallback.class) ? (MainCallback) PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, "4c8298a66d61bbf8d1a59a4f52411c36", new Class[]{ReportFile.CallBack.class}, MainCallback.class) : new MainCallback(callback);
        }
        @Override
        public void onSuccess(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "3cc306d56ce1a6876fc1c827071f3d63", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "3cc306d56ce1a6876fc1c827071f3d63", new Class[]{String.class}, Void.TYPE);
            } else {
                // Posting returns at once, so the inner onSuccess runs later, on the next
                // main-loop turn, not on the thread that reported.
                this.handler.post(() -> {
                    // Inside the lambda, this is the enclosing MainCallback, so the guard uses the
                    // same target and redirect hook as the outer method.
                    if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "4b6a33e2145a0a8a076847f57209340d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "4b6a33e2145a0a8a076847f57209340d", new Class[]{String.class}, Void.TYPE);
                    } else {
                        this.callback.onSuccess(url);
                    }
                });
            }
        }
        @Override
        public void onFailed(String msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "16f1b04163604f57c07c3dd6d2281d15", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "16f1b04163604f57c07c3dd6d2281d15", new Class[]{String.class}, Void.TYPE);
            } else {
                // Same main-thread handoff as onSuccess, so failures also reach the inner callback
                // on the UI thread.
                this.handler.post(() -> {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "2d2979a884e8d4e0f98739f58a2ec61c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "2d2979a884e8d4e0f98739f58a2ec61c", new Class[]{String.class}, Void.TYPE);
                    } else {
                        this.callback.onFailed(msg);
                    }
                });
            }
        }
    }
}
