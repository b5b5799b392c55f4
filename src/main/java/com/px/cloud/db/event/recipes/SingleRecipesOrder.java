/*
 * Holds one ordered item: a food code and name, a float quantity and price, remark, specification,
 * practice, unit and type strings, and an int option. It is the element type of the foods array in
 * OrderFoodArg, which creates and reads elements through READER. Binary write and read handle the
 * ten fields in the same fixed order, and the JSON methods use each field name as its key.
 * Conversions catch any Throwable and report failure as false or null instead of throwing.
 */
package com.px.cloud.db.event.recipes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 加入餐桌的菜品数据
 */
public class SingleRecipesOrder extends Saveable<SingleRecipesOrder> {
    /**
     * Used by OrderFoodArg as the factory and reader for its foods array, so newObject and
     * newArray must keep returning this type.
     */
    public static final SingleRecipesOrder READER = new SingleRecipesOrder();

    private String foodCode;
    private String foodName;
    /**
     * The quantity is a float, so fractional amounts such as 0.5 can be stored alongside whole
     * ones.
     */
    private float num;
    private float price;
    private String remark;
    private String specification;
    private String practice;
    private String unit;
    /**
     * This is a String, unlike the int type code of RecipesMessage. The two are unrelated fields.
     */
    private String type;
    /**
     * Defaults to 0. It is written last in the binary layout, as an int after the nine string and
     * float fields.
     */
    private int option;

    /**
     * 构造一个空实例。
     */
    public SingleRecipesOrder() {
        this.foodCode = "";
        this.foodName = "";
        this.num = 0.0f;
        this.price = 0.0f;
        this.remark = "";
        this.specification = "";
        this.practice = "";
        this.unit = "";
        this.type = "";
        this.option = 0;
    }

    /**
     * 构造一个新实例。
     *
     * @return 实例
     */
    @Override
    public SingleRecipesOrder newObject() {
        return new SingleRecipesOrder();
    }

    /**
     * 构造一个新实例数组。
     *
     * @param count 数组大小
     * @return 实例数组
     */
    @Override
    public SingleRecipesOrder[] newArray(int count) {
        return new SingleRecipesOrder[count];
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
            // The order here is two strings, two floats, five strings and one int. It must match
            // read exactly, since the stream carries no field names.
            out.writeUTF(foodCode);
            out.writeUTF(foodName);
            out.writeFloat(num);
            out.writeFloat(price);
            out.writeUTF(remark);
            out.writeUTF(specification);
            out.writeUTF(practice);
            out.writeUTF(unit);
            out.writeUTF(type);
            out.writeInt(option);
            return true;
        } catch (Throwable thr) {
        }
        // Only reached after a caught failure. Any fields written before it are already in out.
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
            foodCode = in.readUTF();
            foodName = in.readUTF();
            num = in.readFloat();
            price = in.readFloat();
            remark = in.readUTF();
            specification = in.readUTF();
            practice = in.readUTF();
            unit = in.readUTF();
            type = in.readUTF();
            option = in.readInt();
            return true;
        } catch (Throwable thr) {
            // On failure, the fields read so far keep their new values and the rest keep the old
            // ones. When this runs inside an array read, the element is left half filled.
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
            foodCode = json.readUTF("foodCode");
            foodName = json.readUTF("foodName");
            num = json.readFloat("num");
            price = json.readFloat("price");
            remark = json.readUTF("remark");
            specification = json.readUTF("specification");
            practice = json.readUTF("practice");
            unit = json.readUTF("unit");
            type = json.readUTF("type");
            option = json.readInt("option");
            return json;
        } catch (Throwable thr) {
            // A null result tells the caller that a read threw. Fields assigned before it keep
            // their new values.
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
            json.put("foodCode", foodCode);
            json.put("foodName", foodName);
            json.put("num", num);
            json.put("price", price);
            json.put("remark", remark);
            json.put("specification", specification);
            json.put("practice", practice);
            json.put("unit", unit);
            json.put("type", type);
            json.put("option", option);
            return json;
        } catch (Throwable thr) {
            // Returns null when any put threw. The keys put before the failure remain in json.
            return null;
        }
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

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
}
