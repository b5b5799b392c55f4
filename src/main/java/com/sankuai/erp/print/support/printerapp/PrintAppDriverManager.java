/*
 * Switches registered drivers between print-app service drivers and other drivers by re-creating
 * them through the inherited createAndConnectDriver. Both public methods are synchronized on the
 * manager. Each also locks the inherited mGlobalDrivers map (keyed by puid) around every single
 * driver, while looping over a snapshot of its values. Every re-creation passes the puid, brand
 * string, model string, true and null; which kind of driver comes back is decided outside this
 * class.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverTO;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.print.aidl.PrinterTO;
import com.sankuai.erp.print.v2.AndroidDriverManager;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintAppDriverManager extends AndroidDriverManager{
    /**
     * This tag is also what getLogger hands to the parent class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger("PrinterAppDefaultDriver");

    public final static PrintAppDriverManager INSTANCE = new PrintAppDriverManager();

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * Re-creates every registered print-app driver. A PrinterException for one puid is logged
     * without its exception, and the loop moves on to the next driver.
     */
    public synchronized void replacePrintServiceDriverByRealDriver() {

        LOGGER.info("切换打印APP驱动为真实驱动开始");

        // A null or empty registry ends the method right after the start log.
        if(CollectionsUtil.isEmpty(mGlobalDrivers)){
            return;
        }

        List<Driver> drivers = new ArrayList<Driver>(mGlobalDrivers.values());

        for (Driver driver : drivers){

            // Rechecked under the lock because the entry for this puid may have been replaced or
            // removed since the snapshot. Only a snapshot driver and a current entry that are both
            // print-app drivers get re-created.
            synchronized (mGlobalDrivers) {
                // 如果mGlobalDrivers里面的类型不是打印App就不用处理了
                if (DriverType.PRINTER_APP_DRIVER != driver.getType() ||
                        null == mGlobalDrivers.get(driver.getPuid()) ||
                        DriverType.PRINTER_APP_DRIVER != mGlobalDrivers.get(driver.getPuid()).getType()){
                    continue;
                }

                try {
                    createAndConnectDriver(driver.getPuid(), driver.getBrand().getBrand(),driver.getModel().getModel(), true,null);
                } catch (PrinterException ignore) {
                    LOGGER.error("replacePrintServiceDriverByRealDriver->驱动重新创建失败");
                }
            }
        }

        LOGGER.info("切换打印APP驱动为真实驱动结束");
    }

    /**
     * Runs in three passes over a snapshot of the registry. It first collects serial and USB
     * drivers and reconnects drivers that are already print-app drivers. It then adds printers the
     * app lists that were not collected yet. Finally it re-creates each collected puid that is
     * registered and not already a print-app driver.
     */
    public synchronized void driverSwitchToPrintAppMode() {

        // The list is sized at the next step and cleared at the end, so it must be non-null and
        // mutable.
        List<PrinterTO> printers = PrintAppManager.getPrintAppPrinters();

        List<Driver> drivers = new ArrayList<Driver>(mGlobalDrivers.values());

        LOGGER.info("driverSwitchToPrintAppMode->开始切换到打印APP模式");

        // Sized for the worst case, where every driver and every app printer has a distinct puid.
        Map<String, DriverTO> bluetoothUsbDrivers = new HashMap<>(printers.size() + drivers.size());

        // 收集串口/USB驱动
        for(Driver driver : drivers) {
            if(DriverType.SERIAL == driver.getType() || DriverType.USB == driver.getType()){
                DriverTO driverTO = new DriverTO();
                driverTO.setType(driver.getType());
                driverTO.setPuid(driver.getPuid());
                driverTO.setBrand(driver.getBrand());
                driverTO.setModel(driver.getModel());
                // Keyed by puid. An app printer with the same puid is skipped below, so the
                // registered driver's brand, model and type are kept.
                bluetoothUsbDrivers.put(driverTO.getPuid(), driverTO);
            }

            // 已是打印App驱动的直接重新连接
            if(DriverType.PRINTER_APP_DRIVER == driver.getType()) {

                synchronized (mGlobalDrivers) {
                    driver.connect();
                }
                LOGGER.info("driverSwitchToPrintAppMode->connect->连接打印机->puid:{}->brand:{}", driver.getPuid(), driver.getBrand());
            }
        }


        // 补充打印App中已有的打印机
        if(!CollectionsUtil.isEmpty(printers)) {
            for (PrinterTO printerTO : printers) {
                if (bluetoothUsbDrivers.containsKey(printerTO.getPuid())) {
                    continue;
                }
                DriverTO driverTO = new DriverTO();
                driverTO.setPuid(printerTO.getPuid());
                driverTO.setBrand(DriverBrand.fromBrand(printerTO.getBrand()));
                driverTO.setModel(printerTO.getPrinterModel());
                driverTO.setType(DriverType.fromType(printerTO.getType()));

                bluetoothUsbDrivers.put(driverTO.getPuid(), driverTO);
            }
        }

        if(!CollectionsUtil.isEmpty(bluetoothUsbDrivers))
        {
            for(DriverTO driver : bluetoothUsbDrivers.values()){

                synchronized (mGlobalDrivers) {
                    // 不在mGlobalDrivers里或已是打印App驱动的不用处理
                    if (!mGlobalDrivers.containsKey(driver.getPuid()) || DriverType.PRINTER_APP_DRIVER == mGlobalDrivers.get(driver.getPuid()).getType()){
                        continue;
                    }

                    try {
                        createAndConnectDriver(driver.getPuid(), driver.getBrand().getBrand(), driver.getModel().getModel(), true, null);
                    } catch (PrinterException ignore) {
                        LOGGER.error("driverSwitchToPrintAppMode->切换到打印APP驱动失败puid:{}", driver.getPuid());
                    }
                }
            }
        }
        LOGGER.info("driverSwitchToPrintAppMode->开始切换到打印APP模式完成->{}", bluetoothUsbDrivers.keySet().toString());

        // The second call empties the list returned by getPrintAppPrinters itself, not a copy.
        bluetoothUsbDrivers.clear();
        printers.clear();
    }
}
