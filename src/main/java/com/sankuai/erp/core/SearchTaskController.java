/*
 * Counts asynchronous print-search tasks handed to a thread pool and turns their results into
 * callbacks. executeTask counts a task and marks the group running, and each task reports back
 * through sendCallBack. The callback gets one onCall per result and onFinish once the reported
 * count reaches the submitted count. stopExecuteTask and setTaskCallBack switch to the interrupted
 * state, which yields a single onInterrupt and drops queued tasks. Status and counters are shared
 * between the caller and pool threads.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * @描述 设置多个打印任务
 */
public class SearchTaskController {
    private TaskCallBack mTaskCallBack;
    /**
     * Tasks submitted in the current group; a value of zero also makes sendCallBack report an
     * interruption.
     */
    private int receivedTaskCount = 0;
    private int executedCount = 0;
    private ThreadPoolExecutor mExecutor;
    private int mCurrentStatus;
    /**
     * Status before the latest change; an interruption is reported only when this was RUNNING, so
     * repeated calls while interrupted stay silent.
     */
    private int mLastStatus;
    private static final int RUNNING = 0;
    private static final int INTERRUPT = 1;
    private static final int FINISH = 2;

    public SearchTaskController(ThreadPoolExecutor executor) {
        this.mExecutor = executor;
        beginNewTaskGroup();
    }

    public void setExecutor(ThreadPoolExecutor executor) {
        this.mExecutor = executor;
    }

    interface TaskCallBack {
        /**
         * 每抓取一个ip的信息回调
         *
         * @param info
         */
        void onCall(SearchPrintTO info);

        /**
         * 扫描结束回调
         */
        void onFinish();

        /**
         * 中断扫描
         */
        void onInterrupt();
    }

    /**
     * 设置回调并中断当前任务组
     *
     * @param callBack
     */
    public void setTaskCallBack(TaskCallBack callBack) {
        this.mTaskCallBack = callBack;
        // Counters are reset first, so the stop below reports an interruption to the new callback
        // through the zero-count rule, provided the executor is usable.
        beginNewTaskGroup();
        stopExecuteTask();
    }

    public int getCorePoolSize() {
        if (checkExecutorValid(mExecutor)) {
            return mExecutor.getCorePoolSize();
        }

        return 0;
    }

    private void beginNewTaskGroup() {
        receivedTaskCount = 0;
        executedCount = 0;
    }

    /**
     * 执行任务
     *
     * @param runnable
     */
    public void executeTask(SafeRunnable runnable) {
        if (!checkExecutorValid(mExecutor)) {
            return;
        }
        // Counters are updated under the same lock that sendCallBack uses from pool threads.
        synchronized (this) {
            receivedTaskCount++;
            setCurrentStatus(RUNNING);
        }
        //异步执行
        mExecutor.execute(runnable);
    }

    /**
     * 设置状态
     *
     * @param status
     */
    private synchronized void setCurrentStatus(int status) {
        mLastStatus = mCurrentStatus;
        mCurrentStatus = status;
    }

    /**
     * 发送回调
     *
     * @param info
     */
    public synchronized void sendCallBack(SearchPrintTO info) {
        //增加次数
        if (mCurrentStatus == RUNNING) {
            // Results that arrive after an interruption or finish are not counted.
            ++executedCount;
        }
        if (receivedTaskCount == 0 || (mCurrentStatus == INTERRUPT && mLastStatus == RUNNING)) {
            setCurrentStatus(INTERRUPT);
            mTaskCallBack.onInterrupt();
            return;
        }

        if (mCurrentStatus == RUNNING) {
            setCurrentStatus(RUNNING);
            mTaskCallBack.onCall(info);
            //执行完成
            if (executedCount == receivedTaskCount) {
                setCurrentStatus(FINISH);
                mTaskCallBack.onFinish();
            }
        }

    }

    /**
     * 停止执行全部任务
     */
    public void stopExecuteTask() {
        if (!checkExecutorValid(mExecutor)) {
            return;
        }
        // The old status becomes mLastStatus, so the null result below fires onInterrupt only if a
        // group was running or no task was submitted.
        setCurrentStatus(INTERRUPT);
        //停止后在返回一个结果
        sendCallBack(null);
        // Removes tasks still waiting in the pool's queue; tasks already running continue, but
        // their results reach neither counting nor onCall while the status stays INTERRUPT.
        mExecutor.getQueue().clear();
    }

    /**
     * 释放对象
     */
    public void release() {
        if (!checkExecutorValid(mExecutor)) {
            return;
        }
        // Tasks already queued may still run, but new ones are refused, and every executor-guarded
        // method returns early afterwards.
        mExecutor.shutdown();
    }

    /**
     * Returns false for a null, shut-down or terminating pool; callers then do nothing, and
     * getCorePoolSize returns 0.
     */
    private boolean checkExecutorValid(ThreadPoolExecutor executor) {
        if (executor == null || executor.isShutdown() ||
                executor.isTerminated() || executor.isTerminating()) {
            return false;
        }

        return true;
    }
}
