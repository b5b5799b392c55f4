/*
 * Holds one food category's sales totals: quantity, need and real amounts, gift and free amounts,
 * and combo counters that grow only when the add methods get order true. It also holds an optional
 * discount breakdown and a secondary category. Values build up through the add methods; calcMoney
 * then converts every number through a SheetSet. Both binary formats write the optional breakdown
 * behind an explicit 0 or 1 byte. The versioned format differs only in gating the secondary
 * category on version and passing the version to the breakdown.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.order.sheet.SheetSet;

public class FoodTypeSellDetail extends
        Saveable<FoodTypeSellDetail> {
    public static final FoodTypeSellDetail READER = new FoodTypeSellDetail();

    private String foodTypeId = "";// 菜品类别id
    private String foodTypeName = "";// 菜品类别名
    private float num = 0;// 数量
    private float need = 0;// 标准金额
    private float real = 0;// 实收金额
    private float gift = 0;// 赠送金额
    private float free = 0;// 免单金额
    private float comboNum = 0;
    private float comboNeed = 0;
    private float comboReal = 0;
    /**
     * May be null. Write marks its absence with a 0 byte, and calcMoney skips it.
     */
    private FoodDiscount discounts;// 指定折扣
    private long secondaryId;//二级分类id
    private String secondaryNamecn;//二级分类中文名

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newObject()
     */
    @Override
    public FoodTypeSellDetail newObject() {
        return new FoodTypeSellDetail();
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#newArray(int)
     */
    @Override
    public FoodTypeSellDetail[] newArray(int count) {
        return new FoodTypeSellDetail[count];
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput)
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeUTF(foodTypeId);
            dataOutput.writeUTF(foodTypeName);
            dataOutput.writeFloat(num);
            dataOutput.writeFloat(need);
            dataOutput.writeFloat(real);
            dataOutput.writeFloat(gift);
            dataOutput.writeFloat(free);
            dataOutput.writeFloat(comboNum);
            dataOutput.writeFloat(comboNeed);
            dataOutput.writeFloat(comboReal);
            // This byte tells read whether a breakdown follows; read checks for exactly 1.
            if (discounts == null) {
                dataOutput.writeByte(0);
            } else {
                dataOutput.writeByte(1);
                discounts.write(dataOutput);
            }
            dataOutput.writeLong(secondaryId);
            dataOutput.writeUTF(secondaryNamecn);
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
            dataOutput.writeUTF(foodTypeId);
            dataOutput.writeUTF(foodTypeName);
            dataOutput.writeFloat(num);
            dataOutput.writeFloat(need);
            dataOutput.writeFloat(real);
            dataOutput.writeFloat(gift);
            dataOutput.writeFloat(free);
            dataOutput.writeFloat(comboNum);
            dataOutput.writeFloat(comboNeed);
            dataOutput.writeFloat(comboReal);
            if (discounts == null) {
                dataOutput.writeByte(0);
            } else {
                dataOutput.writeByte(1);
                discounts.write(dataOutput, version);
            }
            // Streams at or below version 24199 end after the breakdown, matching the gate in the
            // versioned read.
            if (version > 24199) {
                dataOutput.writeLong(secondaryId);
                dataOutput.writeUTF(secondaryNamecn);
            }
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
            foodTypeId = dataInput.readUTF();
            foodTypeName = dataInput.readUTF();
            num = dataInput.readFloat();
            need = dataInput.readFloat();
            real = dataInput.readFloat();
            gift = dataInput.readFloat();
            free = dataInput.readFloat();
            comboNum = dataInput.readFloat();
            comboNeed = dataInput.readFloat();
            comboReal = dataInput.readFloat();
            // A new FoodDiscount replaces the reference only when the byte is 1. On any other
            // value the old reference stays, which is null on a fresh object.
            if (dataInput.readByte() == 1) {
                discounts = FoodDiscount.READER.readObject(dataInput);
            }
            secondaryId = dataInput.readLong();
            secondaryNamecn = dataInput.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput, int)
     */
    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            foodTypeId = dataInput.readUTF();
            foodTypeName = dataInput.readUTF();
            num = dataInput.readFloat();
            need = dataInput.readFloat();
            real = dataInput.readFloat();
            gift = dataInput.readFloat();
            free = dataInput.readFloat();
            comboNum = dataInput.readFloat();
            comboNeed = dataInput.readFloat();
            comboReal = dataInput.readFloat();
            // Same rule as the unversioned read, with the version passed on to the breakdown.
            if (dataInput.readByte() == 1) {
                discounts = FoodDiscount.READER.readObject(dataInput, version);
            }
            if (version > 24199) {
                secondaryId = dataInput.readLong();
                secondaryNamecn = dataInput.readUTF();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public String getFoodTypeId() {
        return foodTypeId;
    }

    public void setFoodTypeId(String foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public String getFoodTypeName() {
        return foodTypeName;
    }

    public void setFoodTypeName(String foodTypeName) {
        this.foodTypeName = foodTypeName;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public float getNeed() {
        return need;
    }

    public void setNeed(float need) {
        this.need = need;
    }

    public float getReal() {
        return real;
    }

    public void setReal(float real) {
        this.real = real;
    }

    public float getGift() {
        return gift;
    }

    public void setGift(float gift) {
        this.gift = gift;
    }

    public float getFree() {
        return free;
    }

    public void setFree(float free) {
        this.free = free;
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

    public FoodDiscount getDiscounts() {
        return discounts;
    }

    public void setDiscounts(FoodDiscount discounts) {
        this.discounts = discounts;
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
     * Adds to num, and to comboNum as well only when order is true. addNeed and addReal do the
     * same for their pairs, while addGift and addFree have no combo pair.
     */
    public void addNum(float value, boolean order) {
        num += value;
        if (order) {
            comboNum += value;
        }
    }

    public void addGift(float value) {
        gift += value;
    }

    public void addNeed(float value, boolean order) {
        need += value;
        if (order) {
            comboNeed += value;
        }
    }

    public void addReal(float value, boolean order) {
        real += value;
        if (order) {
            comboReal += value;
        }
    }

    public void addFree(float value) {
        free += value;
    }

    /**
     * Replaces every stored number, quantities included, with what ss.tranMoney returns for it,
     * and lets a present breakdown convert itself. Each call reassigns the fields, so calling it
     * twice converts twice, and later add calls mix converted with unconverted values.
     */
    public void calcMoney(SheetSet ss) {
        num = ss.tranMoney(num);
        need = ss.tranMoney(need);
        real = ss.tranMoney(real);
        gift = ss.tranMoney(gift);
        free = ss.tranMoney(free);
        comboNum = ss.tranMoney(comboNum);
        comboNeed = ss.tranMoney(comboNeed);
        comboReal = ss.tranMoney(comboReal);
        if (discounts != null) {
            discounts.calcMoney(ss);
        }
    }

}
