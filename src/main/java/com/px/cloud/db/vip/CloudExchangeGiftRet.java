/*
 * Describes one exchangeable item returned by the points-exchange service: id, name, kind, stock
 * counts, value, coupon id, start and finish times, status, points rule and cost, plus a card-type
 * rule and points figure. Binary write and read share one field order that does not follow the
 * declaration order, beginning with costPointNum and finishTime, so both must change together. The
 * JsonObject pair matches by key and stores costPointNum and costPointRule under costPointsNum and
 * costPointsRule. getType turns the stored byte into a display label instead of returning it.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 积分兑换 - 兑换礼品 返回结果
 */
public class CloudExchangeGiftRet extends Saveable<CloudExchangeGiftRet>{

    private static final String TAG = "CloudExchangeGiftRet";
    public static final CloudExchangeGiftRet READER = new CloudExchangeGiftRet();

    /**
     * These fields have no initializers, so the numbers start at 0 and name starts as null until a
     * read or setter fills it; only the two card-type fields are set to 0 explicitly.
     */
    private long id;
    private String name;
    private byte type;
    private int totalNum;
    private int leftNum;
    private int giftValue;
    private long couponId;
    private long startTime;
    private long finishTime;
    private byte status;    // 状态 0-停用 1-启用
    private int eachMax;
    private byte costPointRule; // 积分判断 1-具体数字 2-固定比例
    private int costPointNum;
    private int exchangeNum;    // 规则判断为0，兑换数量为1

    private int cardTypeRule = 0;
    private int cardTypePointsNum = 0;
    /**
     * Writes 16 fields in a fixed order that read(DataInput) consumes in exactly this sequence;
     * type, costPointRule and status go out as single bytes. Returns false if any write throws.
     */
    @Override
    public boolean write(DataOutput out) {
        try {

            out.writeInt(costPointNum);
            out.writeLong(finishTime);
            out.writeInt(exchangeNum);
            out.writeByte(type);
            out.writeLong(couponId);
            out.writeInt(leftNum);
            out.writeInt(totalNum);
            out.writeByte(costPointRule);
            out.writeUTF(name);
            out.writeInt(giftValue);
            out.writeLong(startTime);
            out.writeLong(id);
            out.writeInt(eachMax);
            out.writeByte(status);
            out.writeInt(cardTypeRule);
            out.writeInt(cardTypePointsNum);

            return true;
        }catch (Throwable e){
            return false;
        }
    }



    @Override
    public JsonObject write(JsonObject out) {
        try {

            // The JSON key is costPointsNum rather than the field name, and read(JsonObject) looks
            // up the same key, so a rename must change both sides together.
            out.put("costPointsNum", costPointNum);
            out.put("finishTime", finishTime);
            out.put("exchangeNum", exchangeNum);
            out.put("type", type);
            out.put("couponId", couponId);
            out.put("leftNum", leftNum);
            out.put("totalNum", totalNum);
            // costPointRule is likewise stored under costPointsRule, the key read(JsonObject)
            // expects.
            out.put("costPointsRule", costPointRule);
            out.put("name", name);
            out.put("giftValue", giftValue);
            out.put("startTime", startTime);
            out.put("id", id);
            out.put("eachMax", eachMax);
            out.put("status", status);
            out.put("cardTypeRule", cardTypeRule);
            out.put("cardTypePointsNum", cardTypePointsNum);

            return out;
        }catch (Throwable e){
            return null;
        }
    }

    /**
     * Mirror of write(DataOutput) with matching types, so a stream from that writer fills every
     * field. On a short stream it returns false, and the fields read so far stay assigned.
     */
    @Override
    public boolean read(DataInput in) {
        try {

            this.costPointNum = in.readInt();
            this.finishTime = in.readLong();
            this.exchangeNum = in.readInt();
            this.type = in.readByte();
            this.couponId = in.readLong();
            this.leftNum = in.readInt();
            this.totalNum = in.readInt();
            this.costPointRule = in.readByte();
            this.name = in.readUTF();
            this.giftValue = in.readInt();
            this.startTime = in.readLong();
            this.id = in.readLong();
            this.eachMax = in.readInt();
            this.status = in.readByte();
            this.cardTypeRule = in.readInt();
            this.cardTypePointsNum = in.readInt();

            return true;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * The keys are looked up individually, so reading cardTypeRule and cardTypePointsNum early is
     * harmless; only the key names must match the writer. Returns null if any lookup throws.
     */
    @Override
    public JsonObject read(JsonObject in) {
        try {
            this.costPointNum = in.readInt("costPointsNum");
            this.finishTime = in.readLong("finishTime");
            this.exchangeNum = in.readInt("exchangeNum");
            this.type = in.readByte("type");
            this.couponId = in.readLong("couponId");
            this.leftNum = in.readInt("leftNum");
            this.cardTypeRule = in.readInt("cardTypeRule");
            this.cardTypePointsNum = in.readInt("cardTypePointsNum");
            this.totalNum = in.readInt("totalNum");
            this.costPointRule = in.readByte("costPointsRule");
            this.name = in.readUTF("name");
            this.giftValue = in.readInt("giftValue");
            this.startTime = in.readLong("startTime");
            this.id = in.readLong("id");
            this.eachMax = in.readInt("eachMax");
            this.status = in.readByte("status");

            return in;
        }catch (Throwable e){
            return null;
        }
    }

    /**
     * Factory overrides that return a default instance and an empty typed array of the requested
     * length.
     */
    @Override
    public CloudExchangeGiftRet newObject() {
        return new CloudExchangeGiftRet();
    }

    @Override
    public CloudExchangeGiftRet[] newArray(int length) {
        return new CloudExchangeGiftRet[length];
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a label, not the stored byte: type 1 gives 礼品, type 2 gives 券, and any other value,
     * including the default 0, gives an empty string.
     */
    public String getType() {
        if(type == 1){
            return "礼品";
        }else if(type == 2){
            return "券";
        }
        return "";
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /**
     * Assigns finishTime, the value getFinishTime returns.
     */
    public void setFinishime(long finishime) {
        this.finishTime = finishime;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public int getEachMax() {
        return eachMax;
    }

    public void setEachMax(int eachMax) {
        this.eachMax = eachMax;
    }

    public byte getCostPointRule() {
        return costPointRule;
    }

    public void setCostPointRule(byte costPointRule) {
        this.costPointRule = costPointRule;
    }

    public int getCostPointNum() {
        return costPointNum;
    }

    public void setCostPointNum(int costPointNum) {
        this.costPointNum = costPointNum;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getCardTypeRule() {
        return cardTypeRule;
    }

    public void setCardTypeRule(int cardTypeRule) {
        this.cardTypeRule = cardTypeRule;
    }

    public int getCardTypePointsNum() {
        return cardTypePointsNum;
    }

    public void setCardTypePointsNum(int cardTypePointsNum) {
        this.cardTypePointsNum = cardTypePointsNum;
    }
}
