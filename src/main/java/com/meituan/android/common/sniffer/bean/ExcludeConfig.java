package com.meituan.android.common.sniffer.bean;

/**
 * 方法指标排除配置
 */
public class ExcludeConfig {
    /**
     * 模块
     */
    public String module;
    /**
     * 类型/业务
     */
    public String type;
    /**
     * 方法指标
     */
    public String methodNumber;
}
