package com.meituan.android.common.horn;

/**
 * Receives a registered type's configuration: isSuccess tells whether one was found, result is
 * its JSON text.
 */
public interface HornCallback {
    /**
     * result is null whenever isSuccess is false.
     */
    void onChanged(boolean isSuccess, String result);
}
