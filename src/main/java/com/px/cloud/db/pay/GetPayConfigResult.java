/*
 * Wraps a result code, a message and an array of PayConfig entries, and moves them to and from a
 * binary stream or a JsonObject. In each binary form code and msg come first and the array
 * follows. On read, PayConfig.READER builds the array elements.
 */
package com.px.cloud.db.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GetPayConfigResult extends Saveable<GetPayConfigResult>{
    /**
     * code starts at 0 and msg empty, while payConfigs stays null until it is set or read.
     */
    private int code = 0;
    private String msg = "";
    private PayConfig[] payConfigs;
    
    public GetPayConfigResult newObject() {
        return new GetPayConfigResult();
    }

    public GetPayConfigResult[] newArray(int cnt) {
        return new GetPayConfigResult[cnt];
    }
    
    public final static GetPayConfigResult READER = new GetPayConfigResult();
    
    public boolean write(DataOutput output) {
        try {
            output.writeInt(code);
            output.writeUTF(msg);
            writeSaveableArray(output, payConfigs);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Has the same layout as write, but the mask is passed only to the array writer. code and msg
     * are always written whatever the mask is.
     */
    public boolean write(DataOutput output, int fieldMask) {
        try {
            output.writeInt(code);
            output.writeUTF(msg);
            writeSaveableArray(output, payConfigs, fieldMask);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    public boolean read(DataInput input) {
        try {
            code = input.readInt();
            msg = input.readUTF();
            payConfigs = PayConfig.READER.readArray(input);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Must be paired with the masked write using the same fieldMask, because the mask goes to
     * PayConfig.READER.readArray along with the element data.
     */
    public boolean read(DataInput input, int fieldMask) {
        try {
            code = input.readInt();
            msg = input.readUTF();
            payConfigs = PayConfig.READER.readArray(input, fieldMask);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Rebuilds the array from the payConfigs key, using PayConfig.READER as the element factory.
     * Any failure returns null, possibly after code and msg were already replaced.
     */
    public JsonObject read(JsonObject json) {
        try {
            code = json.readInt("code");
            msg = json.readUTF("msg");
            payConfigs = json.readSaveableArray("payConfigs", PayConfig.READER);
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    public JsonObject write(JsonObject json) {
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("payConfigs", payConfigs);
            return json;
        } catch (Throwable ex) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayConfig[] getPayConfigs() {
        return payConfigs;
    }

    public void setPayConfigs(PayConfig[] payConfigs) {
        this.payConfigs = payConfigs;
    }
    
    
    
}
