/*
 * Carries a device's identity as five mutable strings: puid, custom brand name, brand name, model
 * id and model version. Equality and hash code both use all five fields, so two instances with the
 * same strings behave as one key in hash-based collections. Changing a field after the object is
 * stored in such a collection changes its hash and can stop it from being found.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.KeepThis;

/**
 * 硬件信息
 */
@KeepThis
public class DriverHardWareInfo {

    /**
     * 设备puid
     */
    private String puid;

    /**
     * 自定义厂商名称
     */
    private String customBrandName;

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * 设备型号
     */
    private String modelId;

    /**
     * 型号版本
     */
    private String modelVersion;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getCustomBrandName() {
        return customBrandName;
    }

    public void setCustomBrandName(String customBrandName) {
        this.customBrandName = customBrandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    @Override
    public String toString() {
        return "DriverHardWareInfo{" +
            "puid='" + puid + '\'' +
            ", customBrandName='" + customBrandName + '\'' +
            ", brandName='" + brandName + '\'' +
            ", modelId='" + modelId + '\'' +
            ", modelVersion='" + modelVersion + '\'' +
            '}';
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this one,
     * and then compares all five fields in order with CommonUtils.safeEquals, stopping at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DriverHardWareInfo that = (DriverHardWareInfo) o;
        return CommonUtils.safeEquals(puid, that.puid) &&
            CommonUtils.safeEquals(customBrandName, that.customBrandName) &&
            CommonUtils.safeEquals(brandName, that.brandName) &&
            CommonUtils.safeEquals(modelId, that.modelId) &&
            CommonUtils.safeEquals(modelVersion, that.modelVersion);
    }

    /**
     * Combines the five fields in the same order as equals using the usual multiply-by-31 pattern,
     * with 0 for each null field. For example, all fields null gives 0, and only puid set to "a"
     * gives 97 times 31 to the fourth power, which is 89581537.
     */
    @Override
    public int hashCode() {
        int result = puid != null ? puid.hashCode() : 0;
        result = 31 * result + (customBrandName != null ? customBrandName.hashCode() : 0);
        result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
        result = 31 * result + (modelId != null ? modelId.hashCode() : 0);
        result = 31 * result + (modelVersion != null ? modelVersion.hashCode() : 0);
        return result;
    }

}
