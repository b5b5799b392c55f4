package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;

/**
 * Receives printer status changes keyed by printer unique identifier.
 */
public interface OnDriverStatusListener {

    /**
     * Printer status change
     *
     * @param puid          printer unique identifier
     * @param driverStatus driver status
     */
    void onStatusChange(String puid, DriverStatus driverStatus);
}
