/*
 * Holds one cloud membership card record with a result header of success, code and message. It
 * moves the record between three forms: a JsonObject, a binary DataInput/DataOutput stream, and a
 * Vip built by converCloudCardInfo2Vip. The binary form writes code, success and message ahead of
 * the card fields, and read(DataInput) must take exactly the same sequence of types in the same
 * order, so adding or moving a field means changing both methods together. The JSON form carries
 * only the card fields, not the header. Every serializer catches any Throwable and reports failure
 * by returning null or false, and fields assigned before the failure keep their new values.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.vip.Vip;

public class CloudCardEquitiesRet extends Saveable<CloudCardEquitiesRet> {
    /**
     * Shared instance of this type, also returned by getREADER, in the same way CloudCardQueryRet
     * calls readArray on another class's READER to decode arrays.
     */
    public static final CloudCardEquitiesRet READER = new CloudCardEquitiesRet();
    /**
     * Status codes 1 to 5 as they arrive in the status field; transformState maps them onto 0 to 4
     * for Vip.setState.
     */
    public static final int STATE_USE = 1; //启用
    public static final int STATE_STOP = 2; //停用
    public static final int STATE_EXPIRE = 3; // 退卡
    public static final int STATE_LOST = 4; // 挂失
    public static final int STATE_TIME_OUT = 5; // 过期

    /**
     * Single-bit value 0x00000001; in this class it is only returned by getListOptionNoPwd.
     */
    public static final int LIST_OPTION_NO_PWD = 0x00000001;

    /***
     * 返回状态
     */
    private boolean success = false;
    /**
     * code, success and message form the result header; they travel only in the binary form and
     * otherwise keep their defaults of false, 0 and "".
     */
    private int code = 0;
    private String message = "";

    /**
     * Copies the card fields out of jsonObject by key and returns the same object, or null if any
     * read throws. success, code and message are not read here, so they keep whatever values they
     * already had.
     */
    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            JsonObject data = jsonObject;
            // Each numeric key is read with the same width, int or long, that read(DataInput) uses
            // for that field, so both forms hold the same ranges.
            asMoney = data.readInt("asMoney");
            avaiableTime = data.readLong("avaiableTime");
            cardNo = data.readUTF("cardNo");
            cardTypeId = data.readLong("cardTypeId");
            cardTypeName = data.readUTF("cardTypeName");
            consumeMoney = data.readLong("consumeMoney");
            ctime = data.readLong("ctime");
            deleted = data.readInt("deleted");
            deposit = data.readInt("deposit");
            discount = data.readInt("discount");
            discountId = data.readLong("discountId");
            discountValue = data.readInt("discountValue");
            giftBalance = data.readInt("giftBalance");
            giftPoints = data.readInt("giftPoints");
            gradeId = data.readLong("gradeId");
            gradeName = data.readUTF("gradeName");
            hotelId = data.readLong("hotelId");
            id = data.readLong("id");
            mainBalance = data.readInt("mainBalance");
            memberId = data.readLong("memberId");
            memberName = data.readUTF("memberName");
            mobile = data.readUTF("mobile");
            pointsNum = data.readInt("pointsNum");
            pointsAmount = data.readInt("pointsAmount");
            startDate = data.readLong("startDate");
            state = data.readInt("state");
            status = data.readInt("status");
            utime = data.readLong("utime");
            vipPrice = data.readInt("vipPrice");
            password = data.readUTF("password");
        } catch (Throwable t) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Puts every card field under the key read(JsonObject) reads it from, adding to the caller's
     * object and returning it; returns null if any put throws, possibly after some keys were
     * already added.
     */
    @Override
    public JsonObject write(JsonObject jsonObject) {
        try {
            JsonObject data = jsonObject;
            // The JSON key written here is "asMoney", the same key read(JsonObject) takes asMoney
            // from, so a write-then-read round trip through JSON restores asMoney.
            data.put("asMoney", asMoney);
            data.put("avaiableTime", avaiableTime);
            data.put("cardNo", cardNo);
            data.put("cardTypeId", cardTypeId);
            data.put("cardTypeName", cardTypeName);
            data.put("consumeMoney", consumeMoney);
            data.put("ctime", ctime);
            data.put("deleted", deleted);
            data.put("deposit", deposit);
            data.put("discount", discount);
            data.put("discountId", discountId);
            data.put("discountValue", discountValue);
            data.put("giftBalance", giftBalance);
            data.put("giftPoints", giftPoints);
            data.put("gradeId", gradeId);
            data.put("gradeName", gradeName);
            data.put("hotelId", hotelId);
            data.put("id", id);
            data.put("mainBalance", mainBalance);
            data.put("memberId", memberId);
            data.put("memberName", memberName);
            data.put("mobile", mobile);
            data.put("pointsNum", pointsNum);
            data.put("pointsAmount", pointsAmount);
            data.put("startDate", startDate);
            data.put("state", state);
            data.put("status", status);
            data.put("utime", utime);
            data.put("vipPrice", vipPrice);
            data.put("password", password);
        } catch (Throwable t) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Writes the header and then every card field; returns false on any Throwable, in which case
     * the stream may already hold part of a record.
     */
    @Override
    public boolean write(DataOutput dataOutput) {
        try {
            // code comes before success here, while CloudCardQueryRet writes success first, so the
            // two headers cannot be read with each other's layout.
            dataOutput.writeInt(code);
            dataOutput.writeBoolean(success);
            dataOutput.writeUTF(message);
            dataOutput.writeInt(asMoney);
            dataOutput.writeLong(avaiableTime);
            dataOutput.writeUTF(cardNo);
            dataOutput.writeLong(cardTypeId);
            dataOutput.writeUTF(cardTypeName);
            dataOutput.writeLong(consumeMoney);
            dataOutput.writeLong(ctime);
            dataOutput.writeInt(deleted);
            dataOutput.writeInt(deposit);
            dataOutput.writeInt(discount);
            dataOutput.writeLong(discountId);
            dataOutput.writeInt(discountValue);
            dataOutput.writeInt(giftBalance);
            dataOutput.writeInt(giftPoints);
            dataOutput.writeLong(gradeId);
            dataOutput.writeUTF(gradeName);
            dataOutput.writeLong(hotelId);
            dataOutput.writeLong(id);
            dataOutput.writeInt(mainBalance);
            dataOutput.writeLong(memberId);
            dataOutput.writeUTF(memberName);
            dataOutput.writeUTF(mobile);
            dataOutput.writeInt(pointsNum);
            dataOutput.writeInt(pointsAmount);
            dataOutput.writeLong(startDate);
            dataOutput.writeInt(state);
            dataOutput.writeInt(status);
            dataOutput.writeLong(utime);
            dataOutput.writeInt(vipPrice);
            dataOutput.writeUTF(password);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads fields in exactly the order and widths write(DataOutput) emits them; a single mismatch
     * shifts every later read. Returns false on any Throwable, such as a truncated stream, with
     * the fields read so far already overwritten.
     */
    @Override
    public boolean read(DataInput dataInput) {
        try {
            code = dataInput.readInt();
            success = dataInput.readBoolean();
            message = dataInput.readUTF();
            asMoney = dataInput.readInt();
            avaiableTime = dataInput.readLong();
            cardNo = dataInput.readUTF();
            cardTypeId = dataInput.readLong();
            cardTypeName = dataInput.readUTF();
            consumeMoney = dataInput.readLong();
            ctime = dataInput.readLong();
            deleted = dataInput.readInt();
            deposit = dataInput.readInt();
            discount = dataInput.readInt();
            discountId = dataInput.readLong();
            discountValue = dataInput.readInt();
            giftBalance = dataInput.readInt();
            giftPoints = dataInput.readInt();
            gradeId = dataInput.readLong();
            gradeName = dataInput.readUTF();
            hotelId = dataInput.readLong();
            id = dataInput.readLong();
            mainBalance = dataInput.readInt();
            memberId = dataInput.readLong();
            memberName = dataInput.readUTF();
            mobile = dataInput.readUTF();
            pointsNum = dataInput.readInt();
            pointsAmount = dataInput.readInt();
            // startDate is read here as a long, as read(JsonObject) also reads it.
            startDate = dataInput.readLong();
            state = dataInput.readInt();
            status = dataInput.readInt();
            utime = dataInput.readLong();
            vipPrice = dataInput.readInt();
            password = dataInput.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * Factory overrides that return a fresh instance with default field values and a null-filled
     * array of the requested size.
     */
    @Override
    public CloudCardEquitiesRet newObject() {
        return new CloudCardEquitiesRet();
    }

    @Override
    public CloudCardEquitiesRet[] newArray(int size) {
        return new CloudCardEquitiesRet[size];
    }

    public static CloudCardEquitiesRet getREADER() {
        return READER;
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

    private int asMoney;

    private long avaiableTime;

    private String cardNo;

    private long cardTypeId;

    private String cardTypeName;

    private long consumeMoney;

    private long ctime;

    private int deleted;

    private int deposit;

    private int discount;

    private long discountId;

    private int discountValue;

    private int giftBalance;

    private int giftPoints;

    private long gradeId;

    private String gradeName;

    private long hotelId;

    private long id;

    private int mainBalance;

    private long memberId;

    private String memberName;

    private String mobile;

    private int pointsNum;

    private int pointsAmount;

    private long startDate;

    private int state;

    private int status; //1-启用（默认），2-停用，3-退卡，4-挂失，5-过期
    public int getAsMoney() {
        return asMoney;
    }

    public void setAsMoney(int asMoney) {
        this.asMoney = asMoney;
    }

    public long getAvaiableTime() {
        return avaiableTime;
    }

    public void setAvaiableTime(long avaiableTime) {
        this.avaiableTime = avaiableTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(long cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public long getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(long consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public int getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints(int giftPoints) {
        this.giftPoints = giftPoints;
    }

    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(int mainBalance) {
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

    public int getPointsNum() {
        return pointsNum;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(int pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private long utime;

    private int vipPrice;

    /**
     * Starts as "", like message, whereas cardNo, cardTypeName, gradeName, memberName and mobile
     * start as null until set or read.
     */
    private String password = "";

    /**
     * Builds a new Vip from this card without changing the card: cardNo becomes the Vip id, id
     * becomes the pid, and pointsNum, pointsAmount and asMoney fill the score, score base and
     * score rate. The type is fixed at 2.
     */
    public Vip converCloudCardInfo2Vip() {
        Vip vip = new Vip();
        vip.setId(this.getCardNo());
        vip.setScore(this.getPointsNum());
        vip.setScoreBase(this.getPointsAmount());
        vip.setScoreRate(this.getAsMoney());
        // Only vipPrice == 1 turns vip pricing on; 0, 2 or any other value gives false.
        vip.setUseVipPrice(this.getVipPrice() == 1);
        // discount chooses what goes into the Vip discount text: 1 uses discountValue, 3 uses
        // discountId, and 2 or any other value leaves it unset. discountType always gets the raw
        // discount value. Example: discount 3 with discountId 88 gives discount "88" and
        // discountType 3.
        switch (this.discount) {
            case 1:
                vip.setDiscount(String.valueOf(this.getDiscountValue()));
                break;
            case 2:
                break;
            case 3:
                vip.setDiscount(String.valueOf(this.getDiscountId()));
                break;
        }
        vip.setDiscountType(discount);
        vip.setPid(this.getId());
        vip.setType(2);        //1-平台会员 2-云端会员
        vip.setMemberId(this.getMemberId());
        //余额
        vip.setRemain(Double.parseDouble(NumTool.intToFloat2(this.getMainBalance() + this.getGiftBalance())));
        // startDate and avaiableTime are copied to the bind and finish times as raw long values,
        // with no conversion.
        vip.setBindTime(this.getStartDate());
        vip.setDeposit(this.getDeposit());
        //有效期至
        vip.setFinishTime(this.getAvaiableTime());
        // status goes through transformState before setState, while state is copied unchanged to
        // setVipState a few lines below.
        vip.setState(transformState(status));
        vip.setName(this.getMemberName());
        vip.setPhone(this.getMobile());
        // The grade name, not gradeId, becomes the Vip level.
        vip.setLevel(this.getGradeName());
        vip.setVipState(this.getState());
        vip.setPwd(this.getPassword());
        vip.setCardTypeId(this.getCardTypeId());
        return vip;
    }

    /**
     * 转换会员状态为自定义状态
     *
     * @param o 待转换状态值
     * @return 返回转换结果
     */
    private int transformState(Integer o) {
        int status;
        // Maps status codes 1 to 5 onto 0 to 4; for example, STATE_LOST (4) becomes 3. Any other
        // value, including 0, falls to 0, the same result as STATE_USE. The switch unboxes the
        // Integer, so a null argument would throw NullPointerException; the only caller here
        // passes the int status field.
        switch (o) {
            case STATE_USE:
                status = 0;
                break;
            case STATE_STOP:
                status = 1;
                break;
            case STATE_EXPIRE:
                status = 2;
                break;
            case STATE_LOST:
                status = 3;
                break;
            case STATE_TIME_OUT:
                status = 4;
                break;
            default:
                status = 0;
        }
        return status;
    }

    public static int getListOptionNoPwd() {
        return LIST_OPTION_NO_PWD;
    }
}
