/*
 * Describes a groupon voucher: its type (cash, food or an MT variant), which third-party check
 * applies, a source string, a food id, ids to exclude from calculation, an MT-exchange flag and a
 * set-meal spec string. The record is written and read in binary and JSON; the versioned pair
 * drops the two newest fields for older stream versions. isFoodGroupon, isMt and isMtIn derive
 * answers from type and the newMt flag.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.db.DataVersion;

public class GrouponInfo extends Saveable<GrouponInfo> {

    public static final int TYPE_CASH = 1;
    public static final int TYPE_FOOD = 2;
    public static final int TYPE_MT = 3;


    /**
     * ON_LINE_SET_MEAL and CRM_COUPONS_AND_COUPONS both equal 2, the same as TYPE_FOOD, so a
     * numeric comparison cannot tell these apart.
     */
    public static final int ON_LINE_SET_MEAL = 2;    //线上套餐
    public static final int CRM_COUPONS_AND_COUPONS = 2;    //分类券包和券
    public static final int MD_GROUPON_AND_GROUPON = 3;    //美团分类团购和团购

    private String[] excludeFoodIds;//计算时排除的递归口味ID
    private int type = 0;
    private int checkType = 0;//当food类型需要知道是哪个第三方团购券：1美团，2口碑
    private String source = "";

    private String foodId = "";

    private boolean newMt = false;   //是否是合作换的美团代金券

    private String foodSpecificationAndPractice = "";   //套餐的套餐食品规格和食品做法的组合 通过$$隔开口碑的可多份以逗号隔开

    public String getFoodSpecificationAndPractice() {
        return foodSpecificationAndPractice;
    }

    public void setFoodSpecificationAndPractice(String foodSpecificationAndPractice) {
        this.foodSpecificationAndPractice = foodSpecificationAndPractice;
    }

    @Override
    public GrouponInfo newObject() {
        return new GrouponInfo();
    }

    @Override
    public GrouponInfo[] newArray(int size) {
        return new GrouponInfo[size];
    }


    /**
     * Writes all seven fields in order; read(DataInput) expects every one of them, including newMt
     * and foodSpecificationAndPractice.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(type);
            output.writeInt(checkType);
            output.writeUTF(source);
            IOTool.writeStringArray(output, excludeFoodIds);
            output.writeUTF(foodId);
            output.writeBoolean(newMt);
            output.writeUTF(foodSpecificationAndPractice);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * newMt is written only when version > 82, e.g. version 82 omits it and 83 includes it.
     * foodSpecificationAndPractice depends on DataVersion.VERSION_CHECK_23905 in the same way. The
     * leading five fields are always present.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeInt(type);
            output.writeInt(checkType);
            output.writeUTF(source);
            IOTool.writeStringArray(output, excludeFoodIds);
            output.writeUTF(foodId);
            if (version > 82) {
                output.writeBoolean(newMt);
            }
            if (version > DataVersion.VERSION_CHECK_23905) {
                output.writeUTF(foodSpecificationAndPractice);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            type = input.readInt();
            checkType = input.readInt();
            source = input.readUTF();
            excludeFoodIds = IOTool.readStringArray(input);
            foodId = input.readUTF();
            newMt = input.readBoolean();
            foodSpecificationAndPractice = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Must use the same version as the matching write; skipped fields keep their current values,
     * false and "" on a new instance.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            type = input.readInt();
            checkType = input.readInt();
            source = input.readUTF();
            excludeFoodIds = IOTool.readStringArray(input);
            foodId = input.readUTF();
            if (version > 82) {
                newMt = input.readBoolean();
            }
            if (version > DataVersion.VERSION_CHECK_23905) {
                foodSpecificationAndPractice = input.readUTF();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * newMt is stored under the key "isMt", matching write(JsonObject); changing one side alone
     * breaks the JSON round trip.
     */
    @Override
    public JsonObject read(JsonObject input) {
        try {
            type = input.readInt("type");
            checkType = input.readInt("checkType");
            source = input.readUTF("source");
            excludeFoodIds = input.readStringArray("excludeFoodIds");
            foodId = input.readUTF("foodId");
            newMt = input.readBoolean("isMt");
            foodSpecificationAndPractice = input.readUTF("foodSpecificationAndPractice");
            return input;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("type", type);
            output.put("checkType", checkType);
            output.put("source", source);
            output.put("excludeFoodIds", excludeFoodIds);
            output.put("foodId", foodId);
            output.put("isMt", newMt);
            output.put("foodSpecificationAndPractice", foodSpecificationAndPractice);
            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    public GrouponInfo() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String[] getExcludeFoodIds() {
        return excludeFoodIds;
    }

    public void setExcludeFoodIds(String[] excludeFoodIds) {
        this.excludeFoodIds = excludeFoodIds;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public boolean isFoodGroupon() {
        if (type == TYPE_FOOD) {
            return true;
        }
        return false;
    }

    /**
     * Returns the raw flag whatever the type; isMtIn also requires type TYPE_MT.
     */
    public boolean isMt() {
        return newMt;
    }

    //是否是合作换的美团代金券
    public boolean isMtIn() {
        // True only when both the flag is set and the type is TYPE_MT; a TYPE_MT voucher without
        // the flag gives false.
        if (isMt() && type == TYPE_MT) {
            return true;
        }
        return false;
    }

    public void setMt(boolean mt) {
        this.newMt = mt;
    }

    public static final GrouponInfo READER = new GrouponInfo();

}
