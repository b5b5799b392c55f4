/*
 * Tracks the smallest and largest time, uid and id seen over a group of charge records, so a
 * caller can test whether a group may hold a matching record before looking inside it. Each range
 * is seeded from one charge by the constructor or reset, then widened by addVipCharge, and the
 * containment tests only compare against these bounds.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

/**
 *会员充值记录的 索引
 */
public class VipChargeIndex extends Saveable<VipChargeIndex> {


    /**
     * Time bounds; start <= end holds while the index is seeded from a charge and only widened.
     */
    private long start = 0;
    private long end = 0;
    private long startUid ;
    private long endUid;
    private long startId;
    private long endId;

    //reader
    public static final VipChargeIndex READER = new VipChargeIndex();

    /**
     * init charge index
     */
    public VipChargeIndex() {
    }

    /**
     * init charge index from a charge
     */
    public VipChargeIndex(VipCharge charge) {
        //set
        start = end = charge.getTime();
        startUid = endUid = charge.getUid();
        startId = endId = charge.getId();

    }


    @Override
    public VipChargeIndex newObject() {
        return new VipChargeIndex();
    }

    @Override
    public VipChargeIndex[] newArray(int length) {
        return new VipChargeIndex[length];
    }

    @Override
    public boolean write(DataOutput o) {
        //solve exception
        try {
            o.writeLong(start);
            o.writeLong(end);

            o.writeLong(startUid);
            o.writeLong(endUid);

            o.writeLong(startId);
            o.writeLong(endId);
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

            startUid = i.readLong();
            endUid  = i.readLong();

            startId = i.readLong();
            endId = i.readLong();

            return true;
        } catch (Throwable t) {
            return false;
        }
    }


    /**
     * True when the value lies inside the inclusive uid range.
     */
    public boolean containUid(long time) {
        return startUid <= time && endUid >= time;

    }

    public boolean containId(long time) {
        return startId <= time && endId >= time;

    }


    /**
     * The else-if is enough because, while startUid <= endUid, a value below startUid cannot also
     * exceed endUid; a value inside the range changes nothing.
     */
    public void addUid(long time) {
        if (time < startUid) {
            startUid = time;
        } else if (time > endUid) {
            endUid = time;
        }
    }

    public void addId(long time) {
        if (time < startId) {
            startId = time;
        } else if (time > endId) {
            endId = time;
        }
    }
    /**
     * Overlap test: with time bounds 100 to 200, a query from 150 to 300 is true, since 100 <= 300
     * and 200 >= 150.
     */
    public boolean contain(long startTime, long endTime) {
        return start <= endTime && end >= startTime;

    }

    /**
     * True only when the whole time range lies inside the query: bounds 100 to 200 pass for 50 to
     * 250 but fail for 150 to 300.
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

    public void addVipCharge(VipCharge charge) {
        //add time
        addTime(charge.getTime());
        addUid(charge.getUid());
        addId(charge.getId());
    }

    public void reset(VipCharge charge) {
        //set
        start = end = charge.getTime();
        startUid = endUid = charge.getUid();
        startId = endId = charge.getId();
    }

}
