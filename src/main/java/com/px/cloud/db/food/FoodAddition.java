package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.PhoneFoodAddition;

/**
 * An addition (extra ingredient) that can be ordered with a food: its price rise in yuan per
 * unit, the number ordered, and its sold-out state (soldOutState 1 is sold out; soldOutRemain is
 * the remaining count times 100). realNum, when set, is the number for the whole line.
 */
public class FoodAddition extends Saveable<FoodAddition> {
	public static final FoodAddition READER = new FoodAddition();

	private long id;
	private String foodId = "";
	private String additionName = "";
	private long categoryId;
	private String categoryName = "";
	private float priceUpValue;
	private int num;
	private float realNum;
	private int soldOutState;
	private int soldOutCount;
	private int soldOutRemain;

	public FoodAddition() {
	}

	/**
	 * An addition of the food foodId as a phone order names it, with the number ordered.
	 */
	public FoodAddition(PhoneFoodAddition addition, String foodId) {
		// realNum and the sold-out fields stay zero here, so haveRealNum is false and the addition
		// does not count as sold out.
		this.id = addition.getId();
		this.foodId = foodId;
		this.additionName = addition.getName();
		this.categoryId = addition.getCategoryId();
		this.categoryName = addition.getCategoryName();
		this.priceUpValue = addition.getPrice();
		this.num = addition.getOrdered();
	}

	@Override
	public FoodAddition newObject() {
		return new FoodAddition();
	}

	@Override
	public FoodAddition[] newArray(int size) {
		return new FoodAddition[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Eleven fields in a fixed order. read takes them back field for field. Changing the order
		// or a type in one method only shifts every later field, and earlier saved data no longer
		// reads.
		try {
			out.writeLong(id);
			out.writeUTF(foodId);
			out.writeUTF(additionName);
			out.writeLong(categoryId);
			out.writeUTF(categoryName);
			out.writeFloat(priceUpValue);
			out.writeInt(num);
			out.writeFloat(realNum);
			out.writeInt(soldOutState);
			out.writeInt(soldOutCount);
			out.writeInt(soldOutRemain);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// On failure the fields already read keep their new values and the rest keep the old ones.
		// Callers must check the false result rather than use the object.
		try {
			id = in.readLong();
			foodId = in.readUTF();
			additionName = in.readUTF();
			categoryId = in.readLong();
			categoryName = in.readUTF();
			priceUpValue = in.readFloat();
			num = in.readInt();
			realNum = in.readFloat();
			soldOutState = in.readInt();
			soldOutCount = in.readInt();
			soldOutRemain = in.readInt();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		// The JSON keys here and in read must stay identical, one key per field.
		try {
			json.put("id", id);
			json.put("foodId", foodId);
			json.put("additionName", additionName);
			json.put("categoryId", categoryId);
			json.put("categoryName", categoryName);
			json.put("priceUpValue", priceUpValue);
			json.put("num", num);
			json.put("realNum", realNum);
			json.put("soldOutState", soldOutState);
			json.put("soldOutCount", soldOutCount);
			json.put("soldOutRemain", soldOutRemain);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readLong("id");
			foodId = json.readUTF("foodId");
			additionName = json.readUTF("additionName");
			categoryId = json.readLong("categoryId");
			categoryName = json.readUTF("categoryName");
			priceUpValue = json.readFloat("priceUpValue");
			num = json.readInt("num");
			realNum = json.readFloat("realNum");
			soldOutState = json.readInt("soldOutState");
			soldOutCount = json.readInt("soldOutCount");
			soldOutRemain = json.readInt("soldOutRemain");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public String getAdditionName() {
		return additionName;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public float getPriceUpValue() {
		return priceUpValue;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public float getRealNum() {
		return realNum;
	}

	public boolean haveRealNum() {
		// Compared against a small margin instead of zero, so float noise counts as unset. For
		// example, 0.00005 gives false and 0.5 gives true.
		return realNum > 0.0001f;
	}

	public boolean isSoldOutState() {
		// Only 1 means sold out. Any other stored value, not just 0, reads as available.
		return soldOutState == 1;
	}

	public int getSoldOutState() {
		return soldOutState;
	}

	public void setSoldOutState(int soldOutState) {
		this.soldOutState = soldOutState;
	}

	public void setSoldOutState(boolean soldOut) {
		this.soldOutState = soldOut ? 1 : 0;
	}

	public int getSoldOutCount() {
		return soldOutCount;
	}

	public void setSoldOutCount(int soldOutCount) {
		this.soldOutCount = soldOutCount;
	}

	public int getSoldOutRemain() {
		return soldOutRemain;
	}

	public void setSoldOutRemain(int soldOutRemain) {
		this.soldOutRemain = soldOutRemain;
	}
}
