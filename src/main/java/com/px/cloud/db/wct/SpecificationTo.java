/*
 * Holds one dish specification copied from a FoodSpecification: id, name, price and member price,
 * with both prices converted to decimal strings. The four fields are read and written as JSON
 * under keys matching the field names.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.food.FoodSpecification;

public class SpecificationTo extends Saveable<SpecificationTo>{
    private final static String TAG = "SpecificationTo";
    /**
     * 规格id
     */
    private long id = 0;
    private String price = "";
    private String vipPrice = "";
    private String name = "";
    /**
     * Shared instance whose newObject and newArray create fresh SpecificationTo objects and
     * arrays.
     */
    public final static SpecificationTo READER = new SpecificationTo();

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public SpecificationTo() {
    }

    public SpecificationTo(FoodSpecification foodSpecification) {
        this.id = foodSpecification.getId();
        // Both prices are divided by 100 through NumTool.doubleDiv with two decimals, then turned
        // into strings. Assuming that division, a stored 1250 becomes the double 12.5 and the
        // string "12.5", not "12.50".
        this.price = String.valueOf(NumTool.doubleDiv(foodSpecification.getPrice(), 100, 2));
        this.vipPrice = String.valueOf(NumTool.doubleDiv(foodSpecification.getVipPrice(), 100, 2));
        this.name = foodSpecification.getName();
    }

    public long getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getName() {
        return name;
    }

    public SpecificationTo newObject() {
        return new SpecificationTo();
    }

    public SpecificationTo[] newArray(int size) {
        return new SpecificationTo[size];
    }

    public JsonObject read(JsonObject json) {
        // Fields are assigned in key order, so if a later key fails the earlier fields keep their
        // new values. The error is logged and null is returned; on success the same json is
        // returned.
        try {
            id = json.readLong("id");
            price = json.readUTF("price");
            vipPrice = json.readUTF("vipPrice");
            name = json.readUTF("name");
            return json;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public JsonObject write(JsonObject json) {
        try {
            // Uses the same keys as read(JsonObject), so a written object reads back into equal
            // fields.
            json.put("id", id);
            json.put("price", price);
            json.put("vipPrice", vipPrice);
            json.put("name", name);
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
