package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.CollectionsUtils;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.Map;

/**
 * The fields every peripheral monitor record shares: which device (type, puid, name, brand,
 * model, maker, the brand and model chosen by the user, driver type, versions) and which job.
 */
public class PeripheralInfo extends CommonBusinessInfo {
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
    private String sdkVersion;
    private String jobId;
    /**
     * Kept by reference: the setter, the getter and toMap all share the caller's map.
     */
    private Map<String, Object> customData;

    /**
     * The business keys plus the device keys, each prefixed "p_"; empty strings and an empty
     * custom map are left out.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        // The two ints are always put, even when 0. Only the strings and the map can be missing.
        map.put("p_type", type);
        map.put("p_driver_type", driverType);
        // Null and empty strings are left out, so a key that is absent means no value and is never
        // "".
        putIfNotEmpty(map, "p_puid", puid);
        putIfNotEmpty(map, "p_name", name);
        putIfNotEmpty(map, "p_brand", brand);
        putIfNotEmpty(map, "p_model", model);
        putIfNotEmpty(map, "p_manufacturer", manufacturer);
        putIfNotEmpty(map, "p_selected_brand", selectedBrand);
        putIfNotEmpty(map, "p_selected_model", selectedModel);
        putIfNotEmpty(map, "p_firmware_version", firmwareVersion);
        putIfNotEmpty(map, "p_sdk_version", sdkVersion);
        putIfNotEmpty(map, "p_job_id", jobId);
        // A null or empty map is left out. A non-empty one goes in as the same map object.
        if (!CollectionsUtils.isEmpty(customData)) {
            map.put("p_custom_data", customData);
        }
        return map;
    }

    /**
     * An empty value leaves any key already in map, for example one from super, untouched.
     */
    private static void putIfNotEmpty(Map<String, Object> map, String key, String value) {
        if (!StringUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSelectedBrand() {
        return selectedBrand;
    }

    public void setSelectedBrand(String selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    public String getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(String selectedModel) {
        this.selectedModel = selectedModel;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Object> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }
}
