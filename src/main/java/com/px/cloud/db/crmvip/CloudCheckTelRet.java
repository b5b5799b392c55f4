/*
 * Holds the result of checking whether a mobile number exists: a business code, a data value in
 * which, by its field doc, 0 means absent and 1 present, and a message. The binary pair serializes
 * code, data and message in that fixed order, and the JSON pair uses the same three names as keys.
 * code and data start at 0, so an unread object reads as "not present", and message starts null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 验证手机号码是否存在
 **/
public class CloudCheckTelRet extends Saveable<CloudCheckTelRet> {
    /**
     * Shared instance for its factory methods; fields set on it are visible to every user.
     */
    public static final CloudCheckTelRet READER = new CloudCheckTelRet();


    /**
     * 业务码
     */
    private int code;

    /**
     * 信息数据
     * 0不存在，1存在
     */
    private int data;

    /**
     * 请求结果详细信息
     */
    private String message;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes two 4-byte ints, then the message. The message is null unless it was set or read, and
     * a throw from writeUTF shows up only as false.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(code);
            out.writeInt(data);
            out.writeUTF(message);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Consumes the fields in write order. On failure it returns false, and the ints already read
     * stay assigned.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.code = in.readInt();
            this.data = in.readInt();
            this.message = in.readUTF();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns the same object when all three keys are read, or null if any read throws.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.code = object.readInt("code");
            this.data = object.readInt("data");
            this.message = object.readUTF("message");
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Puts code, data and message under their own names. It returns the object, or null if a put
     * throws.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("code", code);
            object.put("data", data);
            object.put("message", message);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public CloudCheckTelRet newObject() {
        return new CloudCheckTelRet();
    }

    @Override
    public CloudCheckTelRet[] newArray(int count) {
        return new CloudCheckTelRet[count];
    }


    /**
     * Prints message without quotes, so a null message appears as the word null.
     */
    @Override
    public String toString() {
        return "CloudCheckTelRet{" +
                "code=" + code +
                ", data=" + data +
                ", message=" + message +
                '}';
    }
}
