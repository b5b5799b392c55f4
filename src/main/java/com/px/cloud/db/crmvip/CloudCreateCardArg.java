/*
 * Carries the fields used to create a membership card: card number, type, grade, chain and member
 * identity, balances, deposit, points, password, state flags and timestamps. All twenty fields
 * move in one fixed order, alphabetical by field name, through the binary write and read methods.
 * They move under keys equal to their names through the JSON write and read methods, and toString
 * prints them all. Every field starts at 0 or an empty string, so an object that was never filled
 * serializes as zeros and empty strings. The state codes 0 to 3 and the 0/1 deleted and status
 * flags come only from the field docs; they are plain ints with no checks.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 建卡参数
 **/

public class CloudCreateCardArg extends Saveable<CloudCreateCardArg> {
    /**
     * Shared instance exposing newObject and newArray; fields set on it are shared by every
     * caller.
     */
    public static final CloudCreateCardArg READER = new CloudCreateCardArg();

    /**
     * 有效期
     */
    private long avaiableTime = 0;
    /**
     * 会员卡号
     */
    private String cardNo = "";
    /**
     * 卡类型ID
     */
    private int cardTypeId = 0;
    /**
     * 卡类型名称
     */
    private String cardTypeName = "";
    /**
     * 创建时间
     */
    private long ctime = 0;
    /**
     * 是否删除 0 否 1 是
     */
    private int deleted = 0;
    /**
     * 押金
     */
    private long deposit = 0;
    /**
     * 赠送余额
     */
    private long giftBalance = 0;
    /**
     * 会员等级ID【连锁中各等级id】
     */
    private int gradeId = 0;
    /**
     * 会员等级名称
     */
    private String gradeName = "";
    /**
     * 连锁ID
     */
    private long hotelId = 0;
    /**
     * 会员余额
     */
    private long mainBalance = 0;
    /**
     * 会员ID
     */
    private long memberId = 0;
    /**
     * 会员名称
     */
    private String memberName = "";
    /**
     * 会员手机号码
     */
    private String mobile = "";
    /**
     * 密码
     */
    private String password = "";
    /**
     * 积分
     */
    private long pointsNum = 0;
    /**
     * 会员卡状态(未生效 0，已生效 1,冻结 2,注销 3)
     */
    private int state = 0;
    /**
     * 状态（失效0,生效 1，用于其它业务）
     */
    private int status = 0;
    /**
     * 更新时间
     */
    private long utime = 0;

    /**
     * Returns a new object with every field at its default, not a copy of this one.
     */
    @Override
    public CloudCreateCardArg newObject() {
        return new CloudCreateCardArg();
    }

    /**
     * A size of 0 yields an empty array, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public CloudCreateCardArg[] newArray(int size) {
        return new CloudCreateCardArg[size];
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getAvaiableTime() {
        return avaiableTime;
    }

    public void setAvaiableTime(long avaiableTime) {
        this.avaiableTime = avaiableTime;
    }

    /**
     * cardTypeId is an int here, while CloudCardTypeRet keeps its card type id as a long. Passing
     * that value here needs a narrowing cast, which drops any bits above the int range.
     */
    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /**
     * Per the field doc, 0 means not deleted and 1 deleted. Any other int is still stored and
     * serialized unchanged.
     */
    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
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

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(long pointsNum) {
        this.pointsNum = pointsNum;
    }

    /**
     * No range check: any int is kept, not just the documented 0 not yet active, 1 active, 2
     * frozen and 3 cancelled.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Separate from state: per its doc, 0 means inactive and 1 active for other business use. Both
     * are written as their own ints.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    /**
     * The order is avaiableTime, cardNo, cardTypeId, cardTypeName, ctime, deleted, deposit,
     * giftBalance, gradeId, gradeName, hotelId, mainBalance, memberId, memberName, mobile,
     * password, pointsNum, state, status and utime. read(DataInput) consumes exactly this
     * sequence, so any new field must go into both methods at the same position.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeLong(this.avaiableTime);
            out.writeUTF(this.cardNo);
            // cardTypeId, deleted, gradeId, state and status are written as 4-byte ints, while the
            // times, money fields and ids are 8-byte longs. Reading one width in place of the
            // other shifts every later field.
            out.writeInt(this.cardTypeId);
            out.writeUTF(this.cardTypeName);
            out.writeLong(this.ctime);
            out.writeInt(this.deleted);
            out.writeLong(this.deposit);
            out.writeLong(this.giftBalance);
            out.writeInt(this.gradeId);
            out.writeUTF(this.gradeName);
            out.writeLong(this.hotelId);
            out.writeLong(this.mainBalance);
            out.writeLong(this.memberId);
            out.writeUTF(this.memberName);
            out.writeUTF(this.mobile);
            // The password goes out as a plain UTF string, like the other text fields. No hashing
            // or masking happens here.
            out.writeUTF(this.password);
            out.writeLong(this.pointsNum);
            out.writeInt(this.state);
            out.writeInt(this.status);
            out.writeLong(this.utime);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads the twenty fields in write order. On a thrown error it returns false and keeps what
     * was read so far. For example, if the stream ends after gradeName, the first ten fields hold
     * new values and hotelId through utime keep their old ones.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.avaiableTime = in.readLong();
            this.cardNo = in.readUTF();
            this.cardTypeId = in.readInt();
            this.cardTypeName = in.readUTF();
            this.ctime = in.readLong();
            this.deleted = in.readInt();
            this.deposit = in.readLong();
            this.giftBalance = in.readLong();
            this.gradeId = in.readInt();
            this.gradeName = in.readUTF();
            this.hotelId = in.readLong();
            this.mainBalance = in.readLong();
            this.memberId = in.readLong();
            this.memberName = in.readUTF();
            this.mobile = in.readUTF();
            this.password = in.readUTF();
            this.pointsNum = in.readLong();
            this.state = in.readInt();
            this.status = in.readInt();
            this.utime = in.readLong();
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads each field by the key of the same name, so JSON produced by write(JsonObject) reads
     * back in full. If any read throws, the method returns null and only the fields before it are
     * updated.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.avaiableTime = object.readLong("avaiableTime");
            this.cardNo = object.readUTF("cardNo");
            this.cardTypeId = object.readInt("cardTypeId");
            this.cardTypeName = object.readUTF("cardTypeName");
            this.ctime = object.readLong("ctime");
            this.deleted = object.readInt("deleted");
            this.deposit = object.readLong("deposit");
            this.giftBalance = object.readLong("giftBalance");
            this.gradeId = object.readInt("gradeId");
            this.gradeName = object.readUTF("gradeName");
            this.hotelId = object.readLong("hotelId");
            this.mainBalance = object.readLong("mainBalance");
            this.memberId = object.readLong("memberId");
            this.memberName = object.readUTF("memberName");
            this.mobile = object.readUTF("mobile");
            this.password = object.readUTF("password");
            this.pointsNum = object.readLong("pointsNum");
            this.state = object.readInt("state");
            this.status = object.readInt("status");
            this.utime = object.readLong("utime");

            // The caller's object is returned unchanged on success, which distinguishes this from
            // the null failure result below.
            return object;
        } catch (Throwable ignored) {
        }


        return null;
    }

    /**
     * Puts all twenty fields under their own names, including password. It returns the same
     * object, or null if a put throws partway through.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {

            object.put("avaiableTime", this.avaiableTime);
            object.put("cardNo", this.cardNo);
            object.put("cardTypeId", this.cardTypeId);
            object.put("cardTypeName", this.cardTypeName);
            object.put("ctime", this.ctime);
            object.put("deleted", this.deleted);
            object.put("deposit", this.deposit);
            object.put("giftBalance", this.giftBalance);
            object.put("gradeId", this.gradeId);
            object.put("gradeName", this.gradeName);
            object.put("hotelId", this.hotelId);
            object.put("mainBalance", this.mainBalance);
            object.put("memberId", this.memberId);
            object.put("memberName", this.memberName);
            object.put("mobile", this.mobile);
            object.put("password", this.password);
            object.put("pointsNum", this.pointsNum);
            object.put("state", this.state);
            object.put("status", this.status);
            object.put("utime", this.utime);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Lists all twenty fields in serialization order. cardTypeName, gradeName, memberName and
     * password are quoted, while cardNo and mobile appear bare.
     */
    @Override
    public String toString() {
        return "CloudCreateCardArg{" +
                ", avaiableTime=" + avaiableTime +
                ", cardNo=" + cardNo +
                ", cardTypeId=" + cardTypeId +
                ", cardTypeName='" + cardTypeName + '\'' +
                ", ctime=" + ctime +
                ", deleted=" + deleted +
                ", deposit=" + deposit +
                ", giftBalance=" + giftBalance +
                ", gradeId=" + gradeId +
                ", gradeName='" + gradeName + '\'' +
                ", hotelId=" + hotelId +
                ", mainBalance=" + mainBalance +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", mobile=" + mobile +
                ", password='" + password + '\'' +
                ", pointsNum=" + pointsNum +
                ", state=" + state +
                ", status=" + status +
                ", utime=" + utime +
                '}';
    }
}
