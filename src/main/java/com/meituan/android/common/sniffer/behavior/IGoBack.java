package com.meituan.android.common.sniffer.behavior;

import android.support.annotation.MainThread;

/**
 * @Description 用户从 B 页面回退到 A 页面说明用户在 B 页面有回退行为
 */
public interface IGoBack {
    /**
     * Called when an already tracked activity instance is resumed again, that is, after returning
     * to it.
     */
    @MainThread
    void onBack();
}
