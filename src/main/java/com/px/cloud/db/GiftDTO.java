/*
 * Holds sixteen discount and deduction amounts for one record as long values and converts them to
 * and from two forms: a binary stream and a JsonObject. The binary form has no keys, so the
 * write(DataOutput) and read(DataInput) pair depends only on the fixed order in which the sixteen
 * longs appear. The JSON form uses a key for each field, and each key is the same as its field
 * name. newObject and newArray let the Saveable base create fresh instances and arrays of this
 * type without reflection.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GiftDTO extends Saveable<GiftDTO> {

    /**
     * Shared static instance with every amount at zero; newObject and newArray never read its
     * fields, so it works as a factory, but any code that calls a setter or a read method on it
     * changes state that every user of READER sees.
     */
    public static final GiftDTO READER = new GiftDTO();

    /**
     * Each amount is a plain long that starts at zero; no setter or reader checks its sign or
     * range, so negative or very large values are stored as given.
     */
    private long freeMoney;//优免
    private long giftMoney;//赠送
    private long comboDiscountMoney;//套餐/套餐优惠活动打折
	private long vippriceMoney; //会员折扣							
    private long redpacketMoney;//红包
    private long couponMoney;//代金券/优惠券
    private long groupbuyMoney;//团购/券码
    private long memberDiscountMoney;
	private long singleDiscountMoney; //单品打折
	private long foodDiscountMoney; //折扣
	private long totalDiscountMoney; //全单打折金额
    private long vippointsMoney;//会员积分
    private long vipgiftMoney;//优惠金额
    private long wipeAtMoney; //抹零
    private long wipeMtMoney;
    private long meituanReserveDiscountMoney;

    /**
     * Leaves every amount at zero, the state that newObject hands to read before the fields are
     * filled.
     */
    public GiftDTO() {
    }

    /**
     * All sixteen parameters are longs in the same order as the fields, so the compiler cannot
     * catch two swapped arguments; check the position of each one against the field list.
     */
    public GiftDTO(long freeMoney, long giftMoney, long comboDiscountMoney, long vippriceMoney, long redpacketMoney, long couponMoney, long groupbuyMoney, long memberDiscountMoney, long singleDiscountMoney, long foodDiscountMoney, long totalDiscountMoney, long vippointsMoney, long vipgiftMoney, long wipeAtMoney, long wipeMtMoney,long meituanReserveDiscountMoney) {
        this.freeMoney = freeMoney;
        this.giftMoney = giftMoney;
        this.comboDiscountMoney = comboDiscountMoney;
		this.vippriceMoney = vippriceMoney;
        this.redpacketMoney = redpacketMoney;
        this.couponMoney = couponMoney;
        this.groupbuyMoney = groupbuyMoney;
        this.memberDiscountMoney = memberDiscountMoney;
		this.singleDiscountMoney = singleDiscountMoney;
		this.foodDiscountMoney = foodDiscountMoney;
		this.totalDiscountMoney = totalDiscountMoney;
        this.vippointsMoney = vippointsMoney;
        this.vipgiftMoney = vipgiftMoney;
        this.wipeAtMoney = wipeAtMoney;
        this.wipeMtMoney = wipeMtMoney;
        this.meituanReserveDiscountMoney = meituanReserveDiscountMoney;
    }

    /**
     * Each getter and setter reads or writes one field directly, with no validation and no effect
     * on the other fields.
     */
    public long getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(long freeMoney) {
        this.freeMoney = freeMoney;
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }

    public long getComboDiscountMoney() {
        return comboDiscountMoney;
    }

    public void setComboDiscountMoney(long comboDiscountMoney) {
        this.comboDiscountMoney = comboDiscountMoney;
    }

	public long getVippriceMoney() {
        return vippriceMoney;
    }

    public void setVippriceMoney(long vippriceMoney) {
        this.vippriceMoney = vippriceMoney;
    }

    public long getRedpacketMoney() {
        return redpacketMoney;
    }

    public void setRedpacketMoney(long redpacketMoney) {
        this.redpacketMoney = redpacketMoney;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public long getGroupbuyMoney() {
        return groupbuyMoney;
    }

    public void setGroupbuyMoney(long groupbuyMoney) {
        this.groupbuyMoney = groupbuyMoney;
    }

    public long getMemberDiscountMoney() {
        return memberDiscountMoney;
    }

    public void setMemberDiscountMoney(long memberDiscountMoney) {
        this.memberDiscountMoney = memberDiscountMoney;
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

	public long getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(long totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

	public long getVippointsMoney() {
        return vippointsMoney;
    }

    public void setVippointsMoney(long vippointsMoney) {
        this.vippointsMoney = vippointsMoney;
    }

    public long getVipgiftMoney() {
        return vipgiftMoney;
    }

    public void setVipgiftMoney(long vipgiftMoney) {
        this.vipgiftMoney = vipgiftMoney;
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

    public long getMeituanReserveDiscountMoney() {
        return meituanReserveDiscountMoney;
    }

    public void setMeituanReserveDiscountMoney(long meituanReserveDiscountMoney) {
        this.meituanReserveDiscountMoney = meituanReserveDiscountMoney;
    }

    /**
     * Writes the sixteen amounts as consecutive longs with no count, key or version marker, so the
     * byte layout is defined only by the order of these calls.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            // This order is the binary format, and read(DataInput) must consume the fields in
            // exactly the same sequence. Adding, removing or reordering a field here without the
            // same change there breaks the mapping, and data saved in the old order would then
            // load into the wrong fields.
            output.writeLong(this.freeMoney);
            output.writeLong(this.giftMoney);
            output.writeLong(this.comboDiscountMoney);
			output.writeLong(this.vippriceMoney);
			output.writeLong(this.redpacketMoney);
            output.writeLong(this.couponMoney);
            output.writeLong(this.groupbuyMoney);
            output.writeLong(this.memberDiscountMoney);
			output.writeLong(this.singleDiscountMoney);
			output.writeLong(this.foodDiscountMoney);
			output.writeLong(this.totalDiscountMoney);
            output.writeLong(this.vippointsMoney);
            output.writeLong(this.vipgiftMoney);
            output.writeLong(this.wipeAtMoney);
            output.writeLong(this.wipeMtMoney);
            output.writeLong(this.meituanReserveDiscountMoney);
            
            return true;
        } catch (Throwable e) {
            // Any Throwable is turned into false, but the longs written before the failure stay in
            // the output, so the caller cannot assume that nothing was written.
            return false;
        }
    }

    /**
     * Adds all sixteen fields to the JsonObject passed in and returns that same object, so it can
     * fill an object that already holds other keys.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            // These key strings must match the ones in read(JsonObject); renaming a field without
            // changing both places leaves stored JSON unreadable for that field.
            object.put("freeMoney", this.freeMoney);
            object.put("giftMoney", this.giftMoney);
            object.put("comboDiscountMoney", this.comboDiscountMoney);
			object.put("vippriceMoney", this.vippriceMoney);
			object.put("redpacketMoney", this.redpacketMoney);
            object.put("couponMoney", this.couponMoney);
            object.put("groupbuyMoney", this.groupbuyMoney);
            object.put("memberDiscountMoney", this.memberDiscountMoney);
			object.put("singleDiscountMoney", this.singleDiscountMoney);
			object.put("foodDiscountMoney", this.foodDiscountMoney);
			object.put("totalDiscountMoney", this.totalDiscountMoney);
            object.put("vippointsMoney", this.vippointsMoney);
            object.put("vipgiftMoney", this.vipgiftMoney);
            object.put("wipeAtMoney", this.wipeAtMoney);
            object.put("wipeMtMoney", this.wipeMtMoney);
            object.put("meituanReserveDiscountMoney", this.meituanReserveDiscountMoney);
            return object;
        } catch (Throwable e) {
            // Returns null on failure, yet the keys put before the failure remain in the caller's
            // object.
            return null;
        }
    }

    /**
     * Fills the fields in place from the stream, in the same sequence write(DataOutput) used.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            // Each readLong takes the next value in the stream, so one field read out of order
            // shifts every later field by one position.
            this.freeMoney = input.readLong();
            this.giftMoney = input.readLong();
            this.comboDiscountMoney = input.readLong();
			this.vippriceMoney = input.readLong();
			this.redpacketMoney = input.readLong();
            this.couponMoney = input.readLong();
            this.groupbuyMoney = input.readLong();
            this.memberDiscountMoney = input.readLong();
			this.singleDiscountMoney = input.readLong();
			this.foodDiscountMoney = input.readLong();
			this.totalDiscountMoney = input.readLong();
            this.vippointsMoney = input.readLong();
            this.vipgiftMoney = input.readLong();
            this.wipeAtMoney = input.readLong();
            this.wipeMtMoney = input.readLong();
            this.meituanReserveDiscountMoney = input.readLong();
            return true;
        } catch (Throwable e) {
            // Returns false on any Throwable, but the fields assigned before the failure keep
            // their new values and the rest keep their old ones, so the instance may be partly
            // updated.
            return false;
        }
    }

    /**
     * Reads each field by key from the given object and returns that object. Its failure handling
     * matches write(JsonObject): null is returned, and the fields set before the failure keep
     * their new values.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.freeMoney = object.readLong("freeMoney");
            this.giftMoney = object.readLong("giftMoney");
            this.comboDiscountMoney = object.readLong("comboDiscountMoney");
			this.vippriceMoney = object.readLong("vippriceMoney");
			this.redpacketMoney = object.readLong("redpacketMoney");
            this.couponMoney = object.readLong("couponMoney");
            this.groupbuyMoney = object.readLong("groupbuyMoney");
            this.memberDiscountMoney = object.readLong("memberDiscountMoney");
			this.singleDiscountMoney = object.readLong("singleDiscountMoney");
			this.foodDiscountMoney = object.readLong("foodDiscountMoney");
			this.totalDiscountMoney = object.readLong("totalDiscountMoney");
            this.vippointsMoney = object.readLong("vippointsMoney");
            this.vipgiftMoney = object.readLong("vipgiftMoney");
            this.wipeAtMoney = object.readLong("wipeAtMoney");
            this.wipeMtMoney = object.readLong("wipeMtMoney");
            this.meituanReserveDiscountMoney = object.readLong("meituanReserveDiscountMoney");
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns a new zeroed instance with no link to this one, so READER can create objects that
     * are then filled by a read method.
     */
    @Override
    public GiftDTO newObject() {
        return new GiftDTO();
    }

    /**
     * Returns an array of the given size whose elements are all null; callers must create and fill
     * each element themselves.
     */
    @Override
    public GiftDTO[] newArray(int size) {
        return new GiftDTO[size];
    }
}
