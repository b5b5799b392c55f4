/*
 * Runs a single-item diagnosis on a printer-app driver: it reports the first item as failed
 * whenever the driver's status is not OK, then hands the result to the callback.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;

/**
 * printapp 服务类型打印机诊断
 */

public class PrintAppServiceDiagnosis extends AbstractDiagnosis {

    public PrintAppServiceDiagnosis(Driver driver) {
        super(driver);
    }

    @Override
    public void onDiagnosis() {
        DriverStatus driverStatus = mDriver.getStatus();
        // 诊断结果
        DiagnosisResultVO resultVO = new DiagnosisResultVO();
        resultVO.setDeviceId(mDeviceId);
        // Cleared first so repeated diagnoses do not accumulate earlier failures.
        mFailItemIds.clear();
        if (driverStatus != DriverStatus.OK) {
            // Index 0 is the only item checked; any non-OK status, including NOT_EXIST, counts as
            // a failure.
            mFailItemIds.add(getItemName(0));
        }
        resultVO.setItemIds(mFailItemIds);
        mCallback.onFinish(mDeviceId, resultVO);
    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.PRINT_APP_DIAGNOSIS;
    }
}
