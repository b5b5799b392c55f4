/*
 * Receives true when the app's last started activity stops, and false when one starts again.
 */
package com.meituan.android.common.sniffer.behavior;

import android.support.annotation.MainThread;

/**
 * @Description 发现应用程序进入到后台或者回到前台
 */
public interface IBackground {
    @MainThread
    void onBackground(boolean isBackGround);
}
