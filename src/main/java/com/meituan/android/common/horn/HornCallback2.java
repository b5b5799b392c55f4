/*
 * Callback that receives a notification carrying a data string.
 */
package com.meituan.android.common.horn;

public interface HornCallback2 {
    void onNotify(String data);
}
