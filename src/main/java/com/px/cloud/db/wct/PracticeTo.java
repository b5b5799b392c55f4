/*
 * Carries one dish practice option from a FoodPractice: its id, name, option value, surcharge
 * type, category id and category name. The six fields are read and written as JSON under keys
 * matching the field names.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.food.FoodPractice;

public class PracticeTo extends Saveable<PracticeTo>{
    private final static String TAG = "PracticeTo";
    /**口味id*/
    private long id = 0;
    /**口味名*/
    private String name = "";
    /**口味选项*/
    private int option = 1;
    /**加价类型*/
    private  int addMoneyType = 0;
    /**分类Id*/
    private long categoryId = 0;
    /**分类名*/
    private String categoryName = "";

    /**
     * Shared instance whose newObject and newArray create fresh PracticeTo objects and arrays.
     */
    public final static PracticeTo READER = new PracticeTo();

    public void setAddMoneyType(int addMoneyType) {
        this.addMoneyType = addMoneyType;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * Keeps the field defaults: zero ids, empty strings, option 1 and addMoneyType 0.
     */
    public PracticeTo(){

    }

    /**
     * Copies all six fields from foodPractice, which must not be null.
     */
    public PracticeTo(FoodPractice foodPractice){
        this.id = foodPractice.getId();
        this.name = foodPractice.getName();
        this.option = foodPractice.getOption();
        this.addMoneyType = foodPractice.getAddMoneyType();
        this.categoryId = foodPractice.getPracticeCategoryId();
        this.categoryName = foodPractice.getPracticeCategoryName();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOption() {
        return option;
    }

    public int getAddMoneyType() {
        return addMoneyType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public PracticeTo newObject() {
        return new PracticeTo();
    }

    public PracticeTo[] newArray(int size) {
        return new PracticeTo[size];
    }

    public JsonObject read(JsonObject json) {
        // Fields are assigned in key order, so if a later key fails the earlier fields keep their
        // new values. The error is logged and null is returned; on success the same json is
        // returned.
        try {
            id = json.readLong("id");
            name = json.readUTF("name");
            option = json.readInt("option");
            addMoneyType = json.readInt("addMoneyType");
            categoryId = json.readLong("categoryId");
            categoryName = json.readUTF("categoryName");
            return json;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public JsonObject write(JsonObject json) {
        // Uses the same keys as read(JsonObject), so a written object reads back into equal
        // fields.
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("option", option);
            json.put("addMoneyType",addMoneyType);
            json.put("categoryId",categoryId);
            json.put("categoryName",categoryName);
            return json;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public boolean read(DataInput in) {
        return true;
    }

    public boolean write(DataOutput out) {
        return true;
    }
}
