package cn.quavedex.posmini.base;

import android.app.Dialog;
import android.text.TextUtils;

import cn.quavedex.posmini.dialog.LoadingDialog;
import cn.quavedex.posmini.net.IExecutor;
import cn.quavedex.posmini.net.LoadingCallback;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.TaskWrapper;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ToastUtil;

/**
 * Fragment twin of NewBaseActivity: runs tasks with itself as the LoadingCallback, so a foreground
 * task shows the fragment's loading dialog until it ends.
 */
public abstract class NewBaseFragment extends BaseFragment implements IExecutor, LoadingCallback {

    private Dialog mLoadingDialog;

    private Dialog getLoadingDialog() {
        // Made once on first use and reused by every later task.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        return mLoadingDialog;
    }

    @Override
    public <T extends Response> Task<T> execute(Task.Job<T> job) {
        // This fragment is the LoadingCallback, so the dialog shows while the task runs.
        return TaskWrapper.execute(job, this);
    }

    @Override
    public <T extends Response> Task<T> executeBackground(Task.Job<T> job) {
        // Background tasks show no dialog; their errors are only logged.
        return TaskWrapper.execute(job, e -> LogUtil.logE("Task_Exception:" + e));
    }

    @Override
    public boolean onLoadingStart() {
        // A fragment no longer attached shows nothing and runs nothing.
        if (getActivity() == null) {
            return false;
        }
        getLoadingDialog().show();
        return true;
    }

    @Override
    public void onLoadingFinish() {
        // The dialog may never have been made when no task ran in the foreground.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void toast(String msg) {
        ToastUtil.shortToast(getContext(), msg);
    }

    /**
     * Failure of a task: its message, or the code when the server gave no message.
     */
    public void toast(int code, String msg) {
        toast(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg);
    }
}
