/*
 * Event carrying a list of puid strings. It is serialized as a single string array both in binary,
 * through IOTool, and in JSON, under the key puids. Errors propagate as exceptions.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class EventOpenMoneyBox extends Saveable<EventOpenMoneyBox> {
    private static final String TAG = "EventOpenMoneyBox";
    /**
     * Shared instance whose newObject and newArray yield fresh instances and arrays.
     */
    public static final EventOpenMoneyBox READER = new EventOpenMoneyBox();

    private String[] puids;

    @Override
    public EventOpenMoneyBox[] newArray(int len) {
        return new EventOpenMoneyBox[len];
    }

    @Override
    public EventOpenMoneyBox newObject() {
        return new EventOpenMoneyBox();
    }
    @Override
    public void doRead(JsonObject jo)
            throws Exception {
        puids = jo.readStringArray("puids");
    }
    @Override
    public boolean doRead(DataInput in) throws Exception {
        puids = IOTool.readStringArray(in);
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        // The binary layout is only this array, so doRead(DataInput) must read nothing else.
        IOTool.writeStringArray(out, puids);
    }

    @Override
    public void doWrite(JsonObject jo) throws Exception {
        jo.put("puids", puids);
    }

    public String[] getPuids() {
        return puids;
    }

    public void setPuids(String[] puids) {
        this.puids = puids;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
