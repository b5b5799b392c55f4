/*
 * Represents one line of the report: a food or combo with its quantity, prices, discounts, money
 * totals, and optional specification and practice names. equals and hashCode look only at the
 * descriptive fields and the prices. merge adds the numeric fields of an equal item into this one,
 * so a group keeps one instance per distinct line. The merged flag, comboItem and combos live only
 * in memory: no write method writes them, so after read they keep their defaults. The versioned
 * write and read leave out specification and practice at version 51 or below.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.ObjectTool;
import com.chen.util.Objects;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.data.LongFoodDiscount;
import com.px.order.LongTool;

import java.util.ArrayList;
import java.util.List;

public class LongTimeFoodSheetItem extends Saveable<LongTimeFoodSheetItem> {

	/**
	 * Factory and read entry point; it holds no item data.
	 */
	public static final LongTimeFoodSheetItem READER = new LongTimeFoodSheetItem();
	private String foodTypeName;
	private String foodName;
	private String foodId;
	private boolean combo;
	/**
	 * Stored as a long and converted with MoneyTool.toFloat, the same way as needMony and
	 * realMony.
	 */
	private long num;
	private int price;
	private int vipPrice;
	/**
	 * Can be null, because the traveler stores null for gift foods. merge replaces it with a new
	 * object owned by this item on the first merge.
	 */
	private LongFoodDiscount discounts;
	private long needMony;
	private long realMony;
	private long time;
	private String specification;
	private String practice;
	/**
	 * Set by the first merge; tells merge that discounts already belongs to this item and can be
	 * added to directly.
	 */
	private transient boolean merged;
	/**
	 * Combo detail attached before any merge; it becomes the first entry of combos when the first
	 * combo merge happens.
	 */
	private transient ComboItem comboItem;
	/**
	 * Null until an item carrying a comboItem is merged in. After that it holds this item's own
	 * comboItem, if any, followed by each merged one.
	 */
	private transient ArrayList<ComboItem> combos;

	public LongTimeFoodSheetItem() {
		foodTypeName = "";
		foodName = "";
		foodId = "";
		combo = false;
		num = 0;
		price = 0;
		vipPrice = 0;
		needMony = 0;
		realMony = 0;
		time = 0;
		specification = "";
		practice = "";
		merged = false;
	}

	@Override
	public LongTimeFoodSheetItem newObject() {
		return new LongTimeFoodSheetItem();
	}

	@Override
	public LongTimeFoodSheetItem[] newArray(int length) {
		return new LongTimeFoodSheetItem[length];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(foodTypeName);
			output.writeUTF(foodName);
			output.writeUTF(foodId);
			output.writeBoolean(combo);
			output.writeLong(num);
			output.writeInt(price);
			output.writeInt(vipPrice);
			// writeSaveable here pairs with readCheckObject in read; change both sides together so
			// the stream stays aligned.
			Saveable.writeSaveable(output, discounts);
			output.writeLong(needMony);
			output.writeLong(realMony);
			output.writeLong(time);
			output.writeUTF(specification);
			output.writeUTF(practice);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(foodTypeName);
			output.writeUTF(foodName);
			output.writeUTF(foodId);
			output.writeBoolean(combo);
			output.writeLong(num);
			output.writeInt(price);
			output.writeInt(vipPrice);
			Saveable.writeSaveable(output, discounts, version);
			output.writeLong(needMony);
			output.writeLong(realMony);
			output.writeLong(time);
			// Streams at version 51 or below have no specification or practice fields.
			if (version > 51) {
				output.writeUTF(specification);
				output.writeUTF(practice);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			foodTypeName = input.readUTF();
			foodName = input.readUTF();
			foodId = input.readUTF();
			combo = input.readBoolean();
			num = input.readLong();
			price = input.readInt();
			vipPrice = input.readInt();
			discounts = LongFoodDiscount.READER.readCheckObject(input);
			needMony = input.readLong();
			realMony = input.readLong();
			time = input.readLong();
			specification = input.readUTF();
			practice = input.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			foodTypeName = input.readUTF();
			foodName = input.readUTF();
			foodId = input.readUTF();
			combo = input.readBoolean();
			num = input.readLong();
			price = input.readInt();
			vipPrice = input.readInt();
			discounts = LongFoodDiscount.READER.readCheckObject(input, version);
			needMony = input.readLong();
			realMony = input.readLong();
			time = input.readLong();
			// When these are skipped, specification and practice keep their current values, which
			// are "" on a fresh item.
			if (version > 51) {
				specification = input.readUTF();
				practice = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public String getFoodTypeName() {
		return foodTypeName;
	}

	public void setFoodTypeName(String foodTypeName) {
		this.foodTypeName = foodTypeName;
	}

	public String getFoodName() {
		return foodName;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	public boolean isCombo() {
		return combo;
	}

	public void setCombo(boolean combo) {
		this.combo = combo;
	}

	public long getNum() {
		return num;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(int vipPrice) {
		this.vipPrice = vipPrice;
	}

	public LongFoodDiscount getDiscounts() {
		return discounts;
	}

	public void setDiscounts(LongFoodDiscount discounts) {
		this.discounts = discounts;
	}

	public long getNeedMony() {
		return needMony;
	}

	public void setNeedMony(long needMony) {
		this.needMony = needMony;
	}

	public long getRealMony() {
		return realMony;
	}

	public void setRealMony(long realMony) {
		this.realMony = realMony;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getPractice() {
		return practice;
	}

	public void setPractice(String practice) {
		this.practice = practice;
	}

	public boolean isMerged() {
		return merged;
	}

	public void setMerged(boolean merged) {
		this.merged = merged;
	}

	@Override
	public String toString() {
		return "LongTimeFoodSheetItem{" + "foodTypeName=" + foodTypeName + ", foodName=" + foodName + ", foodId=" + foodId + ", combo=" + combo + ", num=" + num + ", price=" + price + ", vipPrice=" + vipPrice + ", discounts=" + discounts + ", needMony=" + needMony + ", realMony=" + realMony + ", time=" + time + ", specification=" + specification + ", practice=" + practice + ", merged=" + merged + '}';
	}

	/**
	 * Mixes the same fields that equals compares, so equal items hash alike; quantity, money, time
	 * and discounts are left out, as in equals, so amounts never affect grouping.
	 */
	@Override
	public int hashCode() {
		int hash = 5;
		hash = 59 * hash + Objects.hashCode(foodTypeName);
		hash = 59 * hash + Objects.hashCode(foodName);
		hash = 59 * hash + Objects.hashCode(foodId);
		hash = 59 * hash + (combo ? 1 : 0);
		hash = 59 * hash + price;
		hash = 59 * hash + vipPrice;
		hash = 59 * hash + Objects.hashCode(specification);
		hash = 59 * hash + Objects.hashCode(practice);
		return hash;
	}

	/**
	 * Two items match when type name, name, id, specification, practice, combo flag, price and
	 * vipPrice all agree. For example, two sales of one dish at price 1500 with quantities 1 and 2
	 * are equal, but the same dish with vipPrice 1200 and 1300 is not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final LongTimeFoodSheetItem other = (LongTimeFoodSheetItem) obj;
		if (!ObjectTool.equals(foodTypeName, other.foodTypeName)) {
			return false;
		}
		if (!ObjectTool.equals(foodName, other.foodName)) {
			return false;
		}
		if (!ObjectTool.equals(foodId, other.foodId)) {
			return false;
		}
		if (!ObjectTool.equals(specification, other.specification)) {
			return false;
		}
		if (!ObjectTool.equals(practice, other.practice)) {
			return false;
		}
		if (combo != other.combo) {
			return false;
		}
		if (price != other.price) {
			return false;
		}
		if (vipPrice != other.vipPrice) {
			return false;
		}
		return true;
	}

	/**
	 * Adds an equal item's quantity and money into this one. For example, num 1000 and realMony
	 * 500 merged with num 2000 and realMony 800 leaves num 3000 and realMony 1300.
	 */
	public void merge(LongTimeFoodSheetItem item) {
		num += item.num;
		needMony += item.needMony;
		realMony += item.realMony;
		// Combo details are gathered only when the incoming item is a combo that carries a
		// comboItem.
		if (item.combo && item.comboItem != null) {
			if (combos == null) {
				combos = new ArrayList();
				// The list is created on first need and starts with this item's own comboItem. So
				// after A(a) merges B(b) and then C(c), the list is [a, b, c].
				if (comboItem != null) {
					combos.add(comboItem);
				}
			}
			combos.add(item.comboItem);
		}
		// On the first merge the current discounts are added into a new LongFoodDiscount that this
		// item owns, so later add calls change that object rather than the one originally set.
		if (!merged) {
			merged = true;
			LongFoodDiscount tmp = new LongFoodDiscount();
			tmp.add(discounts);
			discounts = tmp;
		}
		// Runs on every merge, including the first, after the copy above.
		discounts.add(item.discounts);
	}

	public ArrayList<ComboItem> getCombos() {
		return combos;
	}

	public void setComboItem(ComboItem comboItem) {
		this.comboItem = comboItem;
	}

	public ComboItem getComboItem() {
		return comboItem;
	}

	/**
	 * Null entries are skipped, so the result can be shorter than the input.
	 */
	public static ArrayList<TimeFoodSheetItem> toDoubleData(List<LongTimeFoodSheetItem> longDataList) {
		if (longDataList == null) {
			return null;
		}
		ArrayList<TimeFoodSheetItem> doubleData = new ArrayList(longDataList.size());
		for (int i = 0; i < longDataList.size(); i++) {
			TimeFoodSheetItem data = toDoubleData(longDataList.get(i));
			if (data != null) {
				doubleData.add(data);
			}
		}
		return doubleData;
	}

	public static TimeFoodSheetItem toDoubleData(LongTimeFoodSheetItem longData) {
		if (longData == null) {
			return null;
		}
		TimeFoodSheetItem doubleData = new TimeFoodSheetItem();
		doubleData.setFoodTypeName(longData.foodTypeName);
		doubleData.setFoodName(longData.foodName);
		doubleData.setFoodId(longData.foodId);
		doubleData.setCombo(longData.combo);
		// Quantity and both money totals go through MoneyTool.toFloat, while price and vipPrice
		// are copied as ints.
		doubleData.setNum(MoneyTool.toFloat(longData.num));
		doubleData.setPrice(longData.price);
		doubleData.setVipPrice(longData.vipPrice);
		doubleData.setDiscounts(LongTool.toFloat(longData.discounts));
		doubleData.setNeedMony(MoneyTool.toFloat(longData.needMony));
		doubleData.setRealMony(MoneyTool.toFloat(longData.realMony));
		doubleData.setTime(longData.time);
		doubleData.setSpecification(longData.specification);
		doubleData.setPractice(longData.practice);
		doubleData.setMerged(longData.merged);

		// comboItem and the combos list are passed to the setters directly, not rebuilt.
		doubleData.setComboItem(longData.comboItem);
		doubleData.setCombos(longData.combos);
		return doubleData;
	}
}
