package com.sankuai.diagnosis.support;

/**
 * Hears one device's diagnosis by its device id: the start, progress in percent, the result, and
 * a cancel or stop.
 */
public interface DiagnosisCallback {
    /**
     * Each call names its device, so one callback can serve several devices.
     */
    void onStart(String deviceId);

    void onDiagnosis(String deviceId, int progress);

    void onFinish(String deviceId, DiagnosisResultVO result);

    void onCancel(String deviceId);

    void onStop(String deviceId);
}
