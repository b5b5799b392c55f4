package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A practice (cooking method or flavour) that can be chosen for a food. addMoneyType 0 adds
 * nothing, 1 adds addMoneyValue fen, 2 adds addMoneyValue/10000 of the food's price (1500 is
 * 15%).
 */
public class FoodPractice extends Saveable<FoodPractice> {
	public static final FoodPractice READER = new FoodPractice();

	private int id;
	private String name = "";
	/**
	 * 0 adds nothing, 1 adds a fixed amount in fen, 2 adds hundredths of a percent of the price.
	 * Any other value also adds nothing.
	 */
	private int addMoneyType;
	private int addMoneyValue;
	private int option;
	private boolean isDefault;
	private int practiceCategoryId;
	private String practiceCategoryName = "";
	private boolean multiSelect;

	@Override
	public FoodPractice newObject() {
		return new FoodPractice();
	}

	@Override
	public FoodPractice[] newArray(int size) {
		return new FoodPractice[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// This field order is the binary layout. read must take the same order, so a new field
		// goes at the same place in both.
		try {
			out.writeInt(id);
			out.writeUTF(name);
			out.writeInt(addMoneyType);
			out.writeInt(addMoneyValue);
			out.writeInt(option);
			out.writeBoolean(isDefault);
			out.writeInt(practiceCategoryId);
			out.writeUTF(practiceCategoryName);
			out.writeBoolean(multiSelect);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readInt();
			name = in.readUTF();
			addMoneyType = in.readInt();
			addMoneyValue = in.readInt();
			option = in.readInt();
			isDefault = in.readBoolean();
			practiceCategoryId = in.readInt();
			practiceCategoryName = in.readUTF();
			multiSelect = in.readBoolean();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("addMoneyType", addMoneyType);
			json.put("addMoneyValue", addMoneyValue);
			json.put("option", option);
			json.put("isDefault", isDefault);
			json.put("practiceCategoryId", practiceCategoryId);
			json.put("practiceCategoryName", practiceCategoryName);
			json.put("multiSelect", multiSelect);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readInt("id");
			name = json.readUTF("name");
			addMoneyType = json.readInt("addMoneyType");
			addMoneyValue = json.readInt("addMoneyValue");
			option = json.readInt("option");
			isDefault = json.readBoolean("isDefault");
			practiceCategoryId = json.readInt("practiceCategoryId");
			practiceCategoryName = json.readUTF("practiceCategoryName");
			multiSelect = json.readBoolean("multiSelect");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * The surcharge in fen of this practice on a food of the given price in fen.
	 */
	public int calcAddPrice(int price) {
		switch (addMoneyType) {
			case 1:
				// A fixed amount whatever the price. A negative value lowers the price, which
				// SingleOrder.getDiscount counts.
				return addMoneyValue;
			case 2:
				// Widened to long so price times value cannot overflow int. The division truncates
				// toward zero, e.g. 1999 fen at 1500 gives 2998500 / 10000 = 299, not 300.
				return (int) ((long) price * addMoneyValue / 10000);
			default:
				return 0;
		}
	}

	/**
	 * The practices' names joined by ","; "" for none.
	 */
	public static String getName(FoodPractice[] practices) {
		StringBuilder sb = new StringBuilder();
		// A null array or null elements add nothing, so all-null input gives "".
		if (practices != null) {
			for (FoodPractice practice : practices) {
				if (practice != null) {
					// The comma goes only between names, never first.
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(practice.name);
				}
			}
		}
		return sb.toString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getAddMoneyType() {
		return addMoneyType;
	}

	public int getAddMoneyValue() {
		return addMoneyValue;
	}

	public int getOption() {
		return option;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public int getPracticeCategoryId() {
		return practiceCategoryId;
	}

	public String getPracticeCategoryName() {
		return practiceCategoryName;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}

	@Override
	public String toString() {
		return "FoodPractice{id=" + id + ", name=" + name + ", addMoneyType=" + addMoneyType + ", addMoneyValue="
				+ addMoneyValue + "}";
	}
}
