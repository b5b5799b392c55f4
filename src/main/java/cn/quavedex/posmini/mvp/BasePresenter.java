package cn.quavedex.posmini.mvp;

import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;

/**
 * Presenter of one view: subclasses set mView in their constructor; tasks run through that view.
 */
public abstract class BasePresenter<V extends IView> {
    /**
     * Must be set before execute or execBg is called, since both go straight through it.
     */
    protected V mView;

    public <T extends Response> Task<T> execute(Task.Job<T> job) {
        return mView.execute(job);
    }

    /**
     * Runs the job without the view's loading indicator.
     */
    public <T extends Response> Task<T> execBg(Task.Job<T> job) {
        return mView.executeBackground(job);
    }
}
