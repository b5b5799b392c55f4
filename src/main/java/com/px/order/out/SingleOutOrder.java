/*
 * Represents one item line of an order: food code and name, quantity, unit price, amount, remark,
 * specification, practice, print category, unit, category name, cart name and an id. It converts
 * this line to and from binary and JSON forms. The unversioned binary pair carries all thirteen
 * fields. The versioned pair writes or reads later field groups only above 68, 80 and 24306, so
 * both sides must use the same version. JSON uses keys such as quantity, spec and foodProperty,
 * reads price and money as integers, and fills in the amount and unit when absent.
 * getOutSpecificationStr builds a short bracketed label from specification and practice.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

public class SingleOutOrder extends Saveable<SingleOutOrder>
{
    /**
     * Shared instance whose newObject and newArray produce fresh items and arrays of this type.
     */
    static public final SingleOutOrder READER = new SingleOutOrder();

    private String foodCode;
    private String id;
    private String foodName;
    private float num;
    private float price;
    private float money;
    private String remark;
    private String specification;
    private String practice;
    private String printCategory;
    private String unit;
    private String foodCategoryName;
    private String cartName;

    /**
     * Every string starts empty except cartName, which starts at a fixed non-empty name. That
     * default survives a versioned read at version 80 or below, because cartName is not read then.
     */
    public SingleOutOrder ()
    {
        foodCode = "";
        id = "";
        foodName = "";
        num = 0;
        price = 0;
        money = 0;
        remark = "";
        practice = "";
        specification = "";
        printCategory = "";
        unit = "";
        foodCategoryName = "";
        cartName = "1号口袋";
    }

    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrintCategory(String printCategory) {
        this.printCategory = printCategory;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public String getId() {
        return id;
    }

    public String getFoodName() {
        return foodName;
    }

    public float getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public float getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpecification() {
        return specification;
    }

    public String getPractice() {
        return practice;
    }

    public String getPrintCategory() {
        return printCategory;
    }

    public String getUnit() {
        return unit;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public String getCartName() {
        return cartName;
    }

    @Override
    public SingleOutOrder newObject() {
        return new SingleOutOrder();
    }

    @Override
    public SingleOutOrder[] newArray(int length)
    {
        return new SingleOutOrder[length];
    }

    @Override
    public boolean write(DataOutput output)
    {
        // id is written last, after cartName, which differs from the declaration order; the
        // unversioned read must take the fields in this same order.
        try {
            output.writeUTF(foodCode);
            output.writeUTF(foodName);
            output.writeFloat(num);
            output.writeFloat(price);
            output.writeFloat(money);
            output.writeUTF(remark);
            output.writeUTF(specification);
            output.writeUTF(practice);
            output.writeUTF(printCategory);
            output.writeUTF(unit);
            output.writeUTF(foodCategoryName);
            output.writeUTF(cartName);
            output.writeUTF(id);
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean write(DataOutput output,int version)
    {
        // The first eight fields are written at every version; higher versions append further
        // groups in a fixed order.
        try {
            output.writeUTF(foodCode);
            output.writeUTF(foodName);
            output.writeFloat(num);
            output.writeFloat(price);
            output.writeFloat(money);
            output.writeUTF(remark);
            output.writeUTF(specification);
            output.writeUTF(practice);
            // Example: version 70 writes printCategory, unit and foodCategoryName but neither
            // cartName nor id. Version 81 adds cartName, and only versions above 24306 also write
            // id.
            if (version > 68) {
                output.writeUTF(printCategory);
                output.writeUTF(unit);
                output.writeUTF(foodCategoryName);
            }
            if (version > 80) {
                output.writeUTF(cartName);
            }
            if (version > 24306) {
                output.writeUTF(id);
            }
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input)
    {
        // Expects the full thirteen-field layout of write(DataOutput); any failure returns false,
        // with earlier fields already replaced.
        try {
            foodCode = input.readUTF();
            foodName = input.readUTF();
            num = input.readFloat();
            price = input.readFloat();
            money = input.readFloat();
            remark = input.readUTF();
            specification = input.readUTF();
            practice = input.readUTF();
            printCategory = input.readUTF();
            unit = input.readUTF();
            foodCategoryName = input.readUTF();
            cartName = input.readUTF();
            id = input.readUTF();
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input,int version)
    {
        try
        {
            foodCode = input.readUTF();
            foodName = input.readUTF();
            num = input.readFloat();
            price = input.readFloat();
            money = input.readFloat();
            remark = input.readUTF();
            specification = input.readUTF();
            practice = input.readUTF();
            // These thresholds must match write(DataOutput,int). Fields in a skipped group keep
            // their current values: a new object read at version 60 keeps an empty unit and the
            // default cartName.
            if (version > 68) {
                printCategory = input.readUTF();
                unit = input.readUTF();
                foodCategoryName = input.readUTF();
            }
            if (version > 80) {
                cartName = input.readUTF();
            }
            if (version > 24306) {
                id = input.readUTF();
            }
        } catch (Throwable e)
        {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json)
    {
        try {
            foodCode = json.readUTF("foodCode");
            foodName = json.readUTF("foodName");
            // The JSON key quantity maps to num, spec maps to specification, and foodProperty maps
            // to practice.
            num = json.readFloat("quantity");
            // price and money arrive as integers and become floats through NumTool.intToFloat2
            // followed by NumTool.atof.
            price = NumTool.atof(NumTool.intToFloat2(json.readInt("price")));
            money = NumTool.atof(NumTool.intToFloat2(json.readInt("money")));
            // When NumTool.haveMoney rejects the converted money, the amount is recomputed from
            // unit price and quantity; price 12.5 and quantity 2 give money 25.
            if(!NumTool.haveMoney(money)) {
                money = price * num;
            }
            remark = json.readUTF("remark");
            specification = json.readUTF("spec");
            practice = json.readUTF("foodProperty");
            printCategory = json.readUTF("printCategory");
            unit = json.readUTF("unit");
            // An empty unit is replaced by a fixed default unit string, so the stored unit is not
            // left empty.
            if (StringTool.isEmpty(unit)) {
                unit = "份";
            }
            foodCategoryName = json.readUTF("foodCategoryName");
            cartName = json.readUTF("cartName");
            id = json.readUTF("id");
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json)
    {
        try {
            // Keys mirror those read by read(JsonObject); a failing put returns null, with earlier
            // keys already present in json.
            json.put("foodCode",foodCode);
            json.put("foodName",foodName);
            json.put("quantity",num);
            json.put("price",price);
            json.put("money",money);
            json.put("remark",remark);
            json.put("spec",specification);
            json.put("foodProperty",practice);
            json.put("printCategory",printCategory);
            json.put("unit",unit);
            json.put("foodCategoryName",foodCategoryName);
            json.put("cartName",cartName);
            json.put("id",id);
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    /**
     * Wraps specification in square brackets and practice in curly braces and skips either one
     * when empty. Spec L with practice hot gives [L]{hot}, practice hot alone gives {hot}, and
     * both empty give an empty string.
     */
    public String getOutSpecificationStr() {
        StringBuilder sbuf = new StringBuilder();
        if (!StringTool.isEmpty(specification))
            sbuf.append("[").append(specification).append("]");
        if (!StringTool.isEmpty(practice))
            sbuf.append("{").append(practice).append("}");
        return sbuf.toString();
    }
}
