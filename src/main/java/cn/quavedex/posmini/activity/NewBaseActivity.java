/*
 * Serves as an abstract base for activities, bundling view helpers, standard dialogs and the task
 * hooks of IExecutor and LoadingCallback. A LoadingDialog built in onCreate is shared by
 * showLoadingDialog, hideLoadingDialog, onLoadingStart, onLoadingFinish and the exception path.
 * execute hands jobs to TaskWrapper together with this activity, while executeBackground hands
 * them over with only an error handler that logs the stack trace and dismisses the loading dialog
 * on the UI thread. onLoadingStart shows the loading dialog only on Wi-Fi; otherwise it shows a
 * lazily built no-wireless hint, which onRestart dismisses. Every method first checks PatchProxy
 * for a redirect and, when one applies, runs that instead of its own body.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseActivity;
import cn.quavedex.posmini.dialog.LoadingDialog;
import cn.quavedex.posmini.dialog.NoWirelessHintDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.net.IExecutor;
import cn.quavedex.posmini.net.LoadingCallback;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.NetUtil;
import cn.quavedex.posmini.view.event.ClickWrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Subclasses inherit working IExecutor and LoadingCallback implementations, so a subclass can
 * start jobs with execute or executeBackground without wiring its own loading or error handling.
 */
public abstract class NewBaseActivity extends BaseActivity implements IExecutor, LoadingCallback {

    /**
     * Created on first need in onLoadingStart and reused afterwards; it stays null until a job
     * starts while not on Wi-Fi, which is why onRestart checks it before dismissing.
     */
    private NoWirelessHintDialog noWirelessHintDialog;
    /**
     * Static redirect read by every PatchProxy.isSupport call in this class; when isSupport
     * reports a match, accessDispatch runs the redirected code with the same arguments and the
     * method returns without running its own body. Being static, one value covers all instances
     * and the static helpers alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until onCreate assigns it, so every method that shows or dismisses it needs onCreate to
     * have run first.
     */
    protected Dialog mLoadingDialog;
    /**
     * Log tag used only by onLoadingStart and onLoadingFinish, so both entries of a job can be
     * filtered together.
     */
    private String loadingTag;

    public NewBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5b14bfc4455ed29aa6b4e1e7e8faa62", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5b14bfc4455ed29aa6b4e1e7e8faa62", new Class[0], Void.TYPE);
            return;
        }
        loadingTag = "LoadingTest";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f474396de734fc86ad926fc45a40180a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f474396de734fc86ad926fc45a40180a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Assigned before super.onCreate, so any code reached from that call already finds the
        // dialog non-null.
        mLoadingDialog = new LoadingDialog(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts on the same dialog object as onLoadingStart and onLoadingFinish, so a manual hide also
     * closes a job's loading indicator and a later onLoadingFinish dismisses a manually shown one.
     */
    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4226394b5010932d27e54f9a0e180dbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4226394b5010932d27e54f9a0e180dbd", new Class[0], Void.TYPE);
        } else {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ea270f5cc0e943b5857063d43c768dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ea270f5cc0e943b5857063d43c768dd", new Class[0], Void.TYPE);
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa7e10e8129446c78bf76d8cbf813d6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa7e10e8129446c78bf76d8cbf813d6d", new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        // Closes a no-Wi-Fi hint still showing when the user returns to this activity; the null
        // check covers the case where no job ever started off Wi-Fi.
        if (null != noWirelessHintDialog) noWirelessHintDialog.dismiss();
    }

    /**
     * view是否可见
     */
    public static void setVisible(View view, boolean visible) {
        // In the branch below, false maps to GONE rather than INVISIBLE, so the view also gives up
        // its layout space; a null view is ignored instead of throwing.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ae7d35a589492095365e82d49c7a17ac", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ae7d35a589492095365e82d49c7a17ac", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (null != view) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置view是否可见
     */
    public void setVisible(int viewId, int visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(visible)}, this, changeQuickRedirect, false, "71c0e66680c8ad252d7f198db1c7c02a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(visible)}, this, changeQuickRedirect, false, "71c0e66680c8ad252d7f198db1c7c02a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // visible is passed straight to setVisibility, so it must already be a View visibility
        // constant, such as the result of visible(boolean); an id with no matching view in the
        // current layout is ignored.
        View view = findViewById(viewId);
        if (null != view) view.setVisibility(visible);
    }

    /**
     * 设置text
     */
    public void setText(int id, String text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), text}, this, changeQuickRedirect, false, "14e9a791c714eb811d628d0a7ffee48b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), text}, this, changeQuickRedirect, false, "14e9a791c714eb811d628d0a7ffee48b", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    /**
     * 设置点击事件
     */
    public void onClick(int viewId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), listener}, this, changeQuickRedirect, false, "e1a4ea4740d08c489d69d18ee4335dcb", 4611686018427387904L, new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), listener}, this, changeQuickRedirect, false, "e1a4ea4740d08c489d69d18ee4335dcb", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
        } else {
            // Each call wraps the listener in a new ClickWrapper built with this activity's TAG,
            // so the view receives the wrapper rather than the listener itself.
            findViewById(viewId).setOnClickListener(new ClickWrapper(TAG, listener));
        }
    }

    /**
     * 设置点击事件
     */
    public void onClick(int viewId[], View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{viewId, listener}, this, changeQuickRedirect, false, "86daf3a581d8d5e761b103267db0b02c", 4611686018427387904L, new Class[]{int[].class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewId, listener}, this, changeQuickRedirect, false, "86daf3a581d8d5e761b103267db0b02c", new Class[]{int[].class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // One wrapper instance is built once and shared by all listed views; an empty array
        // attaches nothing.
        View.OnClickListener clickWrapper = new ClickWrapper(TAG, listener);
        for (int i = 0, size = viewId.length, id; i < size; i++) {
            id = viewId[i];
            findViewById(id).setOnClickListener(clickWrapper);
        }
    }

    /**
     * 设置点击事件
     */
    public void onClick(View view, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{view, listener}, this, changeQuickRedirect, false, "dc2b8bd7c0042555b20da41a8523322c", 4611686018427387904L, new Class[]{View.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, this, changeQuickRedirect, false, "dc2b8bd7c0042555b20da41a8523322c", new Class[]{View.class, View.OnClickListener.class}, Void.TYPE);
        } else {
            // Same wrapping as the id-based overloads, applied to a view the caller already holds,
            // so no lookup by id takes place.
            view.setOnClickListener(new ClickWrapper(TAG, listener));
        }
    }

    /**
     * 重试
     *
     * @param text     提示信息
     * @param listener 点击重试时回调，点击退出时关闭页面
     */
    public void showRetryDialog(String text, final RetryListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "789cbf7ecfd2c6acdb21278016b481ac", 4611686018427387904L, new Class[]{String.class, RetryListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "789cbf7ecfd2c6acdb21278016b481ac", new Class[]{String.class, RetryListener.class}, Void.TYPE);
        } else {
            // The dialog is built non-cancelable, so the user has to pick one of its two buttons:
            // 退出 finishes this activity and 重试 calls listener.onRetry.
            SimpleDialog
                    .newBuilder(this)
                    .setText(R.id.message, text)
                    .setText(R.id.bt_cancel, "退出", (dialog, view) -> {
                        if (PatchProxy.isSupport(new Object[]{dialog, view}, this, changeQuickRedirect, false, "47c7ea3365969eb89c5d3a0c05730a26", 4611686018427387904L, new Class[]{Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, view}, this, changeQuickRedirect, false, "47c7ea3365969eb89c5d3a0c05730a26", new Class[]{Dialog.class, View.class}, Void.TYPE);
                        } else {
                            NewBaseActivity.this.finish();
                        }
                    })
                    .setText(R.id.bt_sure, "重试", (dialog, view) -> {
                        if (PatchProxy.isSupport(new Object[]{listener, dialog, view}, null, changeQuickRedirect, true, "0a3042e93091339a62623f2d7cbd8e67", 4611686018427387904L, new Class[]{RetryListener.class, Dialog.class, View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{listener, dialog, view}, null, changeQuickRedirect, true, "0a3042e93091339a62623f2d7cbd8e67", new Class[]{RetryListener.class, Dialog.class, View.class}, Void.TYPE);
                        } else {
                            // listener must be non-null by the time 重试 is clicked, since it is
                            // called without a check.
                            listener.onRetry();
                        }
                    })
                    .cancelable(false)
                    .show();
        }
    }

    /**
     * Returns View.VISIBLE for true and View.GONE for false; for example setVisible(id,
     * visible(false)) takes the view out of the layout. A redirected result comes back boxed and
     * is unboxed with intValue.
     */
    public static int visible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "060742ccd0cfc653b16b9f3c7d07b818", 4611686018427387904L, new Class[]{Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "060742ccd0cfc653b16b9f3c7d07b818", new Class[]{Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Start of a shortcut chain: this form passes a null listener, the two-argument form adds
     * cancelable false, and the three-argument form builds the dialog.
     */
    public void alert(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "2ae4d3118abe10a604bb90ee27629bc5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "2ae4d3118abe10a604bb90ee27629bc5", new Class[]{String.class}, Void.TYPE);
        } else {
            alert(text, null);
        }
    }

    public void alert(String text, SimpleDialog.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, listener}, this, changeQuickRedirect, false, "413523c9e77e6a63a932b70f987f6cad", 4611686018427387904L, new Class[]{String.class, SimpleDialog.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, listener}, this, changeQuickRedirect, false, "413523c9e77e6a63a932b70f987f6cad", new Class[]{String.class, SimpleDialog.OnClickListener.class}, Void.TYPE);
        } else {
            alert(text, false, listener);
        }
    }

    /**
     * 显示消息
     */
    public void alert(String text, boolean canceable, SimpleDialog.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(canceable ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "7e3d117b745d668836edb45704bab72c", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, SimpleDialog.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(canceable ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "7e3d117b745d668836edb45704bab72c", new Class[]{String.class, Boolean.TYPE, SimpleDialog.OnClickListener.class}, Void.TYPE);
        } else {
            // A single confirm button labelled 确定 carries the listener, which may be null as
            // alert(text) passes it; canceable decides whether the dialog can be dismissed without
            // pressing it.
            SimpleDialog
                    .newBuilder(this)
                    .setText(R.id.message, text)
                    .setText(R.id.bt_sure, "确定", listener)
                    .cancelable(canceable)
                    .show();
        }
    }

    private void uncatchException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "fba636e7aaf60422e28cec0934c90b2e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "fba636e7aaf60422e28cec0934c90b2e", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The full stack trace is printed into a string so it reaches the log as one entry
        // prefixed with Task_Exception:.
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        LogUtil.logE("Task_Exception:" + sw.toString());
        // Dismissal is posted with runOnUiThread so this method can be reached from a non-UI
        // thread, since Android allows dialog changes only on the UI thread.
        runOnUiThread(() -> {
            if (PatchProxy.isSupport(new Object[]{sw}, this, changeQuickRedirect, false, "3829cc130494ee73906e6f3d97fcdeda", 4611686018427387904L, new Class[]{StringWriter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sw}, this, changeQuickRedirect, false, "3829cc130494ee73906e6f3d97fcdeda", new Class[]{StringWriter.class}, Void.TYPE);
            } else {
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public <T extends Response> Task<T> execute(Task.Job<T> job) {
        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "2aaa3826959902a7c9741abc3ee7a562", 4611686018427387904L, new Class[]{Task.Job.class}, Task.class)) {
            // A redirected result arrives as Object and is cast back to Task.
            return (Task) PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "2aaa3826959902a7c9741abc3ee7a562", new Class[]{Task.Job.class}, Task.class);
        } else {
            // Passes this activity to TaskWrapper, so the job's callback is this LoadingCallback
            // with its onLoadingStart and onLoadingFinish.
            return TaskWrapper.execute(job, this);
        }
    }

    @Override
    public <T extends Response> Task<T> executeBackground(Task.Job<T> job) {
        if (PatchProxy.isSupport(new Object[]{job}, this, changeQuickRedirect, false, "411c2e6bca9b1fd04519bf001fb5bfdf", 4611686018427387904L, new Class[]{Task.Job.class}, Task.class)) {
            return (Task) PatchProxy.accessDispatch(new Object[]{job}, this, changeQuickRedirect, false, "411c2e6bca9b1fd04519bf001fb5bfdf", new Class[]{Task.Job.class}, Task.class);
        } else {
            // This activity is not passed here, only an error handler routed to uncatchException;
            // background jobs therefore get no Wi-Fi check from this class, yet a failure still
            // dismisses mLoadingDialog.
            return TaskWrapper.execute(job, e -> uncatchException(e));
        }
    }

    @Override
    public boolean onLoadingStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64dd6a432020eefa2e6161f474f83349", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64dd6a432020eefa2e6161f474f83349", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // On Wi-Fi the loading dialog opens and true is returned; in any other network state the
        // hint dialog is shown instead of the loading dialog and false is returned.
        if (NetUtil.isWifi(getContext())) {
            mLoadingDialog.show();
            LogUtil.logI(loadingTag, TAG + "   onLoadingStart: ");
            return true;
        }
        // Built once on the first non-Wi-Fi start and reused on later ones, so repeated starts
        // show the same hint instance.
        if (null == noWirelessHintDialog) noWirelessHintDialog = new NoWirelessHintDialog(getContext());
        noWirelessHintDialog.show();
        return false;
    }

    @Override
    public void onLoadingFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b944a918130615f7efc8fba34849aea1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b944a918130615f7efc8fba34849aea1", new Class[0], Void.TYPE);
            return;
        }
        // Only the loading dialog is dismissed here; noWirelessHintDialog is left as it is, and in
        // this class only onRestart dismisses it.
        LogUtil.logI(loadingTag, TAG + "   onLoadingFinish: ");
        mLoadingDialog.dismiss();
    }
}
