/*
 * Checks whether a serial printer is reachable. The constructor resolves the device file path for
 * the driver's puid once. onDiagnosis then marks the single check item as failed if the driver
 * status is not OK, or if that file is missing or no permission can be acquired on it. It reports
 * progress and hands the failed item ids to the callback.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;

import java.io.File;

/***
 * 串口连接诊断类
 */
public class SerialDiagnosis extends AbstractDiagnosis {

    private String mSerialPath;

    public SerialDiagnosis(Driver driver) {
        super(driver);
        mSerialPath = SerialUtils.getSerialFileName(SerialService.getSerial(driver.getPuid()));
    }

    @Override
    public void onDiagnosis() {
        // 清空错误数据
        mFailItemIds.clear();
        // A one-element array serves as the item counter; index 0 is the only item this check
        // uses.
        final int[] itemIndex = {0};
        DiagnosisResultVO vo = new DiagnosisResultVO();
        vo.setDeviceId(mDeviceId);
        // A driver that is not OK finishes at once with item 0 failed, with no progress report and
        // no change to mCurrentStatus.
        if (mDriver.getStatus() != DriverStatus.OK) {
            mFailItemIds.add(getItemName(itemIndex[0]));
            vo.setItemIds(mFailItemIds);
            mCallback.onFinish(mDeviceId, vo);
            return;
        }

        if (isCancel()) {
            return;
        }

        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_ING;

        // 判断串口设备是否存在且可访问
        File file = new File(mSerialPath);
        // Because of short-circuit evaluation, permission is only requested when the file exists.
        if (!file.exists() || !SerialUtils.acquirePermission(file)) {
            mFailItemIds.add(getItemName(itemIndex[0]));
        }

        // A cancel here returns without calling onFinish, so the callback never receives a result
        // for this run.
        if (isCancel()) {
            return;
        }
        // The counter goes from 0 to 1, so progress is reported as one of mDiagnosisCount items
        // done.
        mCallback.onDiagnosis(mDeviceId, calculateProgress(++itemIndex[0], mDiagnosisCount));

        vo.setItemIds(mFailItemIds);
        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
        mCallback.onFinish(mDeviceId, vo);

    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.SERIAL_DIAGNOSIS;
    }
}
