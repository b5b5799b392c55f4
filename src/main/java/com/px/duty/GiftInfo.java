/*
 * Holds seventeen discount and gift amounts as longs, converts them to and from a binary stream
 * and a JSON object, and totals them with sum. The binary form writes the seventeen longs in
 * declaration order, and read takes them back in that same order. The versioned overloads ignore
 * ver and delegate, so the layout is the same at every version. JSON uses each field name as its
 * key. Each conversion turns any failure into false or null instead of throwing.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GiftInfo extends Saveable<GiftInfo> {
    /** 免单 */
    private long freeMoney = 0;

    /**
     * Fields without an initializer start at 0 as Java longs, the same as the explicit 0 on
     * freeMoney and giveMoney.
     */
    private long comboDiscountMoney;
    private long redPacketMoney;
    /** 会员折扣 */
    private long memberDiscountMoney;

    private long vipPriceMoney;

    private long foodDiscountMoney;
    private long groupBuyMoney;
    private long couponMoney;
    private long totalDiscountMoney;
    private long vipPointsMoney;
    private long vipGiftMoney;
    private long wipeAtMoney;
    private long wipeMtMoney;
    private long mtReserveDiscountMoney;
    private long outOrderDiscountMoney;
    /** 单品折扣 */
    private long singleDiscountMoney;

    /** 赠送*/
    private long giveMoney = 0;

    /**
     * The order must match read(DataInput) exactly. Since every value is a long, swapping two
     * lines on one side would load each amount into the other field without any error.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(this.freeMoney);
            output.writeLong(this.comboDiscountMoney);
            output.writeLong(this.redPacketMoney);
            output.writeLong(this.memberDiscountMoney);

            output.writeLong(this.vipPriceMoney);
            output.writeLong(this.foodDiscountMoney);
            output.writeLong(this.groupBuyMoney);
            output.writeLong(this.couponMoney);
            output.writeLong(this.totalDiscountMoney);
            output.writeLong(this.vipPointsMoney);
            output.writeLong(this.vipGiftMoney);
            output.writeLong(this.wipeAtMoney);
            output.writeLong(this.wipeMtMoney);
            output.writeLong(this.mtReserveDiscountMoney);
            output.writeLong(this.outOrderDiscountMoney);
            output.writeLong(this.singleDiscountMoney);
            output.writeLong(this.giveMoney);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean write(DataOutput output, int ver) {
        try {
            // The inner write returns false instead of throwing, so its result is passed on.
            return write(output);
        } catch (final Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.freeMoney = input.readLong();
            this.comboDiscountMoney = input.readLong();
            this.redPacketMoney = input.readLong();
            this.memberDiscountMoney = input.readLong();

            this.vipPriceMoney = input.readLong();
            this.foodDiscountMoney = input.readLong();
            this.groupBuyMoney = input.readLong();
            this.couponMoney = input.readLong();
            this.totalDiscountMoney = input.readLong();
            this.vipPointsMoney = input.readLong();
            this.vipGiftMoney = input.readLong();
            this.wipeAtMoney = input.readLong();
            this.wipeMtMoney = input.readLong();
            this.mtReserveDiscountMoney = input.readLong();
            this.outOrderDiscountMoney = input.readLong();
            this.singleDiscountMoney = input.readLong();
            this.giveMoney = input.readLong();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int ver) {
        try {
            // The inner read returns false instead of throwing, so its result is passed on.
            return read(input);
        } catch (final Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jump) {
        try {
            this.freeMoney = jump.readLong("freeMoney");
            this.comboDiscountMoney = jump.readLong("comboDiscountMoney");
            this.redPacketMoney = jump.readLong("redPacketMoney");
            this.memberDiscountMoney = jump.readLong("memberDiscountMoney");

            this.vipPriceMoney = jump.readLong("vipPriceMoney");
            this.foodDiscountMoney = jump.readLong("foodDiscountMoney");
            this.groupBuyMoney = jump.readLong("groupBuyMoney");
            this.couponMoney = jump.readLong("couponMoney");
            this.totalDiscountMoney = jump.readLong("totalDiscountMoney");
            this.vipPointsMoney = jump.readLong("vipPointsMoney");
            this.vipGiftMoney = jump.readLong("vipGiftMoney");
            this.wipeAtMoney = jump.readLong("wipeAtMoney");
            this.wipeMtMoney = jump.readLong("wipeMtMoney");
            this.mtReserveDiscountMoney = jump.readLong("mtReserveDiscountMoney");
            this.outOrderDiscountMoney = jump.readLong("outOrderDiscountMoney");
            this.singleDiscountMoney = jump.readLong("singleDiscountMoney");
            this.giveMoney = jump.readLong("giveMoney");
            return jump;
        } catch (final Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jump) {
        try {
            jump.put("freeMoney", this.freeMoney);
            jump.put("comboDiscountMoney", this.comboDiscountMoney);
            jump.put("redPacketMoney", this.redPacketMoney);
            jump.put("memberDiscountMoney", this.memberDiscountMoney);

            jump.put("vipPriceMoney", this.vipPriceMoney);
            jump.put("foodDiscountMoney", this.foodDiscountMoney);
            jump.put("groupBuyMoney", this.groupBuyMoney);
            jump.put("couponMoney", this.couponMoney);
            jump.put("totalDiscountMoney", this.totalDiscountMoney);
            jump.put("vipPointsMoney", this.vipPointsMoney);
            jump.put("vipGiftMoney", this.vipGiftMoney);
            jump.put("wipeAtMoney", this.wipeAtMoney);
            jump.put("wipeMtMoney", this.wipeMtMoney);
            jump.put("mtReserveDiscountMoney", this.mtReserveDiscountMoney);
            jump.put("outOrderDiscountMoney", this.outOrderDiscountMoney);
            jump.put("singleDiscountMoney", this.singleDiscountMoney);
            jump.put("giveMoney", this.giveMoney);
            return jump;
        } catch (final Throwable e) {
            return null;
        }
    }

    @Override
    public GiftInfo newObject() {
        return new GiftInfo();
    }

    @Override
    public GiftInfo[] newArray(int n) {
        return new GiftInfo[n];
    }

    public long getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(long freeMoney) {
        this.freeMoney = freeMoney;
    }

    public long getComboDiscountMoney() {
        return comboDiscountMoney;
    }

    public void setComboDiscountMoney(long comboDiscountMoney) {
        this.comboDiscountMoney = comboDiscountMoney;
    }

    public long getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(long redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public long getMemberDiscountMoney() {
        return memberDiscountMoney;
    }

    public void setMemberDiscountMoney(long memberDiscountMoney) {
        this.memberDiscountMoney = memberDiscountMoney;
    }

    public long getVipPriceMoney() {
        return vipPriceMoney;
    }

    public void setVipPriceMoney(long vipPriceMoney) {
        this.vipPriceMoney = vipPriceMoney;
    }

    public long getSingleDiscountMoney() {
        return singleDiscountMoney;
    }

    public void setSingleDiscountMoney(long singleDiscountMoney) {
        this.singleDiscountMoney = singleDiscountMoney;
    }

    public long getFoodDiscountMoney() {
        return foodDiscountMoney;
    }

    public void setFoodDiscountMoney(long foodDiscountMoney) {
        this.foodDiscountMoney = foodDiscountMoney;
    }

    public long getGroupBuyMoney() {
        return groupBuyMoney;
    }

    public void setGroupBuyMoney(long groupBuyMoney) {
        this.groupBuyMoney = groupBuyMoney;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public long getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(long totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public long getVipPointsMoney() {
        return vipPointsMoney;
    }

    public void setVipPointsMoney(long vipPointsMoney) {
        this.vipPointsMoney = vipPointsMoney;
    }

    public long getVipGiftMoney() {
        return vipGiftMoney;
    }

    public void setVipGiftMoney(long vipGiftMoney) {
        this.vipGiftMoney = vipGiftMoney;
    }

    public long getWipeAtMoney() {
        return wipeAtMoney;
    }

    public void setWipeAtMoney(long wipeAtMoney) {
        this.wipeAtMoney = wipeAtMoney;
    }

    public long getWipeMtMoney() {
        return wipeMtMoney;
    }

    public void setWipeMtMoney(long wipeMtMoney) {
        this.wipeMtMoney = wipeMtMoney;
    }

    public long getMtReserveDiscountMoney() {
        return mtReserveDiscountMoney;
    }

    public void setMtReserveDiscountMoney(long mtReserveDiscountMoney) {
        this.mtReserveDiscountMoney = mtReserveDiscountMoney;
    }

    public long getOutOrderDiscountMoney() {
        return outOrderDiscountMoney;
    }

    public void setOutOrderDiscountMoney(long outOrderDiscountMoney) {
        this.outOrderDiscountMoney = outOrderDiscountMoney;
    }

    public long getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(long giveMoney) {
        this.giveMoney = giveMoney;
    }

    /**
     * Adds all seventeen amounts with equal weight, totalDiscountMoney included. For example,
     * freeMoney 100, couponMoney 50 and giveMoney 25 with the rest 0 give 175. Long addition wraps
     * silently on overflow, and no amount is checked for sign, so a negative amount lowers the
     * total.
     */
    public long sum() {
        return comboDiscountMoney + couponMoney + foodDiscountMoney + freeMoney + groupBuyMoney
                + mtReserveDiscountMoney + memberDiscountMoney + redPacketMoney + singleDiscountMoney
                + wipeMtMoney + wipeAtMoney + outOrderDiscountMoney + totalDiscountMoney
                + vipPriceMoney + vipPointsMoney + vipGiftMoney + giveMoney;
    }

    /**
     * A shared instance with zero amounts; its newObject and newArray give new GiftInfo objects
     * and arrays.
     */
    public static final GiftInfo READER = new GiftInfo();
}
