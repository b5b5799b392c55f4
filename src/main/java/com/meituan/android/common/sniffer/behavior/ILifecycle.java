/*
 * Receives activity lifecycle events as the activity's class name plus its hashCode, which tell
 * two live instances of one page apart. AppActiveBus forwards each Activity callback to the
 * listeners added with registerLifecycleCallback, in registration order.
 */
package com.meituan.android.common.sniffer.behavior;

import android.os.Bundle;
import android.support.annotation.MainThread;

/**
 * @Description activity 生命周期回调
 */
public interface ILifecycle {
    @MainThread
    void onCreated(String pageName, int hashCode, Bundle bundle);

    @MainThread
    void onStarted(String pageName, int hashCode);

    @MainThread
    void onResumed(String pageName, int hashCode);

    @MainThread
    void onPaused(String pageName, int hashCode);

    @MainThread
    void onStopped(String pageName, int hashCode);

    @MainThread
    void onSaveInstanceState(String pageName, int hashCode, Bundle bundle);

    @MainThread
    void onDestroyed(String pageName, int hashCode);
}
