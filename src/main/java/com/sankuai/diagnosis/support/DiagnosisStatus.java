package com.sankuai.diagnosis.support;

/**
 * Where a device's diagnosis stands: made (INIT), started, running, finished, asked to cancel,
 * and stopped.
 */
public enum DiagnosisStatus {
    DIAGNOSIS_INIT,
    DIAGNOSIS_START,
    DIAGNOSIS_ING,
    DIAGNOSIS_FINISH,
    /**
     * CANCEL marks a cancel that was asked for. STOP is the state once the run has ended.
     */
    DIAGNOSIS_CANCEL,
    DIAGNOSIS_STOP
}
