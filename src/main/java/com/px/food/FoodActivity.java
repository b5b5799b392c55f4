/*
 * Describes a promotional activity: an id, name, memo, on/off state, an absolute start and end
 * timestamp, and the detail rules that bind foods to promotional prices and recurring time slots.
 * Both binary layouts write the same fields in the same order; the versioned pair only passes the
 * version down to the details array. checkValid tests state and window together. getMinSleepTime
 * combines the activity window with each detail's own wait, capped at one day (86400000 ms), to
 * tell a caller how long it can wait before the set of active promotions may change.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 商品优惠活动。
 */

public class FoodActivity extends Saveable<FoodActivity> {

    /**
     * Shared factory instance for reading FoodActivity objects.
     */
    public static final FoodActivity READER = new FoodActivity();

    private long id = 0;//唯一标识
    private String name = "";//优惠活动名称
    private String memo = "";// 优惠活动说明
    /**
     * checkValid treats only 0 as active.
     */
    private int state = 0;// 优惠活动状态，0为开启
    private long startTime = 0;//优惠活动开始时间，时间戳
    private long endTime = 0;//优惠活动结束时间，时间戳
    private FoodActivityDetail[] details;//优惠活动详情,关联的Food

    @Override
    public FoodActivity newObject() {
        return new FoodActivity();
    }

    @Override
    public FoodActivity[] newArray(int size) {
        return new FoodActivity[size];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(id);
            out.writeUTF(name);
            out.writeUTF(memo);
            out.writeInt(state);
            out.writeLong(startTime);
            out.writeLong(endTime);
            writeSaveableArray(out, details);

            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeLong(id);
            out.writeUTF(name);
            out.writeUTF(memo);
            out.writeInt(state);
            out.writeLong(startTime);
            out.writeLong(endTime);
            writeSaveableArray(out, details, version);

            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readLong();
            name = in.readUTF();
            memo = in.readUTF();
            state = in.readInt();
            startTime = in.readLong();
            endTime =in.readLong();
            details = FoodActivityDetail.READER.readArray(in);
            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput in, int version) {
        try {
            id = in.readLong();
            name = in.readUTF();
            memo = in.readUTF();
            state = in.readInt();
            startTime = in.readLong();
            endTime =in.readLong();
            details = FoodActivityDetail.READER.readArray(in,version);
            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public FoodActivityDetail[] getDetails() {
        return details;
    }

    public void setDetails(FoodActivityDetail[] commodities) {
        this.details = commodities;
    }

    @Override
    public String toString() {
        return "FoodActivity{" +
                "id=" + id +
                ", name=" + name +
                ", memo=" + memo +
                ", state=" + state +
                ", startTime=" + TimeTool.time3(startTime) +
                ", endTime=" + TimeTool.time3(endTime) +
                ", details=" + details +
                "}";
    }

    /**
     * 当前时间在活动时间内
     * @param time 当前时间
     */
    public boolean checkValid(long time){
        // Both ends of the window are inclusive, so time == endTime still counts as valid.
        return state == 0 && startTime <= time && endTime >= time;
    }

    /**
     * 距离下次活动开始的时间
     *
     * @param time 设定时间
     * @return 距离活动开始的时间。
     */
    public long getMinSleepTime(long time) {
        // An ended activity, or one with no detail rules, asks only for a recheck one day later.
        if (time >= endTime || details == null || details.length < 1) {

            return 86400000L;
        }

        if (startTime > time) {

            // Before the activity starts, wait until it starts. For example, a start one hour
            // ahead gives 3600000.
            return startTime - time;
        } else {

            // Inside the window, take the shortest wait among the details, starting from one day
            // and never exceeding the time left until endTime. For example, detail waits of 2 h
            // and 5 h with the end 1 h away give 3600000.
            long t = 86400000L;
            for (FoodActivityDetail a : details) {
                long temp = a.getMinSleepTime(time);
                if (t > temp) {
                    t = temp;
                }
            }
            return Math.min(t, endTime - time);
        }
    }
}
