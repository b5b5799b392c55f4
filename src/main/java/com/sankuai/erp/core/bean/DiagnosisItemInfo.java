package com.sankuai.erp.core.bean;

/**
 * 各类打印机的诊断配置：编号、连接类型名与依次检查的诊断项。
 */
public enum DiagnosisItemInfo {
    NETWORK_DIAGNOSIS("1", "网络打印机", "网络连接", "端口连接", "打印机状态"),
    USB_DIAGNOSIS("2", "USB打印机", "USB设备", "USB权限", "打印机状态"),
    SERIAL_DIAGNOSIS("3", "串口打印机", "串口设备", "打印机状态"),
    LOCAL_DIAGNOSIS("4", "内置打印机", "打印服务", "打印机状态"),
    PRINT_APP_DIAGNOSIS("5", "打印应用", "打印应用连接", "打印机状态");

    private final String id;
    private final String type;
    private final String[] items;

    DiagnosisItemInfo(String id, String type, String... items) {
        this.id = id;
        this.type = type;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * For example, 3 for NETWORK_DIAGNOSIS and 2 for SERIAL_DIAGNOSIS.
     */
    public int getDiagnosisCount() {
        return items.length;
    }

    public static String[] getDiagnosisItem(DiagnosisItemInfo info) {
        // A copy is returned so callers cannot change the array shared by the enum constant.
        return info.items.clone();
    }
}
