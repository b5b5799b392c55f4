package com.sankuai.erp.core.bean;

/**
 * 诊断上报的连接状态。
 */
public enum ConnectStatus {
    /**
     * getStatus gives 1 for connected and 0 for not connected. This number is what gets reported.
     */
    CONNECT(1),
    NO_CONNECT(0);

    private final int status;

    ConnectStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
