package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;

/**
 * 菜品系列销售明细
 */
public class LongFoodTypeSellDetail extends Saveable<LongFoodTypeSellDetail> {

	/**
	 * Shared prototype used as the entry point for deserializing, in the same way the reads below
	 * use LongFoodDiscount.READER.readObject.
	 */
	public static final LongFoodTypeSellDetail READER = new LongFoodTypeSellDetail();

	private String foodTypeId = "";
	private String foodTypeName = "";
	private long num = 0;// 销售
	private long need = 0;// 点菜
	private long real = 0;// 实收
	private long gift = 0;// 赠送
	private long free = 0;// 免单
	private long comboNum = 0;// 套餐销售
	private long comboNeed = 0;// 套餐点菜
	private long comboReal = 0;// 套餐实收
	/**
	 * May be null; in the binary form it sits behind a one-byte presence flag.
	 */
	private LongFoodDiscount discounts;

	/**
	 * 二级分类id
	 */
	private long secondaryId;

	private String secondaryNamecn;

	@Override
	public LongFoodTypeSellDetail newObject() {
		return new LongFoodTypeSellDetail();
	}

	@Override
	public LongFoodTypeSellDetail[] newArray(int length) {
		return new LongFoodTypeSellDetail[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(foodTypeId);
			output.writeUTF(foodTypeName);
			output.writeLong(num);
			output.writeLong(need);
			output.writeLong(real);
			output.writeLong(gift);
			output.writeLong(free);
			output.writeLong(comboNum);
			output.writeLong(comboNeed);
			output.writeLong(comboReal);
			// Presence flag: 0 means no discount block follows, and 1 means LongFoodDiscount's own
			// encoding follows.
			if (discounts == null) {
				output.writeByte((byte) 0);
			} else {
				output.writeByte((byte) 1);
				discounts.write(output);
			}

			/*
			 * 二级分类id 和名称
			 */
			output.writeLong(secondaryId);
			// The secondary fields come last, so the versioned format can leave them out just by
			// stopping here.
			output.writeUTF(secondaryNamecn);
			return true;
		} catch (Throwable t) {
		}
		// Any Throwable from the stream, including one partway through the record, turns into a
		// false result instead of propagating.
		return false;
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(foodTypeId);
			output.writeUTF(foodTypeName);
			output.writeLong(num);
			output.writeLong(need);
			output.writeLong(real);
			output.writeLong(gift);
			output.writeLong(free);
			output.writeLong(comboNum);
			output.writeLong(comboNeed);
			output.writeLong(comboReal);
			if (discounts == null) {
				output.writeByte((byte) 0);
			} else {
				output.writeByte((byte) 1);
				// The version is passed down so the nested discount block uses the same format
				// version as this record.
				discounts.write(output, version);
			}

			/*
			 * 二级分类id 和名称 注意此处判断条件加上了版本号
			 */
			if (version > 24199) {
				// For example, version 24200 appends these two fields, while version 24199 ends
				// the record after the discount block; read(DataInput, int) uses the same test.
				output.writeLong(secondaryId);
				output.writeUTF(secondaryNamecn);
			}
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			foodTypeId = input.readUTF();
			foodTypeName = input.readUTF();
			num = input.readLong();
			need = input.readLong();
			real = input.readLong();
			gift = input.readLong();
			free = input.readLong();
			comboNum = input.readLong();
			comboNeed = input.readLong();
			comboReal = input.readLong();
			// Only a flag byte equal to 1 makes a discount block get read; any other value means
			// none is present.
			if (input.readByte() == 1) {
				discounts = LongFoodDiscount.READER.readObject(input);
			}

			// 二级分类id 和名称
			secondaryId = input.readLong();
			secondaryNamecn = input.readUTF();
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			foodTypeId = input.readUTF();
			foodTypeName = input.readUTF();
			num = input.readLong();
			need = input.readLong();
			real = input.readLong();
			gift = input.readLong();
			free = input.readLong();
			comboNum = input.readLong();
			comboNeed = input.readLong();
			comboReal = input.readLong();
			if (input.readByte() == 1) {
				discounts = LongFoodDiscount.READER.readObject(input, version);
			}

			// 二级分类id 和名称
			// 注意此处判断条件加上了版本号
			if (version > 24199) {
				// This uses the same threshold as write(DataOutput, int); a different one would
				// shift every field read after this point.
				secondaryId = input.readLong();
				secondaryNamecn = input.readUTF();
			}
			return true;
		} catch (Throwable t) {
		}
		return false;
	}

	public String getFoodTypeId() {
		return foodTypeId;
	}

	public void setFoodTypeId(String foodTypeId) {
		this.foodTypeId = foodTypeId;
	}

	public String getFoodTypeName() {
		return foodTypeName;
	}

	public void setFoodTypeName(String foodTypeName) {
		this.foodTypeName = foodTypeName;
	}

	public long getNum() {
		return num;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public long getNeed() {
		return need;
	}

	public void setNeed(long need) {
		this.need = need;
	}

	public long getReal() {
		return real;
	}

	public void setReal(long real) {
		this.real = real;
	}

	public long getGift() {
		return gift;
	}

	public void setGift(long gift) {
		this.gift = gift;
	}

	public long getFree() {
		return free;
	}

	public void setFree(long free) {
		this.free = free;
	}

	public long getComboNum() {
		return comboNum;
	}

	public void setComboNum(long comboNum) {
		this.comboNum = comboNum;
	}

	public long getComboNeed() {
		return comboNeed;
	}

	public void setComboNeed(long comboNeed) {
		this.comboNeed = comboNeed;
	}

	public long getComboReal() {
		return comboReal;
	}

	public void setComboReal(long comboReal) {
		this.comboReal = comboReal;
	}

	public LongFoodDiscount getDiscounts() {
		return discounts;
	}

	public void setDiscounts(LongFoodDiscount discounts) {
		this.discounts = discounts;
	}

	/**
	 * Adds to the total sold and, when c is true, also to the combo subtotal. For example,
	 * addNum(3, true) then addNum(2, false) gives num 5 and comboNum 3.
	 */
	public void addNum(long num, boolean c) {
		this.num += num;
		if (c) {
			comboNum += num;
		}
	}

	/**
	 * Gift and free amounts have no combo counterpart, so they take no flag.
	 */
	public void addGift(long gift) {
		this.gift += gift;
	}

	/**
	 * Same pattern as addNum: need always grows, and comboNeed grows only when c is true.
	 */
	public void addNeed(long need, boolean c) {
		this.need += need;
		if (c) {
			comboNeed += need;
		}
	}

	public void addReal(long real, boolean c) {
		this.real += real;
		if (c) {
			comboReal += real;
		}
	}

	public void addFree(long free) {
		this.free += free;
	}

	public long getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(long secondaryId) {
		this.secondaryId = secondaryId;
	}

	public String getSecondaryNamecn() {
		return secondaryNamecn;
	}

	public void setSecondaryNamecn(String secondaryNamecn) {
		this.secondaryNamecn = secondaryNamecn;
	}

	/**
	 * Keeps the array length and positions; a null array gives null, and each null element becomes
	 * a null entry through the single-item overload.
	 */
	public static FoodTypeSellDetail[] toDoubleData(LongFoodTypeSellDetail[] detail) {
		if (detail == null) {
			return null;
		}
		FoodTypeSellDetail[] details = new FoodTypeSellDetail[detail.length];
		for (int i = 0; i < detail.length; i++) {
			details[i] = toDoubleData(detail[i]);
		}
		return details;
	}

	public static FoodTypeSellDetail toDoubleData(LongFoodTypeSellDetail detail) {
		if (detail == null) {
			return null;
		}
		FoodTypeSellDetail details = new FoodTypeSellDetail();
		details.setFoodTypeId(detail.foodTypeId);
		details.setFoodTypeName(detail.foodTypeName);
		// Each long counter becomes a float through MoneyTool.toFloat, so the scale of the result
		// depends on that method.
		details.setNum(MoneyTool.toFloat(detail.num));
		details.setNeed(MoneyTool.toFloat(detail.need));
		details.setReal(MoneyTool.toFloat(detail.real));
		details.setGift(MoneyTool.toFloat(detail.gift));
		details.setFree(MoneyTool.toFloat(detail.free));
		details.setComboNum(MoneyTool.toFloat(detail.comboNum));
		details.setComboNeed(MoneyTool.toFloat(detail.comboNeed));
		details.setComboReal(MoneyTool.toFloat(detail.comboReal));
		// A new FoodDiscount is always attached, filled through its add method from this detail's
		// discounts.
		FoodDiscount discount = new FoodDiscount();
		discount.add(detail.discounts);
		details.setDiscounts(discount);

		// The secondary id and name are copied as they are, without conversion.
		details.setSecondaryId(detail.secondaryId);
		details.setSecondaryNamecn(detail.secondaryNamecn);
		return details;
	}
}
