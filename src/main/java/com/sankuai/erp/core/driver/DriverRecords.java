/*
 * Counts sends. Both methods lock the instance, so concurrent increments are not lost and reads
 * see the latest count.
 */
package com.sankuai.erp.core.driver;

public class DriverRecords {
    private long totalSendCount;

    public DriverRecords() {
    }

    public synchronized long getTotalSendCount() {
        return totalSendCount;
    }

    public synchronized void increaseTotalSendCount() {
        totalSendCount++;
    }
}
