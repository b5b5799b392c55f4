/*
 * Holds eight food discount amounts as doubles, adds amounts from other discount records into
 * them, and saves them as a plain sequence of doubles. Amounts start at zero and grow through the
 * two add methods. reset sets them back to zero, and calcMoney rewrites each one in place through
 * a SheetSet. The versioned read and write must use the same field order and the same version
 * gates, because the stream carries no field tags. The unversioned pair always carries all eight
 * amounts.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.order.sheet.SheetSet;

public class DoubleFoodDiscount extends Saveable<DoubleFoodDiscount>{
	/**
	 * Shared instance whose newObject and newArray let the Saveable readers build objects, as
	 * Duty.READER.readArray does in DutySheet.
	 */
	public static final DoubleFoodDiscount READER = new DoubleFoodDiscount();
	double vipDiscount;//会员折扣
	double singleDiscount;//单品折扣
	double fullDiscount;//全单折扣
	double partDiscount;//分单折扣
	double comboDiscount;//套餐折扣
	double timeDiscount;//时价折扣
	double vipPriceDiscount;//会员比例折扣
	double vipDiscountDiscount;//会员打折折扣

	public DoubleFoodDiscount() {
		super();
		vipDiscount = 0;
		singleDiscount = 0;
		fullDiscount = 0;
		partDiscount = 0;
		comboDiscount = 0;
		timeDiscount = 0;
		vipPriceDiscount = 0;
		vipDiscountDiscount = 0;
	}
	
	@Override
	public DoubleFoodDiscount newObject() {
		return new DoubleFoodDiscount();
	}

	@Override
	public DoubleFoodDiscount[] newArray(int size) {
		return new DoubleFoodDiscount[size];
	}

	/**
	 * Writes all eight amounts in declaration order. Any exception is swallowed and reported as
	 * false, so a partly written stream can be left behind.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeDouble(vipDiscount);
			output.writeDouble(singleDiscount);
			output.writeDouble(fullDiscount);
			output.writeDouble(partDiscount);
			output.writeDouble(comboDiscount);
			output.writeDouble(timeDiscount);
			output.writeDouble(vipPriceDiscount);
			output.writeDouble(vipDiscountDiscount);
			
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	/**
	 * Newer fields are gated by version. Up to 44 it writes five doubles, from 45 to 60 it adds
	 * timeDiscount for six, and above 60 it adds the two vip amounts for eight. Example: version
	 * 50 writes vip, single, full, part, combo and time, but not vipPriceDiscount or
	 * vipDiscountDiscount.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeDouble(vipDiscount);
			output.writeDouble(singleDiscount);
			output.writeDouble(fullDiscount);
			output.writeDouble(partDiscount);
			output.writeDouble(comboDiscount);
			if(version>44){
				output.writeDouble(timeDiscount);
			}
			if(version>60){
				output.writeDouble(vipPriceDiscount);
				output.writeDouble(vipDiscountDiscount);
			}
			
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Takes eight doubles in the same order that write(DataOutput) puts them out, so it only
	 * matches streams from the unversioned writer.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			vipDiscount = input.readDouble();
			singleDiscount = input.readDouble();
			fullDiscount = input.readDouble();
			partDiscount  = input.readDouble();
			comboDiscount  = input.readDouble();
			timeDiscount  = input.readDouble();
			vipPriceDiscount  = input.readDouble();
			vipDiscountDiscount = input.readDouble();
			
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Uses the same gates as the versioned write. A field skipped for an older version keeps its
	 * current value, which is zero on an object from the constructor or newObject.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			vipDiscount = input.readDouble();
			singleDiscount = input.readDouble();
			fullDiscount = input.readDouble();
			partDiscount  = input.readDouble();
			comboDiscount  = input.readDouble();
			if(version>44){
				timeDiscount  = input.readDouble();
			}
			if(version>60){
				vipPriceDiscount  = input.readDouble();
				vipDiscountDiscount = input.readDouble();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public double getVipDiscount() {
		return vipDiscount;
	}

	
	public void setVipDiscount(double vipDiscount) {
		this.vipDiscount = vipDiscount;
	}

	
	public double getSingleDiscount() {
		return singleDiscount;
	}

	
	public void setSingleDiscount(double singleDiscount) {
		this.singleDiscount = singleDiscount;
	}

	
	public double getFullDiscount() {
		return fullDiscount;
	}

	
	public void setFullDiscount(double fullDiscount) {
		this.fullDiscount = fullDiscount;
	}

	
	public double getPartDiscount() {
		return partDiscount;
	}

	
	public void setPartDiscount(double partDiscount) {
		this.partDiscount = partDiscount;
	}

	
	public double getComboDiscount() {
		return comboDiscount;
	}

	
	public void setComboDiscount(double comboDiscount) {
		this.comboDiscount = comboDiscount;
	}

	
	public double getTimeDiscount() {
		return timeDiscount;
	}

	
	public void setTimeDiscount(double timeDiscount) {
		this.timeDiscount = timeDiscount;
	}

	
	public double getVipPriceDiscount() {
		return vipPriceDiscount;
	}

	
	public void setVipPriceDiscount(double vipPriceDiscount) {
		this.vipPriceDiscount = vipPriceDiscount;
	}

	
	public double getVipDiscountDiscount() {
		return vipDiscountDiscount;
	}

	
	public void setVipDiscountDiscount(double vipDiscountDiscount) {
		this.vipDiscountDiscount = vipDiscountDiscount;
	}
	
	/**
	 * Sums six amounts and leaves out vipPriceDiscount and vipDiscountDiscount. Example: part 1,
	 * full 2, vip 3, vipPrice 5, rest 0 gives 6.
	 */
	public double getAllDiscount(){
		return partDiscount+fullDiscount+vipDiscount+singleDiscount+comboDiscount+this.timeDiscount;
	}

	/**
	 * Adds each of the eight amounts from a FoodDiscount field by field. A null argument leaves
	 * the totals unchanged.
	 */
	public void add(FoodDiscount discount) {
		if (null != discount) {
			vipDiscount += discount.vipDiscount;
			vipPriceDiscount += discount.vipPriceDiscount;
			vipDiscountDiscount += discount.vipDiscountDiscount;
			singleDiscount += discount.singleDiscount;
			fullDiscount += discount.fullDiscount;
			partDiscount += discount.partDiscount;
			comboDiscount += discount.comboDiscount;
			timeDiscount += discount.timeDiscount;
		}
	}

	/**
	 * Returns all eight amounts to zero so the object can serve again as an accumulator.
	 */
	public void reset() {
		this.vipDiscount = 0;
		this.vipPriceDiscount = 0;
		this.vipDiscountDiscount = 0;
		this.singleDiscount = 0;
		this.fullDiscount = 0;
		this.partDiscount = 0;
		this.comboDiscount = 0;
		this.timeDiscount = 0;
	}
	

	/**
	 * Replaces each amount with set.tranMoney of itself, so a second call applies the conversion a
	 * second time.
	 */
	public void calcMoney(SheetSet set) {
		vipDiscount = set.tranMoney(vipDiscount);
		vipPriceDiscount = set.tranMoney(vipPriceDiscount);
		vipDiscountDiscount = set.tranMoney(vipDiscountDiscount);
		singleDiscount = set.tranMoney(singleDiscount);
		fullDiscount = set.tranMoney(fullDiscount);
		partDiscount = set.tranMoney(partDiscount);
		comboDiscount = set.tranMoney(comboDiscount);
		timeDiscount = set.tranMoney(timeDiscount);
	}

	public void add(LongFoodDiscount discount) {
		if (null != discount) {
			vipDiscount += MoneyTool.toDouble(discount.getVipDiscount());
			vipPriceDiscount += MoneyTool.toDouble(discount.getVipPriceDiscount());
			vipDiscountDiscount += MoneyTool.toDouble(discount.getVipDiscountDiscount());
			singleDiscount += MoneyTool.toDouble(discount.getSingleDiscount());
			fullDiscount += MoneyTool.toDouble(discount.getFullDiscount());
			partDiscount += MoneyTool.toDouble(discount.getPartDiscount());
			comboDiscount += MoneyTool.toDouble(discount.getComboDiscount());
			timeDiscount += MoneyTool.toDouble(discount.getTimeDiscount());
		}		
	}
}
