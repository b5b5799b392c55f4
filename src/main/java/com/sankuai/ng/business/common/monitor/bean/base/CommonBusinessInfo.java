/*
 * Holds one monitor record for a business flow: module, order and business ids, trace links,
 * timing, result and free-form context. Callers fill it through the nested builder, whose build
 * step copies each staged value into a fresh instance through the setters, or through the setters
 * directly. Before a record is used, checkAvailable routes on monitorType to require a non-empty
 * action for business records or a non-empty error message for exception records. toMap then turns
 * the record into a map with snake_case keys, leaving out empty optional values. Most non-trivial
 * methods start with a PatchProxy guard; when it reports a redirect, the dispatched call's result
 * is used and the body below it is skipped.
 */
package com.sankuai.ng.business.common.monitor.bean.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionsUtils;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonBusinessInfo extends AbstractRmsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required for business records by checkBusinessAvailable, always written to the map, and the
     * first half of getUniqueKey.
     */
    private String action;
    private String businessId;
    /**
     * Starts as an empty HashMap from the no-argument constructor; the copy constructor and
     * setContext store the given reference without copying it.
     */
    private Map<String, Object> context;
    /**
     * The no-argument constructor sets this and eventTime to -1; the builder path ends with 0
     * unless a value was given.
     */
    private long costTime;
    private String desc;
    private String errMsg;
    private long eventTime;
    /**
     * Read only by isExpand and changed only by setExpand; toMap, toString and the copy
     * constructor ignore it.
     */
    protected boolean isExpand;
    private int moduleType;
    /**
     * Only 1 and 2 make checkAvailable return anything but false.
     */
    private int monitorType;
    private String nextTraceId;
    private String orderId;
    private String previousTraceId;
    /**
     * Defaults to 0 and is always written to the map under "result".
     */
    private int result;
    private String seqId;
    private String traceId;

    /**
     * Stages every field except isExpand and hands them to a new record in build; each with-method
     * returns this, so calls chain in any order, and a repeated call keeps only the last value.
     */
    public static final class CommonBusinessInfoBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String action;
        private String businessId;
        private Map<String, Object> context;
        private long costTime;
        private String desc;
        private String errMsg;
        private long eventTime;
        private int moduleType;
        private int monitorType;
        private String nextTraceId;
        private String orderId;
        private String previousTraceId;
        private int result;
        private String seqId;
        private String traceId;

        public CommonBusinessInfoBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e04418874b5f14d2ec40f77b317050b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e04418874b5f14d2ec40f77b317050b", new Class[0], Void.TYPE);
            }
        }

        /**
         * Static entry point for a chain, e.g.
         * aCommonBusinessInfo().withMonitorType(1).withAction("pay").build().
         */
        public static CommonBusinessInfoBuilder aCommonBusinessInfo() {
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2474975ee7ce8812feccc0772a7acb34", 4611686018427387904L, new Class[0], CommonBusinessInfoBuilder.class) ? (CommonBusinessInfoBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2474975ee7ce8812feccc0772a7acb34", new Class[0], CommonBusinessInfoBuilder.class) : new CommonBusinessInfoBuilder();
        }

        public CommonBusinessInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public CommonBusinessInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CommonBusinessInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public CommonBusinessInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public CommonBusinessInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public CommonBusinessInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public CommonBusinessInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public CommonBusinessInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public CommonBusinessInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * Unlike the plain with-methods, the two long-valued ones go through a PatchProxy guard
         * before storing.
         */
        public CommonBusinessInfoBuilder withEventTime(long eventTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(eventTime)}, this, changeQuickRedirect, false, "496bfb821682f7b3b091692483dccaae", 4611686018427387904L, new Class[]{Long.TYPE}, CommonBusinessInfoBuilder.class)) {
                return (CommonBusinessInfoBuilder) PatchProxy.accessDispatch(new Object[]{new Long(eventTime)}, this, changeQuickRedirect, false, "496bfb821682f7b3b091692483dccaae", new Class[]{Long.TYPE}, CommonBusinessInfoBuilder.class);
            }
            this.eventTime = eventTime;
            return this;
        }

        public CommonBusinessInfoBuilder withCostTime(long costTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(costTime)}, this, changeQuickRedirect, false, "09bb0a48e51f9c4532c9e4e4dd5e9221", 4611686018427387904L, new Class[]{Long.TYPE}, CommonBusinessInfoBuilder.class)) {
                return (CommonBusinessInfoBuilder) PatchProxy.accessDispatch(new Object[]{new Long(costTime)}, this, changeQuickRedirect, false, "09bb0a48e51f9c4532c9e4e4dd5e9221", new Class[]{Long.TYPE}, CommonBusinessInfoBuilder.class);
            }
            this.costTime = costTime;
            return this;
        }

        public CommonBusinessInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public CommonBusinessInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public CommonBusinessInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Stores the caller's map by reference, so changes the caller makes after build still
         * appear in the record.
         */
        public CommonBusinessInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * The staged fields start at 0 and null, not at the record's defaults. As a result, a
         * record built without withEventTime, withCostTime or withContext ends with times of 0 and
         * a null context, not -1 and an empty map.
         */
        public CommonBusinessInfo build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "427258c67f0b02245a20202dfbcbcc1f", 4611686018427387904L, new Class[0], CommonBusinessInfo.class)) {
                return (CommonBusinessInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "427258c67f0b02245a20202dfbcbcc1f", new Class[0], CommonBusinessInfo.class);
            }
            // The no-argument constructor sets its defaults first; the setter calls below then
            // overwrite each one.
            CommonBusinessInfo commonBusinessInfo = new CommonBusinessInfo();
            commonBusinessInfo.setModuleType(this.moduleType);
            commonBusinessInfo.setOrderId(this.orderId);
            commonBusinessInfo.setBusinessId(this.businessId);
            commonBusinessInfo.setMonitorType(this.monitorType);
            commonBusinessInfo.setTraceId(this.traceId);
            commonBusinessInfo.setPreviousTraceId(this.previousTraceId);
            commonBusinessInfo.setNextTraceId(this.nextTraceId);
            commonBusinessInfo.setSeqId(this.seqId);
            commonBusinessInfo.setAction(this.action);
            commonBusinessInfo.setEventTime(this.eventTime);
            commonBusinessInfo.setCostTime(this.costTime);
            commonBusinessInfo.setResult(this.result);
            commonBusinessInfo.setErrMsg(this.errMsg);
            commonBusinessInfo.setDesc(this.desc);
            commonBusinessInfo.setContext(this.context);
            return commonBusinessInfo;
        }
    }

    /**
     * If the guard dispatches, the early return skips the defaults below. The times then stay 0
     * and the context stays null.
     */
    public CommonBusinessInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe78ef0c9d9d7973891a46b8f99d6deb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe78ef0c9d9d7973891a46b8f99d6deb", new Class[0], Void.TYPE);
            return;
        }
        // With these defaults, an untouched record maps to module 0, action null, event_time -1,
        // cost_time -1 and result 0, with no context key, because the map is empty.
        this.eventTime = -1L;
        this.costTime = -1L;
        this.result = 0;
        this.context = new HashMap();
        this.isExpand = false;
    }

    /**
     * Copies every field except isExpand, which keeps its default of false. The context map is
     * shared, not duplicated, so putting a key through either record's getContext shows up in
     * both. A null argument fails on the first field read.
     */
    public CommonBusinessInfo(CommonBusinessInfo commonBusinessInfo) {
        if (PatchProxy.isSupport(new Object[]{commonBusinessInfo}, this, changeQuickRedirect, false, "cd20be14d1ac05ec5ac5fb91c972bf2b", 6917529027641081856L, new Class[]{CommonBusinessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commonBusinessInfo}, this, changeQuickRedirect, false, "cd20be14d1ac05ec5ac5fb91c972bf2b", new Class[]{CommonBusinessInfo.class}, Void.TYPE);
            return;
        }
        this.moduleType = commonBusinessInfo.moduleType;
        this.orderId = commonBusinessInfo.orderId;
        this.businessId = commonBusinessInfo.businessId;
        this.monitorType = commonBusinessInfo.monitorType;
        this.traceId = commonBusinessInfo.traceId;
        this.previousTraceId = commonBusinessInfo.previousTraceId;
        this.nextTraceId = commonBusinessInfo.nextTraceId;
        this.seqId = commonBusinessInfo.seqId;
        this.action = commonBusinessInfo.action;
        this.eventTime = commonBusinessInfo.eventTime;
        this.costTime = commonBusinessInfo.costTime;
        this.result = commonBusinessInfo.result;
        this.errMsg = commonBusinessInfo.errMsg;
        this.desc = commonBusinessInfo.desc;
        this.context = commonBusinessInfo.context;
    }

    /**
     * Delegates to toCommonBusinessMap. That method is final, so a subclass that overrides toMap
     * can still get the base entries from it and add its own.
     */
    @Override // com.sankuai.ng.business.common.monitor.bean.base.AbstractRmsInfo
    public Map<String, Object> toMap() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "407d6495ba3d23f4962edc7e720c136b", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "407d6495ba3d23f4962edc7e720c136b", new Class[0], Map.class) : toCommonBusinessMap();
    }

    /**
     * Builds a new HashMap on each call. Five keys are always present; each optional string is
     * added only when StringUtils.isEmpty rejects it, and context only when
     * CollectionsUtils.isEmpty does.
     */
    public final Map<String, Object> toCommonBusinessMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4f4c27b093c979dee7412ab5a98bfb5", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4f4c27b093c979dee7412ab5a98bfb5", new Class[0], Map.class);
        }
        HashMap hashMap = new HashMap();
        // The int and long fields are autoboxed to Integer and Long values in the map.
        hashMap.put("module", this.moduleType);
        // Written even when action is null, because HashMap accepts null values, so the key is
        // present but maps to null.
        hashMap.put("action", this.action);
        hashMap.put("event_time", this.eventTime);
        hashMap.put("cost_time", this.costTime);
        hashMap.put("result", this.result);
        // Example: orderId "A1", businessId "" and every other optional value unset give the five
        // fixed keys plus order_id="A1", six entries in all.
        if (!StringUtils.isEmpty(this.orderId)) {
            hashMap.put("order_id", this.orderId);
        }
        if (!StringUtils.isEmpty(this.businessId)) {
            hashMap.put("biz_id", this.businessId);
        }
        if (!StringUtils.isEmpty(this.traceId)) {
            hashMap.put("trace_id", this.traceId);
        }
        if (!StringUtils.isEmpty(this.previousTraceId)) {
            hashMap.put("previous_trace_id", this.previousTraceId);
        }
        if (!StringUtils.isEmpty(this.nextTraceId)) {
            hashMap.put("next_trace_id", this.nextTraceId);
        }
        if (!StringUtils.isEmpty(this.seqId)) {
            hashMap.put("seq_id", this.seqId);
        }
        if (!StringUtils.isEmpty(this.errMsg)) {
            hashMap.put("error_msg", this.errMsg);
        }
        if (!StringUtils.isEmpty(this.desc)) {
            hashMap.put("description", this.desc);
        }
        // The map itself is inserted, not a copy, so later edits to context reach a map that was
        // already returned.
        if (!CollectionsUtils.isEmpty(this.context)) {
            hashMap.put("context", this.context);
        }
        return hashMap;
    }

    /**
     * Plain string concatenation, so a null part becomes the text "null": action "pay" and seqId
     * "7" give "pay7", and seqId null gives "paynull".
     */
    public final String getUniqueKey() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8d68151460de59209aab8ed0219041d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8d68151460de59209aab8ed0219041d", new Class[0], String.class) : this.action + this.seqId;
    }

    @Override // com.sankuai.ng.business.common.monitor.bean.base.AbstractRmsInfo
    public boolean checkAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b784284b6d5e81e2b046c00e521caf3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b784284b6d5e81e2b046c00e521caf3", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // 1 = business, 2 = exception (see MonitorType)
        switch (this.monitorType) {
            case 1:
                return checkBusinessAvailable();
            case 2:
                return checkExceptionAvailable();
            // Also reached for 0, the value monitorType keeps when neither withMonitorType nor
            // setMonitorType was called.
            default:
                return false;
        }
    }

    /**
     * An exception record passes when errMsg is non-empty, even if action is empty.
     */
    private boolean checkExceptionAvailable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f31db1770bb9d52c1f768e7d6abbcfb9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f31db1770bb9d52c1f768e7d6abbcfb9", new Class[0], Boolean.TYPE)).booleanValue() : !StringUtils.isEmpty(this.errMsg);
    }

    /**
     * A business record passes when action is non-empty; errMsg is not looked at here.
     */
    private boolean checkBusinessAvailable() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6751d53c2e9f256574b3b4177bf1ac4c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6751d53c2e9f256574b3b4177bf1ac4c", new Class[0], Boolean.TYPE)).booleanValue() : !StringUtils.isEmpty(this.action);
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getMonitorType() {
        return this.monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getPreviousTraceId() {
        return this.previousTraceId;
    }

    public void setPreviousTraceId(String previousTraceId) {
        this.previousTraceId = previousTraceId;
    }

    public String getNextTraceId() {
        return this.nextTraceId;
    }

    public void setNextTraceId(String nextTraceId) {
        this.nextTraceId = nextTraceId;
    }

    public String getSeqId() {
        return this.seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getEventTime() {
        return this.eventTime;
    }

    /**
     * Like setCostTime, this long-valued setter is guarded by PatchProxy, so build writes the two
     * times through it.
     */
    public void setEventTime(long eventTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(eventTime)}, this, changeQuickRedirect, false, "f54ecd9b79f982a27b17d167814db775", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(eventTime)}, this, changeQuickRedirect, false, "f54ecd9b79f982a27b17d167814db775", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.eventTime = eventTime;
        }
    }

    public long getCostTime() {
        return this.costTime;
    }

    public void setCostTime(long costTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(costTime)}, this, changeQuickRedirect, false, "4c65c03cbe77c2a6599c637089497c5c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(costTime)}, this, changeQuickRedirect, false, "4c65c03cbe77c2a6599c637089497c5c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.costTime = costTime;
        }
    }

    /**
     * Returns the raw int code stored by setResult or withResult; it is 0 unless one of them was
     * called.
     */
    public int isResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Map<String, Object> getContext() {
        return this.context;
    }

    /**
     * Stores the reference as given. A null replaces the default empty map, and getContext then
     * returns null.
     */
    public void setContext(Map<String, Object> context) {
        this.context = context;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    /**
     * The only way to change isExpand after construction, since neither the builder nor the copy
     * constructor touches it.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Lists every field except isExpand. Null strings print as 'null' inside their quotes, and
     * action and context are printed without quotes.
     */
    public String toString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "694c7f9bcc0ec25cbb3a4fd6498996d4", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "694c7f9bcc0ec25cbb3a4fd6498996d4", new Class[0], String.class) : "CommonBusinessInfo{moduleType=" + this.moduleType + ", orderId='" + this.orderId + "', businessId='" + this.businessId + "', monitorType=" + this.monitorType + ", traceId='" + this.traceId + "', previousTraceId='" + this.previousTraceId + "', nextTraceId='" + this.nextTraceId + "', seqId='" + this.seqId + "', action=" + this.action + ", eventTime=" + this.eventTime + ", costTime=" + this.costTime + ", result=" + this.result + ", errMsg='" + this.errMsg + "', desc='" + this.desc + "', context=" + this.context + '}';
    }
}
