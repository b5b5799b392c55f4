/*
 * Holds the arguments of a cancel operation on an ordered food item: a bill id, an item id, a
 * quantity, two scope flags and an operation type. It is filled either by the four-argument
 * constructor or by reading a StringArrayList. Otherwise it is a mutable value object with a
 * readable toString.
 */
package com.px.food;

import com.chen.util.StringArrayList;

public class CancelOpFoodArg {
    private static final String TAG = "CancelOpFoodArg";
    /**
     * opfood所在的账单id
     */
    private String billId;
    /**
     * 操作的对象的唯一id
     */
    private String foodId;
    /**
     * 操作数量
     */
    private float num;
    /**
     * 是否按照桌次
     */
    private boolean byTable;
    /**
     * 是否按照详细
     */
    private boolean byDetail;

    /**
     * 操作的类型
     */
    private int option;

    /**
     * Leaves byTable and byDetail at false; set them afterwards through the setters if they are
     * needed.
     */
    public CancelOpFoodArg(String billId, String foodId, float num, int option) {
        this.billId = billId;
        this.foodId = foodId;
        this.num = num;
        this.option = option;
    }

    /**
     * Reads five values in a fixed order: two strings, a float, then two booleans, so data must be
     * positioned at billId. The option is not read from data; the caller passes it in.
     */
    public CancelOpFoodArg(StringArrayList data, int option) {
        this.option = option;
        this.billId = data.readUTF();
        this.foodId = data.readUTF();
        this.num = data.readFloat();
        this.byTable = data.readBoolean();
        this.byDetail = data.readBoolean();
    }


    public String getBillId() {
        return billId;
    }

    public String getFoodId() {
        return foodId;
    }

    public float getNum() {
        return num;
    }

    public boolean isByTable() {
        return byTable;
    }


    public boolean isByDetail() {
        return byDetail;
    }

    public int getOption() {
        return option;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setByTable(boolean byTable) {
        this.byTable = byTable;
    }

    public void setByDetail(boolean byDetail) {
        this.byDetail = byDetail;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public String toString() {
        return "CancelOpFoodArg{" +
                "billId=" + billId +
                ", foodId=" + foodId +
                ", num=" + num +
                ", byTable=" + byTable +
                ", byDetail=" + byDetail +
                ", option=" + option +
                '}';
    }
}
