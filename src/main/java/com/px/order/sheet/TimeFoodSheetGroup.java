/*
 * A single time bucket of a food sheet: a start time plus a list of food items. add merges an item
 * into an equal entry that is already in the list instead of appending a duplicate. Binary
 * serialization writes the start time and then the item list.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

import java.util.ArrayList;

/**
 * 时间菜品统计表分组
 * 
 */
public class TimeFoodSheetGroup extends Saveable<TimeFoodSheetGroup>
{

    public static final TimeFoodSheetGroup READER = new TimeFoodSheetGroup();

    @Override
    public TimeFoodSheetGroup newObject()
    {
        return new TimeFoodSheetGroup();
    }

    @Override
    public TimeFoodSheetGroup[] newArray(int length)
    {
        return new TimeFoodSheetGroup[length];
    }

    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            output.writeLong(this.startTime);
            writeSaveableList(output, this.items);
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
            // Passes the existing items list for readList to fill, rather than assigning a newly
            // returned list.
            TimeFoodSheetItem.READER.readList(this.items, input);
            return true;
        }
        catch (Throwable e)
        {
            return false;
        }
    }
    // -----
    // 数据区
    private long startTime = 0;
    /**
     * Starts as an empty list, so add works on a fresh group. setItems can replace it.
     */
    private ArrayList<TimeFoodSheetItem> items = new ArrayList<>();

    public long getStartTime()
    {
        return this.startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public ArrayList<TimeFoodSheetItem> getItems()
    {
        return this.items;
    }

    public void setItems(ArrayList<TimeFoodSheetItem> items)
    {
        this.items = items;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "TimeFoodSheetGroup{" + "startTime=" + this.startTime + ", items=" + this.items + "}";
    }

    public void add(TimeFoodSheetItem item)
    {
        // indexOf uses TimeFoodSheetItem.equals, which compares identity fields but not quantity
        // or money. A match merges the incoming item into the stored one and drops the incoming
        // object. For example, adding the same dish twice with num 1 and then num 2 leaves one
        // entry with num 3.
        int idx = this.items.indexOf(item);
        if (idx >= 0)
        {
            this.items.get(idx).merge(item);
        }
        else
        {
            this.items.add(item);
        }
    }

    public void calcMoney(SheetSet sheetSet)
    {
        if (this.items != null)
        {
            // Each non-null item is converted exactly once; the backward order does not change the
            // result.
            for (int i = this.items.size() - 1; i >= 0; i--)
            {
                TimeFoodSheetItem item = this.items.get(i);
                if (item != null)
                {
                    item.calcMoney(sheetSet);
                }
            }
        }
    }
}
