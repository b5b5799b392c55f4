/*
 * Holds a bind-query result made of a success flag, a code, a message and a bindStatus string, and
 * exposes isBind by parsing that string. Binary read and write each come in a plain form and a
 * form that takes a version. Both forms use the same layout and ignore the version. Only JSON
 * reading is overridden here.
 */
package com.px.cloud.db.dish;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudBindInfoRet extends Saveable<CloudBindInfoRet> {
    /**
     * Defaults mean an object that has not been read yet reports success with code 200 and an
     * empty message and status.
     */
    private boolean success = true;

    private int code = 200;

    private String message = "";

    private String bindStatus = "";

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case. The empty default, "1",
     * "yes" or null all give false.
     */
    public boolean isBind() {
        return Boolean.parseBoolean(bindStatus);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public static final CloudBindInfoRet READER = new CloudBindInfoRet();

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            dataOutput.writeUTF(bindStatus);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            dataOutput.writeUTF(bindStatus);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            bindStatus = dataInput.readUTF();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            bindStatus = dataInput.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            success = jsonObject.readBoolean("success");
            code = jsonObject.readInt("code");
            message = jsonObject.readUTF("message");
            bindStatus = jsonObject.readUTF("bindStatus");
            return jsonObject;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public CloudBindInfoRet newObject() {
        return new CloudBindInfoRet();
    }

    @Override
    public CloudBindInfoRet[] newArray(int size) {
        return new CloudBindInfoRet[size];
    }


}
