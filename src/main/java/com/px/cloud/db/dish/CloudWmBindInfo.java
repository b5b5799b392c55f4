/*
 * Holds a type value and a bind state, with isBind testing the state against one fixed code. It
 * serializes to a binary stream through the Saveable contract and can be filled from JSON; among
 * the JSON conversions, only read(JsonObject) is defined here.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudWmBindInfo extends Saveable<CloudWmBindInfo> {
    public static final CloudWmBindInfo READER = new CloudWmBindInfo();
    private int wmType;
    private int bindState;

    public int getWmType() {
        return wmType;
    }

    public void setWmType(int wmType) {
        this.wmType = wmType;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    /**
     * True only when bindState equals 30117 exactly; any other value, including the default 0,
     * counts as not bound.
     */
    public boolean isBind() {
        return bindState == 30117;
    }

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.write(wmType);
            dataOutput.writeInt(bindState);
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.write(wmType);
            dataOutput.writeInt(bindState);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            wmType = dataInput.read();
            bindState = dataInput.readInt();
            return true;
        } catch (IOException e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            wmType = dataInput.read();
            bindState = dataInput.readInt();
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        wmType = jsonObject.readInt("wmType");
        bindState = jsonObject.readInt("bindState");
        return jsonObject;
    }

    @Override
    public CloudWmBindInfo newObject() {
        return new CloudWmBindInfo();
    }

    @Override
    public CloudWmBindInfo[] newArray(int size) {
        return new CloudWmBindInfo[size];
    }
}
