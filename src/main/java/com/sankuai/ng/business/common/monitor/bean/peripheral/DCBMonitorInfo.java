/*
 * Holds one monitoring record for a peripheral event, adding seven state, length,
 * hardware-version, error and message fields to what PeripheralInfo carries. Callers either fill a
 * record through its setters or assemble one with the nested builder, whose build copies every
 * buffered value onto a fresh instance. toMap flattens the record for reporting by taking the
 * parent's map and adding the seven subclass values under "p_"-prefixed keys, while toString lists
 * them together with the inherited values read through parent getters. Nothing is validated
 * anywhere, so an unset int stays 0 and an unset string stays null.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * 钱箱日志统计信息
 */
public class DCBMonitorInfo extends PeripheralInfo {

    /**
     * The int fields oldState, newState, dataLen, errorType and messageType hold raw codes exactly
     * as given; nothing here limits their range or maps them to names, so any int, negative ones
     * included, is stored and reported unchanged.
     */
    private int oldState;
    private int newState;
    private int dataLen;
    private String dcbHardwareVersion;
    private int errorType;
    private String messageId;
    private int messageType;

    /**
     * Leaves every field at its default of 0 or null; the builder calls this constructor and then
     * fills each field through the setters.
     */
    public DCBMonitorInfo() {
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

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public String getDcbHardwareVersion() {
        return dcbHardwareVersion;
    }

    public void setDcbHardwareVersion(String dcbHardwareVersion) {
        this.dcbHardwareVersion = dcbHardwareVersion;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public Map<String, Object> toMap() {
        // Extends the parent's map instead of creating a new one, so the result carries both the
        // inherited and the subclass entries; each put below replaces any parent entry stored
        // under the same key.
        Map<String, Object> baseContext = super.toMap();
        // Int fields are autoboxed to Integer values, while string fields go in as they are, so an
        // unset dcbHardwareVersion or messageId is put with a null value.
        baseContext.put("p_old_state", oldState);
        baseContext.put("p_new_state", newState);
        baseContext.put("p_data_len", dataLen);
        baseContext.put("p_dcb_hardware_version", dcbHardwareVersion);
        baseContext.put("p_error_type", errorType);
        baseContext.put("p_message_id", messageId);
        baseContext.put("p_message_type", messageType);

        return baseContext;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null strings print as null inside the quotes and the
        // custom data and context maps print through their own toString; inherited values are read
        // through the getters each time this runs.
        return "DCBMonitorInfo{" +
                ", oldState=" + oldState +
                ", newState=" + newState +
                ", dataLen=" + dataLen +
                ", dcbHardwareVersion='" + dcbHardwareVersion + '\'' +
                ", errorType=" + errorType +
                ", messageId='" + messageId + '\'' +
                ", messageType=" + messageType +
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
                ", signature=" + getAction() +
                ", eventTime=" + getEventTime() +
                ", costTime=" + getCostTime() +
                ", result=" + isResult() +
                ", errMsg='" + getErrMsg() + '\'' +
                ", desc='" + getDesc() + '\'' +
                ", context=" + getContext() +
                '}';
    }

    /**
     * Mutable fluent builder that keeps its own copy of every field for both this class and its
     * parent; nothing reaches a DCBMonitorInfo until build is called, and one builder can be
     * reused to produce several records sharing its current values.
     */
    public static final class DCBMonitorInfoBuilder {

        /**
         * These fields start at 0, 0L or null, and build passes them on unchanged, so any value
         * never set with a with-method arrives on the record as that default.
         */
        private int oldState;
        private int newState;
        private int dataLen;
        private int type;
        private String dcbHardwareVersion;
        private int moduleType;
        private String puid;
        private int errorType;
        private String name;
        private String orderId;
        private String messageId;
        private String brand;
        private int monitorType;
        private int messageType;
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
         * customData, and context further down, keep the caller's map reference rather than a
         * copy, so changes the caller makes to that map before build are visible to it.
         */
        private Map<String, Object> customData;

        /**
         * 错误消息
         */
        private String errMsg;

        /**
         * 额外数据描述
         */
        private String desc;

        /**
         * 日志原报文
         */
        private Map<String, Object> context;

        public DCBMonitorInfoBuilder() {
        }

        /**
         * Static entry point that returns a fresh, empty builder, doing the same as the public
         * constructor, so a chain can begin as aDCBMonitorInfo().withOldState(...).
         */
        public static DCBMonitorInfoBuilder aDCBMonitorInfo() {
            return new DCBMonitorInfoBuilder();
        }

        /**
         * Each with-method overwrites its field and returns this so calls can chain; calling the
         * same one twice keeps the last value, e.g. withOldState(1).withOldState(2) leaves 2.
         */
        public  DCBMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public  DCBMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public  DCBMonitorInfoBuilder withDataLen(int dataLen) {
            this.dataLen = dataLen;
            return this;
        }

        public  DCBMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public  DCBMonitorInfoBuilder withDcbHardwareVersion(String dcbHardwareVersion) {
            this.dcbHardwareVersion = dcbHardwareVersion;
            return this;
        }

        public  DCBMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public  DCBMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public  DCBMonitorInfoBuilder withErrorType(int errorType) {
            this.errorType = errorType;
            return this;
        }

        public  DCBMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public  DCBMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public  DCBMonitorInfoBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public  DCBMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public  DCBMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public  DCBMonitorInfoBuilder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public  DCBMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public  DCBMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public  DCBMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public  DCBMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public  DCBMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public  DCBMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public  DCBMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public  DCBMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public  DCBMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public  DCBMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public  DCBMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        /**
         * eventTime and costTime are longs passed straight through; the builder does no unit
         * conversion and no check on them.
         */
        public  DCBMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public  DCBMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public  DCBMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public  DCBMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public  DCBMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public  DCBMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public  DCBMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public  DCBMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public  DCBMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Creates a new record on every call and copies each buffered field through its setter;
         * the builder keeps its own state, so a second build yields a separate instance with equal
         * values.
         */
        public DCBMonitorInfo build() {
            DCBMonitorInfo info = new DCBMonitorInfo();
            info.setOldState(oldState);
            info.setNewState(newState);
            info.setDataLen(dataLen);
            info.setType(type);
            info.setDcbHardwareVersion(dcbHardwareVersion);
            info.setModuleType(moduleType);
            info.setPuid(puid);
            info.setErrorType(errorType);
            info.setName(name);
            info.setOrderId(orderId);
            info.setMessageId(messageId);
            info.setBrand(brand);
            info.setMonitorType(monitorType);
            info.setMessageType(messageType);
            info.setModel(model);
            // fall back to the job id when no trace id was given
            info.setTraceId(StringUtils.isEmpty(traceId) ? jobId : traceId);
            info.setManufacturer(manufacturer);
            info.setPreviousTraceId(previousTraceId);
            info.setSelectedBrand(selectedBrand);
            info.setNextTraceId(nextTraceId);
            info.setSelectedModel(selectedModel);
            info.setSeqId(seqId);
            info.setDriverType(driverType);
            info.setAction(action);
            info.setFirmwareVersion(firmwareVersion);
            info.setEventTime(eventTime);
            info.setSdkVersion(sdkVersion);
            info.setCostTime(costTime);
            // jobId is stored as given even when it also became the trace id above, so whenever
            // that fallback applies both fields end up holding the same job id string.
            info.setJobId(jobId);
            info.setResult(result);
            info.setCustomData(customData);
            info.setErrMsg(errMsg);
            info.setDesc(desc);
            info.setContext(context);
            return info;
        }
    }
}
