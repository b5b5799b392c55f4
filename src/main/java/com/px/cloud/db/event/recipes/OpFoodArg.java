/*
 * Holds the arguments of one operation on a food item: a food id, a reason text and a float
 * quantity. It converts them to and from a binary stream and a JSON object. The binary write and
 * read handle the fields in the same order, foodId, reason, num, so changing either order breaks
 * round-tripping. The JSON methods use the field names as keys. Every conversion catches any
 * Throwable and reports failure through its return value instead of throwing.
 */
package com.px.cloud.db.event.recipes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 菜品操作参数
 */
public class OpFoodArg extends Saveable<OpFoodArg> {
    /**
     * Shared instance whose newObject and newArray let code that holds only this object create
     * fresh instances and arrays. Its own fields stay at the constructor defaults.
     */
    public static final OpFoodArg READER = new OpFoodArg();

    private String foodId;
    private String reason;
    private float num;

    /**
     * 构造一个空实例。
     */
    public OpFoodArg() {
        // Strings start empty rather than null, so a new instance carries no null field into
        // write.
        this.foodId = "";
        this.reason = "";
        this.num = 0;
    }

    /**
     * 构造一个新实例。
     *
     * @return 实例
     */
    @Override
    public OpFoodArg newObject() {
        return new OpFoodArg();
    }

    /**
     * 构造一个新实例数组。
     *
     * @param count 数组大小
     * @return 实例数组
     */
    @Override
    public OpFoodArg[] newArray(int count) {
        return new OpFoodArg[count];
    }

    /**
     * 把当前对象进行二进制序列化操作，序列化的数据流输出到"out"。
     *
     * @param out 数据流目标
     * @return 是否成功
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(foodId);
            out.writeUTF(reason);
            out.writeFloat(num);
            return true;
        } catch (Throwable thr) {
        }
        // Reached only when a write threw. Fields written before the failure are already in out,
        // so a false result leaves a partial record in the stream.
        return false;
    }

    /**
     * 从二进制数据流"in"中读取数据实现反序列化操作。
     *
     * @param in 数据流源
     * @return 是否成功
     */
    @Override
    public boolean read(DataInput in) {
        try {
            foodId = in.readUTF();
            reason = in.readUTF();
            num = in.readFloat();
            return true;
        } catch (Throwable thr) {
            // On failure, the fields read before the throw keep their new values and the rest keep
            // the old ones.
            return false;
        }
    }

    /**
     * 从一个JSON对象里获取所需的数据写入当前实例。
     *
     * @param json JSON对象
     * @return JSON对象
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            foodId = json.readUTF("foodId");
            reason = json.readUTF("reason");
            num = json.readFloat("num");
            return json;
        } catch (Throwable thr) {
            return null;
        }
    }

    /**
     * 把当前对象写入一个JSON对象，由"json"返回。
     *
     * @param json JSON对象
     * @return JSON对象
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("foodId", foodId);
            json.put("reason", reason);
            json.put("num", num);
            return json;
        } catch (Throwable thr) {
            return null;
        }
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }
}
