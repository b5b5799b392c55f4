/*
 * Keeps three inclusive ranges over a group of members: registration time, last time and finish
 * time, so a caller can skip groups that cannot match a time query. The constructor or reset seeds
 * every range from one Vip, and addVip widens each range with another. The contain methods only
 * compare bounds.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class VipIndex extends Saveable<VipIndex> {


    private long start = 0;
    private long end = 0;
    private long startLTime ;
    private long endLTime;
    /**
     * startR and endR hold the range of finish times.
     */
    private long startR;
    private long endR;

    //reader
    public static final VipIndex READER = new VipIndex();

    /**
     * init vip index
     */
    public VipIndex() {
    }

    /**
     * init vip index from a vip
     */
    public VipIndex(Vip vip) {
        //set
        start = end = vip.getRegTime();
        startLTime = endLTime = vip.getLastTime();
        startR = endR = vip.getFinishTime();

    }


    @Override
    public VipIndex newObject() {
        return new VipIndex();
    }

    @Override
    public VipIndex[] newArray(int length) {
        return new VipIndex[length];
    }

    @Override
    public boolean write(DataOutput o) {
        //solve exception
        try {
            o.writeLong(start);
            o.writeLong(end);

            o.writeLong(startLTime);
            o.writeLong(endLTime);

            o.writeLong(startR);
            o.writeLong(endR);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput i) {
        //solve exception
        try {
            start = i.readLong();
            end = i.readLong();

            startLTime = i.readLong();
            endLTime  = i.readLong();

            startR = i.readLong();
            endR = i.readLong();

            return true;
        } catch (Throwable t) {
            return false;
        }
    }


    public boolean containLTime(long time) {
        return startLTime <= time && endLTime >= time;

    }

    public boolean containR(long time) {
        return startR <= time && endR >= time;

    }


    /**
     * Widens only one side per call; the else-if holds because, while startLTime <= endLTime, a
     * value cannot be both below the start and above the end.
     */
    public void addLTime(long time) {
        if (time < startLTime) {
            startLTime = time;
        } else if (time > endLTime) {
            endLTime = time;
        }
    }

    public void addR(long time) {
        if (time < startR) {
            startR = time;
        } else if (time > endR) {
            endR = time;
        }
    }
    /**
     * Registration-time overlap: bounds 100 to 200 against a query of 150 to 300 give true (100 <=
     * 300, 200 >= 150); a query of 250 to 300 gives false.
     */
    public boolean contain(long startTime, long endTime) {
        return start <= endTime && end >= startTime;

    }

    /**
     * True only if the whole registration range falls inside the query range.
     */
    public boolean allContain(long startTime, long endTime) {
        return start >= startTime && end <= endTime;
    }

    public void addTime(long time) {
        if (time < start) {
            start = time;
        } else if (time > end) {
            end = time;
        }
    }

    public void addVip(Vip vip) {
        //add time
        addTime(vip.getRegTime());
        addLTime(vip.getLastTime());
        addR(vip.getFinishTime());
    }

    /**
     * Discards all three old ranges and collapses each onto the single Vip's values.
     */
    public void reset(Vip vip) {
        //set
        start = end = vip.getRegTime();
        startLTime = endLTime = vip.getLastTime();
        startR = endR = vip.getFinishTime();
    }

}
