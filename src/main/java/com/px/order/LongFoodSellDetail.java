package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;

import java.util.List;

public class LongFoodSellDetail extends Saveable<LongFoodSellDetail>
{
    /**
     * Shared instance used as the factory when lists of this type are loaded.
     */
    public static final LongFoodSellDetail READER = new LongFoodSellDetail();

    private String foodId = "";
    private String foodName = "";
    private String foodType = "";
    /**
     * 菜品分类
     */
    private String foodCategoryName = "";
    private long num;
    private long price;
    private long need;
    private long real;
    private long discount;
    private long gift;
    /**
     * Final, so read fills it in place and addValue adds into it; callers of getDiscounts share
     * this same object.
     */
    private final LongFoodDiscount discounts = new LongFoodDiscount();
    private long free;
    private long credit;

    //套餐存储信息
    private long comboNum;
    private long comboNeed;
    private long comboReal;
    /**
     * 二级分类Id
     */
    private long secondaryId;
    /**
     * 二级分类中文名称
     */
    private String secondaryNamecn;

    @Override
    public LongFoodSellDetail newObject()
    {
        return new LongFoodSellDetail();
    }

    @Override
    public LongFoodSellDetail[] newArray(int len)
    {
        return new LongFoodSellDetail[len];
    }

    /**
     * Each version threshold gates a group of fields, and the checks must match write(DataOutput,
     * int) exactly. For example, at version 18 it reads the ids and names, skips foodCategoryName,
     * reads num through gift, then free and credit, then the discount flag and block, and stops.
     * foodCategoryName stays "", the combo totals and secondaryId keep their current values, and
     * secondaryNamecn stays null on a new object. Any throwable returns false, leaving earlier
     * fields updated.
     */
    @Override
    public boolean read(DataInput input, int version)
    {
        try
        {
            foodId = input.readUTF();
            foodName = input.readUTF();
            foodType = input.readUTF();
            // Present only when the version is above 70, so older streams move straight from
            // foodType to num.
            if(version>70)
            {
                foodCategoryName = input.readUTF();
            }
            num = input.readLong();
            price = input.readLong();
            need = input.readLong();
            real = input.readLong();
            discount = input.readLong();
            gift = input.readLong();
            // free and credit were written only for versions above 1.
            if (version > 1)
            {
                free = input.readLong();
                credit = input.readLong();
            }
            // The combo and secondary-category groups sit inside this block, so they are only
            // reached when the version is above 17.
            if(version>17)
            {
                // A presence byte: only the value 1 means a discount block follows. For any other
                // value, discounts is left holding its current values rather than being cleared.
                byte flag = input.readByte();
                if(flag == 1)
                {
                    discounts.read(input,version);
                }

                /**
                 * 套餐
                 */
                if(version>19)
                {
                    comboNum = input.readLong();
                    comboNeed = input.readLong();
                    comboReal = input.readLong();
                }

                // Read only above 24199, which also means above 19, so the combo longs always come
                // before these two fields.
                if(version> 24199)
                {
                    //二级分类
                    secondaryId = input.readLong();
                    secondaryNamecn = input.readUTF();
                }
            }
            return true;
        }
        catch (Throwable e)
        {

        }
        return false;
    }

    /**
     * Writes exactly the groups that read(DataInput, int) expects for the same version; a stream
     * written at one version must be read at that version.
     */
    @Override
    public boolean write(DataOutput output, int version)
    {
        try
        {
            output.writeUTF(foodId);
            output.writeUTF(foodName);
            output.writeUTF(foodType);
            if(version>70)
            {
                output.writeUTF(foodCategoryName);
            }
            output.writeLong(num);
            output.writeLong(price);
            output.writeLong(need);
            output.writeLong(real);
            output.writeLong(discount);
            output.writeLong(gift);
            if (version > 1)
            {
                output.writeLong(free);
                output.writeLong(credit);
            }
            if (version > 17)
            {
                // Written through writeSaveable at the point where the reader expects its presence
                // byte, followed by the discount block when one is present.
                writeSaveable(output,discounts,version);

                if(version>19)
                {
                    output.writeLong(comboNum);
                    output.writeLong(comboNeed);
                    output.writeLong(comboReal);
                }
                if(version>24199){
                    //二级分类
                    output.writeLong(secondaryId);
                    output.writeUTF(secondaryNamecn);
                }
            }
            return true;
        }
        catch (Throwable e)
        {

        }
        return false;
    }

    /**
     * Writes every field unconditionally, in the same order the versioned write uses for any
     * version above 24199. Only read(DataInput) can consume it. Any throwable returns false.
     */
    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            output.writeUTF(foodId);
            output.writeUTF(foodName);
            output.writeUTF(foodType);
            output.writeUTF(foodCategoryName);
            output.writeLong(num);
            output.writeLong(price);
            output.writeLong(need);
            output.writeLong(real);
            output.writeLong(discount);
            output.writeLong(gift);
            output.writeLong(free);
            output.writeLong(credit);

            writeSaveable(output,discounts);

            output.writeLong(comboNum);
            output.writeLong(comboNeed);
            output.writeLong(comboReal);
            //二级分类
            output.writeLong(secondaryId);
            output.writeUTF(secondaryNamecn);
            return true;
        }
        catch (Throwable e)
        {

        }
        return false;
    }

    /**
     * Mirror of write(DataOutput): no version checks, so every field, including the discount
     * presence byte, must be in the stream.
     */
    @Override
    public boolean read(DataInput input)
    {
        try
        {
            foodId = input.readUTF();
            foodName = input.readUTF();
            foodType = input.readUTF();
            foodCategoryName = input.readUTF();
            num = input.readLong();
            price = input.readLong();
            need = input.readLong();
            real = input.readLong();
            discount = input.readLong();
            gift = input.readLong();

            free = input.readLong();
            credit = input.readLong();

            byte flag = input.readByte();
            // Only a flag of 1 loads the discount block; any other value leaves discounts
            // unchanged.
            if(flag == 1)
            {
                discounts.read(input);
            }

            comboNum = input.readLong();
            comboNeed = input.readLong();
            comboReal = input.readLong();
            //二级分类
            secondaryId = input.readLong();
            secondaryNamecn = input.readUTF();
            return true;
        }
        catch (Throwable e)
        {

        }
        return false;
    }

    /**
     * The vip, part, full, single and combo discount accessors all read from or write to the
     * shared discounts object, not fields of this class.
     */
    public long getVipDiscount()
    {
        return discounts.getVipDiscount();
    }

    public void setVipDiscount(long vipDiscount)
    {
        discounts.setVipDiscount(vipDiscount);
    }

    public long getPartDiscount()
    {
        return discounts.getPartDiscount();
    }

    public void setPartDiscount(long partDiscount)
    {
        discounts.setPartDiscount(partDiscount);
    }

    public long getFullDiscount()
    {
        return discounts.getFullDiscount();
    }

    public void setFullDiscount(long fullDiscount)
    {
        discounts.setFullDiscount(fullDiscount);
    }

    public long getSingleDiscount()
    {
        return discounts.getSingleDiscount();
    }

    public void setSingleDiscount(long singleDiscount)
    {
        discounts.setSingleDiscount(singleDiscount);
    }

    public long getFree()
    {
        return free;
    }

    public void setFree(long free)
    {
        this.free = free;
    }

    public long getCredit()
    {
        return credit;
    }

    public void setCredit(long credit)
    {
        this.credit = credit;
    }

    public String getFoodId()
    {
        return foodId;
    }

    public String getFoodName()
    {
        return foodName;
    }

    public String getFoodType()
    {
        return foodType;
    }

    public String getFoodCategoryName()
    {
        return foodCategoryName;
    }

    public void setFoodCategoryName(String foodCategoryName)
    {
        this.foodCategoryName = foodCategoryName;
    }

    public long getNum()
    {
        return num;
    }

    public long getPrice()
    {
        return price;
    }

    public long getNeed()
    {
        return need;
    }

    public long getReal()
    {
        return real;
    }

    public long getDiscount()
    {
        return discount;
    }

    public long getGift()
    {
        return gift;
    }

    public void setFoodId(String foodId)
    {
        this.foodId = foodId;
    }

    public void setFoodName(String foodName)
    {
        this.foodName = foodName;
    }

    public void setFoodType(String foodType)
    {
        this.foodType = foodType;
    }

    public void setNum(long num)
    {
        this.num = num;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    public void setNeed(long need)
    {
        this.need = need;
    }

    public void setReal(long real)
    {
        this.real = real;
    }

    public void setDiscount(long discount)
    {
        this.discount = discount;
    }

    public void setGift(long gift)
    {
        this.gift = gift;
    }

    /**
     * The combo total is a subset of the overall total: addNum(3, true) then addNum(2, false)
     * gives num 5 and comboNum 3. addNeed and addReal follow the same rule for need/comboNeed and
     * real/comboReal.
     */
    public void addNum(long num,boolean isCombo)
    {
        this.num += num;
        if(isCombo)
        {
            this.comboNum += num;
        }
    }

    /**
     * Gift, discount, credit and free have no combo counterpart, so these add methods update only
     * the overall figure.
     */
    public void addGift(long gift)
    {
        this.gift += gift;
    }

    public void addNeed(long need,boolean isCombo)
    {
        this.need += need;
        if(isCombo)
        {
            this.comboNeed += need;
        }
    }

    public void addReal(long real,boolean isCombo)
    {
        this.real += real;
        if(isCombo)
        {
            this.comboReal += real;
        }
    }

    public void addDiscount(long discount)
    {
        this.discount += discount;
    }

    public void addCredit(long credit)
    {
        this.credit += credit;
    }

    public void addFree(long free)
    {
        this.free += free;
    }

    public long getComboDiscount()
    {
        return discounts.getComboDiscount();
    }

    public void setComboDiscount(long comboDiscount)
    {
        this.discounts.setComboDiscount(comboDiscount);
    }

    public LongFoodDiscount getDiscounts()
    {
        return discounts;
    }

    public long getComboNum()
    {
        return comboNum;
    }

    public void setComboNum(long comboNum)
    {
        this.comboNum = comboNum;
    }

    public long getComboNeed()
    {
        return comboNeed;
    }

    public void setComboNeed(long comboNeed)
    {
        this.comboNeed = comboNeed;
    }

    public long getComboReal()
    {
        return comboReal;
    }

    public void setComboReal(long comboReal)
    {
        this.comboReal = comboReal;
    }

    public long getSecondaryId()
    {
        return secondaryId;
    }

    public void setSecondaryId(long secondaryId)
    {
        this.secondaryId = secondaryId;
    }

    public String getSecondaryNamecn()
    {
        return secondaryNamecn;
    }

    public void setSecondaryNamecn(String secondaryNamecn)
    {
        this.secondaryNamecn = secondaryNamecn;
    }

    @Override
    public String toString()
    {
        return "FoodSellDetail{" + "foodId=" + foodId + ", foodName=" + foodName + ", foodType=" + foodType + ", " + " foodCategoryName=" + foodCategoryName + "num=" + num + ", price=" + price + ", need=" + need + ", real=" + real + ", discount=" + discount + ", gift=" + gift + ", discounts=" + discounts + ", free=" + free + ", credit=" + credit + ", secondaryId=" + secondaryId + ", secondaryNamecn=" + secondaryNamecn + "}";
    }

    /**
     * Merges another entry's totals into this one. It adds the quantities, amounts, discount
     * breakdown and combo totals, but leaves price, the ids, the names and secondaryId as they are
     * here, so it is meant for merging entries of the same food. For example, num 2 merged with
     * num 3 gives 5, while price stays this entry's price.
     */
    public void addValue(LongFoodSellDetail data)
    {
        this.num += data.num;
        this.need += data.need;
        this.real += data.real;
        this.discount += data.discount;
        this.gift += data.gift;
        this.free += data.free;
        this.credit += data.credit;
        this.discounts.add(data.getDiscounts());
        this.comboNum += data.comboNum;
        this.comboNeed += data.comboNeed;
        this.comboReal += data.comboReal;
    }

    /**
     * A null list gives null; otherwise the result has the same length and order, and a null
     * element becomes a null entry through the single-item overload.
     */
    public static FoodSellDetail[] toDoubleData(List<LongFoodSellDetail> foods)
    {
        if(foods == null)
        {
            return null;
        }

        FoodSellDetail[] to = new FoodSellDetail[foods.size()];
        for (int i = 0; i < foods.size(); i++)
        {
            to[i] = toDoubleData(foods.get(i));
        }
        return to;
    }


    /**
     * Same rules as the list overload: null in gives null out, and null elements stay null.
     */
    public static FoodSellDetail[] toDoubleData(LongFoodSellDetail[] foods)
    {
        if(foods == null)
        {
            return null;
        }

        FoodSellDetail[] to = new FoodSellDetail[foods.length];
        for (int i = 0; i < foods.length; i++)
        {
            to[i] = toDoubleData(foods[i]);
        }
        return to;
    }

    /**
     * Builds a new FoodSellDetail and leaves the source unchanged. Returns null for a null input.
     */
    public static FoodSellDetail toDoubleData(LongFoodSellDetail food)
    {
        if(food == null)
        {
            return null;
        }
        FoodSellDetail fort = new FoodSellDetail();
        fort.setFoodId(food.foodId);
        fort.setFoodName(food.foodName);
        fort.setFoodType(food.foodType);
        fort.setFoodCategoryName(food.foodCategoryName);
        // Quantity goes through MoneyTool.toFloat as well as the money amounts, so all of them
        // share the same long-to-float conversion.
        fort.setNum(MoneyTool.toFloat(food.num));
        fort.setPrice(MoneyTool.toFloat(food.price));
        fort.setNeed(MoneyTool.toFloat(food.need));
        fort.setReal(MoneyTool.toFloat(food.real));
        fort.setDiscount(MoneyTool.toFloat(food.discount));
        fort.setGift(MoneyTool.toFloat(food.gift));
        fort.setFree(MoneyTool.toFloat(food.free));
        fort.setCredit(MoneyTool.toFloat(food.credit));
        // The discount breakdown is converted by LongTool.toFloat and added into the new object's
        // own discounts, rather than replacing them.
        fort.getDiscounts().add(LongTool.toFloat(food.discounts));

        fort.setComboNum(MoneyTool.toFloat(food.comboNum));
        fort.setComboNeed(MoneyTool.toFloat(food.comboNeed));
        fort.setComboReal(MoneyTool.toFloat(food.comboReal));

        // secondaryId and secondaryNamecn are copied as they are, without any conversion.
        fort.setSecondaryId(food.secondaryId);
        fort.setSecondaryNamecn(food.secondaryNamecn);

        return fort;
    }

}
