/*
 * Builds printer telemetry events for driver connects, driver status changes, each stage of a
 * print job and cash-box openings, and sends them through the inherited reportEventAnalysis either
 * at once or through a cache kept by PrinterModuleMDCHelper. The job stages are chained by
 * timestamps stored with ModuleMDCAdapter under the job id. Add stores "jobAddTimestamp", schedule
 * reads it and stores "jobScheduleTimestamp", and so on through parse and render, so each stage's
 * cost time is the gap since the stage before it. init starts a single-thread task that every five
 * minutes flushes the cache and re-sends each cached driver's last status; release stops it and
 * clears the cache.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.CustomThreadFactory;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.peripheral.monitor.EventReporter;
import com.sankuai.erp.peripheral.monitor.ModuleMDCAdapter;
import com.sankuai.erp.peripheral.monitor.ReporterChannel;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrinterMonitorReporter extends EventReporter {

    /**
     * Minutes between the end of one flush run and the start of the next, because the task is
     * scheduled with a fixed delay rather than a fixed rate.
     */
    private static final int REPORT_INTERVAL = 5;
    /**
     * Result codes written into each event; reportWithCache compares isResult() against
     * RESULT_SUCCESS to decide whether an event may bypass the cache.
     */
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_ERROR = 1;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile PrinterMonitorReporter INSTANCE;
    /**
     * Replaced by init when it is no longer valid, such as after release has shut it down, since a
     * shut-down executor rejects new tasks.
     */
    private ScheduledThreadPoolExecutor mReportExecutor;

    /**
     * Lazily creates the shared instance; the lock is taken only while INSTANCE is still null.
     */
    public static PrinterMonitorReporter getInstance() {
        if (INSTANCE == null) {
            synchronized (PrinterMonitorReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrinterMonitorReporter();
                }
            }
        }
        return INSTANCE;
    }

    public PrinterMonitorReporter() {
        // One worker thread, so the periodic flushes never run concurrently with each other.
        mReportExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("PrinterMonitorReporterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public synchronized void init(ReporterChannel channel) {
        super.init(channel);
        if (!CommonUtils.checkExecutorValid(mReportExecutor)) {
            mReportExecutor = new ScheduledThreadPoolExecutor(1, new CustomThreadFactory("PrinterMonitorReporterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        // An initial delay of 0 runs the first flush straight after init, then again
        // REPORT_INTERVAL minutes after each run ends.
        mReportExecutor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Cached events are flushed first; the driver statuses that follow are sent
                // directly and do not enter the cache.
                scheduleReportCacheMonitorInfo();
                scheduleReportDriverMonitorInfo();
            }
        }, 0, REPORT_INTERVAL, TimeUnit.MINUTES);
    }

    @Override
    public synchronized void release() {
        super.release();
        if (CommonUtils.checkExecutorValid(mReportExecutor)) {
            // shutdownNow also interrupts a flush in progress, and any events still cached are
            // dropped by the clear on the next line without being reported.
            mReportExecutor.shutdownNow();
        }
        PrinterModuleMDCHelper.clearMonitorCacheInfo();
    }

    /**
     * 上报驱动连接状态
     *
     * @param puid      驱动puid
     * @param connected 是否连接成功
     */
    public void reportDriverConnect(String puid, boolean connected) {
        // The result is 0 when connected and 1 otherwise.
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withResult(connected ? RESULT_SUCCESS : RESULT_ERROR)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_CONNECT.name())
                .withEventTime(System.currentTimeMillis())
                .build();
        // Wrapped as a driver cache entry so that repeated connect results for the same driver can
        // be merged by reportWithCache.
        MonitorCacheInfo monitorCacheInfo = new DriverMonitorCacheInfo(printerMonitorInfo);
        reportWithCache(monitorCacheInfo);
    }

    /**
     * 上报驱动状态变更
     *
     * @param puid      驱动puid
     * @param oldStatus 旧装态
     * @param newStatus 新状态
     */
    public void reportDriverStatusChange(String puid, DriverStatus oldStatus, DriverStatus newStatus) {
        // Captured once so that the cost time in this event and the timestamp stored below use the
        // same value.
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        // Null statuses fall back to the INIT code. The cost time is the gap since this puid's
        // previous status event, or 0 when no timestamp was stored.
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_STATUS_CHANGE.name())
                .withOldState(oldStatus != null ?
                        oldStatus.getCode() : DriverStatus.INIT.getCode())
                .withNewState(newStatus != null ?
                        newStatus.getCode() : DriverStatus.INIT.getCode())
                .withDesc(newStatus != null ? newStatus.getStatus() : DriverStatus.INIT.getStatus())
                .withCostTime(calculateCostTime(ModuleMDCAdapter.getLong(puid,
                        "driverLastStatusTimestamp"), nowNanoment))
                .withEventTime(System.currentTimeMillis())
                .build();
        // 缓存当前时间戳
        ModuleMDCAdapter.putLong(puid,
                "driverLastStatusTimestamp", nowNanoment);
        // 更新当前状态
        ModuleMDCAdapter.putInt(puid,
                "driverStatus", printerMonitorInfo.getNewState());
        // Status changes bypass the cache and are sent straight away.
        this.reportWithImmediately(printerMonitorInfo);
    }

    public void reportAddJob(PrintJob job, boolean success) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(job.getJobId())) {
            return;
        }
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        // A job without a type is recorded as -1; the value is stored under "jobType" below so
        // that the later stages can read it back by job id.
        int jobType = job.getType() == null ? -1 : job.getType().getCode();
        long currentTimeMillis = System.currentTimeMillis();
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(job.getPuid())
                .withAction(PeripheralActionEnum.PRINTER_JOB_ADD.name())
                .withJobId(job.getJobId())
                .withJobType(jobType)
                .withResult(success ? RESULT_SUCCESS : RESULT_ERROR)
                .withEventTime(currentTimeMillis)
                .build();
        // The add stage has no previous stage, so no cost time is set; its timestamp is stored
        // afterwards for reportScheduleJob to use.
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
        // 缓存job时间戳
        ModuleMDCAdapter.putLong(job.getJobId(),
                "jobAddTimestamp", nowNanoment);
        // 缓存job类型
        ModuleMDCAdapter.putInt(job.getJobId(),
                "jobType", jobType);
    }

    public void reportScheduleJob(String puid, String jobId, boolean success) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(jobId)) {
            return;
        }
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        // Reuses the type stored by reportAddJob for this job id rather than taking it as a
        // parameter.
        int jobType = ModuleMDCAdapter.getInt(jobId, "jobType");
        long currentTimeMillis = System.currentTimeMillis();
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_SCHEDULE.name())
                .withJobType(jobType)
                .withJobId(jobId)
                .withResult(success ? RESULT_SUCCESS : RESULT_ERROR)
                .withEventTime(currentTimeMillis)
                .withCostTime(calculateCostTime(ModuleMDCAdapter.getLong(jobId,
                        "jobAddTimestamp"), nowNanoment))
                .build();
        // 缓存job时间戳
        ModuleMDCAdapter.putLong(jobId,
                "jobScheduleTimestamp", nowNanoment);
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
    }

    public void reportParseJob(String puid, String jobId, boolean success) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(jobId)) {
            return;
        }
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        int jobType = ModuleMDCAdapter.getInt(jobId, "jobType");
        long currentTimeMillis = System.currentTimeMillis();
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_RESOLVE.name())
                .withJobId(jobId)
                .withJobType(jobType)
                .withResult(success ? RESULT_SUCCESS : RESULT_ERROR)
                .withEventTime(currentTimeMillis)
                .withCostTime(calculateCostTime(ModuleMDCAdapter.getLong(jobId,
                        "jobScheduleTimestamp"), nowNanoment))
                .build();
        // 缓存job时间戳
        ModuleMDCAdapter.putLong(jobId,
                "jobParseTimestamp", nowNanoment);
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
    }

    public void reportRenderingJob(String puid, String jobId, ReceiptRenderType renderingType, int renderingDataSize, boolean success) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(jobId)) {
            return;
        }
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        int jobType = ModuleMDCAdapter.getInt(jobId, "jobType");
        long currentTimeMillis = System.currentTimeMillis();
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_DRAW.name())
                .withJobId(jobId)
                .withJobType(jobType)
                .withResult(success ? RESULT_SUCCESS : RESULT_ERROR)
                .withEventTime(currentTimeMillis)
                .withCostTime(calculateCostTime(ModuleMDCAdapter.getLong(jobId,
                        "jobParseTimestamp"), nowNanoment))
                .withRenderingType(renderingType != null ?
                        renderingType.getType() : ReceiptRenderType.INSTRUCTION.getType())
                .withRenderingDataSize(renderingDataSize)
                .build();
        // 缓存job时间戳
        ModuleMDCAdapter.putLong(jobId,
                "jobRenderTimestamp", nowNanoment);
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
    }

    public void reportTransmitJob(String puid, String jobId, boolean success) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(jobId)) {
            return;
        }
        long nowNanoment = TimeUtils.getNanoMilliseconds();
        int jobType = ModuleMDCAdapter.getInt(jobId, "jobType");
        long currentTimeMillis = System.currentTimeMillis();
        // The byte count comes from PrinterModuleMDCHelper for this job rather than from a
        // parameter.
        int transmitDataSize = PrinterModuleMDCHelper.getAndClearJobTransmitDataSize(jobId);
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_TRANSFER.name())
                .withJobId(jobId)
                .withJobType(jobType)
                .withResult(success ? RESULT_SUCCESS : RESULT_ERROR)
                .withTransmitDataSize(transmitDataSize)
                .withEventTime(currentTimeMillis)
                .withCostTime(calculateCostTime(ModuleMDCAdapter.getLong(jobId,
                        "jobRenderTimestamp"), nowNanoment))
                .build();
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
    }

    public void reportFinishJob(String puid, String jobId, JobStatus jobEndStatus) {
        // 现金钱箱, 不做监控统计
        if (PrinterModuleMDCHelper.isCashBoxJob(jobId)) {
            return;
        }
        int jobType = ModuleMDCAdapter.getInt(jobId, "jobType");
        // The result is a success only when the end status equals DONE; a null status gives an
        // error result and the JOB_NOT_EXISTS code.
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_FINISH.name())
                .withResult(CommonUtils.safeEquals(jobEndStatus, JobStatus.DONE) ?
                        RESULT_SUCCESS : RESULT_ERROR)
                .withJobId(jobId)
                .withJobType(jobType)
                .withEventTime(System.currentTimeMillis())
                .withJobStatus(jobEndStatus != null ?
                        jobEndStatus.getCode() : JobStatus.JOB_NOT_EXISTS.getCode())
                .build();
        this.reportWithCache(new JobMonitorCacheInfo(printerMonitorInfo));
    }


    /**
     * 上报POS开钱箱
     *
     * @param selectBrand 选择的品牌
     * @param selectModel 选择的型号
     */
    public void reportPosOpenBox(String selectBrand, String selectModel) {
        // Uses "" as the lookup key, so the driver fields come from whatever is stored under that
        // key; the brand and model are then overwritten with the selection passed in.
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo("").
                withSelectedBrand(selectBrand).
                withSelectedModel(selectModel).
                withAction(PeripheralActionEnum.MONEYBOX_OPEN_BY_POS.name()).
                withType(PeripheralDeviceEnum.PRINTER.getType()).
                withResult(RESULT_SUCCESS).
                withEventTime(System.currentTimeMillis()).
                build();
        this.reportWithImmediately(printerMonitorInfo);
    }

    /**
     * 上报打印机开钱箱
     *
     * @param puid 驱动puid
     * @param jobId jobId
     */
    public void reportDriverOpenBox(String puid, String jobId) {
        // Sent at once with a success result; the job id ties the cash-box opening to the job that
        // triggered it.
        PrinterMonitorInfo printerMonitorInfo = generateCommonInfo(puid).
                withAction(PeripheralActionEnum.MONEYBOX_OPEN_BY_PRINTER.name()).
                withJobId(jobId).
                withEventTime(System.currentTimeMillis()).
                withResult(RESULT_SUCCESS).
                build();
        this.reportWithImmediately(printerMonitorInfo);
    }

    /**
     * Fills the device fields from values stored under the given key. printTimes starts at 1 and
     * is raised only when reportWithCache merges duplicates, and the event time set here is set
     * again by each caller.
     */
    private PrinterMonitorInfo.PrinterMonitorInfoBuilder generateCommonInfo(Object puid) {
        return PrinterMonitorInfo.PrinterMonitorInfoBuilder.aPrinterMonitorInfo()
                .withSdkVersion(Environment.getSdkVersion())
                .withPuid(ModuleMDCAdapter.get(puid, "driverPuid"))
                .withSelectedBrand(ModuleMDCAdapter.get(puid, "driverSelectBrand"))
                .withSelectedModel(ModuleMDCAdapter.get(puid, "driverSelectModel"))
                .withBrand(ModuleMDCAdapter.get(puid, "hardwareBrand"))
                .withType(PeripheralDeviceEnum.PRINTER.getType())
                .withModel(ModuleMDCAdapter.get(puid, "hardwareModel"))
                .withFirmwareVersion(ModuleMDCAdapter.get(puid, "hardwareFirmwareVersion"))
                .withManufacturer(ModuleMDCAdapter.get(puid, "hardwareManufacturer"))
                .withName(ModuleMDCAdapter.get(puid, "hardwareProduct"))
                .withDriverType(ModuleMDCAdapter.getInt(puid, "driverType"))
                .withMonitorType(1)
                .withModuleType(100)
                .withEventTime(System.currentTimeMillis())
                .withPrintTimes(1);
    }

    /**
     * 立即上报事件分析监控
     */
    private void reportWithImmediately(PrinterMonitorInfo printerMonitorInfo) {
        // Null events are ignored.
        if (printerMonitorInfo == null) {
            return;
        }
        this.reportEventAnalysis(printerMonitorInfo);
    }

    /**
     * 使用缓存上报
     */
    private void reportWithCache(MonitorCacheInfo monitorCacheInfo) {
        // Entries without an event are ignored, so the cache only ever holds entries that can be
        // reported.
        if (monitorCacheInfo == null || monitorCacheInfo.getPrinterMonitorInfo() == null) {
            return;
        }
        // Uses the same lock as scheduleReportCacheMonitorInfo, so a flush cannot snapshot the
        // cache partway through a merge.
        synchronized (this) {
            // 监控缓存中是否存在上报信息
            MonitorCacheInfo cacheInfo = PrinterModuleMDCHelper.getMonitorCacheInfo(
                    monitorCacheInfo.getKey());
            // If an entry with the same key is cached and isDuplicate matches it, the new entry
            // takes the old count plus one and is stored. Otherwise the old entry is sent now and
            // removed so it is not lost. For example, two matching failed connects store
            // printTimes 1 and then 2, and the next flush sends one event with printTimes 2.
            if (cacheInfo != null) {
                // 监控内容是否相等
                if (monitorCacheInfo.isDuplicate(cacheInfo)) {
                    monitorCacheInfo.setPrintTimes(cacheInfo.getPrintTimes() + 1);
                    PrinterModuleMDCHelper.putMonitorCacheInfo(
                            monitorCacheInfo);
                } else {
                    reportEventAnalysis(cacheInfo.getPrinterMonitorInfo());
                    PrinterModuleMDCHelper.removeMonitorCacheInfo(
                            cacheInfo.getKey());
                }
            }
            // 当前结果为成功, 且能立即上报
            if (monitorCacheInfo.getPrinterMonitorInfo().isResult() == RESULT_SUCCESS &&
                    monitorCacheInfo.isSuccessImmediatelyReport()) {
                reportEventAnalysis(monitorCacheInfo.getPrinterMonitorInfo());
            } else {
                PrinterModuleMDCHelper.putMonitorCacheInfo(monitorCacheInfo);
            }
        }
    }

    /**
     * 上报所有打印监控缓存
     */
    private void scheduleReportCacheMonitorInfo() {
        List<MonitorCacheInfo> monitorCacheInfoList;
        // The cache is copied and cleared under the lock, then reported outside it, so new events
        // can be cached while this batch is being sent.
        synchronized (this) {
            monitorCacheInfoList = PrinterModuleMDCHelper.getMonitorCacheInfoList();
            PrinterModuleMDCHelper.clearMonitorCacheInfo();
        }
        if (CollectionsUtil.isEmpty(monitorCacheInfoList)) {
            return;
        }
        for (MonitorCacheInfo monitorCacheInfo : monitorCacheInfoList) {
            if (monitorCacheInfo == null) {
                continue;
            }
            // Flushed entries are sent directly and are not merged again.
            reportWithImmediately(monitorCacheInfo.getPrinterMonitorInfo());
        }
    }

    /**
     * 上报缓存中的驱动状态
     */
    private void scheduleReportDriverMonitorInfo() {
        // Puids of the drivers that PrinterModuleMDCHelper holds in its cache.
        List<String> driverCachePuidList = PrinterModuleMDCHelper.getDriverCachePuidList();
        if (CollectionsUtil.isEmpty(driverCachePuidList)) {
            return;
        }
        for (String puid : driverCachePuidList) {
            int status = ModuleMDCAdapter.getInt(puid, "driverStatus");
            // A status of -1 is skipped. Any other status is re-sent as a change from that status
            // to itself, which also resets "driverLastStatusTimestamp", so the next cost time is
            // measured from this report.
            if (-1 == status) {
                continue;
            }
            reportDriverStatusChange(puid, DriverStatus.fromCode(status), DriverStatus.fromCode(status));
        }
    }

    /**
     * 计算花费时间
     *
     * @param startTime 启动时间戳
     * @param endTime   结束时间戳
     * @return 花费时间
     */
    private long calculateCostTime(long startTime, long endTime) {
        // Returns 0 when no start was recorded; for example, a start of 0 gives 0, while a start
        // of 1000 and an end of 1500 give 500. An end earlier than the start gives a negative
        // result.
        if (startTime <= 0) {
            return 0;
        }
        return endTime - startTime;
    }
}
