/*
 * Serializable holder for a member-consumption sheet: a time range, a trading-type filter and its
 * groups. Reading and writing go through the Saveable machinery, and READER is the shared
 * prototype used to read instances.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class VipConsumeSheet extends Saveable<VipConsumeSheet> {

    public static final VipConsumeSheet READER = new VipConsumeSheet();

    protected long startTime = 0;
    protected long endTime = 0;
    /**
     * -1 is the no-split default. splitTime is neither written nor read, so a sheet read from a
     * stream keeps whatever value the object already had.
     */
    protected int splitTime = -1;
    protected VipConsumeSheetGroup[] groups;
    protected int tradingType = 0;

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeInt(tradingType);
            writeSaveableArray(output, groups);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput output, int ver) {
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeInt(tradingType);
            writeSaveableArray(output, groups);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            tradingType = input.readInt();
            groups = VipConsumeSheetGroup.READER.readArray(input);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int ver) {
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            tradingType = input.readInt();
            groups = VipConsumeSheetGroup.READER.readArray(input);
            return true;

        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public VipConsumeSheet newObject() {
        return new VipConsumeSheet();
    }

    @Override
    public VipConsumeSheet[] newArray(int size) {
        return new VipConsumeSheet[size];
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTradingType() {
        return tradingType;
    }

    public void setTradingType(int tradingType) {
        this.tradingType = tradingType;
    }

    public VipConsumeSheetGroup[] getGroups() {
        return groups;
    }

    public void setGroups(VipConsumeSheetGroup[] groups) {
        this.groups = groups;
    }

    public int getSplitTime() {
        return splitTime;
    }

    public void setSplitTime(int splitTime) {
        this.splitTime = splitTime;
    }
}
