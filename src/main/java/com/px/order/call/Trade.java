/*
 * Holds a payment trade number and its sub-trade numbers, returned after payment in the
 * call-ordering flow. It is encoded to JSON under the keys "tradeNo" and "subTradeNoS", and to
 * binary as a UTF string followed by a string array written through IOTool.
 */
package com.px.order.call;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 *
 * 呼叫点餐参数模型，支付后返回的交易单号
 */
public class Trade  extends Saveable <Trade>{
    private static final String TAG ="Trade";

    /**
     * Prototype instance used when Trade objects are read as arrays.
     */
    public static final Trade READER = new Trade();

    /**
     * tradeNo 交易号
     */
    private String tradeNo = "";
    /**
     * 子交易号
     */
    private String[] subTradeNoS;


    public Trade newObject() {
        return new Trade();
    }

    public Trade[] newArray(int size) {
        return new Trade[size];
    }


    public void doRead(JsonObject reader)throws Exception{
        tradeNo = reader.readUTF("tradeNo");
        subTradeNoS = reader.readStringArray("subTradeNoS");

    }

    public boolean doRead(DataInput input) throws Exception {

        this.tradeNo = input.readUTF();
        // Must follow the tradeNo read, because doWrite(DataOutput) writes the array after the
        // trade number.
        this.subTradeNoS=IOTool.readStringArray(input);

        return true;
    }


    public void doWrite(DataOutput output) throws Exception {

        output.writeUTF(tradeNo);
        IOTool.writeStringArray(output,subTradeNoS);
    }


    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public void doWrite(JsonObject writer) throws Exception {

        writer.put("tradeNo",tradeNo);
        writer.put("subTradeNoS",subTradeNoS);
    }

    public String[] getSubTradeNoS() {
        return subTradeNoS;
    }

    public void setSubTradeNoS(String[] subTradeNoS) {
        this.subTradeNoS = subTradeNoS;
    }
}
