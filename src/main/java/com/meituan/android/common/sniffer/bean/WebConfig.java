package com.meituan.android.common.sniffer.bean;

import java.util.List;

/**
 * Web monitoring configuration; enabled is the overall switch and the lists may be null if absent.
 */
public class WebConfig {
    /**
     * web 总开关
     */
    public boolean enabled;
    /**
     * 监控的页面
     */
    public List<MonitorConfig> monitorConfigs;
    /**
     * 业务配置
     */
    public MetricsConfig metrics;
    /**
     * 排除统计
     */
    public List<ExcludeConfig> excludeConfigs;

    /**
     * Per-module reporting limits; typeWhiteList entries take priority over moduleWhiteList.
     */
    public static class MetricsConfig {
        /**
         * 模块/type的白名单
         * 优先级大于 module 的白名单
         */
        public List<String> typeWhiteList;
        /**
         * 模块的白名单
         */
        public List<String> moduleWhiteList;
        /**
         * MV 每次上报最大条数
         */
        public int limit;
        /**
         * MV 上报单个日志限制大小
         */
        public int logLimit;
        /**
         * MV Field 长度限制
         */
        public int fieldLenLimit;
    }
}
