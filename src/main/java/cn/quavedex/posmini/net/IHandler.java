package cn.quavedex.posmini.net;

/**
 * Where a Task posts its callbacks: the main thread in the app, a plain looper in unit tests.
 */
public interface IHandler {
    /**
     * Queues the runnable on the handler's thread instead of running it in the caller.
     */
    void post(Runnable runnable);
}
