/*
 * Holds the settings a schedule executor reads (a handler, a wait timeout, a retry interval and a
 * thread count for completion callbacks) and builds them through a nested builder. The builder
 * creates one config when it is constructed. Each setter writes straight into that config, and
 * build fills any field still null with a default before returning that same object. Every method
 * except the getters first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch; when it does, the body below is skipped and the dispatched result is
 * returned instead.
 */
package com.sankuai.sjst.print.receipt.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下发与回调的调度器的配置
 *
 */
public class ScheduleConfig {
    /**
     * Shared by all instances and passed to each PatchProxy check in this class; the nested
     * builder declares its own field of the same name, so the two are separate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 任务调度器的处理类
     */
    private ScheduleHandler handler;

    /**
     * 等待超时时间，单位：毫秒
     */
    private Long waitTimeout;

    /**
     * 重试间隔，单位：毫秒
     */
    private Long retryInterval;

    /**
     * 完成回调的处理线程数
     */
    private Integer completeThreads;

    /**
     * 默认等待超时时间，5秒
     */
    private static final long WAIT_TIMEOUT = 5000L;

    /**
     * 默认重试间隔，1秒
     */
    private static final long RETRY_INTERVAL = 1000L;

    /**
     * 默认完成回调处理线程数，3个
     */
    private static final int COMPLETE_THREADS = 3;

    /**
     * The body is only the PatchProxy check, so a config made here directly has all four fields
     * null, and every getter returns null until the builder's build fills them.
     */
    public ScheduleConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6abac9d7ba2d70e9e88765c671b6d8d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6abac9d7ba2d70e9e88765c671b6d8d9", new Class[0], Void.TYPE);
            return;
        }
    }

    public ScheduleHandler getHandler() {
        return handler;
    }

    /**
     * Milliseconds; null on a config that has not gone through build, so callers that unbox it
     * need a built config.
     */
    public Long getWaitTimeout() {
        return waitTimeout;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Returned boxed, so unboxing it on an unbuilt config throws NullPointerException.
     */
    public Integer getCompleteThreads() {
        return completeThreads;
    }

    /**
     * Returns a fresh builder, each wrapping its own new config, unless the PatchProxy check
     * dispatches this static call, which passes null as the target because there is no instance.
     */
    public static ScheduleConfigBuilder builder() {
        Object[] params = new Object[]{};
        Class[] paramTypes = new Class[0];
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "e2cdb00fa75a35b15a8f40c16d35f601", 4611686018427387904L, paramTypes, ScheduleConfigBuilder.class)) {
            return (ScheduleConfigBuilder) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "e2cdb00fa75a35b15a8f40c16d35f601", paramTypes, ScheduleConfigBuilder.class);
        }
        return new ScheduleConfigBuilder();
    }

    /**
     * Setters return this so calls chain; for example
     * builder().waitTimeout(3000).completeThreads(2).build() gives waitTimeout 3000,
     * completeThreads 2, retryInterval 1000 and a ScheduleHandlerDefault handler.
     */
    public static class ScheduleConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The one config this builder fills; build hands out this same object, so a setter called
         * after build still changes the config already returned, and calling build twice returns
         * the same instance.
         */
        private ScheduleConfig scheduleConfig;

        public ScheduleConfigBuilder() {
            Object[] params = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            boolean isStatic = false;
            Class[] paramTypes = new Class[0];
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, isStatic, "b2c825fa90d956b1a32e45707f4974f9", 6917529027641081856L, paramTypes, Void.TYPE)) {
                PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, isStatic, "b2c825fa90d956b1a32e45707f4974f9", paramTypes, Void.TYPE);
                return;
            }
            // Created only on the non-dispatched path; the setters and build all write through
            // this reference.
            this.scheduleConfig = new ScheduleConfig();
        }

        public ScheduleConfigBuilder waitTimeout(long timeout) {
            Object[] params = new Object[]{new Long(timeout)};
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            Class[] paramTypes = new Class[]{Long.TYPE};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "05b3d8d64bf4e168db0f61a16ac23d67", 4611686018427387904L, paramTypes, ScheduleConfigBuilder.class)) {
                return (ScheduleConfigBuilder) PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, false, "05b3d8d64bf4e168db0f61a16ac23d67", paramTypes, ScheduleConfigBuilder.class);
            }
            // Autoboxed into the Long field with no range check, so zero or a negative value is
            // kept as given; build replaces only null, never a value set here.
            this.scheduleConfig.waitTimeout = timeout;
            return this;
        }

        public ScheduleConfigBuilder retryInterval(long interval) {
            Object[] params = new Object[]{new Long(interval)};
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            Class[] paramTypes = new Class[]{Long.TYPE};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "aab232a8a102212f9dd366ef0087d1e6", 4611686018427387904L, paramTypes, ScheduleConfigBuilder.class)) {
                return (ScheduleConfigBuilder) PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, false, "aab232a8a102212f9dd366ef0087d1e6", paramTypes, ScheduleConfigBuilder.class);
            }
            // Any long, including zero, is stored; only a value never set falls back to the 1000
            // ms default in build.
            this.scheduleConfig.retryInterval = interval;
            return this;
        }

        public ScheduleConfigBuilder completeThreads(int threads) {
            Object[] params = new Object[]{new Integer(threads)};
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            Class[] paramTypes = new Class[]{Integer.TYPE};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4e0d7f27eecb6baa8e0393be920c3b2b", 4611686018427387904L, paramTypes, ScheduleConfigBuilder.class)) {
                return (ScheduleConfigBuilder) PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, false, "4e0d7f27eecb6baa8e0393be920c3b2b", paramTypes, ScheduleConfigBuilder.class);
            }
            // Stored unchecked; the executor later passes it to Executors.newFixedThreadPool,
            // which throws IllegalArgumentException for values below 1.
            this.scheduleConfig.completeThreads = threads;
            return this;
        }

        public ScheduleConfigBuilder handler(ScheduleHandler handler) {
            Object[] params = new Object[]{handler};
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            Class[] paramTypes = new Class[]{ScheduleHandler.class};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "97d5afa00e1d2742f7157af26681c517", 4611686018427387904L, paramTypes, ScheduleConfigBuilder.class)) {
                return (ScheduleConfigBuilder) PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, false, "97d5afa00e1d2742f7157af26681c517", paramTypes, ScheduleConfigBuilder.class);
            }
            // Passing null leaves the field null, so build then substitutes the logging default
            // handler.
            this.scheduleConfig.handler = handler;
            return this;
        }

        /**
         * Defaults are applied field by field only where the value is still null, so values set
         * explicitly through the setters are never overwritten.
         */
        public ScheduleConfig build() {
            Object[] params = new Object[]{};
            ChangeQuickRedirect changeQuickRedirect = ScheduleConfigBuilder.changeQuickRedirect;
            boolean isStatic = false;
            Class[] paramTypes = new Class[0];
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, isStatic, "648cb1bc70c5f49cb084172e6c3266bb", 4611686018427387904L, paramTypes, ScheduleConfig.class)) {
                return (ScheduleConfig) PatchProxy.accessDispatch(params, this, ScheduleConfigBuilder.changeQuickRedirect, isStatic, "648cb1bc70c5f49cb084172e6c3266bb", paramTypes, ScheduleConfig.class);
            }
            // The default handler only logs warnings on send and complete, so no job is actually
            // sent unless a handler was set.
            if (this.scheduleConfig.handler == null) {
                this.scheduleConfig.handler = new ScheduleHandlerDefault();
            }
            if (this.scheduleConfig.waitTimeout == null) {
                this.scheduleConfig.waitTimeout = WAIT_TIMEOUT;
            }
            if (this.scheduleConfig.retryInterval == null) {
                this.scheduleConfig.retryInterval = RETRY_INTERVAL;
            }
            if (this.scheduleConfig.completeThreads == null) {
                this.scheduleConfig.completeThreads = COMPLETE_THREADS;
            }
            // Returns the builder's own instance rather than a copy.
            return this.scheduleConfig;
        }
    }

}
