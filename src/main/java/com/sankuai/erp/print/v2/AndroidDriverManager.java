/*
 * Android side of driver management. It settles brand and model before driver creation is handed
 * to the base manager, and it lists the puids available over USB, over serial and on the device
 * itself. createAndConnectDriver parses the driver type from the puid. Local types take brand and
 * model from on-device detection. A USB puid with an empty model has them derived from the puid.
 * Listing local puids also starts vendor service initialization as a side effect.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.AbstractDriverManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.utils.PuidToModelUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.driver.serial.SerialService;
import com.sankuai.erp.print.utils.LocalModelUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class AndroidDriverManager extends AbstractDriverManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidDriverManager.class.getSimpleName());

    /**
     * Created eagerly when the class loads, unlike the lazily built factory.
     */
    public static final AndroidDriverManager INSTANCE = new AndroidDriverManager();

    public AndroidDriverManager() {
    }

    @Override
    public void createAndConnectDriver(String puid,
                                       String brand,
                                       String model,
                                       ExtraParam extraParam) throws PrinterException {
        // The base four-argument entry point always takes the non-default path (useDefault false).
        createAndConnectDriver(puid, brand, model, false, extraParam);
    }

    public void createAndConnectDriver(String puid,
                                       String brand,
                                       String model,
                                       boolean useDefault,
                                       ExtraParam extraParam) throws PrinterException {
        DriverType driverType = PuidUtils.parseDeviceType(puid);
        // For local types, detection overrides the caller's brand and model only when it returns a
        // model. Otherwise the caller's values are kept.
        if (driverType.localDriver) {
            DriverModel localModel = LocalModelUtil.checkLocalModel();
            if (localModel != null) {
                brand = localModel.getBrand().getBrand();
                model = localModel.getModel();
            }
            // The log reports the raw Build.MODEL, not the resolved brand and model.
            LOGGER.info("createAndConnectDriver() change localDriver model -> " +
                    "model: {} puid: {} driverType: {}", Build.MODEL, puid, driverType);
        }

        /**
         * 如果是USB设备优先通puid2Model重新来获取model
         */
        if (DriverType.USB == driverType && StringUtil.isEmpty(model)) {
            // Runs only for USB with an empty model, so a caller-supplied model is never replaced.
            // With no match, the brand is kept and the model becomes that brand's "other" model.
            // With a match, both are replaced.
            final DriverModel driverModel = PuidToModelUtil.puid2Model(puid, brand);
            LOGGER.info("createAndConnectDriver() change USBDriver model -> puid: {}",
                    puid);
            if (driverModel == null) {
                model = DriverModel.fromBrandForOther(brand).getModel();
            } else {
                model = driverModel.getModel();
                brand = driverModel.getBrand().getBrand();
            }
        }


        // useDefault true routes to createAndConnectDriverDefault. False goes to the base
        // implementation with the resolved brand and model.
        if (useDefault) {
            createAndConnectDriverDefault(puid, brand, model, true, extraParam);
        } else {
            super.createAndConnectDriver(puid, brand, model, extraParam);
        }

    }

    @Override
    public List<String> getAvailableUsbPuids() {
        List<String> puids = new ArrayList<>();
        // One puid per detected USB printer device. The list is empty when none are found.
        for (UsbDevice usbDevice : AndroidUsbService.getUsbPrinterDevice()) {
            puids.add(AndroidUsbService.getUsbPuid(usbDevice));
        }
        return puids;
    }

    @Override
    public List<String> getAvailableSerialPuids() {
        return SerialService.getSerialPuids();

    }

    @Override
    public List<String> getAvailableLocalPuids() {
        List<String> puids = new ArrayList<>();
        // SUNMI is listed only while connected. When it is not connected, init is started and it
        // is left out of this call's result.
        if (SunmiService.isSupportPrinter()) {
            if (SunmiService.isConnect()) {
                puids.add(DriverType.SUNMI.getPrefix());
            } else {
                SunmiService.init();
            }
        }
        // LANDI and ACR are listed whenever supported, even before their connection is up. init is
        // started only if they are not yet connected. Result order is SUNMI, LANDI, ACR.
        if (LandiService.isSupportPrinter()) {
            puids.add(DriverType.LANDI.getPrefix());
            if (!LandiService.isConnect()) {
                LandiService.init();
            }
        }
        if (ACR2Service.isSupportPrinter()) {
            puids.add(DriverType.ACR.getPrefix());
            if (!ACR2Service.isConnect()) {
                ACR2Service.init();
            }
        }
        return puids;
    }

    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
