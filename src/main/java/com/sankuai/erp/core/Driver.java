/*
 * Contract for every printer driver: identity and hardware info, a queue of print jobs fed by
 * addJob, a connect, reset and release lifecycle, status reporting through a registered listener,
 * and assistant tasks. CashBox uses getPuid and getStatus, and DefaultDriverFactory builds network
 * implementations.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintJob;

import java.util.List;

/**
 * 驱动接口层类
 */
public interface Driver {

    /*
     * 获取设备的puid
     */
    String getPuid();

    /*
    添加一个任务
     */
    void addJob(PrintJob printJob);

    List<PrintJob> getWaitingJobs();

    /**
     * Unlike the other operations, this one may throw PrinterException.
     */
    AssistantPlugin.Result submitAssistantTask(AssistantPlugin.Task task) throws PrinterException;

    DriverBrand getBrand();

    DriverModel getModel();

    DriverType getType();

    void connect();

    void reset();

    void release();

    void registerDriverStatusListener(OnDriverStatusListenerWrapper driverStatusListener);

    boolean isCheckDriverStatusTransmit();

    void setDriverConfig(DriverConfig config);

    Diagnosticable getDiagnosticable();

    /**
     * CashBox queues open-box jobs only on drivers for which this returns OK.
     */
    DriverStatus getStatus();

    DriverHardWareInfo getDriverHardWareInfo();

}
