/*
 * Carries one monitoring record for a money box peripheral, using only the fields inherited from
 * PeripheralInfo and adding none of its own. The constructor presets the type to
 * PeripheralDeviceEnum.MONEYBOX. The nested builder starts its own type field from the same
 * constant and, in build, copies all gathered values into a new instance. toMap adds no entries
 * beyond the parent's, and toString lists the inherited values read through their getters.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * No fields are declared here, so any data a record carries is held in the parent class.
 */
public class MoneyBoxMonitorInfo extends PeripheralInfo {
    /**
     * Gives a record made with new, outside the builder, a money box type from the start, so
     * callers need not call setType themselves.
     */
    public MoneyBoxMonitorInfo() {
        setType(PeripheralDeviceEnum.MONEYBOX.getType());
    }

    /**
     * Returns the parent's map as is; the override adds no keys, so the map holds exactly what
     * PeripheralInfo.toMap produces.
     */
    @Override
    public Map<String, Object> toMap() {
        return super.toMap();
    }

    @Override
    public String toString() {
        // With no fields of its own to print, the text goes straight to the inherited values, each
        // read through its getter when the method runs.
        return "MoneyBoxMonitorInfo{" +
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
     * Holds one field for each inherited setter that build calls; type is the only field given a
     * starting value.
     */
    public static final class MoneyBoxMonitorInfoBuilder {
        /**
         * Read from the enum when the builder is created, so this field holds the money box type
         * before any with-call.
         */
        private int type = PeripheralDeviceEnum.MONEYBOX.getType();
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

        public MoneyBoxMonitorInfoBuilder() {
        }

        /**
         * Static entry point equal to the public constructor, allowing chains such as
         * aMoneyBoxMonitorInfo().withPuid(id).withResult(1).build().
         */
        public static MoneyBoxMonitorInfoBuilder aMoneyBoxMonitorInfo() {
            return new MoneyBoxMonitorInfoBuilder();
        }

        /**
         * Whatever value is given here replaces the constructor's MONEYBOX default at build time.
         * If withType is omitted, the type stays MONEYBOX.
         */
        public MoneyBoxMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Like every with-method here, this stores its argument and returns the same builder; a
         * second call to the same method keeps only the later value.
         */
        public MoneyBoxMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * This value wins at build time unless StringUtils.isEmpty judges it empty, in which case
         * the record's traceId comes from jobId.
         */
        public MoneyBoxMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        /**
         * Besides filling the record's jobId, this value becomes its traceId whenever the trace
         * value is judged empty, so it can end up in two fields.
         */
        public MoneyBoxMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        /**
         * The caller's map reference is stored itself, not copied, so edits to that map before
         * build reach the record's setter.
         */
        public MoneyBoxMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Held by reference like customData and passed unchanged to setContext.
         */
        public MoneyBoxMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Copies every builder field onto a fresh MoneyBoxMonitorInfo through its setters, so any
         * field other than type without a with-call gets its Java default: 0 or null. Each call creates a new
         * instance, so the builder can be reused.
         */
        public MoneyBoxMonitorInfo build() {
            MoneyBoxMonitorInfo moneyBoxMonitorInfo = new MoneyBoxMonitorInfo();
            // This overwrites the type set by the constructor. A builder that never calls
            // withType still produces a record whose type is MONEYBOX.
            moneyBoxMonitorInfo.setType(type);
            moneyBoxMonitorInfo.setModuleType(moduleType);
            moneyBoxMonitorInfo.setPuid(puid);
            moneyBoxMonitorInfo.setName(name);
            moneyBoxMonitorInfo.setOrderId(orderId);
            moneyBoxMonitorInfo.setBrand(brand);
            moneyBoxMonitorInfo.setMonitorType(monitorType);
            moneyBoxMonitorInfo.setModel(model);
            // E.g. withTraceId("t1").withJobId("j1") stores "t1"; withJobId("j1") alone leaves the
            // builder's traceId unset, and if isEmpty judges that empty, the record's traceId
            // becomes "j1".
            moneyBoxMonitorInfo.setTraceId(StringUtils.isEmpty(traceId)? jobId: traceId);
            moneyBoxMonitorInfo.setManufacturer(manufacturer);
            moneyBoxMonitorInfo.setPreviousTraceId(previousTraceId);
            moneyBoxMonitorInfo.setSelectedBrand(selectedBrand);
            moneyBoxMonitorInfo.setNextTraceId(nextTraceId);
            moneyBoxMonitorInfo.setSelectedModel(selectedModel);
            moneyBoxMonitorInfo.setSeqId(seqId);
            moneyBoxMonitorInfo.setDriverType(driverType);
            moneyBoxMonitorInfo.setAction(action);
            moneyBoxMonitorInfo.setFirmwareVersion(firmwareVersion);
            moneyBoxMonitorInfo.setEventTime(eventTime);
            moneyBoxMonitorInfo.setSdkVersion(sdkVersion);
            moneyBoxMonitorInfo.setCostTime(costTime);
            // This runs after the traceId line, but both lines read the builder's field rather
            // than the record, so the fallback does not depend on this order.
            moneyBoxMonitorInfo.setJobId(jobId);
            moneyBoxMonitorInfo.setResult(result);
            moneyBoxMonitorInfo.setCustomData(customData);
            moneyBoxMonitorInfo.setErrMsg(errMsg);
            moneyBoxMonitorInfo.setDesc(desc);
            moneyBoxMonitorInfo.setContext(context);
            // build itself checks no value before returning the record.
            return moneyBoxMonitorInfo;
        }
    }
}
