/*
 * Runs a local diagnosis of the ACR printer in two steps: it checks whether a printer is
 * supported, then tries to initialise it. Progress and the final list of failed item names are
 * reported through the inherited callback for mDeviceId. Cancellation is checked between steps; a
 * cancelled run returns without calling onFinish.
 */
package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;

/**
 * 功能描述：AcrDriver诊断
 */
public class ACRDiagnosis extends AbstractDiagnosis {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ACRDiagnosis(Driver driver) {
        super(driver);
        if (PatchProxy.isSupport(new Object[]{driver}, this, changeQuickRedirect, false,
                "895b3eb423383a92790c8b5873cc13ff", 6917529027641081856L, new Class[]{Driver.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{driver}, this, changeQuickRedirect, false,
                    "895b3eb423383a92790c8b5873cc13ff", new Class[]{Driver.class}, void.class);
            return;
        }
    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.LOCAL_DIAGNOSIS;
    }

    @Override
    public void onDiagnosis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5aafa1c2a9bcad124aa8ef25979873", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d5aafa1c2a9bcad124aa8ef25979873", new Class[0], Void.TYPE);
            return;
        }
        int i = 0;
        DiagnosisResultVO diagnosisResultVO = new DiagnosisResultVO();
        diagnosisResultVO.setDeviceId(this.mDeviceId);
        // The fail list is a reused field, so it is cleared first to keep items from an earlier
        // run out of this result.
        this.mFailItemIds.clear();
        // If the printer is already connected, no checks run and the run finishes at once with an
        // empty fail list.
        if (ACR2Service.isConnect()) {
            diagnosisResultVO.setItemIds(this.mFailItemIds);
            this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            this.mCallback.onFinish(this.mDeviceId, diagnosisResultVO);
            return;
        }
        // If the run is cancelled before it starts, it leaves the status unchanged and reports
        // nothing.
        if (!isCancel()) {
            this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_ING;
            if (!ACR2Service.isSupportPrinter()) {
                // Item 0 is the support check; failing it ends the diagnosis before any
                // initialisation is attempted.
                this.mFailItemIds.add(getItemName(0));
                diagnosisResultVO.setItemIds(this.mFailItemIds);
                this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
                this.mCallback.onFinish(this.mDeviceId, diagnosisResultVO);
                return;
            }
            i = 0 + 1;
            // Reports step 1 of mDiagnosisCount once the support check has passed.
            this.mCallback.onDiagnosis(this.mDeviceId, calculateProgress(i, this.mDiagnosisCount));
            if (isCancel()) {
                return;
            }
            boolean initPrinter = ACR2Service.initPrinter();
            // By this point initPrinter has already run; a cancellation here only suppresses the
            // progress and finish reports.
            if (isCancel()) {
                return;
            }
            if (!initPrinter) {
                // Item 1 is the initialisation step, whose name is taken from index i, which is 1.
                this.mFailItemIds.add(getItemName(i));
            }
            this.mCallback.onDiagnosis(this.mDeviceId, calculateProgress(i + 1, this.mDiagnosisCount));
            diagnosisResultVO.setItemIds(this.mFailItemIds);
            this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            this.mCallback.onFinish(this.mDeviceId, diagnosisResultVO);
        }
    }
}
