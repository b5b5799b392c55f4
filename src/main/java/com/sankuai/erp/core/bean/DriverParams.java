/*
 * Pairs a driver brand with a model as an immutable value whose equality and hash code depend only
 * on those two fields, so it can serve as a lookup key.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;

/**
 * 驱动标识参数类
 */
public class DriverParams {

    /**
     * 品牌
     */
    private DriverBrand brand;

    /**
     * 型号
     */
    private DriverModel model;

    public DriverParams(DriverBrand brand, DriverModel model) {
        this.brand = brand;
        this.model = model;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public DriverModel getModel() {
        return model;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so an instance of a subclass can compare equal to a DriverParams with
        // the same brand and model.
        if (o == null || !(o instanceof DriverParams)) {
            return false;
        }
        DriverParams that = (DriverParams) o;
        return CommonUtils.safeEquals(that.brand, brand) && CommonUtils.safeEquals(that.model, model);
    }

    @Override
    public int hashCode() {
        // A null brand counts as 0, so the hash is then just the model's hash, or 0 when both are
        // null.
        int result = brand == null ? 0 : brand.hashCode();
        return 31 * result + (model == null ? 0 : model.hashCode());
    }

    @Override
    public String toString() {
        return "DriverParams{" +
                "brand=" + brand +
                ", model=" + model +
                '}';
    }
}
