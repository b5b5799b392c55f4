package cn.quavedex.posmini.common;

/**
 * Thread on which an EventBusPlus subscriber runs: the main thread, or a worker when the event
 * is posted from the main thread.
 */
public enum ThreadMode {
    THREAD_MAIN,
    THREAD_ASYN
}
