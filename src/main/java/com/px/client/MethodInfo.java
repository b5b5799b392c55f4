/*
 * Accumulates timing statistics for a name: maximum, minimum, sample count and running total.
 * These are fed by invoke and persisted through Saveable's write/read pair in one fixed field
 * order.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class MethodInfo extends Saveable<MethodInfo> {
    public static final MethodInfo READER = new MethodInfo();
    private String name;
    private int max = 0;
    /**
     * Starts at Integer.MAX_VALUE so the first invoke replaces it. With count still 0, min reads
     * that value and max reads 0.
     */
    private int min = Integer.MAX_VALUE;
    private long count = 0;
    /**
     * Is a long, so the int times are widened before summing and the total can exceed the int
     * range.
     */
    private long total = 0;

    public MethodInfo() {
    }

    public MethodInfo(String name) {
        this.name = name;
    }

    @Override
    public MethodInfo newObject() {
        return new MethodInfo();
    }

    @Override
    public MethodInfo[] newArray(int size) {
        return new MethodInfo[size];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(name);
            out.writeInt(max);
            out.writeInt(min);
            out.writeLong(count);
            out.writeLong(total);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            name = in.readUTF();
            max = in.readInt();
            min = in.readInt();
            count = in.readLong();
            total = in.readLong();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "MethodInfo{" +
                "name=" + name +
                ", max=" + max +
                ", min=" + min +
                ", count=" + count +
                ", total=" + total +
                '}';
    }

    /**
     * Updates all four statistics under this instance's lock so concurrent calls don't lose
     * samples. For example, times 5 then 3 give max 5, min 3, total 8 and count 2.
     */
    public void invoke(int time) {
        synchronized (this) {
            if (time > max) max = time;
            if (time < min) min = time;
            total += time;
            count++;
        }
    }
}
