package cn.quavedex.posmini.net;

/**
 * Loading hooks around a Task: onLoadingStart returns false to refuse the run (the Task is then
 * never started), onLoadingFinish comes once when the job has ended.
 */
public interface LoadingCallback {
    /**
     * Asked once before each run; true lets the Task start.
     */
    boolean onLoadingStart();

    void onLoadingFinish();
}
