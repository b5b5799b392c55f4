/*
 * Wraps a card query result: a header of success, code and message, followed by an array of
 * CloudCardEquitiesQueryRet records, which can be written as binary or JSON. The binary writers
 * emit success, then code, then message, then the card array, and the readers take them in that
 * order, passing the array to writeSaveableArray and CloudCardEquitiesQueryRet.READER.readArray.
 * The versioned overloads differ only in forwarding the version to those array helpers; the header
 * is written the same way in both.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudCardQueryRet extends Saveable<CloudCardQueryRet> {

    public static final CloudCardQueryRet READER = new CloudCardQueryRet();
    /**
     * 返回状态
     */
    private boolean success = false;
    private int code = 0;
    private String message = "";

    /**
     * 卡包
     */
    private CloudCardEquitiesQueryRet[] cards;

    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            writeSaveableArray(dataOutput, cards);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput dataOutput, int version) {
        try {
            dataOutput.writeBoolean(success);
            dataOutput.writeInt(code);
            dataOutput.writeUTF(message);
            writeSaveableArray(dataOutput, cards,version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Any Throwable gives false, and fields already read, such as the header, keep their new
     * values.
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            cards = CloudCardEquitiesQueryRet.READER.readArray(dataInput);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput dataInput, int version) {
        try {
            success = dataInput.readBoolean();
            code = dataInput.readInt();
            message = dataInput.readUTF();
            cards = CloudCardEquitiesQueryRet.READER.readArray(dataInput,version);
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
            // Cards are read from the JSON key "cards", the same key write(JsonObject) stores them
            // under.
            cards = jsonObject.readSaveableArray("cards",CloudCardEquitiesQueryRet.READER);
        } catch (Throwable t) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Stores the cards array itself under "cards", the key read(JsonObject) decodes with
     * readSaveableArray; returns null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            jsonObject.put("success", success);
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            jsonObject.put("cards", cards);
        } catch (Throwable t) {
            return null;
        }

        return jsonObject;
    }

    @Override
    public CloudCardQueryRet newObject() {
        return new CloudCardQueryRet();
    }

    @Override
    public CloudCardQueryRet[] newArray(int size) {
        return new CloudCardQueryRet[size];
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

    public CloudCardEquitiesQueryRet[] getCards() {
        return cards;
    }

    public void setCards(CloudCardEquitiesQueryRet[] cards) {
        this.cards = cards;
    }
}
