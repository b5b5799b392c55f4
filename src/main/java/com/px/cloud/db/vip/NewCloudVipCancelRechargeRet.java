/*
 * Holds the outcome of a recharge cancellation and converts it to and from a positional binary
 * stream and a JsonObject through overridden read and write methods. The binary fields are written
 * and read in declaration order, and both methods must keep that order and the same type in each
 * slot. Errors are swallowed without logging: the binary methods return false and the JSON methods
 * return null. On success the JSON methods return the object they were given. Amounts and balances
 * are doubles, ids and points counts are longs, and payMethodId is an int.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class NewCloudVipCancelRechargeRet extends Saveable<NewCloudVipCancelRechargeRet> {
    /**
     * cancelGiftMoney and mainBalance have no initializer, but as doubles they still start at 0.0.
     * Among the String fields, payMethodName starts null, while cancelReason, operatorName and
     * txNo start empty.
     */
    private double cancelGiftMoney;
    private long cancelGiftPointsNum = 0;
    private String cancelReason = "";
    private double cancelRechargeMoney = 0;
    private long cardId = 0;
    private long ctime = 0;
    /**
     * giftBalance and mainBalance pass through writeDouble/readDouble; changing either to int
     * would shift every later slot in the binary form.
     */
    private double giftBalance = 0;
    private long hotelId = 0;
    private double mainBalance;
    private int opSource = 0;
    private long operatorId = 0;
    private String operatorName = "";
    /**
     * An int here, while the cancel argument sends its payment method id as a String under the
     * same JSON key, payMethodId.
     */
    private int payMethodId;
    private String payMethodName;
    private int payType;//充值的支付类型;【现金、刷卡、微信、支付宝、其他】
    private long pointsNum = 0;
    private String txNo = "";

    /**
     * Shared instance created at class load; read methods called on it overwrite the state every
     * holder of READER sees.
     */
    public static final NewCloudVipCancelRechargeRet READER = new NewCloudVipCancelRechargeRet();

    @Override
    public NewCloudVipCancelRechargeRet newObject() {
        return new NewCloudVipCancelRechargeRet();
    }

    @Override
    public NewCloudVipCancelRechargeRet[] newArray(int size) {
        return new NewCloudVipCancelRechargeRet[size];
    }

    @Override
    public boolean write(DataOutput datao) {
        try {
            datao.writeDouble(this.cancelGiftMoney);
            datao.writeLong(this.cancelGiftPointsNum);
            datao.writeUTF(this.cancelReason);
            datao.writeDouble(this.cancelRechargeMoney);
            datao.writeLong(this.cardId);
            datao.writeLong(this.ctime);
            datao.writeDouble(this.giftBalance);
            datao.writeLong(this.hotelId);
            datao.writeDouble(this.mainBalance);
            datao.writeInt(this.opSource);
            datao.writeLong(this.operatorId);
            datao.writeUTF(this.operatorName);
            datao.writeInt(this.payMethodId);
            datao.writeUTF(this.payMethodName);
            datao.writeInt(this.payType);
            datao.writeLong(this.pointsNum);
            datao.writeUTF(this.txNo);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput datai) {
        try {
            this.cancelGiftMoney = datai.readDouble();
            this.cancelGiftPointsNum = datai.readLong();
            this.cancelReason = datai.readUTF();
            this.cancelRechargeMoney = datai.readDouble();
            this.cardId = datai.readLong();
            this.ctime = datai.readLong();
            this.giftBalance = datai.readDouble();
            this.hotelId = datai.readLong();
            this.mainBalance = datai.readDouble();
            this.opSource = datai.readInt();
            this.operatorId = datai.readLong();
            this.operatorName = datai.readUTF();
            this.payMethodId = datai.readInt();
            this.payMethodName = datai.readUTF();
            this.payType = datai.readInt();
            this.pointsNum = datai.readLong();
            this.txNo = datai.readUTF();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            this.cancelGiftMoney = jsonObject.readDouble("cancelGiftMoney");
            this.cancelGiftPointsNum = jsonObject.readLong("cancelGiftPointsNum");
            this.cancelReason = jsonObject.readUTF("cancelReason");
            this.cancelRechargeMoney = jsonObject.readDouble("cancelRechargeMoney");
            this.cardId = jsonObject.readLong("cardId");
            this.ctime = jsonObject.readLong("ctime");
            this.giftBalance = jsonObject.readDouble("giftBalance");
            this.hotelId = jsonObject.readLong("hotelId");
            this.mainBalance = jsonObject.readDouble("mainBalance");
            this.opSource = jsonObject.readInt("opSource");
            this.operatorId = jsonObject.readLong("operatorId");
            this.operatorName = jsonObject.readUTF("operatorName");
            this.payMethodId = jsonObject.readInt("payMethodId");
            this.payMethodName = jsonObject.readUTF("payMethodName");
            this.payType = jsonObject.readInt("payType");
            this.pointsNum = jsonObject.readLong("pointsNum");
            this.txNo = jsonObject.readUTF("txNo");
            return jsonObject;
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("cancelGiftMoney", this.cancelGiftMoney);
            jo.put("cancelGiftPointsNum", this.cancelGiftPointsNum);
            jo.put("cancelReason", this.cancelReason);
            jo.put("cancelRechargeMoney", this.cancelRechargeMoney);
            jo.put("cardId", this.cardId);
            jo.put("ctime", this.ctime);
            jo.put("giftBalance", this.giftBalance);
            jo.put("hotelId", this.hotelId);
            jo.put("mainBalance", this.mainBalance);
            jo.put("opSource", this.opSource);
            jo.put("operatorId", this.operatorId);
            jo.put("operatorName", this.operatorName);
            jo.put("payMethodId", this.payMethodId);
            jo.put("payMethodName", this.payMethodName);
            jo.put("payType", this.payType);
            jo.put("pointsNum", this.pointsNum);
            jo.put("txNo", this.txNo);
            return jo;
        } catch (Throwable throwable) {
            return null;
        }
    }

    public double getCancelGiftMoney() {
        return cancelGiftMoney;
    }

    public void setCancelGiftMoney(double cancelGiftMoney) {
        this.cancelGiftMoney = cancelGiftMoney;
    }

    public long getCancelGiftPointsNum() {
        return cancelGiftPointsNum;
    }

    public void setCancelGiftPointsNum(long cancelGiftPointsNum) {
        this.cancelGiftPointsNum = cancelGiftPointsNum;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public double getCancelRechargeMoney() {
        return cancelRechargeMoney;
    }

    public void setCancelRechargeMoney(double cancelRechargeMoney) {
        this.cancelRechargeMoney = cancelRechargeMoney;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public double getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(double giftBalance) {
        this.giftBalance = giftBalance;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public double getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(double mainBalance) {
        this.mainBalance = mainBalance;
    }

    public int getOpSource() {
        return opSource;
    }

    public void setOpSource(int opSource) {
        this.opSource = opSource;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public long getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(long pointsNum) {
        this.pointsNum = pointsNum;
    }

    public String getTxNo() {
        return txNo;
    }

    public void setTxNo(String txNo) {
        this.txNo = txNo;
    }

    public int getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(int payMethodId) {
        this.payMethodId = payMethodId;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

}
