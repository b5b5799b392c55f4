/*
 * Driver status listener that adds a second callback, onStatus.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;

public interface OnDriverStatusListenerWrapper extends OnDriverStatusListener {

    void onStatus(String puid, DriverStatus status);
}
