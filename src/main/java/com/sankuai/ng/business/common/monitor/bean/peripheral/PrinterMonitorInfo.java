/*
 * Collects one printer monitoring event and turns it into flat key-value data for reporting.
 * PrinterMonitorInfo extends PeripheralInfo with printer job fields: the state before and after,
 * the job type and status, rendering and transfer figures, and a print count. Its toMap takes the
 * parent's map first and then adds these fields under keys that begin with "p_". Objects are
 * filled either through plain setters or through the nested PrinterMonitorInfoBuilder, whose build
 * creates a fresh instance and copies every builder field into it, including the values held by
 * the parent. toString reads both the local fields and the parent's getters to print the whole
 * event on one line.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * 打印机监控信息实体类
 *
 */
public class PrinterMonitorInfo extends PeripheralInfo {

    /**
     * 操作前打印机状态
     */
    private int oldState;
    /**
     * 此次操作后打印机状态
     */
    private int newState;
    /**
     * 打印任务的类型
     */
    private int jobType;
    /**
     * 打印任务的状态
     */
    private int jobStatus;
    /**
     * 渲染类型
     */
    private int renderingType;
    /**
     * 打印任务的数据类型
     */
    private int renderingDataType;

    /**
     * 打印任务数据大小
     */
    private int renderingDataSize;

    /**
     * 传输数据大小
     */
    private int transmitDataSize;

    /**
     * 实际打印次数
     */
    private int printTimes;

    /**
     * Tags each instance as a printer right after the parent constructor runs, so an object made
     * with new and filled only by setters carries the printer type from PeripheralDeviceEnum
     * without the caller setting it. A later setType call, such as the one in the builder's build,
     * replaces this value.
     */
    public PrinterMonitorInfo() {
        super();
        setType(PeripheralDeviceEnum.PRINTER.getType());
    }

    public int getOldState() {
        return oldState;
    }

    /**
     * Neither state setter checks its value; toMap reports both oldState and newState, so a single
     * record shows the printer state before and after the operation.
     */
    public void setOldState(int oldState) {
        this.oldState = oldState;
    }

    public int getNewState() {
        return newState;
    }

    public void setNewState(int newState) {
        this.newState = newState;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getRenderingType() {
        return renderingType;
    }

    public void setRenderingType(int renderingType) {
        this.renderingType = renderingType;
    }

    public int getRenderingDataType() {
        return renderingDataType;
    }

    public void setRenderingDataType(int renderingDataType) {
        this.renderingDataType = renderingDataType;
    }

    public int getRenderingDataSize() {
        return renderingDataSize;
    }

    public void setRenderingDataSize(int renderingDataSize) {
        this.renderingDataSize = renderingDataSize;
    }

    public int getTransmitDataSize() {
        return transmitDataSize;
    }

    public void setTransmitDataSize(int transmitDataSize) {
        this.transmitDataSize = transmitDataSize;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    /**
     * No range check is made here; the value is exported unchanged as p_print_times and appended
     * last in toString.
     */
    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    /**
     * Builds on the parent's map instead of starting a new one, so the result holds every key that
     * PeripheralInfo.toMap puts plus nine printer keys. A parent key with the same name as one
     * below would be overwritten by these put calls.
     */
    @Override
    public Map<String, Object> toMap() {
        // The map returned by the parent is changed in place and then returned, so it has to
        // accept put calls.
        Map<String, Object> map = super.toMap();
        // Each int field is boxed to an Integer as it goes into the Object-valued map. The order
        // of these puts has no effect on the result.
        map.put("p_old_state", oldState);
        map.put("p_new_state", newState);
        map.put("p_job_type", jobType);
        map.put("p_job_status", jobStatus);
        map.put("p_rendering_type", renderingType);
        map.put("p_rendering_data_type", renderingDataType);
        map.put("p_rendering_data_size", renderingDataSize);
        map.put("p_transmit_data_size", transmitDataSize);
        map.put("p_print_times", printTimes);
        return map;
    }

    /**
     * Prints the printer fields and then most parent values through their getters. Because it
     * calls checkAvailable and toCommonBusinessMap rather than reading stored fields, building the
     * string runs those methods every time it is called, for example whenever the object is
     * logged.
     */
    @Override
    public String toString() {
        return "PrinterMonitorInfo{" +
                "oldState=" + oldState +
                ", newState=" + newState +
                ", jobType=" + jobType +
                ", jobStatus=" + jobStatus +
                ", renderingType=" + renderingType +
                ", renderingDataType=" + renderingDataType +
                ", renderingDataSize=" + renderingDataSize +
                ", transmitDataSize=" + transmitDataSize +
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
                ", toCommonBusinessMap=" + toCommonBusinessMap() +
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
                ", printTimes=" + getPrintTimes() +
                '}';
    }

    /**
     * Holds its own copy of every printer field and parent field and copies them into a new
     * PrinterMonitorInfo only when build is called. Each with method stores one value and returns
     * the same builder, so calls can be chained. Fields that are never set keep Java defaults: 0
     * for numbers and null for strings and maps. Because build makes a new object each time, one
     * builder can produce several objects that share the values set so far.
     */
    public final static class PrinterMonitorInfoBuilder {
        private int oldState;
        private int newState;
        private int jobType;
        private int jobStatus;
        /**
         * build copies this value after the constructor has already set the printer type, so
         * whatever is stored here ends up as the object's type. If withType is never called, that
         * value is 0.
         */
        private int type;
        private int moduleType;
        private String puid;
        private int renderingType;
        private String name;
        private String orderId;
        private String brand;
        private int monitorType;
        private int renderingDataType;
        private String model;
        private String traceId;
        private int renderingDataSize;
        private String manufacturer;
        private String previousTraceId;
        private int transmitDataSize;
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
         * customData and context are stored as the references passed in and handed to the object's
         * setters in build. The builder itself makes no copy of either map.
         */
        private Map<String, Object> customData;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;
        private int printTimes;

        public PrinterMonitorInfoBuilder() {
        }

        /**
         * A static entry point that does the same as the public constructor, so a chain can start
         * as PrinterMonitorInfoBuilder.aPrinterMonitorInfo().withJobId(...).build().
         */
        public static PrinterMonitorInfoBuilder aPrinterMonitorInfo() {
            return new PrinterMonitorInfoBuilder();
        }

        public PrinterMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public PrinterMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public PrinterMonitorInfoBuilder withJobType(int jobType) {
            this.jobType = jobType;
            return this;
        }

        public PrinterMonitorInfoBuilder withJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
            return this;
        }

        public PrinterMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public PrinterMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public PrinterMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingType(int renderingType) {
            this.renderingType = renderingType;
            return this;
        }

        public PrinterMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public PrinterMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PrinterMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public PrinterMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingDataType(int renderingDataType) {
            this.renderingDataType = renderingDataType;
            return this;
        }

        public PrinterMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public PrinterMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingDataSize(int renderingDataSize) {
            this.renderingDataSize = renderingDataSize;
            return this;
        }

        public PrinterMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public PrinterMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public PrinterMonitorInfoBuilder withTransmitDataSize(int transmitDataSize) {
            this.transmitDataSize = transmitDataSize;
            return this;
        }

        public PrinterMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public PrinterMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public PrinterMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public PrinterMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public PrinterMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public PrinterMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public PrinterMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public PrinterMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public PrinterMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public PrinterMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public PrinterMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        /**
         * Takes an int and passes it unchanged to setResult in build.
         */
        public PrinterMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public PrinterMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public PrinterMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public PrinterMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public PrinterMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public PrinterMonitorInfoBuilder withPrintTimes(int printTimes) {
            this.printTimes = printTimes;
            return this;
        }

        /**
         * Creates the object and copies every builder field through its setter. The order of the
         * calls matters only for type, which the constructor sets first and setType below then
         * replaces.
         */
        public PrinterMonitorInfo build() {
            PrinterMonitorInfo printerMonitorInfo = new PrinterMonitorInfo();
            printerMonitorInfo.setOldState(oldState);
            printerMonitorInfo.setNewState(newState);
            printerMonitorInfo.setJobType(jobType);
            printerMonitorInfo.setJobStatus(jobStatus);
            printerMonitorInfo.setType(type);
            printerMonitorInfo.setModuleType(moduleType);
            printerMonitorInfo.setPuid(puid);
            printerMonitorInfo.setRenderingType(renderingType);
            printerMonitorInfo.setName(name);
            printerMonitorInfo.setOrderId(orderId);
            printerMonitorInfo.setBrand(brand);
            printerMonitorInfo.setMonitorType(monitorType);
            printerMonitorInfo.setRenderingDataType(renderingDataType);
            printerMonitorInfo.setModel(model);
            // The trace id falls back to jobId whenever StringUtils.isEmpty reports the builder's
            // traceId as empty. An event built only with withJobId("J7") therefore still carries
            // "J7" as its trace id, while withTraceId("T1") keeps "T1" whatever the jobId is.
            printerMonitorInfo.setTraceId(StringUtils.isEmpty(traceId) ? jobId : traceId);
            printerMonitorInfo.setRenderingDataSize(renderingDataSize);
            printerMonitorInfo.setManufacturer(manufacturer);
            printerMonitorInfo.setPreviousTraceId(previousTraceId);
            printerMonitorInfo.setTransmitDataSize(transmitDataSize);
            printerMonitorInfo.setSelectedBrand(selectedBrand);
            printerMonitorInfo.setNextTraceId(nextTraceId);
            printerMonitorInfo.setSelectedModel(selectedModel);
            printerMonitorInfo.setSeqId(seqId);
            printerMonitorInfo.setDriverType(driverType);
            printerMonitorInfo.setAction(action);
            printerMonitorInfo.setFirmwareVersion(firmwareVersion);
            printerMonitorInfo.setEventTime(eventTime);
            printerMonitorInfo.setSdkVersion(sdkVersion);
            printerMonitorInfo.setCostTime(costTime);
            // jobId is also stored on its own, so with the fallback above the same value can
            // appear as both the job id and the trace id.
            printerMonitorInfo.setJobId(jobId);
            printerMonitorInfo.setResult(result);
            printerMonitorInfo.setCustomData(customData);
            printerMonitorInfo.setErrMsg(errMsg);
            printerMonitorInfo.setDesc(desc);
            printerMonitorInfo.setContext(context);
            // printTimes is copied last. Any field added to the builder needs its own setter call
            // in this method, or build leaves the object's value at its default.
            printerMonitorInfo.setPrintTimes(printTimes);
            return printerMonitorInfo;
        }
    }
}
