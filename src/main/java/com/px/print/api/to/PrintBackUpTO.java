/*
 * Wraps a backup payload string and an integer size. Both are serialized, the string first, in
 * binary and as JSON under backUpData and size. Exceptions from either format propagate to the
 * caller.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintBackUpTO extends Saveable<PrintBackUpTO> {
    private static final String TAG = "PrintBackUpTO";
    /**
     * Shared instance whose newObject and newArray create new objects and arrays.
     */
    public static final PrintBackUpTO READER = new PrintBackUpTO();


    private String backUpData;
    private int size;

    @Override
    public PrintBackUpTO[] newArray(int len) {
        return new PrintBackUpTO[len];
    }

    @Override
    public PrintBackUpTO newObject() {
        return new PrintBackUpTO();
    }
    @Override
    public void doRead(JsonObject jo) throws Exception {
        backUpData = jo.readUTF("backUpData");
        size = jo.readInt("size");
    }
    @Override
    public boolean doRead(DataInput in) throws Exception {
        // Order must match doWrite(DataOutput): a UTF string, then an int. A mismatch misreads
        // every later byte.
        backUpData = in.readUTF();
        size = in.readInt();
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeUTF(backUpData);
        out.writeInt(size);
    }

    public String getBackUpData() {
        return backUpData;
    }

    public void setBackUpData(String backUpData) {
        this.backUpData = backUpData;
    }

    @Override
    public void doWrite(JsonObject jo) throws Exception {
        // Keys mirror doRead(JsonObject).
        jo.put("backUpData", backUpData);
        jo.put("size", size);
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
