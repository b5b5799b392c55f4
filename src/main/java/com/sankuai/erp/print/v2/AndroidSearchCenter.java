/*
 * Discovers printers on Android for the shared search center: attached USB devices, serial ports,
 * and printers built into supported terminals. Each one is described as a SearchPrintTO (puid,
 * type, brand, model, label flag, width, status) and handed to a weakly held search listener. A
 * USB listener registered in onInit and removed in onDestroy builds the same USB description when
 * a device is attached or granted permission, and pushes it through
 * SearchCenter.notifyPlugUsbPrinter instead. USB and serial entries are always reported as
 * disconnected; built-in ones report OK only when their service says it is connected.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.sankuai.erp.core.OnPrinterSearchListener;
import com.sankuai.erp.core.SearchCenter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CollectionsUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.print.driver.serial.SerialService;
import com.sankuai.erp.print.utils.PlatformUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AndroidSearchCenter implements SearchCenter.ISearchCenter {

    public static final AndroidSearchCenter INSTANCE = new AndroidSearchCenter();

    /**
     * Kept in a field so that onDestroy unregisters the very object that onInit registered.
     */
    private AndroidUsbService.UsbDeviceListener USB_DEVICE_LISTENER;

    public AndroidSearchCenter() {
        // Attach and permission grant both run plugUsbPrinter, which drops non-printers; detach
        // and permission denial report nothing.
        USB_DEVICE_LISTENER = new AndroidUsbService.UsbDeviceListener() {
            @Override
            public void onAttached(UsbDevice usbDevice) {
                plugUsbPrinter(usbDevice);
            }

            @Override
            public void onDetached(UsbDevice usbDevice) {
            }

            @Override
            public void onGrantedPermission(UsbDevice usbDevice) {
                plugUsbPrinter(usbDevice);
            }

            @Override
            public void onDeniedPermission(UsbDevice usbDevice) {
            }
        };
    }

    @Override
    public void onInit() {
        AndroidUsbService.registerUsbDeviceListener(USB_DEVICE_LISTENER);
    }

    @Override
    public void onDestroy() {
        AndroidUsbService.unRegisterUsbDeviceListener(USB_DEVICE_LISTENER);
    }

    @Override
    public void onSearchUsbPrinter(WeakReference<OnPrinterSearchListener> listener) {
        // With an empty device list no callback is made at all.
        List<UsbDevice> devices = AndroidUsbService.getUsbPrinterDevice();
        if (CollectionsUtil.isEmpty(devices)) {
            return;
        }
        for (UsbDevice device : devices) {
            // The device list is checked again per device, and a non-printer is skipped without
            // ending the loop.
            if (!AndroidUsbService.isPrinterDevice(device)) {
                continue;
            }

            SearchPrintTO searchPrint = new SearchPrintTO();
            searchPrint.setPuid(PlatformUtils.buildUsbPuid(device));
            searchPrint.setType(DriverType.USB.getType());
            searchPrint.setBrand(DriverBrand.OTHER.getBrand());
            // Must run before the width lookup, because it may replace the OTHER brand with MTDP,
            // and getPrintWidth reads the brand.
            recognitionModelInfo(device, searchPrint);
            // Reads the puid, so it must follow setPuid.
            searchPrint.setLabelPrinter(checkLabelPrinter(searchPrint.getPuid()));
            searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
            searchPrint.setStatus(DriverStatus.DISCONNECT.getCode());
            //回调
            OnPrinterSearchListener onPrinterSearchListener = listener.get();
            if (null != onPrinterSearchListener) {
                onPrinterSearchListener.onSearch(searchPrint);
            }
        }
    }

    /**
     * Fills in brand and model only when they are recognised as MTDP, so otherwise the caller's
     * brand (OTHER) stays and the model stays unset. The model's brand is checked on its own, so
     * the model can be set even when the device brand is not MTDP.
     */
    private void recognitionModelInfo(UsbDevice device, SearchPrintTO searchPrint) {
        DriverBrand driverBrand = AndroidUsbService.parserMTDPBrand(device);
        DriverModel driverModel = AndroidUsbService.parserMTDPModel(device);
        if (DriverBrand.MTDP == driverBrand) {
            searchPrint.setBrand(driverBrand.getBrand());
        }
        if (driverModel != null && DriverBrand.MTDP == driverModel.getBrand()) {
            searchPrint.setModel(driverModel.getModel());
        }

    }

    @Override
    public void onSearchSerialPrinter(WeakReference<OnPrinterSearchListener> listener) {
        // Each serial puid becomes one entry. The model is the host's Build.MODEL and the brand is
        // derived from it, so every serial entry on one device shares the same brand and model.
        List<String> serialPuids = SerialService.getSerialPuids();
        if (CommonUtils.isEmpty(serialPuids)) {
            return;
        }
        for (String serialPuid : serialPuids) {
            SearchPrintTO searchPrint = new SearchPrintTO();
            searchPrint.setPuid(serialPuid);
            searchPrint.setType(DriverType.SERIAL.getType());
            searchPrint.setBrand(getSerialBrand());
            searchPrint.setModel(Build.MODEL);
            searchPrint.setLabelPrinter(false);
            searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
            searchPrint.setStatus(DriverStatus.DISCONNECT.getCode());
            //回调
            OnPrinterSearchListener onPrinterSearchListener = listener.get();
            if (null != onPrinterSearchListener) {
                onPrinterSearchListener.onSearch(searchPrint);
            }
        }
    }

    @Override
    public void onSearchLocalPrinter(WeakReference<OnPrinterSearchListener> listener) {
        // The three built-in checks are independent, so a terminal for which more than one service
        // reports support yields one entry per service. Each puid is just the type's prefix, with
        // no device-specific part.
        if (SunmiService.isSupportPrinter()) {
            SearchPrintTO searchPrint = new SearchPrintTO();
            searchPrint.setPuid(DriverType.SUNMI.getPrefix());
            searchPrint.setType(DriverType.SUNMI.getType());
            searchPrint.setBrand(DriverBrand.Sunmi.getBrand());
            searchPrint.setModel(Build.MODEL);
            searchPrint.setLabelPrinter(false);
            searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
            // Unlike USB and serial entries, built-in printers report their live connection state.
            DriverStatus driverStatus = SunmiService.isConnect() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            searchPrint.setStatus(driverStatus.getCode());
            //回调
            OnPrinterSearchListener onPrinterSearchListener = listener.get();
            if (null != onPrinterSearchListener) {
                onPrinterSearchListener.onSearch(searchPrint);
            }
        }
        if (ACR2Service.isSupportPrinter()) {
            SearchPrintTO searchPrint = new SearchPrintTO();
            searchPrint.setPuid(DriverType.ACR.getPrefix());
            searchPrint.setType(DriverType.ACR.getType());
            searchPrint.setBrand(DriverBrand.ACR.getBrand());
            searchPrint.setModel(Build.MODEL);
            searchPrint.setLabelPrinter(false);
            searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
            DriverStatus driverStatus = ACR2Service.isConnect() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            searchPrint.setStatus(driverStatus.getCode());
            //回调
            OnPrinterSearchListener onPrinterSearchListener = listener.get();
            if (null != onPrinterSearchListener) {
                onPrinterSearchListener.onSearch(searchPrint);
            }
        }
        if (LandiService.isSupportPrinter()) {
            SearchPrintTO searchPrint = new SearchPrintTO();
            searchPrint.setPuid(DriverType.LANDI.getPrefix());
            searchPrint.setType(DriverType.LANDI.getType());
            searchPrint.setBrand(DriverBrand.LanDi.getBrand());
            searchPrint.setModel(Build.MODEL);
            searchPrint.setLabelPrinter(false);
            searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
            DriverStatus driverStatus = LandiService.isConnect() ? DriverStatus.OK : DriverStatus.DISCONNECT;
            searchPrint.setStatus(driverStatus.getCode());
            //回调
            OnPrinterSearchListener onPrinterSearchListener = listener.get();
            if (null != onPrinterSearchListener) {
                onPrinterSearchListener.onSearch(searchPrint);
            }
        }
    }

    /**
     * Builds the same description as the USB search loop, in the same order, but delivers it
     * through SearchCenter's static notification rather than a caller's listener.
     */
    private void plugUsbPrinter(UsbDevice usbDevice) {
        if (!AndroidUsbService.isPrinterDevice(usbDevice)) {
            return;
        }

        SearchPrintTO searchPrint = new SearchPrintTO();
        searchPrint.setPuid(PlatformUtils.buildUsbPuid(usbDevice));
        searchPrint.setType(DriverType.USB.getType());
        searchPrint.setBrand(DriverBrand.OTHER.getBrand());
        recognitionModelInfo(usbDevice, searchPrint);
        searchPrint.setLabelPrinter(checkLabelPrinter(searchPrint.getPuid()));
        searchPrint.setWidth(SearchCenter.getPrintWidth(searchPrint.getType(), searchPrint.getBrand(), searchPrint.isLabelPrinter()));
        searchPrint.setStatus(DriverStatus.DISCONNECT.getCode());
        // Status is DISCONNECT here as well; plugging in a printer does not mark it connected.
        SearchCenter.notifyPlugUsbPrinter(searchPrint);
    }

    /**
     * Maps the host model to a serial printer brand; for example "S25" gives SaBao, "MTDP-618A"
     * gives Telpo, and any unlisted model falls back to OTHER.
     */
    private String getSerialBrand() {
        String brand = DriverBrand.OTHER.getBrand();
        switch (Build.MODEL) {
            case "TPS650mt1":
            case "MTDP-618A":
            case "MTDP-619A":
                brand = DriverBrand.Telpo.getBrand();
                break;
            case "S12":
            case "S23":
            case "S25":
            case "S26":
                brand = DriverBrand.SaBao.getBrand();
                break;
            default:
                break;
        }
        return brand;
    }

    /**
     * Returns false on the QBOSSI_printer model or for an empty puid. Otherwise it returns true
     * only when the puid contains "/26728/1280"; such a puid on any other model is treated as a
     * label printer, which changes the width chosen by getPrintWidth.
     */
    private boolean checkLabelPrinter(String puid) {
        // 根据机型和 puid 中的设备标识判断是否为标签打印机
        if (StringUtil.safeEquals(Build.MODEL, "QBOSSI_printer") || StringUtil.isEmpty(puid)) {
            return false;
        } else if (puid.contains("/26728/1280")) {
            return true;
        }
        return false;
    }

}
