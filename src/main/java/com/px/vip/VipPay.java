/*
 * Records one charge against a member card, with ids, the card, several timestamps, a status code,
 * and a request and response object, moved through the Saveable binary stream. Write and read
 * handle the ten fields in the same fixed order. The request and response are nested through
 * writeSaveable and each type's READER.readCheckObject, so the two methods must change together.
 * The VIP_PAY_ constants give four status codes, 1 to 4. Setters and getters give plain access
 * with no checks.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.cloud.db.vip.ConsumeCrmPropertyArg;
import com.px.cloud.db.vip.ConsumeCrmPropertyRet;

import java.io.IOException;

public class VipPay extends Saveable<VipPay>{
    private static final String TAG = "VipPay";

    public static final int VERSION = 1; //默认赋值为1

    public static final int VIP_PAY_INIT = 1;  //初始化
    public static final int VIP_PAY_SUCCESS = 2;  //扣费成功
    public static final int VIP_PAY_FAIL = 3;  //扣费失败
    public static final int VIP_PAY_CANCEL = 4;  //冲红成功

    //平台流水
    private long id;
    //总流水号
    private String billId;
    //会员Id
    private long cardId;
    //操作时间
    private long opTime;
    //开卡时间
    private long openTime;
    //重新扣费和冲红时 间
    private long reoptTime;
    //请求参数
    private ConsumeCrmPropertyArg payArg;
    //返回值
    private ConsumeCrmPropertyRet payRet;
    //支付状态
    private Integer payStatus;

    private String remark;

    @Override
    public VipPay newObject() {
        return new VipPay();
    }

    @Override
    public VipPay[] newArray(int i) {
        return new VipPay[i];
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setPayArg(ConsumeCrmPropertyArg payArg) {
        this.payArg = payArg;
    }

    public void setPayRet(ConsumeCrmPropertyRet payRet) {
        this.payRet = payRet;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReoptTime(long reoptTime) {
        this.reoptTime = reoptTime;
    }

    public long getId() {
        return id;
    }

    public String getBillId() {
        return billId;
    }

    public long getCardId() {
        return cardId;
    }

    public long getOpTime() {
        return opTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public long getReoptTime() {
        return reoptTime;
    }

    public ConsumeCrmPropertyArg getPayArg() {
        return payArg;
    }

    public ConsumeCrmPropertyRet getPayRet() {
        return payRet;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Writes the ten fields in the order read expects. Only IOException is caught, logged under
     * TAG and turned into false, so other exceptions from these calls leave the method.
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            dataOutput.writeLong(id);
            dataOutput.writeUTF(billId);
            dataOutput.writeLong(cardId);
            dataOutput.writeLong(opTime);
            dataOutput.writeLong(openTime);
            dataOutput.writeLong(reoptTime);
            // The request and response sit between reoptTime and payStatus; read takes them back
            // at the same two positions.
            writeSaveable(dataOutput,payArg);
            writeSaveable(dataOutput,payRet);
            // payStatus is an Integer and is unboxed here to a four-byte int.
            dataOutput.writeInt(payStatus);
            dataOutput.writeUTF(remark);
        } catch (IOException e) {
            Log.e(TAG,e);
            return false;
        }
        return true;
    }

    /**
     * Reads back in write's order, with the nested objects coming from each class's READER. On
     * IOException the fields read so far keep their new values, the error is logged and the result
     * is false.
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            id = dataInput.readLong();
            billId = dataInput.readUTF();
            cardId = dataInput.readLong();
            opTime = dataInput.readLong();
            openTime = dataInput.readLong();
            reoptTime = dataInput.readLong();
            payArg = ConsumeCrmPropertyArg.READER.readCheckObject(dataInput);
            payRet = ConsumeCrmPropertyRet.READER.readCheckObject(dataInput);
            payStatus = dataInput.readInt();
            remark = dataInput.readUTF();
        } catch (IOException e) {
            Log.e(TAG,e);
            return false;
        }
        return true;
    }
}
