/*
 * Implements Channel for one puid by forwarding every operation to the PrintAppManager singleton
 * instead of opening a connection itself. connect asks the manager to create the driver in the
 * printer app, monitor converts the manager's status code, transmit submits the job, and hardware
 * info is fetched by puid.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * printerapp 通道实现，每个puid对应一个通道
 */
public class PrintAppServiceChannel implements Channel {

    private static final Logger LOGGER = LoggerFactory.getLogger("PrinterAppServiceChanne");

    private DriverBrand mBrand;
    private DriverType mType;
    private DriverModel mModel;
    private String mPuid;

    public PrintAppServiceChannel(String puid, DriverBrand brand, DriverModel model, DriverType type) {
        mPuid = puid;
        this.mBrand = brand;
        this.mType = type;
        this.mModel = model;
    }

    @Override
    public void connect(OnConnectListener listener) {
        // After a successful create, the listener receives whether the service is alive, not the
        // create result; if creation throws, it receives false. A null listener skips both
        // callbacks.
        try {
            PrintAppManager.getInstance().createDriver(mPuid, mBrand.getBrand(), mModel.getModel(), mType.getType());
            LOGGER.info("PrintAppServiceChannel->connect创建驱动成功：puid={},brand={},model={},", mPuid, mBrand.getBrand(), mModel.getModel());
            if (null != listener) {
                listener.onConnect((PrintAppManager.getInstance().isServiceAlive()));
                return;
            }
        } catch (Exception e) {
            LOGGER.error("PrintAppServiceChannel->connect失败:puid={}", mPuid, e);
        }
        // 兼容为null，回调失败
        if (null != listener) {
            listener.onConnect(false);
        }

    }

    /**
     * printer app 无通道概念，输出打印机状态
     */
    @Override
    public DriverStatus monitor() {
        // The manager reports a numeric status for this puid, which DriverStatus.fromCode maps to
        // the enum.
        return DriverStatus.fromCode((PrintAppManager.getInstance().getPrintServicePrinterStatus(mPuid)));
    }

    public void transmit(PrintJobWrapper jobWrapper) {
        // A failed submit is only logged; the caller gets no exception or return value.
        if (!PrintAppManager.getInstance().printJob(jobWrapper)) {
            LOGGER.error("PrintAppServiceChannel->transmit--失败--jobId={}", jobWrapper.getJobId());
        }
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        DriverHardWareInfo hardWareInfo = PrintAppManager.getInstance().queryDriverHardWareInfo(mPuid);
        return hardWareInfo;
    }

    @Override
    public void release() {

    }
}
