/*
 * One food line inside a time bucket. It has identity fields (type name, name, id, combo flag,
 * price, vip price, specification, practice), plus a quantity, a FoodDiscount, due and received
 * amounts, and a time. equals and hashCode use only the identity fields, so TimeFoodSheetGroup.add
 * can find a matching line and call merge. merge adds up quantity, money and discounts, and
 * collects combo parts. The merged, combos and comboItem fields are transient and never
 * serialized. Versioned I/O omits specification and practice at version 51 or below.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.ObjectTool;
import com.chen.util.Objects;
import com.chen.util.Saveable;
import com.px.order.FoodDiscount;

import java.util.ArrayList;

/**
 * 时间菜品统计表细目
 * 
 */
public class TimeFoodSheetItem extends Saveable<TimeFoodSheetItem>
{

    /**
     * Shared factory prototype for Saveable list and object reading.
     */
    public static final TimeFoodSheetItem READER = new TimeFoodSheetItem();

    @Override
    public TimeFoodSheetItem newObject()
    {
        return new TimeFoodSheetItem();
    }

    @Override
    public TimeFoodSheetItem[] newArray(int length)
    {
        return new TimeFoodSheetItem[length];
    }

    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            // The field order must match read(DataInput). The unversioned layout always ends with
            // specification and practice.
            output.writeUTF(this.foodTypeName);
            output.writeUTF(this.foodName);
            output.writeUTF(this.foodId);
            output.writeBoolean(this.combo);
            output.writeFloat(this.num);
            output.writeInt(this.price);
            output.writeInt(this.vipPrice);
            // discounts is written with writeSaveable and read back with
            // FoodDiscount.READER.readCheckObject, so these two calls must stay paired.
            writeSaveable(output, this.discounts);
            output.writeFloat(this.needMony);
            output.writeFloat(this.realMony);
            output.writeLong(this.time);
            output.writeUTF(this.specification);
            output.writeUTF(this.practice);
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput output, int version)
    {
        try
        {
            output.writeUTF(this.foodTypeName);
            output.writeUTF(this.foodName);
            output.writeUTF(this.foodId);
            output.writeBoolean(this.combo);
            output.writeFloat(this.num);
            output.writeInt(this.price);
            output.writeInt(this.vipPrice);
            writeSaveable(output, this.discounts, version);
            output.writeFloat(this.needMony);
            output.writeFloat(this.realMony);
            output.writeLong(this.time);
            // specification and practice exist only above version 51. At version 51 they are not
            // written, and read(input, 51) leaves them at their current values, which are empty
            // strings on a new object.
            if(version > 51)
            {
                output.writeUTF(this.specification);
                output.writeUTF(this.practice);
            }
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input)
    {
        try
        {
            this.foodTypeName = input.readUTF();
            this.foodName = input.readUTF();
            this.foodId = input.readUTF();
            this.combo = input.readBoolean();
            this.num = input.readFloat();
            this.price = input.readInt();
            this.vipPrice = input.readInt();
            // Pairs with writeSaveable(output, discounts) in write(DataOutput).
            this.discounts = FoodDiscount.READER.readCheckObject(input);
            this.needMony = input.readFloat();
            this.realMony = input.readFloat();
            this.time = input.readLong();
            this.specification = input.readUTF();
            this.practice = input.readUTF();
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int version)
    {
        try
        {
            this.foodTypeName = input.readUTF();
            this.foodName = input.readUTF();
            this.foodId = input.readUTF();
            this.combo = input.readBoolean();
            this.num = input.readFloat();
            this.price = input.readInt();
            this.vipPrice = input.readInt();
            // Forwards the version so the discount reads the same layout that was written.
            this.discounts = FoodDiscount.READER.readCheckObject(input, version);
            this.needMony = input.readFloat();
            this.realMony = input.readFloat();
            this.time = input.readLong();
            // Mirrors the write cutoff, so the stream stays aligned for the next item.
            if(version > 51)
            {
                this.specification = input.readUTF();
                this.practice = input.readUTF();
            }
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }
    // -----
    // 数据区
    private String foodTypeName = "";
    /**
     * Identity strings default to empty, so equals and hashCode work on a fresh item.
     */
    private String foodName = "";
    private String foodId = "";
    private boolean combo = false;
    private float num = 0;
    private int price = 0;
    private int vipPrice = 0;
    private FoodDiscount discounts;
    private float needMony = 0;
    private float realMony = 0;
    private long time = 0;
    private String specification = "";
    private String practice = "";
    /**
     * Transient, so it is not written by any write method. It records that discounts has already
     * been replaced by a FoodDiscount this item created in merge.
     */
    private transient boolean merged = false;
    /**
     * Null until merge receives a combo item that carries a comboItem, or until setCombos is
     * called.
     */
    private transient ArrayList<ComboItem> combos;
    private transient ComboItem comboItem;

    public String getFoodTypeName()
    {
        return this.foodTypeName;
    }

    public void setFoodTypeName(String foodTypeName)
    {
        this.foodTypeName = foodTypeName;
    }

    public String getFoodName()
    {
        return this.foodName;
    }

    public void setFoodName(String foodName)
    {
        this.foodName = foodName;
    }

    public String getFoodId()
    {
        return this.foodId;
    }

    public void setFoodId(String foodId)
    {
        this.foodId = foodId;
    }

    public boolean isCombo()
    {
        return this.combo;
    }

    public void setCombo(boolean combo)
    {
        this.combo = combo;
    }

    public float getNum()
    {
        return this.num;
    }

    public void setNum(float num)
    {
        this.num = num;
    }

    public int getPrice()
    {
        return this.price;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public int getVipPrice()
    {
        return this.vipPrice;
    }

    public void setVipPrice(int vipPrice)
    {
        this.vipPrice = vipPrice;
    }

    public FoodDiscount getDiscounts()
    {
        return this.discounts;
    }

    public void setDiscounts(FoodDiscount discounts)
    {
        this.discounts = discounts;
    }

    public float getNeedMony()
    {
        return this.needMony;
    }

    public void setNeedMony(float needMony)
    {
        this.needMony = needMony;
    }

    public float getRealMony()
    {
        return this.realMony;
    }

    public void setRealMony(float realMony)
    {
        this.realMony = realMony;
    }

    public long getTime()
    {
        return this.time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public String getSpecification()
    {
        return this.specification;
    }

    public void setSpecification(String specification)
    {
        this.specification = specification;
    }

    public String getPractice()
    {
        return this.practice;
    }

    public void setPractice(String practice)
    {
        this.practice = practice;
    }

    public boolean isMerged()
    {
        return this.merged;
    }

    public void setMerged(boolean merged)
    {
        this.merged = merged;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "TimeFoodSheetItem{" + "foodTypeName=" + this.foodTypeName + ", foodName=" + this.foodName + ", foodId="
                + this.foodId + ", combo=" + this.combo + ", num=" + this.num + ", price=" + this.price + ", vipPrice="
                + this.vipPrice + ", discounts=" + this.discounts + ", needMony=" + this.needMony + ", realMony="
                + this.realMony + ", time=" + this.time + ", specification=" + this.specification + ", practice="
                + this.practice + ", merged=" + this.merged + "}";
    }

    @Override
    public int hashCode()
    {
        // Hashes the same eight fields that equals compares, so equal items hash alike. A field
        // added to equals must also be added here. num, money, time and discounts are left out so
        // that lines differing only in totals still match.
        int hash = 5;
        hash = 59 * hash + Objects.hashCode(this.foodTypeName);
        hash = 59 * hash + Objects.hashCode(this.foodName);
        hash = 59 * hash + Objects.hashCode(this.foodId);
        hash = 59 * hash + (this.combo ? 1 : 0);
        hash = 59 * hash + this.price;
        hash = 59 * hash + this.vipPrice;
        hash = 59 * hash + Objects.hashCode(this.specification);
        hash = 59 * hash + Objects.hashCode(this.practice);
        return hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a TimeFoodSheetItem.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TimeFoodSheetItem other = (TimeFoodSheetItem) obj;
        if (!ObjectTool.equals(this.foodTypeName, other.foodTypeName))
        {
            return false;
        }
        if (!ObjectTool.equals(this.foodName, other.foodName))
        {
            return false;
        }
        if (!ObjectTool.equals(this.foodId, other.foodId))
        {
            return false;
        }
        if (!ObjectTool.equals(this.specification, other.specification))
        {
            return false;
        }
        if (!ObjectTool.equals(this.practice, other.practice))
        {
            return false;
        }
        if (this.combo != other.combo)
        {
            return false;
        }
        if (this.price != other.price)
        {
            return false;
        }
        if (this.vipPrice != other.vipPrice)
        {
            return false;
        }
        return true;
    }

    public void merge(TimeFoodSheetItem item)
    {
        // Quantities and amounts add up. For example, this item with num 2 and needMony 20 merged
        // with an item with num 1 and needMony 10 becomes num 3 and needMony 30.
        this.num += item.num;
        this.needMony += item.needMony;
        this.realMony += item.realMony;
        // Only the incoming item's combo flag is checked. The first time, the list is seeded with
        // this item's own comboItem so it is kept. Merging B into A, both carrying comboItems,
        // gives combos [A's, B's].
        if(item.combo && item.comboItem != null)
        {
            if(this.combos == null)
            {
                this.combos = new ArrayList<>();
                if(this.comboItem != null)
                {
                    this.combos.add(this.comboItem);
                }
            }

            this.combos.add(item.comboItem);
        }
        // On the first merge, discounts is replaced by a new FoodDiscount holding the original.
        // Later adds then go into an object this item created, not into the one it started with.
        if (!this.merged)
        {
            this.merged = true;
            FoodDiscount discount = new FoodDiscount();
            discount.add(this.discounts);
            this.discounts = discount;
        }
        this.discounts.add(item.discounts);
    }

    public void calcMoney(SheetSet sheetSet)
    {
        // num, the discount, needMony and realMony all pass through the SheetSet conversion; price
        // and vipPrice are left unchanged. Calling this twice converts twice.
        this.num = sheetSet.tranMoney(this.num);
        if (this.discounts != null)
        {
            this.discounts.calcMoney(sheetSet);
        }
        this.needMony = sheetSet.tranMoney(this.needMony);
        this.realMony = sheetSet.tranMoney(this.realMony);
    }

    /**
     * Returns null unless a combo merge or setCombos has filled the list.
     */
    public ArrayList<ComboItem> getCombos()
    {
        return this.combos;
    }

    public void setComboItem(ComboItem comboItem)
    {
        this.comboItem = comboItem;
    }

    public ComboItem getComboItem()
    {
        return this.comboItem;
    }

    public void setCombos(ArrayList<ComboItem> combos)
    {
        this.combos = combos;
    }
}
