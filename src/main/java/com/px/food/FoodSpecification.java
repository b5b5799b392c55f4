package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A specification (size) of a food with its own price and vip price in fen.
 */
public class FoodSpecification extends Saveable<FoodSpecification> {
	/**
	 * A shared instance for newObject, newArray and reading, as SingleOrder does. Reading into it
	 * would change it for every user.
	 */
	public static final FoodSpecification READER = new FoodSpecification();

	private int id;
	private String name = "";
	private int price;
	private int vipPrice;
	private int option;
	private boolean isDefault;

	@Override
	public FoodSpecification newObject() {
		return new FoodSpecification();
	}

	@Override
	public FoodSpecification[] newArray(int size) {
		return new FoodSpecification[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// This order is the binary layout and read takes the same order, so a new field goes at
		// the same place in both.
		try {
			out.writeInt(id);
			out.writeUTF(name);
			out.writeInt(price);
			out.writeInt(vipPrice);
			out.writeInt(option);
			out.writeBoolean(isDefault);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// A failure part way leaves the fields before it replaced and returns false.
		try {
			id = in.readInt();
			name = in.readUTF();
			price = in.readInt();
			vipPrice = in.readInt();
			option = in.readInt();
			isDefault = in.readBoolean();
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
			json.put("price", price);
			json.put("vipPrice", vipPrice);
			json.put("option", option);
			json.put("isDefault", isDefault);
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
			price = json.readInt("price");
			vipPrice = json.readInt("vipPrice");
			option = json.readInt("option");
			isDefault = json.readBoolean("isDefault");
			return json;
		} catch (Throwable e) {
			return null;
		}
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

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * When a line has a specification, this price stands in for the food's own price in
	 * SingleOrder's price sums.
	 */
	public int getPrice() {
		return price;
	}

	public int getVipPrice() {
		return vipPrice;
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

	@Override
	public String toString() {
		return "FoodSpecification{id=" + id + ", name=" + name + ", price=" + price + ", vipPrice=" + vipPrice + "}";
	}
}
