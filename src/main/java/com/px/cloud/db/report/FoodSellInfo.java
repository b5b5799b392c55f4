/*
 * Holds one food item's sales line, namely name, type, second-level category, quantity and two
 * money amounts, and saves it to and loads it from a binary stream. write and read use the same
 * field order, which differs from the declaration order because secondCategoryName goes last.
 * Failures are swallowed and reported only as a false return, with nothing logged.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class FoodSellInfo extends Saveable<FoodSellInfo> {
    private String foodName;
    private String foodType;
    private String secondCategoryName;
    /**
     * Quantity is a double, so it is written with writeDouble and can hold fractional values.
     */
    private double foodNum;
    private long needMoney;
    private long realMoney;

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public double getFoodNum() {
        return foodNum;
    }

    public void setFoodNum(double foodNum) {
        this.foodNum = foodNum;
    }

    public long getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(long needMoney) {
        this.needMoney = needMoney;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(long realMoney) {
        this.realMoney = realMoney;
    }



    /**
     * Order is foodName, foodType, foodNum, needMoney, realMoney, secondCategoryName, and
     * read(DataInput) must match it. Any Throwable yields false, with the fields before it already
     * written.
     */
    @Override
    public boolean write(DataOutput output) {
        try{
            output.writeUTF(foodName);
            output.writeUTF(foodType);
            output.writeDouble(foodNum);
            output.writeLong(needMoney);
            output.writeLong(realMoney);
            output.writeUTF(secondCategoryName);
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try{
            foodName = input.readUTF();
            foodType = input.readUTF();
            foodNum = input.readDouble();
            needMoney = input.readLong();
            realMoney = input.readLong();
            secondCategoryName = input.readUTF();
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    @Override
    public FoodSellInfo newObject() {
        return new FoodSellInfo();
    }

    @Override
    public FoodSellInfo[] newArray(int size) {
        return new FoodSellInfo[size];
    }

    /**
     * Shared static instance for calling newObject and newArray.
     */
    public static final FoodSellInfo READER = new FoodSellInfo();
}
