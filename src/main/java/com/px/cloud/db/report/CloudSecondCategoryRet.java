/*
 * Carries a reply made of a result code, a message and a haveSet flag. Saveable's doRead and
 * doWrite hooks map it to JSON under the keys "code", "message" and "haveSet", and to binary in
 * that same order.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudSecondCategoryRet extends Saveable<CloudSecondCategoryRet> {


    @Override
    public CloudSecondCategoryRet[] newArray(int len) {
        return new CloudSecondCategoryRet[len];
    }

    @Override
    public CloudSecondCategoryRet newObject() {
        return new CloudSecondCategoryRet();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        code = json.readInt("code");
        message = json.readUTF("message");
        haveSet = json.readBoolean("haveSet");
    }

    /**
     * Returns true once all three fields are read; an exception goes up to the caller instead.
     */
    @Override
    public boolean doRead(DataInput in) throws Exception {
        code = in.readInt();
        message = in.readUTF();
        haveSet = in.readBoolean();
        return true;
    }

    /**
     * The field order must stay the same as in doRead(DataInput).
     */
    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(code);
        out.writeUTF(message);
        out.writeBoolean(haveSet);
    }




    private int code;
    private String message;
    private boolean haveSet;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("code", code);
        json.put("message", message);
        json.put("haveSet", haveSet);
    }

    public static final CloudSecondCategoryRet READER = new CloudSecondCategoryRet();
    private static final String TAG = "CloudSecondCategoryRet";

    public boolean isHaveSet() {
        return haveSet;
    }

    public void setHaveSet(boolean haveSet) {
        this.haveSet = haveSet;
    }

    @Override
    public String toString() {
        return "CloudSecondCategoryRet(" +
                "code=" + getCode() +
                ", message=" + getMessage() +
                ", haveSet=" + isHaveSet() +
                ")";
    }
}
