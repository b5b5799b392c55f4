/*
 * Carries one hardware driver's puid, brand, model, type and status as mutable fields with plain
 * getters and setters. It does not override equals or hashCode, so two instances with the same
 * values are still distinct objects in collections and comparisons.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * 硬件驱动
 */
@KeepThis
public class DriverTO {

    /**
     * 硬件驱动标识:PUID
     */
    private String puid;

    /**
     * 厂商品牌
     */
    private DriverBrand brand;

    /**
     * 硬件驱动型号
     */
    private DriverModel model;

    /**
     * 硬件驱动类型
     */
    private DriverType type;

    /**
     * 状态
     */
    private DriverStatus status;

    /**
     * Leaves all five fields null until the matching setters are called.
     */
    public DriverTO() {
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public void setBrand(DriverBrand brand) {
        this.brand = brand;
    }

    public DriverModel getModel() {
        return model;
    }

    public void setModel(DriverModel model) {
        this.model = model;
    }

    public DriverType getType() {
        return type;
    }

    public void setType(DriverType type) {
        this.type = type;
    }

    public DriverStatus getStatus() {
        return status;
    }

    public void setStatus(DriverStatus status) {
        this.status = status;
    }

    /**
     * Only puid is wrapped in quotes; the other fields print through their own toString, and a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "DriverTO{" +
                "puid='" + puid + '\'' +
                ", brand=" + brand +
                ", model=" + model +
                ", type=" + type +
                ", status=" + status +
                '}';
    }
}
