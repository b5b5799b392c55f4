/*
 * Carries the outcome of a cloud operation: a success flag, an errorCode and errorMsg pair, a
 * resultId, and a separate code and message pair. Both the binary and JSON forms hold these six
 * fields in that declaration order. A JSON object can also be kept in responseJson, which none of
 * the four read or write methods touch. Binary methods return false and JSON methods return null
 * when any Throwable occurs.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudOpRet extends Saveable<CloudOpRet> {
    
    public static final CloudOpRet READER = new CloudOpRet();
    
    @Override
    public CloudOpRet newObject() {
        return new CloudOpRet();
    }
    
    @Override
    public CloudOpRet[] newArray(int size) {
        return new CloudOpRet[size];
    }
    
    private boolean success = false;//是否成功
    /**
     * 错误码
     */
    private int errorCode = 0;
    private String errorMsg = "";
    
    private int resultId = 0;//充值流水id
    
    /**
     * This second status pair is stored apart from errorCode and errorMsg, and each pair is
     * written and read on its own, so setting one pair leaves the other unchanged.
     */
    private int code = 0;
    private String message = "";
    
    public boolean isSuccess() {
        return success;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public int getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public int getResultId() {
        return resultId;
    }
    public void setResultId(int resultId) {
        this.resultId = resultId;
    }
    @Override
    public boolean write(DataOutput writer) {
        try {
            writer.writeBoolean(success);
            writer.writeInt(errorCode);
            writer.writeUTF(errorMsg);
            writer.writeInt(resultId);
            writer.writeInt(code);
            writer.writeUTF(message);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
    @Override
    public boolean read(DataInput reader) {
        // A failure partway leaves earlier fields overwritten and later ones untouched; for
        // example, a failure at resultId leaves success, errorCode and errorMsg already updated.
        try {
            success = reader.readBoolean();
            errorCode = reader.readInt();
            errorMsg = reader.readUTF();
            resultId = reader.readInt();
            code = reader.readInt();
            message = reader.readUTF();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
    @Override
    public JsonObject read(JsonObject json) {
        try {
            success = json.readBoolean("success");
            errorCode = json.readInt("errorCode");
            errorMsg = json.readUTF("errorMsg");
            resultId = json.readInt("resultId");
            code = json.readInt("code");
            message = json.readUTF("message");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("success", success);
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
            json.put("resultId", resultId);
            json.put("code", code);
            json.put("message", message);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }
    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Marked transient and left out of every read and write method here, so it never travels in
     * the binary or JSON form; only its accessors set and fetch it.
     */
    private transient JsonObject responseJson;

    public JsonObject getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(JsonObject responseJson) {
        this.responseJson = responseJson;
    }
}
