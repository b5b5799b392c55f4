/*
 * Holds the data-packet interval, transmit read timeout and send size used for flow control, built
 * with a chained Builder like the connection parameters. build copies the builder's current values
 * into a new instance that has no setters; unset values stay 0.
 */
package com.px.print;

/**
 * 封装流量控制的参数
 */
public class FlowControlParameter {
    private int transmitPackageInterval;        //打印任务数据包传输间隔
    private int transmitReadTimeout;            //传输数据包读超时时间
    private int buffer;                         //发送数据大小

    private FlowControlParameter(Builder builder) {
        this.transmitPackageInterval = builder.transmitPackageInterval;
        this.transmitReadTimeout = builder.transmitReadTimeout;
        this.buffer = builder.buffer;
    }

    public int getTransmitPackageInterval() {
        return transmitPackageInterval;
    }

    public int getTransmitReadTimeout() {
        return transmitReadTimeout;
    }

    public int getBuffer() {
        return buffer;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int transmitPackageInterval;
        private int transmitReadTimeout;
        private int buffer;

        private Builder() {
        }

        public Builder transmitPackageInterval (int val) {
            this.transmitPackageInterval = val;
            return this;
        }

        public Builder transmitReadTimeout (int val) {
            this.transmitReadTimeout = val;
            return this;
        }

        public Builder buffer (int val) {
            this.buffer = val;
            return this;
        }

        /**
         * Snapshots the current values without validation, so the builder can be reused
         * afterwards.
         */
        public FlowControlParameter build() {
            return new FlowControlParameter(this);
        }
    }
}
