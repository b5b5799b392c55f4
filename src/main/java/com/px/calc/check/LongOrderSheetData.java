package com.px.calc.check;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.order.sheet.OrderSheetData;

/**
 * The totals of a set of orders in money units of 1/10000 yuan; the long counterpart of
 * OrderSheetData, with the same fields in the same order. Totals only grow through the add
 * methods.
 */
public class LongOrderSheetData extends Saveable<LongOrderSheetData> {
	/**
	 * Shared instance for reading. Adding to it would change the totals seen by every user of
	 * READER.
	 */
	public static final LongOrderSheetData READER = new LongOrderSheetData();

	private long needMoney = 0; //应收
	private long foodNeedMoney = 0; //菜品销售金额
	private long serviceCharge = 0; //服务费
	private long free = 0;
	private long credit = 0;
	private long foodReal = 0; //菜品实收
	private long vipDiscount = 0; //会员折扣
	private long vipPriceDiscount = 0; //会员价
	private long vipDiscountDiscount = 0; //会员卡折扣方案
	private long vipScore = 0; //积分
	private long vipGift = 0; //赠送账户
	private long vipReal = 0; //实收
	/**
	 * Nothing here derives this from vipScore, vipGift and vipReal. Callers of addVipAll must keep
	 * it equal to their sum.
	 */
	private long vipAll = 0; //vipScore + vipGift + vipReal
	/**
	 * Kept apart from its parts. addDiscount does not sum fullDiscount, partDiscount,
	 * singleDiscount, comboDiscount and vipDiscount, so the caller must keep them in step.
	 */
	private long discount = 0; //折扣(全单折+方案折+菜品折+套餐折+会员折扣)
	private long fullDiscount = 0; //全单折
	private long partDiscount = 0; //方案折
	private long singleDiscount = 0; //菜品折
	private long comboDiscount = 0; //套餐折
	/**
	 * Like discount, this total is only what addPreferential was given. It is never recomputed
	 * from wipe, gift, red and the rest.
	 */
	private long preferential = 0; //优惠 =折扣 + 抹零 + 赠送+红包+团购券优惠券让利 + 会员抵现+会员赠送
	private long wipe = 0; //手动抹零
	private long systemWipe = 0; //系统抹零
	private long gift = 0; //赠送
	private long red = 0; //红包
	private long couponDiscount = 0; //优惠券让利
	private long grouponDiscount = 0; //团购券让利
	/**
	 * Not computed from cash, card and third. It holds only what addReal was given.
	 */
	private long real = 0; //实收 = 现金 + 刷卡 + 第三方 + 挂账 + 会员 + 优惠券
	private long cash = 0; //现金
	private long card = 0; //刷卡
	private long third = 0; //第三方
	private long couponReal = 0; //优惠券成本
	private long grouponReal = 0; //团购券成本

	@Override
	public LongOrderSheetData newObject() {
		return new LongOrderSheetData();
	}

	@Override
	public LongOrderSheetData[] newArray(int size) {
		return new LongOrderSheetData[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// This write order is the stream format, and read must take the fields in exactly the same
		// order. A field added to one side but not the other shifts every later field. On failure
		// some longs may already be in out.
		try {
			out.writeLong(needMoney);
			out.writeLong(foodNeedMoney);
			out.writeLong(serviceCharge);
			out.writeLong(free);
			out.writeLong(credit);
			out.writeLong(foodReal);
			out.writeLong(vipDiscount);
			out.writeLong(vipPriceDiscount);
			out.writeLong(vipDiscountDiscount);
			out.writeLong(vipScore);
			out.writeLong(vipGift);
			out.writeLong(vipReal);
			out.writeLong(vipAll);
			out.writeLong(discount);
			out.writeLong(fullDiscount);
			out.writeLong(partDiscount);
			out.writeLong(singleDiscount);
			out.writeLong(comboDiscount);
			out.writeLong(preferential);
			out.writeLong(wipe);
			out.writeLong(systemWipe);
			out.writeLong(gift);
			out.writeLong(red);
			out.writeLong(couponDiscount);
			out.writeLong(grouponDiscount);
			out.writeLong(real);
			out.writeLong(cash);
			out.writeLong(card);
			out.writeLong(third);
			out.writeLong(couponReal);
			out.writeLong(grouponReal);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// On failure the fields read so far keep their new values and the rest keep the old ones.
		// The method then returns false.
		try {
			needMoney = in.readLong();
			foodNeedMoney = in.readLong();
			serviceCharge = in.readLong();
			free = in.readLong();
			credit = in.readLong();
			foodReal = in.readLong();
			vipDiscount = in.readLong();
			vipPriceDiscount = in.readLong();
			vipDiscountDiscount = in.readLong();
			vipScore = in.readLong();
			vipGift = in.readLong();
			vipReal = in.readLong();
			vipAll = in.readLong();
			discount = in.readLong();
			fullDiscount = in.readLong();
			partDiscount = in.readLong();
			singleDiscount = in.readLong();
			comboDiscount = in.readLong();
			preferential = in.readLong();
			wipe = in.readLong();
			systemWipe = in.readLong();
			gift = in.readLong();
			red = in.readLong();
			couponDiscount = in.readLong();
			grouponDiscount = in.readLong();
			real = in.readLong();
			cash = in.readLong();
			card = in.readLong();
			third = in.readLong();
			couponReal = in.readLong();
			grouponReal = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * The same totals in yuan; null gives null.
	 */
	public static OrderSheetData toDoubleData(LongOrderSheetData data) {
		if (data == null) {
			return null;
		}
		// Every field needs its setter call here. A field left out is not carried into the yuan
		// copy.
		OrderSheetData d = new OrderSheetData();
		d.setNeedMoney(MoneyTool.toDouble(data.needMoney));
		d.setFoodNeedMoney(MoneyTool.toDouble(data.foodNeedMoney));
		d.setServiceCharge(MoneyTool.toDouble(data.serviceCharge));
		d.setFree(MoneyTool.toDouble(data.free));
		d.setCredit(MoneyTool.toDouble(data.credit));
		d.setFoodReal(MoneyTool.toDouble(data.foodReal));
		d.setVipDiscount(MoneyTool.toDouble(data.vipDiscount));
		d.setVipPriceDiscount(MoneyTool.toDouble(data.vipPriceDiscount));
		d.setVipDiscountDiscount(MoneyTool.toDouble(data.vipDiscountDiscount));
		d.setVipScore(MoneyTool.toDouble(data.vipScore));
		d.setVipGift(MoneyTool.toDouble(data.vipGift));
		d.setVipReal(MoneyTool.toDouble(data.vipReal));
		d.setVipAll(MoneyTool.toDouble(data.vipAll));
		d.setDiscount(MoneyTool.toDouble(data.discount));
		d.setFullDiscount(MoneyTool.toDouble(data.fullDiscount));
		d.setPartDiscount(MoneyTool.toDouble(data.partDiscount));
		d.setSingleDiscount(MoneyTool.toDouble(data.singleDiscount));
		d.setComboDiscount(MoneyTool.toDouble(data.comboDiscount));
		d.setPreferential(MoneyTool.toDouble(data.preferential));
		d.setWipe(MoneyTool.toDouble(data.wipe));
		d.setSystemWipe(MoneyTool.toDouble(data.systemWipe));
		d.setGift(MoneyTool.toDouble(data.gift));
		d.setRed(MoneyTool.toDouble(data.red));
		d.setCouponDiscount(MoneyTool.toDouble(data.couponDiscount));
		d.setGrouponDiscount(MoneyTool.toDouble(data.grouponDiscount));
		d.setReal(MoneyTool.toDouble(data.real));
		d.setCash(MoneyTool.toDouble(data.cash));
		d.setCard(MoneyTool.toDouble(data.card));
		d.setThird(MoneyTool.toDouble(data.third));
		d.setCouponReal(MoneyTool.toDouble(data.couponReal));
		d.setGrouponReal(MoneyTool.toDouble(data.grouponReal));
		return d;
	}

	/**
	 * Any sign is accepted, so a negative amount lowers the total. The sum is not checked for long
	 * overflow. The same holds for every add method below.
	 */
	public void addNeedMoney(long needMoney) {
		this.needMoney += needMoney;
	}

	public long getNeedMoney() {
		return needMoney;
	}

	public void addFoodNeedMoney(long foodNeedMoney) {
		this.foodNeedMoney += foodNeedMoney;
	}

	public long getFoodNeedMoney() {
		return foodNeedMoney;
	}

	public void addServiceCharge(long serviceCharge) {
		this.serviceCharge += serviceCharge;
	}

	public long getServiceCharge() {
		return serviceCharge;
	}

	public void addFree(long free) {
		this.free += free;
	}

	public long getFree() {
		return free;
	}

	public void addCredit(long credit) {
		this.credit += credit;
	}

	public long getCredit() {
		return credit;
	}

	public void addFoodReal(long foodReal) {
		this.foodReal += foodReal;
	}

	public long getFoodReal() {
		return foodReal;
	}

	public void addVipDiscount(long vipDiscount) {
		this.vipDiscount += vipDiscount;
	}

	public long getVipDiscount() {
		return vipDiscount;
	}

	public void addVipPriceDiscount(long vipPriceDiscount) {
		this.vipPriceDiscount += vipPriceDiscount;
	}

	public long getVipPriceDiscount() {
		return vipPriceDiscount;
	}

	public void addVipDiscountDiscount(long vipDiscountDiscount) {
		this.vipDiscountDiscount += vipDiscountDiscount;
	}

	public long getVipDiscountDiscount() {
		return vipDiscountDiscount;
	}

	public void addVipScore(long vipScore) {
		this.vipScore += vipScore;
	}

	public long getVipScore() {
		return vipScore;
	}

	public void addVipGift(long vipGift) {
		this.vipGift += vipGift;
	}

	public long getVipGift() {
		return vipGift;
	}

	public void addVipReal(long vipReal) {
		this.vipReal += vipReal;
	}

	public long getVipReal() {
		return vipReal;
	}

	public void addVipAll(long vipAll) {
		this.vipAll += vipAll;
	}

	public long getVipAll() {
		return vipAll;
	}

	public void addDiscount(long discount) {
		this.discount += discount;
	}

	public long getDiscount() {
		return discount;
	}

	public void addFullDiscount(long fullDiscount) {
		this.fullDiscount += fullDiscount;
	}

	public long getFullDiscount() {
		return fullDiscount;
	}

	public void addPartDiscount(long partDiscount) {
		this.partDiscount += partDiscount;
	}

	public long getPartDiscount() {
		return partDiscount;
	}

	public void addSingleDiscount(long singleDiscount) {
		this.singleDiscount += singleDiscount;
	}

	public long getSingleDiscount() {
		return singleDiscount;
	}

	public void addComboDiscount(long comboDiscount) {
		this.comboDiscount += comboDiscount;
	}

	public long getComboDiscount() {
		return comboDiscount;
	}

	public void addPreferential(long preferential) {
		this.preferential += preferential;
	}

	public long getPreferential() {
		return preferential;
	}

	public void addWipe(long wipe) {
		this.wipe += wipe;
	}

	public long getWipe() {
		return wipe;
	}

	public void addSystemWipe(long systemWipe) {
		this.systemWipe += systemWipe;
	}

	public long getSystemWipe() {
		return systemWipe;
	}

	public void addGift(long gift) {
		this.gift += gift;
	}

	public long getGift() {
		return gift;
	}

	public void addRed(long red) {
		this.red += red;
	}

	public long getRed() {
		return red;
	}

	public void addCouponDiscount(long couponDiscount) {
		this.couponDiscount += couponDiscount;
	}

	public long getCouponDiscount() {
		return couponDiscount;
	}

	public void addGrouponDiscount(long grouponDiscount) {
		this.grouponDiscount += grouponDiscount;
	}

	public long getGrouponDiscount() {
		return grouponDiscount;
	}

	public void addReal(long real) {
		this.real += real;
	}

	public long getReal() {
		return real;
	}

	public void addCash(long cash) {
		this.cash += cash;
	}

	public long getCash() {
		return cash;
	}

	public void addCard(long card) {
		this.card += card;
	}

	public long getCard() {
		return card;
	}

	public void addThird(long third) {
		this.third += third;
	}

	public long getThird() {
		return third;
	}

	public void addCouponReal(long couponReal) {
		this.couponReal += couponReal;
	}

	public long getCouponReal() {
		return couponReal;
	}

	public void addGrouponReal(long grouponReal) {
		this.grouponReal += grouponReal;
	}

	public long getGrouponReal() {
		return grouponReal;
	}

}
