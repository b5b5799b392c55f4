/*
 * Runs a local printer check for a Sunmi device and reports progress and a final result through
 * the inherited callback. onDiagnosis clears the shared fail list and then takes one of three
 * paths. If SunmiService reports a connection, the run ends at once. If no printer is present, the
 * run ends with a failure. Otherwise it starts an asynchronous printer init, and the init listener
 * records the outcome and finishes the run.
 */
package com.sankuai.erp.print.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;

public class SunmiDiagnosis extends AbstractDiagnosis {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SunmiDiagnosis(Driver driver) {
        super(driver);
        if (PatchProxy.isSupport(new Object[]{driver}, this, changeQuickRedirect, false, "25dc1bec4985b0687f5d7d6fb3be8a20", 6917529027641081856L, new Class[]{Driver.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driver}, this, changeQuickRedirect, false, "25dc1bec4985b0687f5d7d6fb3be8a20", new Class[]{Driver.class}, Void.TYPE);
        }
    }

    @Override
    public void onDiagnosis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7601bc81f5304bc911c7d50017b3b84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7601bc81f5304bc911c7d50017b3b84", new Class[0], Void.TYPE);
            return;
        }
        // A one-element array rather than an int, because the listener below must advance it and
        // inner classes can capture only effectively final locals.
        final int[] currentCount = {0};
        // Cleared per run so failures from an earlier diagnosis do not carry into this result,
        // which is handed this same list object.
        mFailItemIds.clear();
        final DiagnosisResultVO result = new DiagnosisResultVO();
        result.setDeviceId(mDeviceId);
        // A connected state ends the run at once, with an empty fail list and no progress events.
        if (SunmiService.isConnect()) {
            result.setItemIds(mFailItemIds);
            mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            mCallback.onFinish(mDeviceId, result);
            return;
        }
        if (isCancel()) {
            return;
        }
        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_ING;
        if (!SunmiService.hasPrinter()) {
            // The counter is still 0 here, so the failure is recorded under the item name for step
            // 0.
            mFailItemIds.add(getItemName(currentCount[0]));
            result.setItemIds(mFailItemIds);
            mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
            mCallback.onFinish(mDeviceId, result);
        } else {
            // Step 0 passed, so the counter becomes 1 and progress is reported as
            // calculateProgress(1, mDiagnosisCount).
            currentCount[0]++;
            mCallback.onDiagnosis(mDeviceId, calculateProgress(currentCount[0], mDiagnosisCount));
            if (isCancel()) {
                return;
            }
            SunmiService.initPrinter(new SunmiService.OnInitPrinterListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInitResult(boolean success) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20ec07f45d70ef90797fd2f0f7e4a214", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20ec07f45d70ef90797fd2f0f7e4a214", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // A cancel during the asynchronous init returns without calling onFinish, so
                    // no result is delivered for this run.
                    if (SunmiDiagnosis.this.isCancel()) {
                        return;
                    }
                    if (!success) {
                        // The counter is 1 here, so a failed init is recorded under the name for
                        // step 1; across both paths the fail list gets at most one entry per run.
                        SunmiDiagnosis.this.mFailItemIds.add(SunmiDiagnosis.this.getItemName(currentCount[0]));
                    }
                    // The counter goes from 1 to 2 and progress is reported for step 2, whether
                    // init succeeded or not.
                    int nextCount = currentCount[0] + 1;
                    currentCount[0] = nextCount;
                    SunmiDiagnosis.this.mCallback.onDiagnosis(SunmiDiagnosis.this.mDeviceId, SunmiDiagnosis.this.calculateProgress(nextCount, SunmiDiagnosis.this.mDiagnosisCount));
                    result.setItemIds(SunmiDiagnosis.this.mFailItemIds);
                    SunmiDiagnosis.this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
                    SunmiDiagnosis.this.mCallback.onFinish(SunmiDiagnosis.this.mDeviceId, result);
                }
            });
        }
    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.LOCAL_DIAGNOSIS;
    }
}
