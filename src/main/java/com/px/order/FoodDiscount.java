/*
 * Holds the discount amounts for a food item as eight float fields. It offers sums over different
 * subsets of them and in-place arithmetic: adding another record, dividing by a count, scaling and
 * clearing. Amounts can be merged from another FoodDiscount, copied from any IFoodDiscount, added
 * from a LongFoodDiscount through MoneyTool.toFloat, or passed through a SheetSet. Through
 * Saveable it persists in three forms: an unversioned stream of all eight floats, a versioned
 * stream whose length depends on the version number, and a JSON object keyed by field name. Each
 * reader must consume fields in exactly the order its writer emits them.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.order.sheet.SheetSet;

import java.math.BigDecimal;

public class FoodDiscount extends Saveable<FoodDiscount> implements IFoodDiscount {
	private final static String TAG = "FoodDiscount";

	/**
	 * Static shared instance; its newObject and newArray return fresh zeroed objects and arrays of
	 * the requested size.
	 */
	public final static FoodDiscount READER = new FoodDiscount();

	@Override
	public FoodDiscount newObject() {
		return new FoodDiscount();
	}

	@Override
	public FoodDiscount[] newArray(int size) {
		return new FoodDiscount[size];
	}

	float vipDiscount = 0F;

	float singleDiscount = 0F;

	float fullDiscount = 0F;

	float partDiscount = 0F;

	float comboDiscount = 0F;

	float timeDiscount = 0F;
	
	/**
	 * 会员价预算
	 */
	float vipPriceDiscount = 0F;
	
	/**
	 * 会员折扣预算
	 */
	float vipDiscountDiscount = 0F;

	/**
	 * Sums the six discount kinds and leaves out the two VIP budget fields; e.g. part 1, full 2,
	 * vip 3, single 4, combo 5 and time 6 gives 21.
	 */
	public float getAllDiscount() {
		return partDiscount + fullDiscount + vipDiscount + singleDiscount
				+ comboDiscount + timeDiscount;
	}

	/**
	 * Same sum without comboDiscount; the example above gives 16.
	 */
	public float getAllDiscountNoCombo() {
		return partDiscount + fullDiscount + vipDiscount + singleDiscount
				+ timeDiscount;
	}

	/**
	 * Leaves out the combo and time discounts as well as the budgets; the example above gives 10.
	 */
	public float getAllRealDiscount() {
		return partDiscount + fullDiscount + vipDiscount + singleDiscount;
	}

	/**
	 * Uses vipDiscountDiscount in place of vipDiscount and leaves out combo, time and
	 * vipPriceDiscount; with part 1, full 2, single 4 and vipDiscountDiscount 3 it gives 10.
	 */
	public float getDiscountNoVipPrice() {
		return partDiscount + fullDiscount + singleDiscount
				+ vipDiscountDiscount;
	}

	/**
	 * Adds each of the eight amounts of other to the matching field here; a null other leaves this
	 * unchanged.
	 */
	public void add(FoodDiscount other) {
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
	 * Divides every amount by count, e.g. 12 split by 3 gives 4 each. A zero count leaves all
	 * amounts unchanged, which avoids dividing by zero.
	 */
	public void splite(float count) {
		// A negative count also divides, flipping the sign of every amount.
		if (BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(count)) != 0) {
			vipDiscount /= count;
			vipPriceDiscount /= count;
			vipDiscountDiscount /= count;
			singleDiscount /= count;
			fullDiscount /= count;
			partDiscount /= count;
			comboDiscount /= count;
			timeDiscount /= count;
		}
	}

	/**
	 * True when any of the six discount kinds is non-zero; the two VIP budget fields are not
	 * checked, so a record holding only budget amounts reports false.
	 */
	public boolean haveDiscount() {
		return (BigDecimal.valueOf(0D).compareTo(
				BigDecimal.valueOf(vipDiscount)) != 0)
				|| (BigDecimal.valueOf(0D).compareTo(
						BigDecimal.valueOf(singleDiscount)) != 0)
				|| (BigDecimal.valueOf(0D).compareTo(
						BigDecimal.valueOf(fullDiscount)) != 0)
				|| (BigDecimal.valueOf(0D).compareTo(
						BigDecimal.valueOf(partDiscount)) != 0)
				|| (BigDecimal.valueOf(0D).compareTo(
						BigDecimal.valueOf(comboDiscount)) != 0)
				|| (BigDecimal.valueOf(0D).compareTo(
						BigDecimal.valueOf(timeDiscount)) != 0);
	}

	/**
	 * Zeroes all eight amounts, comboDiscount included, unlike clearFoodDiscount().
	 */
	public void reset() {
		vipDiscount = 0F;
		vipPriceDiscount = 0F;
		vipDiscountDiscount = 0F;
		singleDiscount = 0F;
		fullDiscount = 0F;
		partDiscount = 0F;
		comboDiscount = 0F;
		timeDiscount = 0F;
	}

	/**
	 * Replaces each of the eight amounts with the value SheetSet.tranMoney returns for it; set
	 * must not be null, or the first call throws.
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

	/**
	 * Writes all eight floats in the order vip, single, full, part, combo, time, vipPrice,
	 * vipDiscountDiscount, which read(DataInput) expects; any exception is swallowed and reported
	 * as false, possibly after some floats were already written.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeFloat(vipDiscount);
			output.writeFloat(singleDiscount);
			output.writeFloat(fullDiscount);
			output.writeFloat(partDiscount);
			output.writeFloat(comboDiscount);
			output.writeFloat(timeDiscount);
			output.writeFloat(vipPriceDiscount);
			output.writeFloat(vipDiscountDiscount);
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeFloat(vipDiscount);
			output.writeFloat(singleDiscount);
			output.writeFloat(fullDiscount);
			output.writeFloat(partDiscount);
			output.writeFloat(comboDiscount);
			// Stream length depends on version: five floats up to 44, six from 45 to 60, eight
			// above 60; e.g. version 50 writes timeDiscount but not the two budget amounts.
			if (version > 44) {
				output.writeFloat(timeDiscount);
			}
			if(version > 60){
				output.writeFloat(vipPriceDiscount);
				output.writeFloat(vipDiscountDiscount);
			}
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	/**
	 * Mirrors write(DataOutput); a failure partway returns false and leaves the fields read before
	 * it already overwritten.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			vipDiscount = input.readFloat();
			singleDiscount = input.readFloat();
			fullDiscount = input.readFloat();
			partDiscount = input.readFloat();
			comboDiscount = input.readFloat();
			timeDiscount = input.readFloat();
			vipPriceDiscount = input.readFloat();
			vipDiscountDiscount = input.readFloat();
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			vipDiscount = input.readFloat();
			singleDiscount = input.readFloat();
			fullDiscount = input.readFloat();
			partDiscount = input.readFloat();
			comboDiscount = input.readFloat();
			// Must test the same thresholds as write(DataOutput, int), or every following field in
			// the stream would be misread; at version 44 or lower, timeDiscount keeps whatever
			// value this object held before.
			if (version > 44) {
				timeDiscount = input.readFloat();
			}
			// At version 60 or lower the stream holds no budget amounts; vipPriceDiscount keeps
			// its prior value and vipDiscountDiscount ends as zero.
			if(version > 60){
				vipPriceDiscount = input.readFloat();
				vipDiscountDiscount = input.readFloat();
			}else {
				vipDiscountDiscount = vipDiscount;
				vipDiscountDiscount = 0;
			}
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	/**
	 * Stores all eight amounts under keys equal to the field names; returns the same object, or
	 * null if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("vipDiscount", vipDiscount);
			object.put("singleDiscount", singleDiscount);
			object.put("fullDiscount", fullDiscount);
			object.put("partDiscount", partDiscount);
			object.put("comboDiscount", comboDiscount);
			object.put("timeDiscount", timeDiscount);
			object.put("vipPriceDiscount", vipPriceDiscount);
			object.put("vipDiscountDiscount", vipDiscountDiscount);
			return object;
		} catch (Throwable err) {
		}
		return null;
	}

	/**
	 * Reads the same eight keys; any exception returns null, with the fields read before it
	 * already updated.
	 */
	@Override
	public JsonObject read(JsonObject object) {
		try {
			vipDiscount = object.readFloat("vipDiscount");
			singleDiscount = object.readFloat("singleDiscount");
			fullDiscount = object.readFloat("fullDiscount");
			partDiscount = object.readFloat("partDiscount");
			comboDiscount = object.readFloat("comboDiscount");
			timeDiscount = object.readFloat("timeDiscount");
			vipPriceDiscount = object.readFloat("vipPriceDiscount");
			vipDiscountDiscount = object.readFloat("vipDiscountDiscount");
			return object;
		} catch (Throwable err) {
		}
		return null;
	}

	@Override
	public float getVipDiscount() {
		return vipDiscount;
	}

	public void setVipDiscount(float vipDiscount) {
		this.vipDiscount = vipDiscount;
	}

	@Override
	public float getSingleDiscount() {
		return singleDiscount;
	}

	public void setSingleDiscount(float singleDiscount) {
		this.singleDiscount = singleDiscount;
	}

	@Override
	public float getFullDiscount() {
		return fullDiscount;
	}

	public void setFullDiscount(float fullDiscount) {
		this.fullDiscount = fullDiscount;
	}

	@Override
	public float getPartDiscount() {
		return partDiscount;
	}

	public void setPartDiscount(float partDiscount) {
		this.partDiscount = partDiscount;
	}

	@Override
	public float getComboDiscount() {
		return comboDiscount;
	}

	public void setComboDiscount(float comboDiscount) {
		this.comboDiscount = comboDiscount;
	}

	public float getTimeDiscount() {
		return timeDiscount;
	}

	public void setTimeDiscount(float timeDiscount) {
		this.timeDiscount = timeDiscount;
	}

	public float getVipPriceDiscount() {
		return vipPriceDiscount;
	}

	public void setVipPriceDiscount(float vipPriceDiscount) {
		this.vipPriceDiscount = vipPriceDiscount;
	}

	public float getVipDiscountDiscount() {
		return vipDiscountDiscount;
	}

	public void setVipDiscountDiscount(float vipDiscountDiscount) {
		this.vipDiscountDiscount = vipDiscountDiscount;
	}

	/**
	 * Builds a new array of the same length and copies each element with copy(IFoodDiscount), so
	 * null elements stay null; a null array gives null, and any exception is logged and yields
	 * null.
	 */
	public static FoodDiscount[] copy(IFoodDiscount[] arr) {
		if (arr == null) {
			return null;
		}
		try {
			FoodDiscount[] copy = new FoodDiscount[arr.length];
			for (int i = 0; i < copy.length; i++) {
				copy[i] = FoodDiscount.copy(arr[i]);
			}
			return copy;
		} catch (Throwable err) {
			Log.e(TAG, err);
		}
		return null;
	}

	/**
	 * Copies only the five amounts exposed through IFoodDiscount getters; time and both VIP budget
	 * amounts stay zero in the copy.
	 */
	public static FoodDiscount copy(IFoodDiscount other) {
		if (other != null) {
			FoodDiscount copy = new FoodDiscount();
			copy.vipDiscount = other.getVipDiscount();
			copy.singleDiscount = other.getSingleDiscount();
			copy.fullDiscount = other.getFullDiscount();
			copy.partDiscount = other.getPartDiscount();
			copy.comboDiscount = other.getComboDiscount();
			return copy;
		}
		return null;
	}

	/**
	 * Mixes all eight amounts by their float bit patterns, the same fields equals compares, so
	 * equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 41;
		int result = 3;
		result = prime * result + Float.floatToIntBits(vipDiscount);
		result = prime * result + Float.floatToIntBits(singleDiscount);
		result = prime * result + Float.floatToIntBits(fullDiscount);
		result = prime * result + Float.floatToIntBits(partDiscount);
		result = prime * result + Float.floatToIntBits(comboDiscount);
		result = prime * result + Float.floatToIntBits(timeDiscount);
		result = prime * result + Float.floatToIntBits(vipPriceDiscount);
		result = prime * result + Float.floatToIntBits(vipDiscountDiscount);
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FoodDiscount other = (FoodDiscount) obj;
		// floatToIntBits makes NaN equal to NaN and 0.0 differ from -0.0, unlike the == operator.
		if (Float.floatToIntBits(vipDiscount) != Float
				.floatToIntBits(other.vipDiscount))
			return false;
		if (Float.floatToIntBits(singleDiscount) != Float
				.floatToIntBits(other.singleDiscount))
			return false;
		if (Float.floatToIntBits(fullDiscount) != Float
				.floatToIntBits(other.fullDiscount))
			return false;
		if (Float.floatToIntBits(partDiscount) != Float
				.floatToIntBits(other.partDiscount))
			return false;
		if (Float.floatToIntBits(comboDiscount) != Float
				.floatToIntBits(other.comboDiscount))
			return false;
		if (Float.floatToIntBits(timeDiscount) != Float
				.floatToIntBits(other.timeDiscount))
			return false;
		if (Float.floatToIntBits(vipPriceDiscount) != Float
				.floatToIntBits(other.vipPriceDiscount))
			return false;
		if (Float.floatToIntBits(vipDiscountDiscount) != Float
				.floatToIntBits(other.vipDiscountDiscount))
			return false;
		return true;
	}

    /**
     * 清除菜品相关折扣额(除comboDiscount之外)
     */
    public void clearFoodDiscount(){
        vipDiscount = 0F;
        vipPriceDiscount = 0F;
        vipDiscountDiscount = 0F;
        singleDiscount = 0F;
        fullDiscount = 0F;
        partDiscount = 0F;
        timeDiscount = 0F;
    }
    
    /**
     * 按比例缩放菜品折扣(除comboDiscount之外)
     */
    public void clearFoodDiscount(float proportion){
    	// E.g. proportion 0.5 turns a vipDiscount of 10 into 5; a proportion of 0 has the same
    	// effect as clearFoodDiscount().
    	vipDiscount *= proportion;
        vipPriceDiscount *= proportion;
        vipDiscountDiscount *= proportion;
        singleDiscount *= proportion;
        fullDiscount *= proportion;
        partDiscount *= proportion;
        timeDiscount *= proportion;
    }
    
    /**
     * Converts each LongFoodDiscount amount with MoneyTool.toFloat before adding it; all eight
     * fields are summed, comboDiscount included, and a null other changes nothing.
     */
    public void add(LongFoodDiscount other) {
        if (other != null) {
        	vipDiscount += MoneyTool.toFloat(other.getVipDiscount());
        	vipPriceDiscount += MoneyTool.toFloat(other.getVipPriceDiscount());
        	vipDiscountDiscount += MoneyTool.toFloat(other.getVipDiscountDiscount());
        	singleDiscount += MoneyTool.toFloat(other.getSingleDiscount());
        	fullDiscount += MoneyTool.toFloat(other.getFullDiscount());
        	partDiscount += MoneyTool.toFloat(other.getPartDiscount());
        	comboDiscount += MoneyTool.toFloat(other.getComboDiscount());
        	timeDiscount += MoneyTool.toFloat(other.getTimeDiscount());
        }
    }
}
