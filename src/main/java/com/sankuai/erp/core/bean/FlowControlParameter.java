/*
 * Carries three int flow-control settings (a transmit read timeout, a package interval and a
 * buffer size), and there are three ways to make one: a builder, a copy constructor, and a
 * two-argument constructor that build() uses. newBuilder() starts every value at zero.
 * newBuilder(parameter) seeds a builder from an existing instance, so a caller can change a few
 * values and build a new object without touching the original. After construction the fields can
 * still be changed through the setters. Most methods other than plain accessors first ask the
 * Robust PatchProxy whether a patched replacement is registered for them and, if so, hand the call
 * over to it.
 */
package com.sankuai.erp.core.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 流控数据
 */
public class FlowControlParameter {
    /**
     * Static, so one handle is shared by all instances; each PatchProxy check in this class
     * receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 传送超时
     */
    private int transmitReadTimeout;
    /**
     * 包间隔
     */
    private int transmitPackageInterval;
    /**
     * 分段
     */
    private int buffer;

    /**
     * Reached from Builder.build(). this(builder) copies the fields before the patch check runs,
     * so a dispatched patch here runs after the copy instead of replacing it; the marker argument
     * is never read.
     */
    public FlowControlParameter(Builder builder, FlowControlParameterMarker marker) {
        this(builder);
        if (PatchProxy.isSupport(new Object[]{builder, marker}, this, changeQuickRedirect, false,
                "28b0f50cf802989f3d23a9432f02e9fd", 6917529027641081856L,
                new Class[]{Builder.class, FlowControlParameterMarker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, marker}, this, changeQuickRedirect, false,
                    "28b0f50cf802989f3d23a9432f02e9fd", new Class[]{Builder.class, FlowControlParameterMarker.class},
                    Void.TYPE);
        }
    }

    /**
     * Copies all three values, so the new object can be changed through its setters without
     * affecting the source; a null parameter throws NullPointerException at the first field read.
     */
    public FlowControlParameter(FlowControlParameter parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, this, changeQuickRedirect, false,
                "6578c99de53c20d6c92db4d3e29880aa", 6917529027641081856L, new Class[]{FlowControlParameter.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parameter}, this, changeQuickRedirect, false,
                    "6578c99de53c20d6c92db4d3e29880aa", new Class[]{FlowControlParameter.class}, Void.TYPE);
            // Returning here skips the copy, leaving all three fields at 0 unless the patched code
            // sets them.
            return;
        }
        this.transmitReadTimeout = parameter.transmitReadTimeout;
        this.transmitPackageInterval = parameter.transmitPackageInterval;
        this.buffer = parameter.buffer;
    }

    /**
     * Reads the builder's private fields directly, which the nesting allows; a null builder throws
     * NullPointerException.
     */
    public FlowControlParameter(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false,
                "e64cdab0d8e64bc0da3fd86dacca4bae", 6917529027641081856L, new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false,
                    "e64cdab0d8e64bc0da3fd86dacca4bae", new Class[]{Builder.class}, Void.TYPE);
            return;
        }
        this.transmitReadTimeout = builder.transmitReadTimeout;
        this.transmitPackageInterval = builder.transmitPackageInterval;
        this.buffer = builder.buffer;
    }

    public static Builder newBuilder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8100e44ff83d746fa70455aedac272a5",
                4611686018427387904L, new Class[0], Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "8100e44ff83d746fa70455aedac272a5", new Class[0], Builder.class);
        }
        // Passes a null marker; Builder(marker) delegates to Builder() first, so all three values
        // start at 0.
        return new Builder(null);
    }

    public static Builder newBuilder(FlowControlParameter parameter) {
        if (PatchProxy.isSupport(new Object[]{parameter}, null, changeQuickRedirect, true,
                "79e994e1038fd2ddd79707454283a72f", 4611686018427387904L, new Class[]{FlowControlParameter.class},
                Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{parameter}, null, changeQuickRedirect, true,
                    "79e994e1038fd2ddd79707454283a72f", new Class[]{FlowControlParameter.class}, Builder.class);
        }
        // Seeds through the getters: a parameter with timeout 3000 gives a builder whose build()
        // returns a separate object with timeout 3000, unless transmitReadTimeout(...) is called
        // first.
        Builder builder = new Builder(null);
        builder.transmitReadTimeout = parameter.getTransmitReadTimeout();
        builder.transmitPackageInterval = parameter.getTransmitPackageInterval();
        builder.buffer = parameter.getBuffer();
        return builder;
    }

    public int getTransmitReadTimeout() {
        return transmitReadTimeout;
    }

    public int getTransmitPackageInterval() {
        return transmitPackageInterval;
    }

    public int getBuffer() {
        return buffer;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5f79b8e5964de8cd34fef00c8af809b",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e5f79b8e5964de8cd34fef00c8af809b", new Class[0], String.class);
        }
        // Produces e.g. FlowControlParameter{transmitReadTimeout=3000, transmitPackageInterval=20,
        // buffer=1024}.
        return "FlowControlParameter{" +
                "transmitReadTimeout=" + transmitReadTimeout +
                ", transmitPackageInterval=" + transmitPackageInterval +
                ", buffer=" + buffer +
                '}';
    }

    /**
     * Setters mutate in place, so any code holding a reference to this same instance sees the new
     * value.
     */
    public void setTransmitReadTimeout(int transmitReadTimeout) {
        this.transmitReadTimeout = transmitReadTimeout;
    }

    public void setTransmitPackageInterval(int transmitPackageInterval) {
        this.transmitPackageInterval = transmitPackageInterval;
    }

    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    /**
     * Mutable accumulator whose setters return this so calls chain. build() may be called
     * repeatedly, and each call yields an independent FlowControlParameter holding the values
     * current at that moment.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int transmitReadTimeout;
        private int transmitPackageInterval;
        private int buffer;

        /**
         * Runs Builder() first, then its own patch check without returning early; the marker is
         * only passed on to PatchProxy.
         */
        public Builder(FlowControlParameterMarker marker) {
            this();
            if (PatchProxy.isSupport(new Object[]{marker}, this, changeQuickRedirect, false,
                    "03d91b90cf0738b525bf5a304057d017", 6917529027641081856L, new Class[]{FlowControlParameterMarker.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{marker}, this, changeQuickRedirect, false,
                        "03d91b90cf0738b525bf5a304057d017", new Class[]{FlowControlParameterMarker.class}, Void.TYPE);
            }
        }

        /**
         * Leaves all three values at the int default of 0.
         */
        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "84e4242c0842f499dab1a6db340ee1e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "84e4242c0842f499dab1a6db340ee1e6", new Class[0], Void.TYPE);
                return;
            }
        }

        public Builder transmitReadTimeout(int transmitReadTimeout) {
            this.transmitReadTimeout = transmitReadTimeout;
            return this;
        }

        public Builder transmitPackageInterval(int transmitPackageInterval) {
            this.transmitPackageInterval = transmitPackageInterval;
            return this;
        }

        public Builder buffer(int buffer) {
            this.buffer = buffer;
            return this;
        }

        public FlowControlParameter build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "6b5f56f0de6481bbaa2f670e98d3603b", 4611686018427387904L, new Class[0], FlowControlParameter.class)) {
                return (FlowControlParameter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "6b5f56f0de6481bbaa2f670e98d3603b", new Class[0], FlowControlParameter.class);
            }
            // The null marker selects the two-argument constructor, which copies the values and
            // then runs its own patch check.
            return new FlowControlParameter(this, null);
        }
    }
}
