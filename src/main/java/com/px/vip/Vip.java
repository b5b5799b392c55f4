/*
 * Holds one membership card record and moves it between three forms: a positional binary stream, a
 * JSON object with one key per field, and the cloud argument or result types converted by the
 * static copy factories. The binary layout is a fixed block of strings, doubles and longs followed
 * by groups gated by format version, so write(output, version) and read(input, version) must test
 * the same thresholds in the same order. The unversioned write and read pair equals the full
 * version 83 layout. readObjectWithVersion expects an int version ahead of each record and stores
 * it in the shared PREV_VERSION. Balance, points and spend are changed in place by chargeMoney,
 * pay and use.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.cloud.db.crmvip.CloudCardInfoRet;
import com.px.cloud.db.crmvip.CloudCreateRechargeArg;
import com.px.cloud.db.vip.CloudAddVipArg;

import java.io.IOException;

/**
 * 会员
 */
public class Vip extends Saveable<Vip> implements IVip {
    private static final String TAG = "Vip";
    /**
     * Current format number; at 83 every version threshold below is passed (the last tests greater
     * than 82), so a record written with it carries all versioned fields.
     */
    public static final int VERSION = 83;
    /**
     * Set by readObjectWithVersion to the version prefix of the last record it read; being static
     * and mutable, it is shared by every caller and overwritten on each read.
     */
    public static int PREV_VERSION = 0;

    public static final int ENTITY_CARD = 1;//实体卡
    public static final int VIRTUAL_CARD = 2;//虚拟卡
    public static final int VIRTUAL_CARD_MIN_LENGTH = 15;//虚拟卡最小长度
    /**
     * Passed as option to the three-argument write so the password goes out as an empty string;
     * any other option value writes the real password.
     */
    public static final int LIST_OPTION_NO_PWD = 1;//写入时不选密码
    /**
     * Chinese state labels meaning enabled, stopped, card returned, reported lost and expired.
     */
    public static final String[] STATES = {
            "启用",
            "停用",
            "退卡",
            "挂失",
            "过期"};
    /**
     * Shared instance used as a factory: newObject, newArray and readObjectWithVersion never touch
     * its own fields, so it can produce records without holding one.
     */
    public static final Vip READER = new Vip();
    private String id;
    private String pwd;
    /**
     * lowId caches the lower-case id and is filled lazily by getLowId; carType is not set by the
     * constructor and stays null until a setter, a version 83 stream or JSON supplies it.
     */
    private String name, lowId, carType;
    private String idCard;
    private String phone;
    private String sex;
    /**
     * Also read and written through getPermission and setPermission, so the hotel name and the
     * permission are one stored value.
     */
    private String hotelName;
    private String level;
    /**
     * discount is text whose meaning follows discountType: readMemberCard stores a rate such as
     * "8.5" for a whole-order discount or a plan id for a plan discount.
     */
    private String discount, giftamount;
    /**
     * remain is the spendable balance changed by chargeMoney and pay, charge totals every
     * chargeMoney amount, and totalSpend grows through use.
     */
    private double totalSpend;
    private double remain;
    private double charge;
    /**
     * pid takes the cloud cardId in readMemberCard and the passed pid in the copy factories; carId
     * lives only in memory, since no binary or JSON path writes it.
     */
    private long finishTime, pid, birthDay, score, regTime, bindTime, lastTime, carId;
    /**
     * state is the value that formats up to 23 collapse to zero or nonzero; vipState is kept apart
     * and decides what getShowId returns.
     */
    private int state, type, lunar, vipState, discountType, isCheck, kindCode;
    /**
     * cardTypeId and gradeId are absent from every serialized form, so they are set only by
     * copyCRM, copy(IVip) and the setters.
     */
    private long cardTypeId, memberId, gradeId;
    private String cardTypeName;
    private boolean useVipPrice;//启用会员价
    private double deposit;//押金
    private int scoreBase/*积分计算基数*/, scoreRate/*积分兑换比例*/;

    /**
     * Starts every string except carType and lowId as empty and every number as zero, with three
     * exceptions: useVipPrice true, isCheck 1 and kindCode 1; lunar, vipState, memberId and
     * gradeId take Java's zero default.
     */
    public Vip() {
        id = pwd = name = idCard = phone = sex = hotelName = level = discount = giftamount = "";
        finishTime = pid = birthDay = score = regTime = bindTime = lastTime = 0;
        totalSpend = remain = charge = 0.0D;
        state = type = 0;
        cardTypeId = 0;
        cardTypeName = "";
        useVipPrice = true;
        deposit = 0.0D;
        scoreBase = scoreRate = 0;
        discountType = 0;
        carId = 0;
        isCheck = 1;
        kindCode = 1;
    }

    @Override
    public Vip newObject() {
        // Returns a new default record, never READER itself.
        return new Vip();
    }

    @Override
    public Vip[] newArray(int length) {
        return new Vip[length];
    }

    @Override
    public boolean write(DataOutput output, int version, int option) {
        try {
            output.writeUTF(id);
            output.writeUTF(LIST_OPTION_NO_PWD == option ? "" : pwd);
            output.writeUTF(name);
            output.writeUTF(idCard);
            output.writeUTF(phone);
            output.writeUTF(sex);
            output.writeUTF(hotelName);
            output.writeUTF(level);
            output.writeUTF(discount);
            output.writeUTF(giftamount);
            output.writeDouble(totalSpend);
            output.writeDouble(remain);
            output.writeDouble(charge);
            output.writeLong(finishTime);
            output.writeLong(pid);
            output.writeLong(birthDay);
            output.writeLong(score);
            output.writeLong(regTime);
            output.writeLong(lastTime);
            // Formats up to 23 store only whether state is zero: state 3 written at version 20
            // becomes 1, so the original value cannot be restored from that stream.
            output.writeInt(version > 23 ? state : (0 == state ? 0 : 1));
            // Thresholds are exclusive: version 24 is the first to carry type and useVipPrice, 34
            // deposit, 54 the score pair, 71 memberId, 72 lunar and bindTime, 73 vipState, 79
            // discountType and 83 the last three fields.
            if (version > 23) {
                output.writeInt(type);
                output.writeBoolean(useVipPrice);
            }
            if (version > 33) {
                output.writeDouble(deposit);
            }
            if (version > 53) {
                output.writeInt(scoreBase);
                output.writeInt(scoreRate);
            }
            if (version > 70) {
                output.writeLong(memberId);
            }
            if (version > 71) {
                output.writeInt(lunar);
                output.writeLong(bindTime);
            }
            if (version > 72) {
                output.writeInt(vipState);
            }
            if (version > 78) {
                output.writeInt(discountType);
            }
            if (version > 82) {
                output.writeUTF(carType);
                output.writeInt(isCheck);
                output.writeInt(kindCode);
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(id);
            output.writeUTF(pwd);
            output.writeUTF(name);
            output.writeUTF(idCard);
            output.writeUTF(phone);
            output.writeUTF(sex);
            output.writeUTF(hotelName);
            output.writeUTF(level);
            output.writeUTF(discount);
            output.writeUTF(giftamount);
            output.writeDouble(totalSpend);
            output.writeDouble(remain);
            output.writeDouble(charge);
            output.writeLong(finishTime);
            output.writeLong(pid);
            output.writeLong(birthDay);
            output.writeLong(score);
            output.writeLong(regTime);
            output.writeLong(lastTime);
            output.writeInt(state);
            output.writeInt(type);
            output.writeBoolean(useVipPrice);
            output.writeDouble(deposit);
            output.writeInt(scoreBase);
            output.writeInt(scoreRate);
            output.writeLong(memberId);
            output.writeInt(lunar);
            output.writeLong(bindTime);
            output.writeInt(vipState);
            output.writeInt(discountType);
            output.writeUTF(carType);
            output.writeInt(isCheck);
            output.writeInt(kindCode);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(id);
            output.writeUTF(pwd);
            output.writeUTF(name);
            output.writeUTF(idCard);
            output.writeUTF(phone);
            output.writeUTF(sex);
            output.writeUTF(hotelName);
            output.writeUTF(level);
            output.writeUTF(discount);
            output.writeUTF(giftamount);
            output.writeDouble(totalSpend);
            output.writeDouble(remain);
            output.writeDouble(charge);
            output.writeLong(finishTime);
            output.writeLong(pid);
            output.writeLong(birthDay);
            output.writeLong(score);
            output.writeLong(regTime);
            output.writeLong(lastTime);
            output.writeInt(state);
            if (version > 23) {
                output.writeInt(type);
                output.writeBoolean(useVipPrice);
            }
            if (version > 33) {
                output.writeDouble(deposit);
            }
            if (version > 53) {
                output.writeInt(scoreBase);
                output.writeInt(scoreRate);
            }
            if (version > 70) {
                output.writeLong(memberId);
            }
            if (version > 71) {
                output.writeInt(lunar);
                output.writeLong(bindTime);
            }
            if (version > 72) {
                output.writeInt(vipState);
            }
            if (version > 78) {
                output.writeInt(discountType);
            }
            if (version > 82) {
                output.writeUTF(carType);
                output.writeInt(isCheck);
                output.writeInt(kindCode);
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readUTF();
            pwd = input.readUTF();
            name = input.readUTF();
            idCard = input.readUTF();
            phone = input.readUTF();
            sex = input.readUTF();
            hotelName = input.readUTF();
            level = input.readUTF();
            discount = input.readUTF();
            giftamount = input.readUTF();
            totalSpend = input.readDouble();
            remain = input.readDouble();
            charge = input.readDouble();
            finishTime = input.readLong();
            pid = input.readLong();
            birthDay = input.readLong();
            score = input.readLong();
            regTime = input.readLong();
            lastTime = input.readLong();
            state = input.readInt();
            type = input.readInt();
            useVipPrice = input.readBoolean();
            deposit = input.readDouble();
            scoreBase = input.readInt();
            scoreRate = input.readInt();
            memberId = input.readLong();
            lunar = input.readInt();
            bindTime = input.readLong();
            vipState = input.readInt();
            discountType = input.readInt();
            carType = input.readUTF();
            isCheck = input.readInt();
            kindCode = input.readInt();
            return true;
        } catch (Throwable ignored) {
        }
        // Reached when any read throws; fields read before the failure keep their new values, so
        // the object may be half updated.
        return false;
    }

    @Override
    public Vip readObjectWithVersion(DataInput input) {
        if (null != input) {
            try {
                // The version is stored before the record is read, so PREV_VERSION changes even
                // when the record then fails.
                int version = PREV_VERSION = input.readInt();
                Vip vip = new Vip();
                if (vip.read(input, version)) {
                    return vip;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readUTF();
            pwd = input.readUTF();
            name = input.readUTF();
            idCard = input.readUTF();
            phone = input.readUTF();
            sex = input.readUTF();
            hotelName = input.readUTF();
            level = input.readUTF();
            discount = input.readUTF();
            giftamount = input.readUTF();
            totalSpend = input.readDouble();
            remain = input.readDouble();
            charge = input.readDouble();
            finishTime = input.readLong();
            pid = input.readLong();
            birthDay = input.readLong();
            score = input.readLong();
            regTime = input.readLong();
            lastTime = input.readLong();
            state = input.readInt();
            if (version > 23) {
                type = input.readInt();
                useVipPrice = input.readBoolean();
            }
            if (version > 33) {
                deposit = input.readDouble();
            }
            if (version > 53) {
                scoreBase = input.readInt();
                scoreRate = input.readInt();
            }
            if (version > 70) {
                memberId = input.readLong();
            }
            if (version > 71) {
                lunar = input.readInt();
                bindTime = input.readLong();
            }
            if (version > 72) {
                vipState = input.readInt();
            }
            if (version > 78) {
                discountType = input.readInt();
            }
            if (version > 82) {
                carType = input.readUTF();
                isCheck = input.readInt();
                kindCode = input.readInt();
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readUTF("id");
            pwd = object.readUTF("pwd");
            name = object.readUTF("name");
            lunar = object.readInt("lunar");
            idCard = object.readUTF("idCard");
            phone = object.readUTF("phone");
            sex = object.readUTF("sex");
            hotelName = object.readUTF("hotelName");
            level = object.readUTF("level");
            discount = object.readUTF("discount");
            giftamount = object.readUTF("giftamount");
            totalSpend = object.readDouble("totalSpend");
            remain = object.readDouble("remain");
            charge = object.readDouble("charge");
            finishTime = object.readLong("finishTime");
            pid = object.readLong("pid");
            birthDay = object.readLong("birthDay");
            score = object.readLong("score");
            regTime = object.readLong("regTime");
            lastTime = object.readLong("lastTime");
            state = object.readInt("state");
            type = object.readInt("type");
            useVipPrice = object.readBoolean("useVipPrice");
            deposit = object.readDouble("deposit");
            scoreBase = object.readInt("scoreBase");
            scoreRate = object.readInt("scoreRate");
            memberId = object.readLong("memberId");
            bindTime = object.readLong("bindTime");
            vipState = object.readInt("vipState");
            discountType = object.readInt("discountType");
            carType = object.readUTF("carType");
            isCheck = object.readInt("isCheck");
            kindCode = object.readInt("kindCode");
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", id);
            object.put("pwd", pwd);
            object.put("name", name);
            object.put("lunar", lunar);
            object.put("idCard", idCard);
            object.put("phone", phone);
            object.put("sex", sex);
            object.put("hotelName", hotelName);
            object.put("level", level);
            object.put("discount", discount);
            object.put("giftamount", giftamount);
            object.put("totalSpend", totalSpend);
            object.put("remain", remain);
            object.put("charge", charge);
            object.put("finishTime", finishTime);
            object.put("pid", pid);
            object.put("birthDay", birthDay);
            object.put("score", score);
            object.put("regTime", regTime);
            object.put("lastTime", lastTime);
            object.put("state", state);
            object.put("type", type);
            object.put("useVipPrice", useVipPrice);
            object.put("deposit", deposit);
            object.put("scoreBase", scoreBase);
            object.put("scoreRate", scoreRate);
            object.put("memberId", memberId);
            object.put("bindTime", bindTime);
            object.put("vipState", vipState);
            object.put("discountType", discountType);
            object.put("carType", carType);
            object.put("isCheck", isCheck);
            object.put("kindCode", kindCode);
            return object;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Fills card fields from a cloud member-card JSON whose keys differ from this class's names:
     * cardNum becomes id, cardId becomes pid and telPhone becomes phone. Fields it does not name
     * are left as they were. Returns false if reading any key throws.
     */
    public boolean readMemberCard(JsonObject object) {
        try {
            id = object.readUTF("cardNum");
            pid = object.readLong("cardId");
            memberId = object.readLong("memberId");
            phone = object.readUTF("telPhone");
            useVipPrice = object.readBoolean("isVipPrice");
            // This value selects which key supplies discount: full_discount with discountRate 8.5
            // stores "8.5" and DISCOUNT_ALL, while schema_discount with discountId 12 stores "12"
            // and DISCOUNT_PLAN.
            String discountTypeName = object.readUTF("disCountType");
            if (StringTool.equals(discountTypeName, "full_discount")) {//全单折扣
                discount = String.valueOf(object.readFloat("discountRate"));
                discountType = DISCOUNT_ALL;
            } else if (StringTool.equals(discountTypeName, "schema_discount")) {//方案折扣
                discount = String.valueOf(object.readLong("discountId"));
                discountType = DISCOUNT_PLAN;
            } else {//无折扣
                discountType = DISCOUNT_NO;
            }
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    @Override
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String getPermission() {
        return hotelName;
    }

    public void setPermission(String permission) {
        this.hotelName = permission;
    }

    @Override
    public String getLevel() {
        return level;
    }

    @Override
    public long getGradeId() {
        return gradeId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGiftAmount() {
        return giftamount;
    }

    public void setGiftamount(String giftamount) {
        this.giftamount = giftamount;
    }

    @Override
    public double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(double totalSpend) {
        this.totalSpend = totalSpend;
    }

    @Override
    public double getRemain() {
        return remain;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    @Override
    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    @Override
    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public long getPid() {
        return pid;
    }

    public void setPid(long value) {
        pid = value;
    }

    @Override
    public long getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    @Override
    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    @Override
    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    @Override
    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    @Override
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    @Override
    public boolean isUseVipPrice() {
        return useVipPrice;
    }

    public void setUseVipPrice(boolean useVipPrice) {
        this.useVipPrice = useVipPrice;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getScoreBase() {
        return scoreBase;
    }

    public void setScoreBase(int scoreBase) {
        this.scoreBase = scoreBase;
    }

    public int getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(int scoreRate) {
        this.scoreRate = scoreRate;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    /**
     * Copies each element through copy(IVip), so null elements become null entries; returns null
     * for a null array, or logs the error and returns null if any copy throws.
     */
    public static Vip[] copy(IVip[] vips) {
        if (null != vips) {
            try {
                Vip[] copies = new Vip[vips.length];
                for (int i = 0; i < copies.length; i++) {
                    copies[i] = copy(vips[i]);
                }
                return copies;
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return null;
    }

    /**
     * Reads values through IVip getters; giftamount, deposit, the score pair, lunar, vipState,
     * discountType, cardTypeId, cardTypeName, carType, carId, isCheck and kindCode are not copied
     * and keep constructor defaults. Returns null for a null source.
     */
    public static Vip copy(IVip source) {
        if (null != source) {
            Vip vip = new Vip();
            vip.id = source.getId();
            vip.memberId = source.getMemberId();
            vip.pwd = source.getPwd();
            vip.name = source.getName();
            vip.idCard = source.getIdCard();
            vip.phone = source.getPhone();
            vip.sex = source.getSex();
            // The source's permission lands in hotelName, the field getPermission reads back.
            vip.hotelName = source.getPermission();
            vip.level = source.getLevel();
            vip.discount = source.getDiscount();
            vip.totalSpend = source.getTotalSpend();
            vip.remain = source.getRemain();
            vip.charge = source.getCharge();
            vip.finishTime = source.getFinishTime();
            vip.pid = source.getPid();
            vip.birthDay = source.getBirthDay();
            vip.score = source.getScore();
            vip.regTime = source.getRegTime();
            vip.lastTime = source.getLastTime();
            vip.state = source.getState();
            vip.type = source.getType();
            vip.bindTime = source.getBindTime();
            vip.useVipPrice = source.isUseVipPrice();
            vip.gradeId = source.getGradeId();
            return vip;
        }
        return null;
    }

    /**
     * Builds a local record from the cloud add-member argument; only pid, password, name, card
     * number and phone are set, and the int pid widens to long.
     */
    public static Vip copy(CloudAddVipArg arg, int pid) {
        if (null != arg) {
            Vip vip = new Vip();
            vip.pid = pid;
            vip.pwd = arg.getPwd();
            vip.name = arg.getMemberName();
            vip.id = arg.getCardNum();
            vip.phone = arg.getTelephone();
            return vip;
        }
        return null;
    }

    /**
     * Same mapping for the CRM recharge argument, also keeping its card type id; pid is a long
     * here.
     */
    public static Vip copyCRM(CloudCreateRechargeArg arg, long pid) {
        if (null != arg) {
            Vip vip = new Vip();
            vip.pid = pid;
            vip.pwd = arg.getPassword();
            vip.name = arg.getMemberName();
            vip.id = arg.getCardNo();
            vip.phone = arg.getMobile();
            vip.cardTypeId = arg.getCardTypeId();
            return vip;
        }
        return null;
    }

    /**
     * Builds a record from a cloud card lookup result with no password set; the card number fills
     * both id and idCard.
     */
    public static Vip copyCRMByCloudCardInfoRet(CloudCardInfoRet arg, long pid) {
        if (null != arg) {
            Vip vip = new Vip();
            vip.pid = pid;
            vip.name = arg.getMemberName();
            vip.id = arg.getCardNo();
            vip.phone = arg.getMobile();
            vip.idCard = arg.getCardNo();
            return vip;
        }
        return null;
    }

    /**
     * Adds money to both the balance and the running total charged: remain 100 and charge 500 with
     * money 50 give 150 and 550. There is no sign check, so a negative amount lowers both.
     */
    public void chargeMoney(double money) {
        remain += money;
        charge += money;
    }

    /**
     * Deducts money from the balance and point from the score with no floor; remain 30 paid 50
     * leaves -20.
     */
    public void pay(double money, int point) {
        remain -= money;
        score -= point;
    }

    /**
     * Adds price, widened from float to double, to the lifetime spend; remain is not changed here.
     */
    public void use(float price) {
        totalSpend += price;
    }

    /**
     * Balance excluding gift money: parses giftamount with NumTool.atod, subtracts it and clamps
     * at zero, so remain 120 with giftamount "30" gives 90 while remain 20 gives 0.
     */
    public double getRemainNoGift() {
        return Math.max(0D, remain - NumTool.atod(giftamount));
    }

    public String getHotelName() {
        return hotelName;
    }

    /**
     * Computes the lower-case id once and caches it in lowId; setId and the read methods do not
     * clear the cache, so later id changes are not reflected.
     */
    public String getLowId() {
        if (null == lowId) {
            lowId = id.toLowerCase();
        }
        return lowId;
    }

    public int getLunar() {
        return lunar;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    /**
     * True when a discount type other than DISCOUNT_NO is set or member prices apply; false only
     * when both are off.
     */
    public boolean isUseDiscount() {
        return discountType != DISCOUNT_NO || useVipPrice;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Shows the card id when vipState is 1 and the phone number for every other vipState value,
     * including the default 0.
     */
    public String getShowId() {
        return 1 == vipState ?
                id :
                phone;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }
}
