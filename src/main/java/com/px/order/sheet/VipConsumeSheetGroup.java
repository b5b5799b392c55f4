/*
 * Serializable bucket of member-consumption rows that share one start time; it is the element type
 * of VipConsumeSheet's groups.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class VipConsumeSheetGroup extends Saveable<VipConsumeSheetGroup> {
    public static final VipConsumeSheetGroup READER = new VipConsumeSheetGroup();
    private long startTime = 0;
    /**
     * Created empty with the object, so add can be called right away; setItems swaps in the
     * caller's list.
     */
    private ArrayList<VipConsumeSheetItem> items = new ArrayList<VipConsumeSheetItem>();

    @Override
    public VipConsumeSheetGroup newObject() {
        return new VipConsumeSheetGroup();
    }

    @Override
    public VipConsumeSheetGroup[] newArray(int size) {
        return new VipConsumeSheetGroup[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(startTime);
            writeSaveableList(output, items);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            startTime = input.readLong();
            // Items are read into the existing list object rather than into a new one.
            VipConsumeSheetItem.READER.readList(items, input);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ArrayList<VipConsumeSheetItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<VipConsumeSheetItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "VipConsumeSheetItem{" +
                "startTime=" + startTime +
                ", items=" + items +
                '}';
    }

    public void add(VipConsumeSheetItem vipConsumeSheetItem) {
        items.add(vipConsumeSheetItem);
    }
}
