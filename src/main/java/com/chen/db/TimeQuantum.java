/*
 * A Saveable record holding one long network time, written and read as a single eight-byte long,
 * so its serialized form is exactly that value.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class TimeQuantum extends Saveable<TimeQuantum> {
    /**
     * Shared prototype whose newObject and newArray let generic readers build instances and typed
     * arrays.
     */
    public static final TimeQuantum READER = new TimeQuantum();
    private long netTime = 0;

    public TimeQuantum() {
    }

    public void setNetTime(long netTime) {
        this.netTime = netTime;
    }

    public long getNetTime() {
        return netTime;
    }

    @Override
    public boolean write(DataOutput dos) {
        try {
            dos.writeLong(netTime);
            return true;
        } catch (Throwable e) {
        }
        // Any exception from the stream is swallowed and reported as false; read behaves the same
        // way.
        return false;
    }

    @Override
    public boolean read(DataInput dis) {
        try {
            netTime = dis.readLong();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public TimeQuantum newObject() {
        return new TimeQuantum();
    }

    @Override
    public TimeQuantum[] newArray(int size) {
        return new TimeQuantum[size];
    }
}
