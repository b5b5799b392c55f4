/*
 * One line of a discount rule: a scope type from the TYPE_ constants, a target id, a discount
 * value and an option value. The line is written and read in binary, written to JSON, and copied
 * from the IDisCountDetail interface. DisCount copies its detail lines through the static copy
 * methods and reads them through READER.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class DisCountDetail extends Saveable<DisCountDetail> implements IDisCountDetail {

    public static final int TYPE_ALL = 0;

    public static final int TYPE_FOOD_TYPE = 1;


    public static final int TYPE_FOOD_STYLE = 2;


    public static final int TYPE_FOOD_FOOD = 3;


    public static final DisCountDetail READER = new DisCountDetail();
    private int type = TYPE_ALL;
    private String id = "";
    private int discount = 0;

    private int option = 0;

    public DisCountDetail() {

    }

    /**
     * Used by DisCount to build its single-line rule; type stays TYPE_ALL and id stays "".
     */
    public DisCountDetail(int d) {
        discount = d;
    }

    /**
     * Copies from the interface like copy(IDisCountDetail), but a null value throws here instead
     * of returning null.
     */
    public DisCountDetail(IDisCountDetail value) {
        type = value.getType();
        id = value.getId();
        discount = value.getDiscount();
        option = value.getOption();
    }

    @Override
    public DisCountDetail newObject() {
        return new DisCountDetail();
    }

    @Override
    public DisCountDetail[] newArray(int size) {
        return new DisCountDetail[size];
    }

    /**
     * Fixed order: type, id, discount, option; read(DataInput) reads them back in the same order.
     * Returns false on any exception.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(type);
            output.writeUTF(id);
            output.writeInt(discount);
            output.writeInt(option);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Fields assigned before a failure keep their new values.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            type = input.readInt();
            id = input.readUTF();
            discount = input.readInt();
            option = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getDiscount() {
        return discount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * A null source gives null; the id string is shared, not duplicated.
     */
    public static DisCountDetail copy(IDisCountDetail value) {
        if (value != null) {
            DisCountDetail reVal = new DisCountDetail();
            reVal.type = value.getType();
            reVal.id = value.getId();
            reVal.discount = value.getDiscount();
            reVal.option = value.getOption();
            return reVal;
        }
        return null;
    }

    /**
     * Element-wise copy keeps null slots as null; an exception is logged under TAG and yields
     * null.
     */
    public static DisCountDetail[] copy(IDisCountDetail[] value) {
        if (value == null) {
            return null;
        }
        try {
            DisCountDetail[] reVal = new DisCountDetail[value.length];
            for (int i = 0; i < reVal.length; i++) {
                reVal[i] = copy(value[i]);
            }
            return reVal;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Has the same four keys as the binary form; returns null if a put throws.
     */
    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("type", type);
            output.put("id", id);
            output.put("discount", discount);
            output.put("option", option);
            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "DisCountDetail{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", discount=" + discount +
                ", option=" + option +
                '}';
    }

    private static final String TAG = "DisCountDetail";

}
