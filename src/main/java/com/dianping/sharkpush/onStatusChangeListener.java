/*
 * Callback interface that receives a status change as a single int.
 */
package com.dianping.sharkpush;

public interface onStatusChangeListener {
    void onStatusChange(int status);
}
