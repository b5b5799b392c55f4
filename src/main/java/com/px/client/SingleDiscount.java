/*
 * Carries one per-dish price change for a bill: the target detail id, an integer discount and
 * price, an optional reason, a merge id, operator info and combo membership. It moves between
 * peers in three paired formats: a fixed binary layout, a version-gated binary layout where later
 * fields appear only above a threshold, and a keyed JSON form. Each writer must match its reader
 * field for field and in the same order, or every field after the first mismatch is misread. All
 * six serialization methods catch any Throwable and report failure as false or null instead of
 * throwing.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.DataVersion;
import com.px.order.FoodOpInfo;

/**
 * 单个菜品的折扣
 *
 */
public class SingleDiscount extends Saveable<SingleDiscount> {

    /**
     * Shared default instance; newObject and newArray below let generic Saveable code build fresh
     * objects and arrays of this type from it.
     */
    public static final SingleDiscount READER = new SingleDiscount();
    //菜品明细编号
    private String detailId = "";
    //菜品改价 100
    private int discount = 0;
    //菜品改价 100
    private int price = 0;
    //是否是新价
    private boolean isPrice = false;
    //折扣自定义名称
    private String discountReason = "";

    //发生改价的操作人员标记，备注
    protected FoodOpInfo foodDiscountOpInfo;

    /**
     * isCombo and comboDetailId are set independently and nothing here keeps them consistent, so
     * marking a sub-item also needs setComboDetailId.
     */
    public void setCombo(boolean isCombo)
    {
        this.isCombo = isCombo;
    }

    public void setComboDetailId(String comboDetailId)
    {
        this.comboDetailId = comboDetailId;
    }

    public void setFoodDiscountOpInfo(FoodOpInfo foodOpInfo){
        foodDiscountOpInfo = foodOpInfo;
    }

    /**
     * 合并单号(前台收银传过来数据 直接插入服务器数据）
     */
    private String mergerId = "";

    //是否是套餐子项
    private boolean isCombo = false;
    //套餐明细的ID
    private String comboDetailId = "";

    /**
     * Used by newObject; every field keeps its declared default (empty strings, zeros, false, null
     * op info) until a read fills it.
     */
    public SingleDiscount() {
    }

    /**
     * 直接作用于当前账单的折扣（非合并子单合并）
     * @param detailId
     * @param discount
     */
    public SingleDiscount(String detailId, int discount) {
        this.detailId = detailId;
        this.discount = discount;
    }

    /**
     * 直接作用于当前账单的折扣（非合并子单合并）
     * @param detailId
     * @param discount
     */
    public SingleDiscount(String detailId, int discount, String discountReason) {
        this.detailId = detailId;
        this.discount = discount;
        this.discountReason = discountReason;
    }

    /**
     * 合并子单的折扣
     * @param detailId 菜品明细编号
     * @param discount 菜品改价 100
     * @param mergerId 合并单号
     */
    public SingleDiscount(String detailId, int discount, String discountReason, String mergerId) {
        this.detailId = detailId;
        this.discount = discount;
        this.discountReason = discountReason;
        // mergerId is set only by this constructor or setMergerId; every other constructor leaves
        // it as the empty string.
        this.mergerId = mergerId;
    }


    /**
     * 直接作用于当前账单的折扣（非合并子单合并）
     * @param detailId
     * @param discount
     * @param discountReason
     * @param isCombo
     * @param comboDetailId
     */
    public SingleDiscount(String detailId, int discount, String discountReason, boolean isCombo, String comboDetailId) {
        this.detailId = detailId;
        this.discount = discount;
        this.discountReason = discountReason;
        this.isCombo = isCombo;
        // Only this constructor sets the combo fields; no constructor sets price or isPrice, which
        // stay 0 and false until their setters or a read run.
        this.comboDetailId = comboDetailId;
    }

    public FoodOpInfo getFoodDiscountOpInfo(){
        return foodDiscountOpInfo;
    }

    public boolean isCombo()
    {
        return isCombo;
    }

    public String getComboDetailId()
    {
        return comboDetailId;
    }

    @Override
    public SingleDiscount newObject() {
        return new SingleDiscount();
    }

    @Override
    public SingleDiscount[] newArray(int length) {
        return new SingleDiscount[length];
    }

    /**
     * Writes every field unconditionally, in exactly the order read(DataInput) consumes them; an
     * exception ends the write with false, and part of the record may already be in out.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(detailId);
            out.writeInt(discount);
            out.writeInt(price);
            out.writeBoolean(isPrice);
            out.writeUTF(discountReason);
            out.writeUTF(mergerId);
            this.writeSaveable(out,foodDiscountOpInfo);
            out.writeBoolean(isCombo);
            out.writeUTF(comboDetailId);
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * Each field group is written only when version is strictly above its threshold, so older
     * peers get a shorter record. For example version 68 writes detailId, discount, price, isPrice
     * and discountReason, but not mergerId, which needs above 71. read(DataInput, int) uses the
     * same thresholds in the same order, so a new field has to be added to both under a matching
     * check.
     */
    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeUTF(detailId);
            out.writeInt(discount);

            if (version > 61) {
                out.writeInt(price);
                out.writeBoolean(isPrice);
            }

            if (version > 67) {
                out.writeUTF(discountReason);
            }

            if (version > 71) {
                out.writeUTF(mergerId);
            }

            if (version > DataVersion.VERSION_CHECK_23900) {
                writeSaveable(out, foodDiscountOpInfo, version);
                out.writeBoolean(isCombo);
                out.writeUTF(comboDetailId);
            }

        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * Reads back in the fixed order of write(DataOutput); a short or malformed stream returns
     * false and leaves the fields read so far already overwritten.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            detailId = in.readUTF();
            discount = in.readInt();
            price = in.readInt();
            isPrice = in.readBoolean();
            discountReason = in.readUTF();
            mergerId = in.readUTF();
            foodDiscountOpInfo = FoodOpInfo.READER.readCheckObject(in);
            isCombo = in.readBoolean();
            comboDetailId = in.readUTF();
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * Fields whose threshold the version does not exceed are not read and keep their current
     * values, which are the declared defaults on an object from newObject.
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {
            detailId = in.readUTF();
            discount = in.readInt();

            if (version > 61) {
                price = in.readInt();
                isPrice = in.readBoolean();
            }

            if (version > 67) {
                discountReason = in.readUTF();
            }

            if (version > 71) {
                mergerId = in.readUTF();
            }

            if (version > DataVersion.VERSION_CHECK_23900) {
                foodDiscountOpInfo = FoodOpInfo.READER.readCheckObject(in, version);
                isCombo = in.readBoolean();
                comboDetailId = in.readUTF();
            }

        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isIsPrice() {
        return isPrice;
    }

    public void setIsPrice(boolean isPrice) {
        this.isPrice = isPrice;
    }

    public String getDiscountReason() {
        return discountReason;
    }

    public void setDiscountReason(String discountReason) {
        this.discountReason = discountReason;
    }

    public String getMergerId() {
        return mergerId;
    }

    public void setMergerId(String mergerId) {
        this.mergerId = mergerId;
    }

    /**
     * The op info is read under the key "foodDiscountOpInfo", the same key write(JsonObject)
     * stores it under.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try{
            detailId = json.readUTF("detailId");
            discount = json.readInt("discount");
            price = json.readInt("price");
            isPrice = json.readBoolean("isPrice");
            discountReason = json.readUTF("discountReason");
            mergerId = json.readUTF("mergerId");
            this.foodDiscountOpInfo = json.readSaveable("foodDiscountOpInfo",FoodOpInfo.READER);
            isCombo = json.readBoolean("isCombo");
            comboDetailId = json.readUTF("comboDetailId");

            return json;
        }catch(Throwable t){

        }
        // Reached only when something in the try throws; fields assigned before the failure keep
        // their new values and null tells the caller the read failed.
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try{
            json.put("detailId", detailId);
            json.put("discount", discount);
            json.put("price", price);
            json.put("isPrice", isPrice);
            json.put("discountReason", discountReason);
            json.put("mergerId", mergerId);
            json.put("foodDiscountOpInfo", foodDiscountOpInfo);
            json.put("isCombo", isCombo);
            json.put("comboDetailId", comboDetailId);

            return json;
        }catch(Throwable t){

        }
        // Null reports that a put threw; entries added to json before that point stay there.
        return null;
    }
}
