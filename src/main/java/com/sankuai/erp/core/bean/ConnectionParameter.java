/*
 * Holds the connection settings (connect and monitor-read timeouts, monitor interval,
 * feedback-query timeout, job transmit interval and detector port) as six ints. Instances come
 * from a Builder, either empty or prefilled from an existing instance, or from the copy
 * constructor. Setters keep them mutable after they are built. No value is checked, and any field
 * the builder leaves unset is 0.
 */
package com.sankuai.erp.core.bean;

public class ConnectionParameter {
    private int connectTimeout;
    private int monitorReadTimeout;
    private int monitorInterval;
    private int queryFeedBackTimeout;

    private int transmitJobInterval;
    private int detectorPort;

    /**
     * This constructor is private, so build is the only way a builder turns its values into an
     * instance.
     */
    private ConnectionParameter(Builder builder) {
        connectTimeout = builder.connectTimeout;
        monitorReadTimeout = builder.monitorReadTimeout;
        monitorInterval = builder.monitorInterval;
        queryFeedBackTimeout = builder.queryFeedBackTimeout;
        transmitJobInterval = builder.transmitJobInterval;
        detectorPort = builder.detectorPort;
    }

    /**
     * Copies all six fields one by one; because they are primitives, the new instance shares
     * nothing with the source, which must not be null.
     */
    public ConnectionParameter(ConnectionParameter connectionParameter) {
        connectTimeout = connectionParameter.connectTimeout;
        monitorReadTimeout = connectionParameter.monitorReadTimeout;
        monitorInterval = connectionParameter.monitorInterval;
        queryFeedBackTimeout = connectionParameter.queryFeedBackTimeout;
        transmitJobInterval = connectionParameter.transmitJobInterval;
        detectorPort = connectionParameter.detectorPort;
    }

    /**
     * Returns a builder whose six fields all start at 0.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Prefills the builder from the source's getters so a caller can override a few fields without
     * touching the source. For example, newBuilder(p).connectTimeout(5000).build() gives a new
     * instance with connectTimeout 5000 and p's other five values.
     */
    public static Builder newBuilder(ConnectionParameter connectionParameter) {
        Builder builder = new Builder();
        builder.connectTimeout = connectionParameter.getConnectTimeout();
        builder.monitorReadTimeout = connectionParameter.getMonitorReadTimeout();
        builder.monitorInterval = connectionParameter.getMonitorInterval();
        builder.queryFeedBackTimeout = connectionParameter.getQueryFeedBackTimeout();
        builder.transmitJobInterval = connectionParameter.getTransmitJobInterval();
        builder.detectorPort = connectionParameter.getDetectorPort();

        return builder;
    }

    public int getConnectTimeout() {
        return connectTimeout;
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

    /**
     * These setters change the instance in place, so an instance shared between holders changes
     * for all of them.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setMonitorReadTimeout(int monitorReadTimeout) {
        this.monitorReadTimeout = monitorReadTimeout;
    }

    public void setMonitorInterval(int monitorInterval) {
        this.monitorInterval = monitorInterval;
    }

    public void setQueryFeedBackTimeout(int queryFeedBackTimeout) {
        this.queryFeedBackTimeout = queryFeedBackTimeout;
    }

    public void setTransmitJobInterval(int transmitJobInterval) {
        this.transmitJobInterval = transmitJobInterval;
    }

    public int getDetectorPort() {
        return detectorPort;
    }

    public void setDetectorPort(int detectorPort) {
        this.detectorPort = detectorPort;
    }

    @Override
    public String toString() {
        return "ConnectionParameter{" +
                "connectTimeout=" + connectTimeout +
                ", monitorReadTimeout=" + monitorReadTimeout +
                ", monitorInterval=" + monitorInterval +
                ", queryFeedBackTimeout=" + queryFeedBackTimeout +
                ", transmitJobInterval=" + transmitJobInterval +
                ", detectorPort=" + detectorPort +
                '}';
    }

    /**
     * Each setter stores its value and returns the same builder for chaining. A builder can be
     * reused: every build call makes a separate instance from the values it holds at that moment.
     */
    public static final class Builder {
        private int connectTimeout;
        private int monitorReadTimeout;
        private int monitorInterval;
        private int queryFeedBackTimeout;
        private int transmitJobInterval;
        private int detectorPort;

        private Builder() {
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder monitorReadTimeout(int monitorReadTimeout) {
            this.monitorReadTimeout = monitorReadTimeout;
            return this;
        }

        public Builder monitorInterval(int monitorInterval) {
            this.monitorInterval = monitorInterval;
            return this;
        }

        public Builder queryFeedBackTimeout(int queryFeedBackTimeout) {
            this.queryFeedBackTimeout = queryFeedBackTimeout;
            return this;
        }

        public Builder transmitJobInterval(int transmitJobInterval) {
            this.transmitJobInterval = transmitJobInterval;
            return this;
        }

        public Builder detectorPort(int detectorPort) {
            this.detectorPort = detectorPort;
            return this;
        }

        /**
         * The values are copied at this call, so changing the builder afterwards does not alter an
         * instance already built.
         */
        public ConnectionParameter build() {
            return new ConnectionParameter(this);
        }
    }
}
