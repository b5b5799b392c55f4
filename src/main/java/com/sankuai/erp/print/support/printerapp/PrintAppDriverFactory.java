/*
 * Builds a driver for a printer, returning either a print-app service driver or the parent
 * factory's driver. It first gathers the instruction set and the bitmap, instruction and
 * connection parameters from the config, and logs them. When the print app is available, serial
 * and USB printers get an app driver only if the app reports support for their puid. Every other
 * type gets an app driver whenever the app reports any status other than NOT_EXIST for the puid.
 * In all remaining cases the parent's createDriver is called with the original arguments.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.print.utils.ProfessionUtil;
import com.sankuai.erp.print.v2.AndroidDriverFactory;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.erp.print.v2.PrintDriver_Config;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * 驱动工厂
 */

public class PrintAppDriverFactory extends AndroidDriverFactory{
    private static final Logger LOGGER = LoggerFactory.getLogger("PrintAppDriverFactory");

    /**
     * Shared instance; the class keeps no state besides its logger.
     */
    public static final PrintAppDriverFactory INSTANCE = new PrintAppDriverFactory();

    @Override
    public Driver createDriver(String puid, DriverParams driverParams, DriverType type) {

        //根据设备信息获取指令集-CMD_BEAN
        DriverInstructionSet driverInstructionSet = PrintDriver_Config.getDriverInstructionSet(driverParams);

        //获取位图流控参数
        FlowControlParameter bitmapflowControl = PrintDriver_Config.getBitmapParameter(type, driverParams);

        //获取指令流控参数
        FlowControlParameter instructionflowControl = PrintDriver_Config.getInstructionParameter(type, driverParams);

        //获取连接参数
        ConnectionParameter connectionParameter = PrintDriver_Config.getConnectionParameter(type, driverParams);

        // driverParams, type and each config result are dereferenced here for logging, so a null
        // among them throws before any driver is chosen.
        LOGGER.info("params -> {} type -> {} parameter -> {}{}{}",driverParams.toString(), type.getPrefix(), connectionParameter.toString(), bitmapflowControl.toString(), instructionflowControl.toString());

        // Only the two print-app branches use this object; the parent fallback receives just puid,
        // params and type.
        DriverParameter parameter = new DriverParameter(connectionParameter, bitmapflowControl, instructionflowControl);

        if (PrintAppSupportHelper.isPrintAppAvailable(AndroidEnvironment.getContext())) {

            // 本地打印设备 且 打印App支持 返回 打印App模拟的驱动
            if (DriverType.SERIAL == type || DriverType.USB == type) {
                // For serial and USB there is no fallback to the status check: if the app does not
                // support this puid, control goes straight to the parent driver.
                if (PrintAppManager.getInstance().isPrintAppSupportDevice(puid)) {

                    LOGGER.info("createDriver->打印APP模式"+ "->puid={},brand={},type={}", puid, driverParams.getBrand(), type);
                    //检查是否仅支持光栅模式
                    ProfessionUtil.checkOnlySupportGratingMode(puid,driverParams,driverInstructionSet);
                    return new PrintAppServiceDriver(puid, driverParams, parameter, type, driverInstructionSet);
                }

            // 网络打印设备 且 打印App已存在 返回 打印App模拟的驱动
            } else if (DriverStatus.NOT_EXIST != DriverStatus.fromCode(PrintAppManager.getInstance().getPrintServicePrinterStatus(puid))) {

                // Any non-serial, non-USB type takes the app driver as soon as the app knows the
                // puid in any state. No raster-only check is made here.
                LOGGER.info("createDriver->打印APP模式" + "->puid={},brand={},type={}", puid, driverParams.getBrand(), type);
                return new PrintAppServiceDriver(puid, driverParams, parameter, type, driverInstructionSet);
            }

        }

        // 如果这个打印机打印App也不支持或者不存在，则返回真实驱动
        LOGGER.info("createDriver->真实驱动" + "->puid={},brand={},type={}", puid, driverParams.getBrand(), type);
        // Reached when the app is unavailable, when a serial or USB puid is unsupported, or when
        // the app reports NOT_EXIST.
        return super.createDriver(puid, driverParams, type);
    }
}
