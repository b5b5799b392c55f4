package com.px.calc.data;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;

/**
 * The discounts of one food line (or a sum of lines) in money units of 1/10000 yuan; the long
 * counterpart of FoodDiscount, with the same fields in the same order.
 */
public class LongFoodDiscount extends Saveable<LongFoodDiscount> {
	/**
	 * Shared instance for reading. Adding to it would change what every user of READER sees.
	 */
	public static final LongFoodDiscount READER = new LongFoodDiscount();

	/**
	 * Package-private, so other classes in com.px.calc.data can change these without the setters.
	 */
	long vipDiscount = 0L;
	long singleDiscount = 0L;
	long fullDiscount = 0L;
	long partDiscount = 0L;
	long comboDiscount = 0L;
	long timeDiscount = 0L;
	/**
	 * 会员价优惠
	 */
	long vipPriceDiscount = 0L;
	/**
	 * 会员折扣优惠
	 */
	long vipDiscountDiscount = 0L;

	@Override
	public LongFoodDiscount newObject() {
		return new LongFoodDiscount();
	}

	@Override
	public LongFoodDiscount[] newArray(int size) {
		return new LongFoodDiscount[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// This order is the stream format and read must mirror it. It differs from the
			// parameter order of add(float...), so each side must keep its own order.
			out.writeLong(vipDiscount);
			out.writeLong(singleDiscount);
			out.writeLong(fullDiscount);
			out.writeLong(partDiscount);
			out.writeLong(comboDiscount);
			out.writeLong(timeDiscount);
			out.writeLong(vipPriceDiscount);
			out.writeLong(vipDiscountDiscount);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			vipDiscount = in.readLong();
			singleDiscount = in.readLong();
			fullDiscount = in.readLong();
			partDiscount = in.readLong();
			comboDiscount = in.readLong();
			timeDiscount = in.readLong();
			vipPriceDiscount = in.readLong();
			vipDiscountDiscount = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Adds yuan amounts, in the order vip, vip price, vip discount, single, full, part, combo,
	 * time.
	 */
	public void add(float vipDiscount, float vipPriceDiscount, float vipDiscountDiscount, float singleDiscount,
			float fullDiscount, float partDiscount, float comboDiscount, float timeDiscount) {
		// Each float is converted on its own before it is added. A float holds only about seven
		// significant digits, so large yuan amounts may not convert exactly.
		this.vipDiscount += MoneyTool.toMoney(vipDiscount);
		this.vipPriceDiscount += MoneyTool.toMoney(vipPriceDiscount);
		this.vipDiscountDiscount += MoneyTool.toMoney(vipDiscountDiscount);
		this.singleDiscount += MoneyTool.toMoney(singleDiscount);
		this.fullDiscount += MoneyTool.toMoney(fullDiscount);
		this.partDiscount += MoneyTool.toMoney(partDiscount);
		this.comboDiscount += MoneyTool.toMoney(comboDiscount);
		this.timeDiscount += MoneyTool.toMoney(timeDiscount);
	}

	public void add(LongFoodDiscount other) {
		if (other != null) {
			vipDiscount += other.vipDiscount;
			vipPriceDiscount += other.vipPriceDiscount;
			vipDiscountDiscount += other.vipDiscountDiscount;
			singleDiscount += other.singleDiscount;
			fullDiscount += other.fullDiscount;
			partDiscount += other.partDiscount;
			comboDiscount += other.comboDiscount;
			timeDiscount += other.timeDiscount;
		}
	}

	/**
	 * The member discount is the member price share plus the member rate share.
	 */
	public void calcVipDiscount() {
		// Overwrites vipDiscount, so anything added to it directly is lost. Call this once
		// vipPriceDiscount and vipDiscountDiscount are final.
		vipDiscount = vipPriceDiscount + vipDiscountDiscount;
	}

	/**
	 * Sums the six discount kinds, as FoodDiscount.getAllDiscount.
	 */
	public long getAllDiscount() {
		// vipPriceDiscount and vipDiscountDiscount are left out because vipDiscount already holds
		// them after calcVipDiscount. Adding them here would count them twice.
		return partDiscount + fullDiscount + vipDiscount + singleDiscount + comboDiscount + timeDiscount;
	}

	/**
	 * The discounts that lower the money received: part, full, vip and single.
	 */
	public long getAllRealDiscount() {
		// comboDiscount and timeDiscount are not part of this sum.
		return partDiscount + fullDiscount + vipDiscount + singleDiscount;
	}

	/**
	 * True if any of the six summed kinds is non-zero.
	 */
	public boolean haveDiscount() {
		// The two vip parts are not checked. A line with only vipPriceDiscount set reports no
		// discount until calcVipDiscount fills vipDiscount.
		return vipDiscount != 0 || singleDiscount != 0 || fullDiscount != 0 || partDiscount != 0
				|| comboDiscount != 0 || timeDiscount != 0;
	}

	/**
	 * Unlike clearFoodDiscount, this also clears comboDiscount.
	 */
	public void reset() {
		vipDiscount = 0L;
		vipPriceDiscount = 0L;
		vipDiscountDiscount = 0L;
		singleDiscount = 0L;
		fullDiscount = 0L;
		partDiscount = 0L;
		comboDiscount = 0L;
		timeDiscount = 0L;
	}

	/**
	 * 清除菜品相关折扣额(除comboDiscount之外)
	 */
	public void clearFoodDiscount() {
		vipDiscount = 0L;
		vipPriceDiscount = 0L;
		vipDiscountDiscount = 0L;
		singleDiscount = 0L;
		fullDiscount = 0L;
		partDiscount = 0L;
		timeDiscount = 0L;
	}

	/**
	 * Keeps the share of the food discounts (all but comboDiscount) that belongs to the units left
	 * when deductionNum of num units are taken off, e.g. num 30000 less 10000 keeps two thirds.
	 */
	public void clearFoodDiscount(long num, long deductionNum) {
		// A zero or negative num, or a deduction of all units, clears everything but
		// comboDiscount. This also keeps num out of the division below.
		if (num <= 0 || deductionNum >= num) {
			clearFoodDiscount();
			return;
		}
		long left = num - deductionNum;
		// Multiply first, then divide, so integer division truncates once. Example: 1000 * 20000 /
		// 30000 = 666.
		vipDiscount = vipDiscount * left / num;
		vipPriceDiscount = vipPriceDiscount * left / num;
		vipDiscountDiscount = vipDiscountDiscount * left / num;
		singleDiscount = singleDiscount * left / num;
		fullDiscount = fullDiscount * left / num;
		partDiscount = partDiscount * left / num;
		timeDiscount = timeDiscount * left / num;
	}

	/**
	 * The copy goes through add(other), so a new field must be added there as well or the copy
	 * drops it.
	 */
	public LongFoodDiscount quickCopy() {
		LongFoodDiscount cp = new LongFoodDiscount();
		cp.add(this);
		return cp;
	}

	public long getVipDiscount() {
		return vipDiscount;
	}

	public void setVipDiscount(long vipDiscount) {
		this.vipDiscount = vipDiscount;
	}

	public long getSingleDiscount() {
		return singleDiscount;
	}

	public void setSingleDiscount(long singleDiscount) {
		this.singleDiscount = singleDiscount;
	}

	public long getFullDiscount() {
		return fullDiscount;
	}

	public void setFullDiscount(long fullDiscount) {
		this.fullDiscount = fullDiscount;
	}

	public long getPartDiscount() {
		return partDiscount;
	}

	public void setPartDiscount(long partDiscount) {
		this.partDiscount = partDiscount;
	}

	public long getComboDiscount() {
		return comboDiscount;
	}

	public void setComboDiscount(long comboDiscount) {
		this.comboDiscount = comboDiscount;
	}

	public long getTimeDiscount() {
		return timeDiscount;
	}

	public void setTimeDiscount(long timeDiscount) {
		this.timeDiscount = timeDiscount;
	}

	public long getVipPriceDiscount() {
		return vipPriceDiscount;
	}

	public void setVipPriceDiscount(long vipPriceDiscount) {
		this.vipPriceDiscount = vipPriceDiscount;
	}

	public long getVipDiscountDiscount() {
		return vipDiscountDiscount;
	}

	public void setVipDiscountDiscount(long vipDiscountDiscount) {
		this.vipDiscountDiscount = vipDiscountDiscount;
	}
}
