/*
 * Groups connection timing values and an online-detection port into one object built through a
 * fluent Builder. Each Builder method stores one value and returns the same builder so calls can
 * be chained, and build copies the current values into a new instance. The built object has no
 * setters, so its values stay fixed, and later builder calls do not affect objects already built.
 * Any value never set stays at the int default of 0.
 */
package com.px.print;

/**
 * 封装连接参数
 */
public class ConnectionParameter {
    private int connectTimeOut;             //连接超时时间
    private int monitorReadTimeout;         //读超时时间
    private int monitorInterval;            //打印机心跳监控间隔
    private int queryFeedBackTimeout;       //查询打印机反馈结果超时时间
    private int transmitJobInterval;        //打印任务传输间隔
    private int queryTimeout;               //打印机指令查询（获取打印机信息、状态）超时时间
    private int detectorPort;               //在线检测端口

    /**
     * Private, so instances can only come from Builder.build, which copies every builder field.
     */
    private ConnectionParameter(Builder builder) {
        this.connectTimeOut = builder.connectTimeOut;
        this.monitorReadTimeout = builder.monitorReadTimeout;
        this.monitorInterval = builder.monitorInterval;
        this.queryFeedBackTimeout = builder.queryFeedBackTimeout;
        this.transmitJobInterval = builder.transmitJobInterval;
        this.queryTimeout = builder.queryTimeout;
        this.detectorPort = builder.detectorPort;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public int getMonitorReadTimeout() {
        return monitorReadTimeout;
    }

    public int getMonitorInterval() {
        return monitorInterval;
    }

    public int getQueryFeedBackTimeout() {
        return queryFeedBackTimeout;
    }

    public int getTransmitJobInterval() {
        return transmitJobInterval;
    }

    public int getQueryTimeout() {
        return queryTimeout;
    }

    public int getDetectorPort() {
        return detectorPort;
    }

    /**
     * Returns a fresh builder with all values at 0.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable and reusable: calling build twice gives two separate objects with the values current
     * at each call.
     */
    public static final class Builder {
        private int connectTimeOut;
        private int monitorReadTimeout;
        private int monitorInterval;
        private int queryFeedBackTimeout;
        private int transmitJobInterval;
        private int queryTimeout;
        private int detectorPort;

        /**
         * Private, so builders are obtained only through newBuilder.
         */
        private Builder() {
        }

        public Builder connectTimeOut (int val) {
            this.connectTimeOut = val;
            return this;
        }

        public Builder monitorReadTimeout (int val) {
            this.monitorReadTimeout = val;
            return this;
        }

        public Builder monitorInterval (int val) {
            this.monitorInterval = val;
            return this;
        }

        public Builder queryFeedBackTimeout (int val) {
            this.queryFeedBackTimeout = val;
            return this;
        }

        public Builder transmitJobInterval (int val) {
            this.transmitJobInterval = val;
            return this;
        }

        public Builder queryTimeout (int val) {
            this.queryTimeout = val;
            return this;
        }

        public Builder detectorPort(int val) {
            this.detectorPort = val;
            return this;
        }

        /**
         * Snapshots the current values; no range or consistency checks are made.
         */
        public ConnectionParameter build() {
            return new ConnectionParameter(this);
        }
    }
}
