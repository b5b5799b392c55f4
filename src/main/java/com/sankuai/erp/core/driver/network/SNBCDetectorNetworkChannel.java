/*
 * Decodes the status reply of an SNBC network printer into one DriverStatus and supplies hardware
 * info for the channel, using NSD discovery data when it exists. parseDriverStatus reads bytes 0
 * to 2 in a fixed order: later flags overwrite earlier ones, and a few flags return at once.
 * queryDriverHardWareInfo falls back to the parent class whenever no NSD record is found.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.NsdManager;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 新北洋网口打印机通道
 */
public class SNBCDetectorNetworkChannel extends DetectorNetworkChannel {

    private static final Logger LOGGER = LoggerFactory.getLogger(SNBCDetectorNetworkChannel.class.getSimpleName());

    /**
     * @param puid                设备Puid
     * @param connectionParameter 打印机连接参数
     */
    public SNBCDetectorNetworkChannel(String puid, ConnectionParameter connectionParameter) {
        super(puid, connectionParameter);
    }

    /**
     * 从返回的状态中解析打印机状态
     *
     * @param detectorResult 查询后，返回的结果数组
     * @return 解析出的打印机状态
     */
    @Override
    public DriverStatus parseDriverStatus(byte[] detectorResult) {
        DriverStatus driverStatus = DriverStatus.OK;

        // A null array stands for a failed query and is reported as DISCONNECT. A non-null array
        // needs at least three bytes, or the indexing below throws ArrayIndexOutOfBoundsException.
        if (detectorResult == null) {
            driverStatus = DriverStatus.DISCONNECT;
            return driverStatus;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[0], 4)) {
            // OFFLINE is not final: a later flag overwrites it. With bits 4 and 7 of byte 0 both
            // set, the result is RECOVERABLE_ERROR.
            driverStatus = DriverStatus.OFFLINE;
        }

        if (ByteUtil.isBitSet(detectorResult[0], 6)) {
            // An open cover returns at once and outranks every flag checked after it, including
            // the cut and paper flags.
            driverStatus = DriverStatus.OPEN_BOX;
            return driverStatus;
        }

        if (ByteUtil.isBitSet(detectorResult[0], 7)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[1], 4)) {
            // Returning here means a paper flag in byte 2 is never read once a cut error is seen.
            driverStatus = DriverStatus.CUT_ERROR;
            return driverStatus;
        }

        if (ByteUtil.isBitSet(detectorResult[1], 6)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        if (ByteUtil.isBitSet(detectorResult[1], 7)) {
            driverStatus = DriverStatus.RECOVERABLE_ERROR;
        }

        /* status byte */
        if (ByteUtil.isBitSet(detectorResult[2], 3) && ByteUtil.isBitSet(detectorResult[2], 4)) {
            // Paper is reported missing only when bits 3 and 4 of byte 2 are both set; either bit
            // alone leaves the earlier result unchanged.
            driverStatus = DriverStatus.MISS_PAPER;
            return driverStatus;
        }

        return driverStatus;
    }

    /**
     * @return 通道log
     */
    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * 查询硬件信息
     *
     * @return 打印机硬件信息
     */
    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // Only puids that PuidUtils parses as NSD_DRIVER look up discovery data. Any other puid,
        // or an NSD puid with no record in NsdManager, goes to the parent implementation.
        if (DriverType.NSD_DRIVER == PuidUtils.parseDeviceType(mPuid)) {
            NsdPrintInfo nsdPrintInfo = NsdManager.getNsdInfoByPuid(mPuid);
            if (nsdPrintInfo != null) {
                DriverHardWareInfo driverHardWareInfo = new DriverHardWareInfo();
                // The puid field gets the discovered IP, not mPuid, and the brand name fills both
                // brand fields. A missing model or brand just leaves those fields unset.
                driverHardWareInfo.setPuid(nsdPrintInfo.getIp());
                DriverModel model = nsdPrintInfo.getDriverModel();
                if (model != null) {
                    driverHardWareInfo.setModelId(model.getModel());
                    DriverBrand brand = model.getBrand();
                    if (brand != null) {
                        driverHardWareInfo.setBrandName(brand.getBrand());
                        driverHardWareInfo.setCustomBrandName(brand.getBrand());
                    }
                }
                return driverHardWareInfo;
            }
        }

        /* 没有NSD服务的情况，解析不到，返回父类 */
        return super.queryDriverHardWareInfo();
    }
}
