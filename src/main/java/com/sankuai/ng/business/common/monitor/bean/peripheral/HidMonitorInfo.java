/*
 * Carries one monitoring record for a peripheral whose state moved from one int value to another,
 * adding oldState and newState to the common fields inherited from PeripheralInfo. The nested
 * builder gathers values through chained with-calls, and build pushes each value into a new
 * instance through its setters, filling traceId from jobId when the trace value is judged empty.
 * toMap extends the parent's map with the two state keys. toString lists the two states and then
 * the inherited values, read through their getters.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * The two state fields are the only data added here; every other value lives in the parent and is
 * reached through its accessors.
 */
public class HidMonitorInfo extends PeripheralInfo {

    /**
     * State before the change, reported under key p_old_state; it stays at the int default 0 until
     * set.
     */
    private int oldState;
    /**
     * State after the change, reported under key p_new_state; like oldState it is 0 when never
     * set, so a record built without either call shows a change from 0 to 0.
     */
    private int newState;
    /**
     * Sets no fields of its own; the two states start at 0 and the inherited values stay as the
     * parent leaves them until a setter or the builder fills them.
     */
    public HidMonitorInfo() {
    }


    /**
     * 获取
     *
     * @return oldState
     */
    public int getOldState() {
        return oldState;
    }

    /**
     * 设置
     *
     * @param oldState
     */
    public void setOldState(int oldState) {
        this.oldState = oldState;
    }

    /**
     * 获取
     *
     * @return newState
     */
    public int getNewState() {
        return newState;
    }

    /**
     * 设置
     *
     * @param newState
     */
    public void setNewState(int newState) {
        this.newState = newState;
    }

    @Override
    public Map<String, Object> toMap() {
        // The parent's map is filled first so the two puts below add to it; if it already held
        // either key, Map.put replaces that value with the one from this class.
        Map<String, Object> map = super.toMap();
        // The int is autoboxed to fit the Object-valued map, so readers of the map get an Integer,
        // e.g. oldState 2 becomes Integer 2.
        map.put("p_old_state", oldState);
        map.put("p_new_state", newState);
        return map;
    }

    @Override
    public String toString() {
        // Reads each inherited value through its getter at the moment of the call, so the text
        // matches the record's current values; customData and context print through their own
        // toString, and checkAvailable() is evaluated while the string is built.
        return "HidMonitorInfo{" +
                "oldState=" + oldState +
                ", newState=" + newState +
                ", type=" + getType() +
                ", puid='" + getPuid() + '\'' +
                ", name='" + getName() + '\'' +
                ", brand='" + getBrand() + '\'' +
                ", model='" + getModel() + '\'' +
                ", manufacturer='" + getManufacturer() + '\'' +
                ", selectedBrand='" + getSelectedBrand() + '\'' +
                ", selectedModel='" + getSelectedModel() + '\'' +
                ", driverType=" + getDriverType() +
                ", firmwareVersion='" + getFirmwareVersion() + '\'' +
                ", sdkVersion='" + getSdkVersion() + '\'' +
                ", jobId='" + getJobId() + '\'' +
                ", customData=" + getCustomData() +
                ", checkAvailable=" + checkAvailable() +
                ", checkAvailable=" + checkAvailable() +
                ", moduleType=" + getModuleType() +
                ", orderId='" + getOrderId() + '\'' +
                ", monitorType=" + getMonitorType() +
                ", traceId='" + getTraceId() + '\'' +
                ", previousTraceId='" + getPreviousTraceId() + '\'' +
                ", nextTraceId='" + getNextTraceId() + '\'' +
                ", seqId='" + getSeqId() + '\'' +
                ", action=" + getAction() +
                ", eventTime=" + getEventTime() +
                ", costTime=" + getCostTime() +
                ", result=" + isResult() +
                ", errMsg='" + getErrMsg() + '\'' +
                ", desc='" + getDesc() + '\'' +
                ", context=" + getContext() +
                '}';
    }

    /**
     * Mirrors the record's settable values as plain fields, so any value without a with-call stays
     * at its Java default of 0, 0L or null when build copies it across; unlike the money box
     * builder, type has no preset value here.
     */
    public static final class HidMonitorInfoBuilder {
        private int oldState;
        private int newState;
        private int type;
        private String puid;
        private String name;
        private String brand;
        private String model;
        private String manufacturer;
        private String selectedBrand;
        private String selectedModel;
        private int driverType;
        private String firmwareVersion;
        private long eventTime;
        private String jobId;
        private int moduleType;
        private String orderId;
        private int monitorType;
        private String traceId;
        private String previousTraceId;
        private String nextTraceId;
        private String seqId;
        private String action;
        private String sdkVersion;
        private long costTime;
        private int result;
        private Map<String, Object> customData;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;

        public HidMonitorInfoBuilder() {
        }

        /**
         * Static entry point equal to the public constructor, allowing chains such as
         * aHidMonitorInfo().withOldState(0).withNewState(1).build().
         */
        public static HidMonitorInfoBuilder aHidMonitorInfo() {
            return new HidMonitorInfoBuilder();
        }

        /**
         * Each with-method stores its argument and returns this same builder, so calls can be
         * chained in any order and a repeated call keeps only the last value.
         */
        public HidMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public HidMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        /**
         * With no call here the built record's type is set to 0, since build always passes this
         * field to setType.
         */
        public HidMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public HidMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public HidMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public HidMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public HidMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public HidMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public HidMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public HidMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public HidMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public HidMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public HidMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public HidMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public HidMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public HidMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public HidMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public HidMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public HidMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public HidMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public HidMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public HidMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public HidMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public HidMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public HidMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        /**
         * Keeps the caller's map reference itself, not a copy, so changes made to that map before
         * build are what build passes on.
         */
        public HidMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public HidMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public HidMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Handled like customData: the reference is held and passed to setContext unchanged.
         */
        public HidMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Creates a new HidMonitorInfo on every call, so one builder can produce several records,
         * each taking the fields as they stand at that moment.
         */
        public HidMonitorInfo build() {
            HidMonitorInfo hidMonitorInfo = new HidMonitorInfo();
            hidMonitorInfo.setOldState(oldState);
            hidMonitorInfo.setNewState(newState);
            hidMonitorInfo.setType(type);
            hidMonitorInfo.setModuleType(moduleType);
            hidMonitorInfo.setPuid(puid);
            hidMonitorInfo.setName(name);
            hidMonitorInfo.setOrderId(orderId);
            hidMonitorInfo.setBrand(brand);
            hidMonitorInfo.setMonitorType(monitorType);
            hidMonitorInfo.setModel(model);
            // Falls back to jobId whenever StringUtils.isEmpty judges traceId empty; e.g. traceId
            // "t1" with jobId "j1" keeps "t1", while a traceId that isEmpty reports as empty, with
            // jobId "j1", stores "j1".
            hidMonitorInfo.setTraceId(StringUtils.isEmpty(traceId)? jobId: traceId);
            hidMonitorInfo.setManufacturer(manufacturer);
            hidMonitorInfo.setPreviousTraceId(previousTraceId);
            hidMonitorInfo.setSelectedBrand(selectedBrand);
            hidMonitorInfo.setNextTraceId(nextTraceId);
            hidMonitorInfo.setSelectedModel(selectedModel);
            hidMonitorInfo.setSeqId(seqId);
            hidMonitorInfo.setDriverType(driverType);
            hidMonitorInfo.setAction(action);
            hidMonitorInfo.setFirmwareVersion(firmwareVersion);
            hidMonitorInfo.setEventTime(eventTime);
            hidMonitorInfo.setSdkVersion(sdkVersion);
            hidMonitorInfo.setCostTime(costTime);
            // jobId is still stored in its own field, so a record built without a usable traceId
            // holds the same value in both jobId and traceId.
            hidMonitorInfo.setJobId(jobId);
            hidMonitorInfo.setResult(result);
            hidMonitorInfo.setCustomData(customData);
            hidMonitorInfo.setErrMsg(errMsg);
            hidMonitorInfo.setDesc(desc);
            hidMonitorInfo.setContext(context);
            return hidMonitorInfo;
        }
    }
}
