/*
 * Carries one electronic-scale monitoring event: the inherited peripheral and trace fields plus
 * three scale-specific integers, a data model and an old and new state. The constructor stamps the
 * scale device type. toMap adds the three integers to the parent's map under "p_"-prefixed keys,
 * and toString prints every field for logs. The nested builder gathers all values in any order and
 * copies them onto a fresh instance in build(), where an empty trace id is replaced by the job id.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * 电子秤的监控信息
 *
 */

public class ScaleMonitorInfo extends PeripheralInfo {

    /**
     * Defaults to 0 when never set; toMap writes it under the key "p_data_model".
     */
    private int dataModel;
    /**
     * Paired with newState so one event can record a state change; reported as "p_old_state", 0
     * unless set.
     */
    private int oldState;
    /**
     * Reported as "p_new_state"; like the other two scale fields it is a plain int, so an unset
     * value and an explicit 0 cannot be told apart.
     */
    private int newState;

    /**
     * Sets the device type at construction, so a directly created instance is tagged as a scale
     * even if setType is never called; a later setType still overrides it.
     */
    public ScaleMonitorInfo() {
        setType(PeripheralDeviceEnum.SCALE.getType());
    }

    public int getDataModel() {
        return dataModel;
    }

    public void setDataModel(int dataModel) {
        this.dataModel = dataModel;
    }

    public int getOldState() {
        return oldState;
    }

    public void setOldState(int oldState) {
        this.oldState = oldState;
    }

    public int getNewState() {
        return newState;
    }

    public void setNewState(int newState) {
        this.newState = newState;
    }

    /**
     * Builds on the parent's map rather than a new one, so every inherited key stays and only the
     * three scale keys are added. The parent must return a map that accepts put.
     */
    @Override
    public Map<String, Object> toMap() {
        // If the parent map already holds any of the three "p_" keys used below, those values are
        // overwritten by this subclass's fields.
        Map<String, Object> map = super.toMap();
        map.put("p_data_model", dataModel);
        map.put("p_old_state", oldState);
        map.put("p_new_state", newState);
        return map;
    }

    /**
     * Lists the scale fields first and then the inherited ones through their getters, so the text
     * follows the current state of the object at the moment of the call.
     */
    @Override
    public String toString() {
        return "ScaleMonitorInfo{" +
                "dataModel=" + dataModel +
                ", oldState=" + oldState +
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
     * Fluent builder: each with-method stores one value and returns the same builder, so calls can
     * be chained in any order before build(). Fields not set keep Java defaults (0, 0L or null),
     * apart from type.
     */
    public static final class ScaleMonitorInfoBuilder {

        /**
         * Starts as the scale type so a built object is a scale unless withType is called
         * explicitly.
         */
        private int type = PeripheralDeviceEnum.SCALE.getType();
        private int moduleType;
        private String puid;
        private String name;
        private String orderId;
        private String brand;
        private int monitorType;
        private String model;
        private String traceId;
        private String manufacturer;
        private String previousTraceId;
        private String selectedBrand;
        private String nextTraceId;
        private String selectedModel;
        private String seqId;
        private int driverType;
        private String action;
        private String firmwareVersion;
        private long eventTime;
        private String sdkVersion;
        private long costTime;
        private String jobId;
        private int result;
        /**
         * The builder keeps the map reference it is given; later changes the caller makes to that
         * map before build() are still seen.
         */
        private Map<String, Object> customData;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;
        private int dataModel;
        private int oldState;
        private int newState;

        public ScaleMonitorInfoBuilder() { }

        /**
         * Static factory, equivalent to calling the public constructor; it lets a chain start as
         * aScaleMonitorInfo().withPuid(...).
         */
        public static ScaleMonitorInfoBuilder aScaleMonitorInfo() { return new ScaleMonitorInfoBuilder(); }

        /**
         * The three scale-specific setters come first; the rest mirror the inherited fields one
         * for one.
         */
        public ScaleMonitorInfoBuilder withDataModel(int dataModel) {
            this.dataModel = dataModel;
            return this;
        }

        public ScaleMonitorInfoBuilder withOldState(int oldState){
            this.oldState = oldState;
            return this;
        }

        public ScaleMonitorInfoBuilder withNewState(int newState){
            this.newState = newState;
            return this;
        }
        /**
         * Overrides the scale default set above; build() passes this value to setType after the
         * constructor has already set the scale type.
         */
        public ScaleMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public ScaleMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public ScaleMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public ScaleMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ScaleMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public ScaleMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ScaleMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public ScaleMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public ScaleMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public ScaleMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public ScaleMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public ScaleMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public ScaleMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public ScaleMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public ScaleMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public ScaleMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public ScaleMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ScaleMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public ScaleMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        /**
         * Takes an int, which build() passes unchanged to setResult.
         */
        public ScaleMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public ScaleMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public ScaleMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public ScaleMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public ScaleMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Creates a new instance on every call, so one builder can produce several objects, each
         * reflecting the builder's values at that moment. All values are copied through the
         * inherited setters, and the three scale fields last.
         */
        public ScaleMonitorInfo build() {
            ScaleMonitorInfo scaleMonitorInfo = new ScaleMonitorInfo();
            scaleMonitorInfo.setType(type);
            scaleMonitorInfo.setModuleType(moduleType);
            scaleMonitorInfo.setPuid(puid);
            scaleMonitorInfo.setName(name);
            scaleMonitorInfo.setOrderId(orderId);
            scaleMonitorInfo.setBrand(brand);
            scaleMonitorInfo.setMonitorType(monitorType);
            scaleMonitorInfo.setModel(model);
            // Trace id fallback: when traceId is empty by StringUtils.isEmpty, the job id is used.
            // Example: withJobId("j1") with no withTraceId gives traceId "j1" and jobId "j1";
            // withTraceId("t9").withJobId("j1") keeps "t9".
            scaleMonitorInfo.setTraceId(StringUtils.isEmpty(traceId)? jobId: traceId);
            scaleMonitorInfo.setManufacturer(manufacturer);
            scaleMonitorInfo.setPreviousTraceId(previousTraceId);
            scaleMonitorInfo.setSelectedBrand(selectedBrand);
            scaleMonitorInfo.setNextTraceId(nextTraceId);
            scaleMonitorInfo.setSelectedModel(selectedModel);
            scaleMonitorInfo.setSeqId(seqId);
            scaleMonitorInfo.setDriverType(driverType);
            scaleMonitorInfo.setAction(action);
            scaleMonitorInfo.setFirmwareVersion(firmwareVersion);
            scaleMonitorInfo.setEventTime(eventTime);
            scaleMonitorInfo.setSdkVersion(sdkVersion);
            scaleMonitorInfo.setCostTime(costTime);
            scaleMonitorInfo.setJobId(jobId);
            scaleMonitorInfo.setResult(result);
            scaleMonitorInfo.setCustomData(customData);
            scaleMonitorInfo.setErrMsg(errMsg);
            scaleMonitorInfo.setDesc(desc);
            scaleMonitorInfo.setContext(context);
            // Assigned directly, since the nested builder can reach the outer class's private
            // fields. This has the same effect as calling the public setters.
            scaleMonitorInfo.oldState = this.oldState;
            scaleMonitorInfo.newState = this.newState;
            scaleMonitorInfo.dataModel = this.dataModel;
            return scaleMonitorInfo;
        }
    }
}
