package com.sankuai.diagnosis.support;

import java.util.List;

/**
 * A device as the diagnosis lists it: its id, the diagnosis config it follows, whether it is
 * connected, and lines describing it.
 */
public class DeviceItemVO {
    private String deviceId;
    private String configId;
    /**
     * connect and connectStatus are set separately, and nothing here keeps them in step.
     */
    private boolean connect;
    private int connectStatus;
    /**
     * This is null until set. The setter keeps the caller's own list, so later changes to that
     * list show here.
     */
    private List<String> diagnosisInfo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getDiagnosisInfo() {
        return diagnosisInfo;
    }

    public void setDiagnosisInfo(List<String> diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }
}
