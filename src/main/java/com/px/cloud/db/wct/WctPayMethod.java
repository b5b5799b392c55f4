/*
 * Holds one payment method line of a bill: id, name, numeric type, price as text, and a paid flag.
 * It copies these to and from a JSON object under the same five key names.
 */
package com.px.cloud.db.wct;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class WctPayMethod extends Saveable<WctPayMethod> {
    private static final String TAG = "WctPayMethod";
    private String id = "";
    private String name = "";
    private int type = 0;
    private String price = "";
    private boolean paid = false;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WctPayMethod() {

    }

    /**
     * 折扣
     */
    public WctPayMethod(String price, int type) {
        this.name = "折扣";
        this.price = price;
        this.type = type;
        this.paid = true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPaid() {
        return paid;
    }

    /**
     * Prototype used to create new instances and arrays through newObject and newArray.
     */
    public static final WctPayMethod READER = new WctPayMethod();

    @Override
    public WctPayMethod newObject() {
        return new WctPayMethod();
    }

    @Override
    public WctPayMethod[] newArray(int size) {
        return new WctPayMethod[size];
    }

    @Override
    public boolean read(DataInput input) {
        return true;
    }

    @Override
    public boolean write(DataOutput output) {
        return true;
    }

    @Override
    public JsonObject read(JsonObject js) {
        try {
            id = js.readUTF("id");
            name = js.readUTF("name");
            type = js.readInt("type");
            price = js.readUTF("price");
            paid = js.readBoolean("paid");
            return js;

        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject js) {
        try {
            js.put("id", id);
            js.put("name", name);
            js.put("type", type);
            js.put("price", price);
            js.put("paid", paid);
            return js;
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }
}
