/*
 * Holds the result of a create-card-and-recharge call: ten account fields and three response
 * fields (code, message, success). Values travel in two forms. The binary form uses
 * write(DataOutput) and read(DataInput), which share one fixed field order. The JSON form uses
 * write(JsonObject) and read(JsonObject), keyed by the field names. Each of these four methods
 * catches every Throwable and signals failure by false or null instead of throwing. Every field
 * starts at 0, an empty string or false, so an object that was never read reports success false
 * and code 0.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 建卡充值返回实体
 **/

public class CloudCreateCardAndRechargeRet extends Saveable<CloudCreateCardAndRechargeRet> {
    /**
     * Shared instance used for newObject and newArray; any state set on it is seen by all callers.
     */
    public static final CloudCreateCardAndRechargeRet READER = new CloudCreateCardAndRechargeRet();

    /**
     * account表[会员卡号]
     */
    private String cardNo = "";
    /**
     * account[押金]
     */
    private long deposit = 0;
    /**
     * account[赠送余额]
     */
    private long giftBalance = 0;
    /**
     * account[自增id]
     */
    private long id = 0;
    /**
     * account[会员余额]
     */
    private long mainBalance = 0;
    /**
     * account[会员id]
     */
    private long memberId = 0;
    /**
     * account[会员名字]
     */
    private String memberName = "";
    /**
     * account[手机号码]
     */
    private String mobile = "";
    /**
     * account[积分]
     */
    private long pointsNum = 0;
    /**
     * account[充值金额]
     */
    private long rechargeMoney = 0;

    /**
     * response[code]
     */
    private int code = 0;
    /**
     * response[message]
     */
    private String message = "";
    /**
     * response[success]
     */
    private boolean success = false;

    /**
     * The binary contract is cardNo, five longs (deposit, giftBalance, id, mainBalance, memberId),
     * memberName, mobile, two more longs, the int code, message and finally the boolean success.
     * Reordering here without the same change in read misaligns every later field.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(cardNo);
            out.writeLong(deposit);
            out.writeLong(giftBalance);
            out.writeLong(id);
            out.writeLong(mainBalance);
            out.writeLong(memberId);
            out.writeUTF(memberName);
            out.writeUTF(mobile);
            out.writeLong(pointsNum);
            out.writeLong(rechargeMoney);
            // code is a 4-byte int, unlike the 8-byte longs before it, so read must use readInt at
            // this same position.
            out.writeInt(code);
            out.writeUTF(message);
            out.writeBoolean(success);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads the thirteen fields in write order. On failure it returns false, keeping the values
     * already read. For example, a stream cut after mobile leaves the first eight fields new and
     * pointsNum through success unchanged.
     */
    @Override
    public boolean read(DataInput in) {

        try {
            this.cardNo = in.readUTF();
            this.deposit = in.readLong();
            this.giftBalance = in.readLong();
            this.id = in.readLong();
            this.mainBalance = in.readLong();
            this.memberId = in.readLong();
            this.memberName = in.readUTF();
            this.mobile = in.readUTF();
            this.pointsNum = in.readLong();
            this.rechargeMoney = in.readLong();
            this.code = in.readInt();
            this.message = in.readUTF();
            this.success = in.readBoolean();
            return true;
        } catch (Throwable ignored) {

        }
        return false;
    }

    @Override
    public CloudCreateCardAndRechargeRet newObject() {
        return new CloudCreateCardAndRechargeRet();
    }

    /**
     * size 0 gives an empty array. A negative size throws NegativeArraySizeException from the
     * array creation.
     */
    @Override
    public CloudCreateCardAndRechargeRet[] newArray(int size) {
        return new CloudCreateCardAndRechargeRet[size];
    }

    /**
     * Reads every field by a key equal to its name. It returns the same object on success, or null
     * as soon as any read throws, with only the earlier fields updated.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.cardNo = object.readUTF("cardNo");
            this.deposit = object.readLong("deposit");
            this.giftBalance = object.readLong("giftBalance");
            this.id = object.readLong("id");
            this.mainBalance = object.readLong("mainBalance");
            this.memberId = object.readLong("memberId");
            this.memberName = object.readUTF("memberName");
            this.mobile = object.readUTF("mobile");
            this.pointsNum = object.readLong("pointsNum");
            this.rechargeMoney = object.readLong("rechargeMoney");
            this.code = object.readInt("code");
            this.message = object.readUTF("message");
            // success is read last, so it changes only if every account and response field before
            // it was read without error.
            this.success = object.readBoolean("success");
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Puts all thirteen fields under their own names and returns the same object, or null if a put
     * throws.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("cardNo", cardNo);
            object.put("deposit", deposit);
            object.put("giftBalance", giftBalance);
            object.put("id", id);
            object.put("mainBalance", mainBalance);
            object.put("memberId", memberId);
            object.put("memberName", memberName);
            object.put("mobile", mobile);
            object.put("pointsNum", pointsNum);
            object.put("rechargeMoney", rechargeMoney);
            object.put("code", code);
            object.put("message", message);
            object.put("success", success);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getDeposit() {
        return deposit;
    }

    public void setDeposit(long deposit) {
        this.deposit = deposit;
    }

    public long getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(long giftBalance) {
        this.giftBalance = giftBalance;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(long mainBalance) {
        this.mainBalance = mainBalance;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(long pointsNum) {
        this.pointsNum = pointsNum;
    }

    public long getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(long rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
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

    /**
     * Returns the flag as last set or read; it stays false until then.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
