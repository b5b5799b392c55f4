/*
 * Carries the arguments for opening a member card: member details, payment method, recharge and
 * gift amounts, validity dates, card type and operator fields. The binary write and read methods
 * stream the fields in one fixed order, so each reader must consume exactly what the matching
 * writer produced. The versioned pair appends opUuid only above version 70, lunar only above 71
 * and operatorId only above 80. The JsonObject pair maps each field to a key of the same name, so
 * key order does not matter there. Every method catches any Throwable and reports it by returning
 * false or null instead of throwing.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 开卡参数
 */
public class CloudAddVipArg extends Saveable<CloudAddVipArg>{

    /**
     * Shared instance exposed as READER, the same pattern CloudExchangeGiftAra relies on when it
     * calls ExchangeDetail.READER.readArray.
     */
    public static final CloudAddVipArg READER = new CloudAddVipArg();
    /**
     * Payment labels whose positions line up with the addType codes listed on that field, so
     * TYPES[addType] gives the label; for example addType 5 maps to 支付宝支付. An addType outside 0 to
     * 5 has no label in this array.
     */
    public static final String[] TYPES = {"现金","刷卡","其他", "扫码", "微信支付", "支付宝支付"};


    private String memberName = "";
    private String telephone = "";
    private String identity = "";
    private boolean sex = false;
    private String birthday = "";
    /**
     * Held, written and read as an int; in the binary stream it comes after opUuid, not next to
     * birthday where it is declared.
     */
    private int lunar = 0;
    private int memberStatus = 0;   // 状态：0-停用，1-启用，2-挂失，9未启用
    private int addType = 0;        // 支付方式 0-现金,1-刷卡,2-其他, 3-扫码, 4-微信, 5-支付宝
    /**
     * An int here, while CloudGetRechargeInfoArg holds its memberCardId as a long.
     */
    private int memberCardId = 0;
    private double rechargeAmount = 0;     // 充值金额
    private double giftAmount = 0;         // 赠送金额
    private double giftPoints = 0;         // 赠送积分
    private String startTime = "";         // YYYY-MM-DD
    private String finishTime = "";
    private int cardTypeId = 0;
    private int rechargeType = 0;      // 0-按条次, 1-按次
    private String cardNum = "";       // 如果不为空，则卡号使用该值
    private double deposit = 0;

    /**
     * Defaults to true, unlike the sex flag, so a fresh instance carries true until
     * setPrint(false) is called or a read overwrites it.
     */
    private boolean print = true;
    private String pwd = "";
    private String opUuid = "";        // 操作员openid
    private long operatorId = 0;


    /**
     * Factory overrides from Saveable that return a new default-valued instance and an empty array
     * of the requested length typed to this class.
     */
    @Override
    public CloudAddVipArg newObject() {
        return new CloudAddVipArg();
    }

    @Override
    public CloudAddVipArg[] newArray(int length) {
        return new CloudAddVipArg[length];
    }

    /**
     * Unversioned binary form: writes all 22 fields, ending with opUuid, lunar and operatorId,
     * which is the same layout the versioned writer produces for any version above 80. If a write
     * throws partway, the method returns false and the bytes already written stay in out.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(memberName);
            out.writeUTF(telephone);
            out.writeUTF(identity);
            out.writeBoolean(sex);
            out.writeUTF(birthday);
            out.writeInt(memberStatus);
            out.writeInt(addType);
            out.writeInt(memberCardId);
            out.writeDouble(rechargeAmount);
            out.writeDouble(giftAmount);
            out.writeDouble(giftPoints);
            out.writeUTF(startTime);
            out.writeUTF(finishTime);
            out.writeInt(cardTypeId);
            out.writeInt(rechargeType);
            out.writeUTF(cardNum);
            out.writeDouble(deposit);
            out.writeBoolean(print);
            out.writeUTF(pwd);
            out.writeUTF(opUuid);
            // lunar follows opUuid here, which is the order read(DataInput) relies on when it
            // reads the value back.
            out.writeInt(lunar);
            out.writeLong(operatorId);
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Versioned binary form: the first 19 fields are always written, and the trailing ones are
     * added by version thresholds. At version 70 none of the three trailing fields is written.
     * Version 71 adds opUuid, versions 72 through 80 also add lunar, and 81 and above add
     * operatorId too.
     */
    @Override
    public boolean write(DataOutput out, int version) {
        try {

            out.writeUTF(memberName);
            out.writeUTF(telephone);
            out.writeUTF(identity);
            out.writeBoolean(sex);
            out.writeUTF(birthday);
            out.writeInt(memberStatus);
            out.writeInt(addType);
            out.writeInt(memberCardId);
            out.writeDouble(rechargeAmount);
            out.writeDouble(giftAmount);
            out.writeDouble(giftPoints);
            out.writeUTF(startTime);
            out.writeUTF(finishTime);
            out.writeInt(cardTypeId);
            out.writeInt(rechargeType);
            out.writeUTF(cardNum);
            out.writeDouble(deposit);
            out.writeBoolean(print);
            out.writeUTF(pwd);

            // Each later threshold is higher than the one before it, so a stream never holds lunar
            // without opUuid, or operatorId without both.
            if(version > 70){
                out.writeUTF(opUuid);
            }

            if(version > 71){
                out.writeInt(lunar);
            }

            if(version > 80){
                out.writeLong(operatorId);
            }

            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Mirror of write(DataOutput): it reads the 22 fields in the same order and types. It
     * therefore only parses streams from that unversioned writer, or from the versioned writer at
     * a version above 80. On a short or malformed stream it returns false, and the fields read
     * before the failure keep their new values.
     */
    @Override
    public boolean read(DataInput in) {
        try {

            this.memberName = in.readUTF();
            this.telephone = in.readUTF();
            this.identity = in.readUTF();
            this.sex = in.readBoolean();
            this.birthday = in.readUTF();
            this.memberStatus = in.readInt();
            this.addType = in.readInt();
            this.memberCardId = in.readInt();
            this.rechargeAmount = in.readDouble();
            this.giftAmount = in.readDouble();
            this.giftPoints = in.readDouble();
            this.startTime = in.readUTF();
            this.finishTime = in.readUTF();
            this.cardTypeId = in.readInt();
            this.rechargeType = in.readInt();
            this.cardNum = in.readUTF();
            this.deposit = in.readDouble();
            this.print = in.readBoolean();
            this.pwd = in.readUTF();
            this.opUuid = in.readUTF();
            this.lunar = in.readInt();
            this.operatorId = in.readLong();


            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Must be given the same version the writer used, or every following read is shifted. Fields
     * skipped for a low version keep whatever the object already held: on a fresh instance opUuid
     * stays empty and lunar and operatorId stay 0.
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {

            this.memberName = in.readUTF();
            this.telephone = in.readUTF();
            this.identity = in.readUTF();
            this.sex = in.readBoolean();
            this.birthday = in.readUTF();
            this.memberStatus = in.readInt();
            this.addType = in.readInt();
            this.memberCardId = in.readInt();
            this.rechargeAmount = in.readDouble();
            this.giftAmount = in.readDouble();
            this.giftPoints = in.readDouble();
            this.startTime = in.readUTF();
            this.finishTime = in.readUTF();
            this.cardTypeId = in.readInt();
            this.rechargeType = in.readInt();
            this.cardNum = in.readUTF();
            this.deposit = in.readDouble();
            this.print = in.readBoolean();
            this.pwd = in.readUTF();

            if(version > 70){
                this.opUuid = in.readUTF();
            }

            if(version > 71){
                this.lunar = in.readInt();
            }

            if(version > 80){
                this.operatorId = in.readLong();
            }
            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Fills every field from the key of the same name and returns the same JsonObject. If any
     * lookup throws, it returns null, and the fields assigned before that point stay changed.
     */
    @Override
    public JsonObject read(JsonObject in) {
        try {

            this.memberName = in.readUTF("memberName");
            this.telephone = in.readUTF("telephone");
            this.identity = in.readUTF("identity");
            this.sex = in.readBoolean("sex");
            this.birthday = in.readUTF("birthday");
            this.memberStatus = in.readInt("memberStatus");
            this.addType = in.readInt("addType");
            this.memberCardId = in.readInt("memberCardId");
            this.rechargeAmount = in.readDouble("rechargeAmount");
            this.giftAmount = in.readDouble("giftAmount");
            this.giftPoints = in.readDouble("giftPoints");
            this.startTime = in.readUTF("startTime");
            this.finishTime = in.readUTF("finishTime");
            this.cardTypeId = in.readInt("cardTypeId");
            this.rechargeType = in.readInt("rechargeType");
            this.cardNum = in.readUTF("cardNum");
            this.deposit = in.readDouble("deposit");
            this.print = in.readBoolean("print");
            this.pwd = in.readUTF("pwd");
            this.opUuid = in.readUTF("opUuid");
            this.lunar = in.readInt("lunar");
            this.operatorId = in.readLong("operatorId");

            return in;

        }catch (Throwable e){
            return null;
        }
    }

    /**
     * Puts all 22 fields under keys equal to their field names and returns the same out. On any
     * Throwable it returns null, and the keys already put remain in out.
     */
    @Override
    public JsonObject write(JsonObject out) {
        try {
            out.put("memberName", memberName);
            out.put("telephone", telephone);
            out.put("identity", identity);
            out.put("sex", sex);
            out.put("birthday", birthday);
            out.put("memberStatus", memberStatus);
            out.put("addType", addType);
            out.put("memberCardId", memberCardId);
            out.put("rechargeAmount", rechargeAmount);
            out.put("giftAmount", giftAmount);
            out.put("giftPoints", giftPoints);
            out.put("startTime", startTime);
            out.put("finishTime", finishTime);
            out.put("cardTypeId", cardTypeId);
            out.put("rechargeType", rechargeType);
            out.put("cardNum", cardNum);
            out.put("deposit", deposit);
            out.put("print", print);
            out.put("pwd", pwd);
            out.put("opUuid", opUuid);
            out.put("lunar", lunar);
            out.put("operatorId", operatorId);
            return out;
        }catch (Throwable e){
            return null;
        }
    }


    /**
     * The getters and setters below store and return values as given; no setter checks ranges such
     * as the memberStatus codes, or addType against TYPES.
     */
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(int memberCardId) {
        this.memberCardId = memberCardId;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public double getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(double giftAmount) {
        this.giftAmount = giftAmount;
    }

    public double getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints(double giftPoints) {
        this.giftPoints = giftPoints;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getOpUuid() {
        return opUuid;
    }

    public void setOpUuid(String opUuid) {
        this.opUuid = opUuid;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }
}
