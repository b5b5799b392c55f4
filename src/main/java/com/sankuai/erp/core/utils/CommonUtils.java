package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;

import java.util.Collection;
import java.util.concurrent.ExecutorService;

/**
 * 通用工具。
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Two nulls count as equal.
     */
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 线程池存在且未关闭。
     */
    public static boolean checkExecutorValid(ExecutorService executor) {
        // An executor that is shut down but still finishing tasks already counts as invalid.
        return executor != null && !executor.isShutdown() && !executor.isTerminated();
    }

    /**
     * 休眠，被中断时恢复中断标记并返回。
     */
    public static void quietSleep(long millis) {
        // Zero or negative returns at once, without touching the interrupt flag.
        if (millis <= 0) {
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the flag so callers can still see the interrupt; the sleep just ends early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 打印机状态对应的任务结果：打印机正常为完成，不存在为 PRINTER_NOT_EXIST，其他为失败。
     */
    public static JobStatus explicitJobStatus(DriverStatus status) {
        if (status == DriverStatus.OK) {
            return JobStatus.DONE;
        }
        if (status == DriverStatus.NOT_EXIST) {
            return JobStatus.PRINTER_NOT_EXIST;
        }
        // Every other status, null included, maps to FAULT.
        return JobStatus.FAULT;
    }
}
