/*
 * Pairs an integer type code with a count and converts the pair to and from a binary stream and
 * JSON, keeping two JSON key names for the type.
 */
package com.px.cloud.db.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Saveable;

public class TypeNum extends Saveable<TypeNum> {

    public static final TypeNum READER = new TypeNum();

    private int type = 0;

    private int count = 0;

    public TypeNum() {
    }

    public TypeNum(int type, int count) {
        this.type = type;
        this.count = count;
    }

    @Override
    public TypeNum newObject() {
        return new TypeNum();
    }

    @Override
    public TypeNum[] newArray(int size) {
        return new TypeNum[size];
    }

    /**
     * The binary layout is two ints, type then count, and read takes them back in the same order.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(this.type);
            output.writeInt(this.count);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.type = input.readInt();
            this.count = input.readInt();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            // Prefers the "type" key and falls back to "deviceType" only when "type" is absent;
            // for example {"deviceType":5,"count":2} gives type 5 and count 2. Any exception makes
            // the method return null.
            JsonValue value = object.getValue("type");
            this.type = value == null ? object.readInt("deviceType") : value.asInt();
            this.count = object.readInt("count");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            // Both keys get the same value, so a reader that looks for either name finds it.
            object.put("type", this.type);
            object.put("deviceType", this.type);//兼容性
            object.put("count", this.count);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
