/*
 * Holds the outcome of a send request: a success flag, an error code and message, and a pre-send
 * amount stored as a float. It converts to and from a binary stream in the order success,
 * errorCode, errorMsg, preSendMoney. It converts to and from JSON under keys equal to the field
 * names. Each conversion catches any Throwable and signals failure by returning false or null.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SendRequestRet extends Saveable<SendRequestRet>
{
    public static final SendRequestRet READER = new SendRequestRet();

    @Override
    public SendRequestRet newObject()
    {
        return new SendRequestRet();
    }

    @Override
    public SendRequestRet[] newArray(int length)
    {
        return new SendRequestRet[length];
    }

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private float preSendMoney;


    /**
     * Until the object is set or read, the defaults describe an unsuccessful result with code 0
     * and an empty message.
     */
    public SendRequestRet()
    {
        success = false;
        errorCode = 0;
        errorMsg = "";
        preSendMoney = 0;
    }

    @Override
    public boolean write(DataOutput output)
    {
        try {
            output.writeBoolean(success);
            output.writeInt(errorCode);
            output.writeUTF(errorMsg);
            output.writeFloat(preSendMoney);
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input)
    {
        // Read order must mirror write order. An exception after some fields leaves those fields
        // updated and the rest unchanged, and false is returned.
        try {
            success = input.readBoolean();
            errorCode = input.readInt();
            errorMsg = input.readUTF();
            preSendMoney = input.readFloat();
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json)
    {
        // preSendMoney is read as a float to match its field type; any failing lookup returns null
        // instead of json.
        try {
            success = json.readBoolean("success");
            errorCode = json.readInt("errorCode");
            errorMsg = json.readUTF("errorMsg");
            preSendMoney = json.readFloat("preSendMoney");
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json)
    {
        // A failing put returns null, and json keeps the keys put before it.
        try {
            json.put("success",success);
            json.put("errorCode",errorCode);
            json.put("errorMsg",errorMsg);
            json.put("preSendMoney",preSendMoney);
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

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

    public float getPreSendMoney() {
        return preSendMoney;
    }

    public void setPreSendMoney(float preSendMoney) {
        this.preSendMoney = preSendMoney;
    }
}
