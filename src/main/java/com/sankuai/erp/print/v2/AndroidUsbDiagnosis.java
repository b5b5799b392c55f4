/*
 * Runs the USB checks for a driver's printer and reports through the inherited callback. It checks
 * first that a device exists for the driver's puid, then that the device has permission, then that
 * no second attached device shares that puid. Either of the first two failures ends the run at
 * once with one failed item; the third is recorded and the run still finishes normally. Progress
 * is reported after each step that is not cut short. A cancel seen before a step returns without
 * any finish callback.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;

import java.util.List;

public class AndroidUsbDiagnosis extends AbstractDiagnosis{

    public AndroidUsbDiagnosis(Driver driver) {
        super(driver);
    }

    @Override
    public void onDiagnosis() {
        // The failure list is inherited state, cleared so items from an earlier run do not carry
        // over.
        mFailItemIds.clear();
        DiagnosisResultVO result = new DiagnosisResultVO();
        result.setDeviceId(mDeviceId);

        if(isCancel()){
            return;
        }
        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_ING;
        UsbDevice usbDevice = AndroidUsbService.getUsbDevice(mDriver.getPuid());
        if (null == usbDevice) {
            mFailItemIds.add(getItemName(0));
            result.setItemIds(mFailItemIds);
            mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            mCallback.onFinish(mDeviceId ,result);
            return;
        }

        mCallback.onDiagnosis(mDeviceId , calculateProgress(1,mDiagnosisCount));

        if(isCancel()){
            return;
        }
        if (!AndroidUsbService.hasPermission(usbDevice)) {
            mFailItemIds.add(getItemName(1));
            result.setItemIds(mFailItemIds);
            mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            mCallback.onFinish(mDeviceId, result);
            return;
        }
        mCallback.onDiagnosis(mDeviceId , calculateProgress(2,mDiagnosisCount));

        if(isCancel()){
            return;
        }
        // A count above one means several attached devices produce the driver's puid; this is
        // recorded as item 2 but does not stop the run.
        if(getUsbDeviceCounter(AndroidUsbService.getUsbDevice()) > 1){
            mFailItemIds.add(getItemName(2));
        }
        mCallback.onDiagnosis(mDeviceId , calculateProgress(3,mDiagnosisCount));


        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;

        result.setItemIds(mFailItemIds);
        mCallback.onFinish(mDeviceId , result);
    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.USB_DIAGNOSIS;
    }

    private int getUsbDeviceCounter(List<UsbDevice> deviceList){
        int count = 0;
        for (UsbDevice device : deviceList) {
            if (AndroidUsbService.getUsbPuid(device).equals(mDriver.getPuid())) {
                //因为构造PUID可能冲突，所以要加上一层对比
                count ++;
            }
        }
        return count;
    }
}
