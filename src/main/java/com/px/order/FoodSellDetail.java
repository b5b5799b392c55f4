/*
 * Holds one dish's row in a sales report: identity strings, quantity and unit price, the need,
 * real, discount, gift, free and credit amounts, a nested discount breakdown, and combo counters
 * that grow only when the add methods are given order true. Rows are built up through the add
 * methods, or summed into subtotal rows through addValue. There are two binary formats. In the
 * versioned one, some fields appear only past set version thresholds. The unversioned one always
 * carries every field, in the same order as the newest versioned layout. Each read must consume
 * exactly what the matching write produced, so a new field must go into both sides under the same
 * condition.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class FoodSellDetail extends Saveable<FoodSellDetail> {
    /**
     * Shared instance that FoodSellSheet calls readArray and mergeArray on.
     */
    public static final FoodSellDetail READER = new FoodSellDetail();

    private String foodId = "";// 编号
    private String foodName = "";// 菜品名
    private String foodType = "";// 菜品类型
    private float num;// 数量
    private float price;// 单价
    private float need;// 应付金额
    private float real;// 实收金额
    private float discount;// 折扣金额，相当于所有折扣的加合
    private float gift;// 赠送金额
    /**
     * Final and created with the row, so it is never null. The flat discount getters and setters
     * work on its fields directly, and read fills it in place rather than replacing it.
     */
    private final FoodDiscount discounts = new FoodDiscount();// 详细折扣
    private float free;// 免单金额
    private float credit;// 挂账金额
    private String foodCategoryName = "";
    /**
     * comboNum, comboNeed and comboReal grow along with num, need and real only when addNum,
     * addNeed or addReal get order true. addValue sums them as separate fields.
     */
    private float comboNum;
    private float comboNeed;
    private float comboReal;
    private long secondaryId;//二级分类id
    private String secondaryNamecn;//二级分类中文名

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newObject()
     */
    @Override
    public FoodSellDetail newObject() {
        return new FoodSellDetail();
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newArray(int)
     */
    @Override
    public FoodSellDetail[] newArray(int count) {
        return new FoodSellDetail[count];
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput, int)
     */
    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            foodId = dataInput.readUTF();
            foodName = dataInput.readUTF();
            foodType = dataInput.readUTF();
            // The category name sits right after the three identity strings, but only for versions
            // above 70. Older streams go straight to the quantity.
            if (version > 70) {
                foodCategoryName = dataInput.readUTF();
            }

            num = dataInput.readFloat();
            price = dataInput.readFloat();
            need = dataInput.readFloat();
            real = dataInput.readFloat();
            discount = dataInput.readFloat();
            gift = dataInput.readFloat();

            // Versions 0 and 1 stop after gift. For versions 2 through 17 the discount kinds are
            // stored inline before free and credit, and combo is included only from 17. So version
            // 17 reads vip, part, full, single, combo, free, credit, while version 16 reads the
            // same without combo.
            if (version > 1) {
                if (version < 18) {
                    discounts.vipDiscount = dataInput.readFloat();
                    discounts.partDiscount = dataInput.readFloat();
                    discounts.fullDiscount = dataInput.readFloat();
                    discounts.singleDiscount = dataInput.readFloat();
                    if (version > 16) {
                        discounts.comboDiscount = dataInput.readFloat();
                    }
                }
                free = dataInput.readFloat();
                credit = dataInput.readFloat();
            }

            // From version 18 the breakdown is a nested record preceded by a marker byte. Only the
            // value 1 makes it read; any other value leaves the breakdown holding whatever it
            // already had.
            if (version > 17) {
                if (dataInput.readByte() == 1) {
                    discounts.read(dataInput, version);
                }
                if (version > 19) {
                    comboNum = dataInput.readFloat();
                    comboNeed = dataInput.readFloat();
                    comboReal = dataInput.readFloat();
                }
                // The secondary category id and name are present only in streams above version
                // 24199.
                if (version > 24199) {
                    secondaryId = dataInput.readLong();
                    secondaryNamecn = dataInput.readUTF();
                }
            }

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput, int)
     */
    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeUTF(foodId);
            dataOutput.writeUTF(foodName);
            dataOutput.writeUTF(foodType);
            if (version > 70) {
                dataOutput.writeUTF(foodCategoryName);
            }
            dataOutput.writeFloat(num);
            dataOutput.writeFloat(price);
            dataOutput.writeFloat(need);
            dataOutput.writeFloat(real);
            dataOutput.writeFloat(discount);
            dataOutput.writeFloat(gift);

            // Uses the same thresholds in the same order as the versioned read. Writing with one
            // version and reading with another shifts every later field.
            if (version > 1) {
                if (version < 18) {
                    dataOutput.writeFloat(discounts.vipDiscount);
                    dataOutput.writeFloat(discounts.partDiscount);
                    dataOutput.writeFloat(discounts.fullDiscount);
                    dataOutput.writeFloat(discounts.singleDiscount);
                    if (version > 16) {
                        dataOutput.writeFloat(discounts.comboDiscount);
                    }
                }
                dataOutput.writeFloat(free);
                dataOutput.writeFloat(credit);
            }

            if (version > 17) {
                // The versioned read consumes a marker byte before this nested record and reads
                // the record only when that byte is 1.
                Saveable.writeSaveable(dataOutput, discounts, version);
                if (version > 19) {
                    dataOutput.writeFloat(comboNum);
                    dataOutput.writeFloat(comboNeed);
                    dataOutput.writeFloat(comboReal);
                }
                if (version > 24199) {
                    dataOutput.writeLong(secondaryId);
                    dataOutput.writeUTF(secondaryNamecn);
                }
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput)
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        // Writes every field without conditions, in the order the versioned format uses above
        // version 24199. The one difference is that the nested discounts go through the
        // unversioned writeSaveable.
        try {
            dataOutput.writeUTF(foodId);
            dataOutput.writeUTF(foodName);
            dataOutput.writeUTF(foodType);
            dataOutput.writeUTF(foodCategoryName);
            dataOutput.writeFloat(num);
            dataOutput.writeFloat(price);
            dataOutput.writeFloat(need);
            dataOutput.writeFloat(real);
            dataOutput.writeFloat(discount);
            dataOutput.writeFloat(gift);
            dataOutput.writeFloat(free);
            dataOutput.writeFloat(credit);
            Saveable.writeSaveable(dataOutput, discounts);
            dataOutput.writeFloat(comboNum);
            dataOutput.writeFloat(comboNeed);
            dataOutput.writeFloat(comboReal);
            dataOutput.writeLong(secondaryId);
            dataOutput.writeUTF(secondaryNamecn);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput)
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            foodId = dataInput.readUTF();
            foodName = dataInput.readUTF();
            foodType = dataInput.readUTF();
            foodCategoryName = dataInput.readUTF();
            num = dataInput.readFloat();
            price = dataInput.readFloat();
            need = dataInput.readFloat();
            real = dataInput.readFloat();
            discount = dataInput.readFloat();
            gift = dataInput.readFloat();
            free = dataInput.readFloat();
            credit = dataInput.readFloat();

            // Reads into the existing final breakdown instead of creating a new one; a marker
            // other than 1 leaves it untouched.
            if (dataInput.readByte() == 1) {
                discounts.read(dataInput);
            }

            comboNum = dataInput.readFloat();
            comboNeed = dataInput.readFloat();
            comboReal = dataInput.readFloat();
            secondaryId = dataInput.readLong();
            secondaryNamecn = dataInput.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * These accessors go straight to fields of the nested breakdown. Setting one here changes what
     * getDiscounts returns and what the next write emits.
     */
    public float getVipDiscount() {
        return discounts.vipDiscount;
    }

    public void setVipDiscount(float vipDiscount) {
        discounts.vipDiscount = vipDiscount;
    }

    public float getPartDiscount() {
        return discounts.partDiscount;
    }

    public void setPartDiscount(float partDiscount) {
        discounts.partDiscount = partDiscount;
    }

    public float getFullDiscount() {
        return discounts.fullDiscount;
    }

    public void setFullDiscount(float fullDiscount) {
        discounts.fullDiscount = fullDiscount;
    }

    public float getSingleDiscount() {
        return discounts.singleDiscount;
    }

    public void setSingleDiscount(float singleDiscount) {
        discounts.singleDiscount = singleDiscount;
    }

    public float getFree() {
        return free;
    }

    public void setFree(float free) {
        this.free = free;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodType() {
        return foodType;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public float getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public float getNeed() {
        return need;
    }

    public float getReal() {
        return real;
    }

    public float getDiscount() {
        return discount;
    }

    public float getGift() {
        return gift;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setNeed(float need) {
        this.need = need;
    }

    public void setReal(float real) {
        this.real = real;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setGift(float gift) {
        this.gift = gift;
    }

    /**
     * Adds to num, and also to comboNum when order is true. For example, starting from zero,
     * addNum(2, true) then addNum(3, false) leaves num at 5 and comboNum at 2. addNeed and addReal
     * follow the same pattern for their pairs.
     */
    public void addNum(float add, boolean order) {
        num += add;
        if (order) {
            comboNum += add;
        }
    }

    /**
     * addGift, addDiscount, addCredit and addFree have no combo counterpart and change only their
     * one field. addDiscount does not touch the breakdown in discounts.
     */
    public void addGift(float add) {
        this.gift += add;
    }

    public void addNeed(float add, boolean order) {
        this.need += add;
        if (order) {
            comboNeed += add;
        }
    }

    public void addReal(float add, boolean order) {
        this.real += add;
        if (order) {
            comboReal += add;
        }
    }

    public void addDiscount(float add) {
        this.discount += add;
    }

    public void addCredit(float add) {
        this.credit += add;
    }

    public void addFree(float add) {
        this.free += add;
    }

    public float getComboDiscount() {
        return discounts.comboDiscount;
    }

    public void setComboDiscount(float comboDiscount) {
        this.discounts.comboDiscount = comboDiscount;
    }

    public FoodDiscount getDiscounts() {
        return discounts;
    }

    public float getComboNum() {
        return comboNum;
    }

    public void setComboNum(float comboNum) {
        this.comboNum = comboNum;
    }

    public float getComboNeed() {
        return comboNeed;
    }

    public void setComboNeed(float comboNeed) {
        this.comboNeed = comboNeed;
    }

    public float getComboReal() {
        return comboReal;
    }

    public void setComboReal(float comboReal) {
        this.comboReal = comboReal;
    }

    public long getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(long secondaryId) {
        this.secondaryId = secondaryId;
    }

    public String getSecondaryNamecn() {
        return secondaryNamecn;
    }

    public void setSecondaryNamecn(String secondaryNamecn) {
        this.secondaryNamecn = secondaryNamecn;
    }

    /**
     * Leaves out the three combo totals.
     */
    @Override
    public String toString() {
        return "FoodSellDetail{" +
                "foodId=" + foodId +
                ", foodName=" + foodName +
                ", foodType=" + foodType +
                ",  foodCategoryName=" + foodCategoryName +
                "num=" + num +
                ", price=" + price +
                ", need=" + need +
                ", real=" + real +
                ", discount=" + discount +
                ", gift=" + gift +
                ", discounts=" + discounts +
                ", free=" + free +
                ", credit=" + credit +
                ", secondaryId=" + secondaryId +
                ", secondaryNamecn=" + secondaryNamecn +
                '}';
    }

    /**
     * Folds another row into this one: every quantity and amount is summed, and the breakdown is
     * combined through FoodDiscount.add. Identity strings, price and the secondary category stay
     * as they were in this row. FoodSellSheet builds its total rows this way, so a total row keeps
     * the empty foodId and zero price of a fresh row.
     */
    public void addValue(FoodSellDetail item) {
        this.num += item.num;
        this.need += item.need;
        this.real += item.real;
        this.discount += item.discount;
        this.gift += item.gift;
        this.free += item.free;
        this.credit += item.credit;
        this.discounts.add(item.getDiscounts());
        this.comboNum += item.comboNum;
        this.comboNeed += item.comboNeed;
        this.comboReal += item.comboReal;
    }
}
