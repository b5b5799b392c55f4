/*
 * Records a change to the send amount of one order: the new amount, the previous amount and a
 * receive time. It converts this to and from a binary stream and a JSON object. Binary write and
 * read use the order orderId, sendMoney, oldSendMoney, recieveTime and must stay in step. JSON
 * keys match the field names. Each conversion turns any Throwable into a false or null result.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SendMoneyChange extends Saveable<SendMoneyChange>
{
    public static final SendMoneyChange READER = new SendMoneyChange();

    @Override
    public SendMoneyChange newObject()
    {
        return new SendMoneyChange();
    }

    @Override
    public SendMoneyChange[] newArray(int length)
    {
        return new SendMoneyChange[length];
    }

    private String orderId;
    private double sendMoney;
    private double oldSendMoney;
    private long recieveTime;


    /**
     * All fields start at empty or zero, so recieveTime stays 0 until it is set or read.
     */
    public SendMoneyChange()
    {
        orderId = "";
        sendMoney = 0;
        oldSendMoney = 0;
        recieveTime = 0;
    }

    @Override
    public boolean write(DataOutput output)
    {
        try {
            output.writeUTF(orderId);
            output.writeDouble(sendMoney);
            output.writeDouble(oldSendMoney);
            output.writeLong(recieveTime);
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput input)
    {
        // A failure partway returns false with earlier fields updated and later ones unchanged.
        // For example, a stream that ends after the two doubles sets orderId, sendMoney and
        // oldSendMoney but keeps the old recieveTime.
        try {
            orderId = input.readUTF();
            sendMoney = input.readDouble();
            oldSendMoney = input.readDouble();
            recieveTime = input.readLong();
        }catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override
    public JsonObject read(JsonObject json)
    {
        // Returns the same json on success and null on any exception, so callers can test the
        // result for null.
        try {
            orderId = json.readUTF("orderId");
            sendMoney = json.readDouble("sendMoney");
            oldSendMoney = json.readDouble("oldSendMoney");
            recieveTime = json.readLong("recieveTime");
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    @Override
    public JsonObject write(JsonObject json)
    {
        // Writes the four fields under their own names; a failing put yields null, with earlier
        // keys already in json.
        try {
            json.put("orderId",orderId);
            json.put("sendMoney",sendMoney);
            json.put("oldSendMoney",oldSendMoney);
            json.put("recieveTime",recieveTime);
        }catch (Throwable e) {
            return null;
        }
        return json;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(double sendMoney) {
        this.sendMoney = sendMoney;
    }

    public double getOldSendMoney() {
        return oldSendMoney;
    }

    public void setOldSendMoney(double oldSendMoney) {
        this.oldSendMoney = oldSendMoney;
    }

    public long getRecieveTime() {
        return recieveTime;
    }

    public void setRecieveTime(long recieveTime) {
        this.recieveTime = recieveTime;
    }
}
