/*
 * Holds the outcome of a VIP-card money use. It converts that outcome to and from two forms: a
 * positional binary stream, through doRead/doWrite on DataInput/DataOutput, and a JsonObject keyed
 * by field names. The outcome carries a success flag, code and message, plus card balances,
 * amounts spent, points counts, operator details, a bill id and a receiveResponse flag. The two
 * binary methods must list the twenty instance fields in the same order and with the same types,
 * because the stream carries no names. The JSON methods pair fields by key, so their order is
 * free. Reading overwrites the fields of the instance it is called on, and errors from the stream
 * or JSON object are thrown to the caller rather than caught here.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Extends Saveable typed to itself, so newObject and newArray below return this concrete type.
 */
public class NewCloudUseVipMoneyRet extends Saveable<NewCloudUseVipMoneyRet> {
    private static final String TAG = "NewCloudUseVipMoneyRet";
    /**
     * success, code and message start as false, 0 and an empty string, so an instance that was
     * never read still yields those values from the getters and writers.
     */
    private boolean success = false;
    private int code = 0;
    private String message = "";
    private int canceled;//付款是否已取消 1代表取消
    /**
     * Unlike the cancel-recharge classes, the card id here is a String; it, operatorId and
     * operatorName have no initializer and stay null until set or read.
     */
    private String cardId;//卡号
    private long ctime;//数据库内的创建时间
    /**
     * Balances and amounts spent are held as int here, while NewCloudVipCancelRechargeRet keeps
     * its balances as double, so moving values between them needs an explicit conversion.
     */
    private int giftBalance;//赠送金余额
    private int giftConsumeMoney;//赠送金消费额
    private int giftPointsNum;//赠送积分数
    private long hotelId;//酒店Id
    private int mainBalance;//本金余额
    private int mainConsumeMoney;//本金消费额
    private int opSource;//操作来源
    private String operatorId;//操作人员Id
    private String operatorName;//操作人员员名字
    private int pointsActMoney;//正在促销的积分赠送 比如积分购卡更新值时，该字段存储积分购卡模板Id
    private int pointsNum;//积分个数
    private int usePointsNum;//使用积分个数
    /**
     * Sits just before receiveResponse as a long in both the binary and the JSON forms.
     */
    private long billId;
    /**
     * Defaults to false and is the last value read and written in every form.
     */
    private boolean receiveResponse = false;

    /**
     * Shared instance created at class load; it is an ordinary mutable object, so calling a read
     * method on it changes the state every holder of READER sees.
     */
    public static final NewCloudUseVipMoneyRet READER = new NewCloudUseVipMoneyRet();

    /**
     * Returns a new array of nulls of the requested length; a negative size throws
     * NegativeArraySizeException, as with any Java array.
     */
    @Override
    public NewCloudUseVipMoneyRet[] newArray(int size) {
        return new NewCloudUseVipMoneyRet[size];
    }

    /**
     * Returns a fresh instance with default field values, independent of READER.
     */
    @Override
    public NewCloudUseVipMoneyRet newObject() {
        return new NewCloudUseVipMoneyRet();
    }

    /**
     * Fills each field from the JSON key of the same name. The order here does not matter, but
     * each key must match the one doWrite(JsonObject) puts, so that a write followed by a read
     * round-trips.
     */
    @Override
    public void doRead(JsonObject jin) throws Exception {
        this.success = jin.readBoolean("success");
        this.code = jin.readInt("code");
        this.message = jin.readUTF("message");
        this.canceled=jin.readInt("canceled");
        this.cardId=jin.readUTF("cardId");
        this.ctime=jin.readLong("ctime");
        this.giftBalance=jin.readInt("giftBalance");
        this.giftConsumeMoney=jin.readInt("giftConsumeMoney");
        this.giftPointsNum=jin.readInt("giftPointsNum");
        this.hotelId=jin.readLong("hotelId");
        this.mainBalance=jin.readInt("mainBalance");
        this.mainConsumeMoney=jin.readInt("mainConsumeMoney");
        this.opSource=jin.readInt("opSource");
        this.operatorId=jin.readUTF("operatorId");
        this.operatorName=jin.readUTF("operatorName");
        this. pointsActMoney=jin.readInt("pointsActMoney");
        this. pointsNum=jin.readInt("pointsNum");
        this.usePointsNum=jin.readInt("usePointsNum");
        this.billId=jin.readLong("billId");
        this.receiveResponse=jin.readBoolean("receiveResponse");
    }

    /**
     * Reads fields by position in exactly the order doWrite(DataOutput) writes them: boolean, int,
     * UTF string, then the card and money fields, ending with billId as a long and receiveResponse
     * as a boolean. Any read error is thrown, so the method either returns true or does not return
     * at all. A mismatch in order or type would shift every later field.
     */
    @Override
    public boolean doRead(DataInput din) throws Exception {
        this.success = din.readBoolean();
        this.code = din.readInt();
        this.message = din.readUTF();
        this.canceled=din.readInt();
        this.cardId=din.readUTF();
        this.ctime=din.readLong();
        this.giftBalance=din.readInt();
        this.giftConsumeMoney=din.readInt();
        this.giftPointsNum=din.readInt();
        this.hotelId=din.readLong();
        this.mainBalance=din.readInt();
        this.mainConsumeMoney=din.readInt();
        this.opSource=din.readInt();
        this.operatorId=din.readUTF();
        this.operatorName=din.readUTF();
        this. pointsActMoney=din.readInt();
        this. pointsNum=din.readInt();
        this.usePointsNum=din.readInt();
        this.billId=din.readLong();
        this.receiveResponse=din.readBoolean();
        return true;
    }

    /**
     * Writes the twenty fields in the order doRead(DataInput) expects; inserting or reordering a
     * field here needs the same change there, or readers of the stream will decode wrongly.
     */
    @Override
    public void doWrite(DataOutput dout) throws Exception {
        dout.writeBoolean(this.success);
        dout.writeInt(this.code);
        dout.writeUTF(this.message);
        dout.writeInt(this.canceled);
        dout.writeUTF(this.cardId);
        dout.writeLong(this.ctime);
        dout.writeInt(this. giftBalance);
        dout.writeInt(this.giftConsumeMoney);
        dout.writeInt(this.giftPointsNum);
        dout.writeLong(this.hotelId);
        dout.writeInt(this.mainBalance);
        dout.writeInt(this.mainConsumeMoney);
        dout.writeInt(this.opSource);
        dout.writeUTF(this.operatorId);
        dout.writeUTF(this.operatorName);
        dout.writeInt(this.pointsActMoney);
        dout.writeInt(this.pointsNum);
        dout.writeInt(this.usePointsNum);
        dout.writeLong(this.billId);
        dout.writeBoolean(this.receiveResponse);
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

    public int getCanceled() {
        return canceled;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public int getGiftConsumeMoney() {
        return giftConsumeMoney;
    }

    public void setGiftConsumeMoney(int giftConsumeMoney) {
        this.giftConsumeMoney = giftConsumeMoney;
    }

    public int getGiftPointsNum() {
        return giftPointsNum;
    }

    public void setGiftPointsNum(int giftPointsNum) {
        this.giftPointsNum = giftPointsNum;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public int getMainConsumeMoney() {
        return mainConsumeMoney;
    }

    public void setMainConsumeMoney(int mainConsumeMoney) {
        this.mainConsumeMoney = mainConsumeMoney;
    }

    public int getOpSource() {
        return opSource;
    }

    public void setOpSource(int opSource) {
        this.opSource = opSource;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getPointsActMoney() {
        return pointsActMoney;
    }

    public void setPointsActMoney(int pointsActMoney) {
        this.pointsActMoney = pointsActMoney;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public int getUsePointsNum() {
        return usePointsNum;
    }

    public void setUsePointsNum(int usePointsNum) {
        this.usePointsNum = usePointsNum;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    /**
     * Puts every field under its own name, receiveResponse included, mirroring doRead(JsonObject);
     * exceptions from put are thrown to the caller.
     */
    @Override
    public void doWrite(JsonObject jout) throws Exception {
        jout.put("success",this.success);
        jout.put("code",this.code);
        jout.put("message",this.message);
        jout.put("canceled",this.canceled);
        jout.put("cardId",this.cardId);
        jout.put("ctime",this.ctime);
        jout.put("giftBalance",this. giftBalance);
        jout.put("giftConsumeMoney",this.giftConsumeMoney);
        jout.put("giftPointsNum",this.giftPointsNum);
        jout.put("hotelId",this.hotelId);
        jout.put("mainBalance",this.mainBalance);
        jout.put("mainConsumeMoney",this.mainConsumeMoney);
        jout.put("opSource",this.opSource);
        jout.put("operatorId",this.operatorId);
        jout.put("operatorName",this.operatorName);
        jout.put("pointsActMoney",this.pointsActMoney);
        jout.put("pointsNum",this.pointsNum);
        jout.put("usePointsNum",this.usePointsNum);
        jout.put("billId",this.billId);
        jout.put("receiveResponse",this.receiveResponse);
    }

    public boolean isReceiveResponse() {
        return receiveResponse;
    }

    public void setReceiveResponse(boolean receiveResponse) {
        this.receiveResponse = receiveResponse;
    }
}
