package com.sankuai.erp.print.support.printerapp;

/**
 * 打印应用（com.sankuai.erp.print.app）的版本与其 versionCode（主.次.修订.构建 各占两位十进制：1.2.0.2 为 1020002），
 * 用于判断打印应用支持的功能。
 */
public enum PrintAppVersion {
    VERSION_1_2_0_2(1020002),
    VERSION_1_2_0_3(1020003),
    VERSION_1_2_0_4(1020004),
    VERSION_1_2_0_6(1020006),
    VERSION_2_0_0_0(2000000),
    VERSION_2_1_0_0(2010000);

    public final int versionCode;

    PrintAppVersion(int versionCode) {
        this.versionCode = versionCode;
    }
}
