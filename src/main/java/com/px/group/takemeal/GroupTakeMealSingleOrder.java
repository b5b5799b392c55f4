/*
 * Holds one dish line of a group-meal pickup: identifiers, name, quantity and unit price as
 * floats, and free-text remark, specification and practice. write, its versioned twin and read all
 * use the same eight-field layout, so the versioned write produces exactly the same bytes as the
 * unversioned one. Each of them returns false on any thrown error without logging it.
 */
package com.px.group.takemeal;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * 团餐取餐-单个菜品列表
 */
public class GroupTakeMealSingleOrder extends Saveable<GroupTakeMealSingleOrder> {
    /**
     * Shared instance on which GroupTakeMeal calls readArray to decode its detailList.
     */
    public static final GroupTakeMealSingleOrder READER = new GroupTakeMealSingleOrder();

    /**
     * All string fields default to empty and both numbers to zero, so a fresh line holds no null
     * strings until a setter stores one.
     */
    private String foodId = "";
    private String foodCode = "";
    private String foodName = "";
    private float qty =0;
    private float price =0;
    private String remark = "";
    private String specification = "";
    private String practice = "";
    @Override
    public GroupTakeMealSingleOrder newObject() {
        return new GroupTakeMealSingleOrder();
    }

    @Override
    public GroupTakeMealSingleOrder[] newArray(int size) {
        return new GroupTakeMealSingleOrder[size];
    }

    /**
     * The field order foodId, foodCode, foodName, qty, price, remark, specification, practice
     * defines the format and must match read exactly.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(foodId);
            output.writeUTF(foodCode);
            output.writeUTF(foodName);
            output.writeFloat(qty);
            output.writeFloat(price);
            output.writeUTF(remark);
            output.writeUTF(specification);
            output.writeUTF(practice);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Ignores version and writes the same bytes as write(DataOutput), so a format change has to be
     * made in both places and in read.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(foodId);
            output.writeUTF(foodCode);
            output.writeUTF(foodName);
            output.writeFloat(qty);
            output.writeFloat(price);
            output.writeUTF(remark);
            output.writeUTF(specification);
            output.writeUTF(practice);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the eight fields in write's order; a failure partway leaves earlier fields overwritten
     * and later ones unchanged before returning false.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            foodId = input.readUTF();
            foodCode = input.readUTF();
            foodName = input.readUTF();
            qty = input.readFloat();
            price = input.readFloat();
            remark = input.readUTF();
            specification = input.readUTF();
            practice = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }
}
