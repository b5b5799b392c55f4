/*
 * Carries one discount as a name and an amount, and converts it to and from a binary stream or
 * JSON. The stream forms write the name, then the amount as a double. Both versioned overloads
 * ignore dataVersion, so every version shares that layout. The JSON forms use the keys "info" and
 * "reduce" rather than the field names, and store the amount as an integer through NumTool
 * helpers.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

/**
 * 优惠信息
 */
public class DiscountInfo extends Saveable<DiscountInfo> {
	/**
	 * 优惠信息
	 */
	private String name = "";
	/**
	 * 优惠金额
	 */
	private double money = 0;

	public DiscountInfo() {
	}

	/**
	 * Sets both fields at once; the parameter names follow the JSON keys, so _info becomes name
	 * and _reduce becomes money.
	 */
	public DiscountInfo(String _info, double _reduce) {
		name = _info;
		money = _reduce;
	}

	@Override
	public DiscountInfo newObject() {
		return new DiscountInfo();
	}

	@Override
	public DiscountInfo[] newArray(int size) {
		return new DiscountInfo[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(name);
			output.writeDouble(money);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput output, int dataVersion) {
		try {
			output.writeUTF(name);
			output.writeDouble(money);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			name = input.readUTF();
			money = input.readDouble();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input, int dataVersion) {
		try {
			name = input.readUTF();
			money = input.readDouble();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			name = object.readUTF("info");
			// The stored integer is turned back into a double through intToFloat2 and atod. This
			// pairs with the INT_100 call in write, so changing one side needs the other changed
			// as well.
			money = NumTool.atod(NumTool.intToFloat2(object.readInt("reduce")));
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("info", name);
			object.put("reduce", NumTool.INT_100(money));
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	public static final DiscountInfo READER = new DiscountInfo();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}
}
