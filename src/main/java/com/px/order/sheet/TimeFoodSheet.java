/*
 * Food statistics for a time range. It holds start and end times, a split interval, a food type
 * and name, an option bit mask, and an array of TimeFoodSheetGroup buckets. Serialization comes in
 * an unversioned form that always includes option, and a versioned form that passes the version
 * down to the groups and writes option only when the version is above 51. calcMoney walks every
 * non-null group, and each group in turn converts its items.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 * 时间菜品统计表
 * 
 */
public class TimeFoodSheet extends Saveable<TimeFoodSheet>
{

    /**
     * Shared factory prototype for Saveable array and object reading.
     */
    public static final TimeFoodSheet READER = new TimeFoodSheet();

    @Override
    public TimeFoodSheet newObject()
    {
        return new TimeFoodSheet();
    }

    @Override
    public TimeFoodSheet[] newArray(int length)
    {
        return new TimeFoodSheet[length];
    }

    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            // Unversioned layout: always includes option at the end, and must stay paired with
            // read(DataInput).
            output.writeLong(this.startTime);
            output.writeLong(this.endTime);
            output.writeInt(this.splitTime);
            output.writeUTF(this.foodType);
            output.writeUTF(this.foodName);
            writeSaveableArray(output, this.groups);
            output.writeInt(this.option);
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
            output.writeLong(this.startTime);
            output.writeLong(this.endTime);
            output.writeInt(this.splitTime);
            output.writeUTF(this.foodType);
            output.writeUTF(this.foodName);
            // The version is forwarded, so groups and their items apply the same version cutoff as
            // this sheet.
            writeSaveableArray(output, this.groups, version);
            // The option field exists only in layouts above version 51. At version 51 nothing is
            // written here, and read(input, 51) leaves option at its current value, which is 0 on
            // a new object.
            if(version > 51)
            {
                output.writeInt(this.option);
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
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            this.splitTime = input.readInt();
            this.foodType = input.readUTF();
            this.foodName = input.readUTF();
            // The group prototype builds the group array from the stream.
            this.groups = TimeFoodSheetGroup.READER.readArray(input);
            this.option = input.readInt();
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
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            this.splitTime = input.readInt();
            this.foodType = input.readUTF();
            this.foodName = input.readUTF();
            // The same version is forwarded so groups read exactly what write(output, version)
            // produced.
            this.groups = TimeFoodSheetGroup.READER.readArray(input, version);
            // Mirrors the write cutoff; the byte order must match write(DataOutput, int).
            if(version > 51)
            {
                this.option = input.readInt();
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
    protected long startTime = 0;
    protected long endTime = 0;
    /**
     * splitTime defaults to -1, unlike the other numeric fields, which default to 0.
     */
    protected int splitTime = -1;
    protected String foodType = "";
    protected String foodName = "";
    /**
     * The array has no default and stays null until it is set or read, which is why calcMoney
     * checks for null.
     */
    protected TimeFoodSheetGroup[] groups;

    public long getStartTime()
    {
        return this.startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getEndTime()
    {
        return this.endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public int getSplitTime()
    {
        return this.splitTime;
    }

    public void setSplitTime(int splitTime)
    {
        this.splitTime = splitTime;
    }

    public String getFoodType()
    {
        return this.foodType;
    }

    public void setFoodType(String foodType)
    {
        this.foodType = foodType;
    }

    public String getFoodName()
    {
        return this.foodName;
    }

    public void setFoodName(String foodName)
    {
        this.foodName = foodName;
    }

    public TimeFoodSheetGroup[] getGroups()
    {
        return this.groups;
    }

    public void setGroups(TimeFoodSheetGroup[] groups)
    {
        this.groups = groups;
    }
    
    /**
     * Bit mask built from OPTION_SPECIFICATION (1) and OPTION_PRACTICE (2). Both flags together
     * give 3.
     */
    private int option = 0;

    public int getOption()
    {
        return this.option;
    }

    public void setOption(int option)
    {
        this.option = option;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // The groups array is concatenated directly, so this prints the array's identity string
        // rather than its contents. option is not included.
        return "TimeFoodSheet{" + "startTime=" + this.startTime + ", endTime=" + this.endTime + ", splitTime="
                + this.splitTime + ", foodType=" + this.foodType + ", foodName=" + this.foodName + ", groups="
                + this.groups + "}";
    }

    public void calcMoney(SheetSet sheetSet)
    {
        // Null checks on both the array and each element let partly filled sheets be converted
        // without failing.
        if (this.groups != null)
        {
            for (TimeFoodSheetGroup group : this.groups)
            {
                if (group != null)
                {
                    group.calcMoney(sheetSet);
                }
            }
        }
    }
    
    /** 单品表带规格 */
    public static final int OPTION_SPECIFICATION = 0x1;
    
    /** 单品表带做法 */
    public static final int OPTION_PRACTICE = 0x1 << 1;
}
