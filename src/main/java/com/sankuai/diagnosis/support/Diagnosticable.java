package com.sankuai.diagnosis.support;

/**
 * A device that can check itself; progress and results go to the registered callback.
 */
public interface Diagnosticable {
    /**
     * Progress and results of startDiagnosis reach only the callback registered here.
     */
    void registerDiagnosisCallback(DiagnosisCallback callback);

    void startDiagnosis();

    void cancelDiagnosis();

    DeviceItemVO getDeviceInfo();

    void reset();

    String getDiagnosisVersion();
}
