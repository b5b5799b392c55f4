package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

/**
 * The base commodity data of a food: ids, names, unit, type, prices in fen, the minimum order
 * count (incept) and its flags.
 */
public class Commodity extends Saveable<Commodity> {
	public static final Commodity READER = new Commodity();

	private String id = "";
	private long uuid;
	private String name = "";
	private String enName = "";
	private String unit = "";
	private String type = "";
	/**
	 * Prices are in fen, so 1250 is 12.50 yuan.
	 */
	private int price;
	private int vipPrice;
	private int incept;
	/**
	 * 1 when the food is priced by the line (its price follows the money of the order line)
	 */
	private int option;
	private boolean weight;
	private boolean realTime;
	private boolean temp;
	private boolean must;
	/**
	 * May be null. Shared with any copy made by copy.
	 */
	private Commission commission;

	@Override
	public Commodity newObject() {
		return new Commodity();
	}

	@Override
	public Commodity[] newArray(int size) {
		return new Commodity[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(id);
			out.writeLong(uuid);
			out.writeUTF(name);
			out.writeUTF(enName);
			out.writeUTF(unit);
			out.writeUTF(type);
			out.writeInt(price);
			out.writeInt(vipPrice);
			out.writeInt(incept);
			out.writeInt(option);
			out.writeBoolean(weight);
			out.writeBoolean(realTime);
			out.writeBoolean(temp);
			out.writeBoolean(must);
			// The commission comes last and is written with writeSaveable. read takes it back with
			// Commission.READER.readCheckObject at the same place, so the two calls must stay
			// paired.
			writeSaveable(out, commission);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// A read that fails partway leaves earlier fields updated and later ones unchanged. Only a
		// true result means a whole record.
		try {
			id = in.readUTF();
			uuid = in.readLong();
			name = in.readUTF();
			enName = in.readUTF();
			unit = in.readUTF();
			type = in.readUTF();
			price = in.readInt();
			vipPrice = in.readInt();
			incept = in.readInt();
			option = in.readInt();
			weight = in.readBoolean();
			realTime = in.readBoolean();
			temp = in.readBoolean();
			must = in.readBoolean();
			commission = Commission.READER.readCheckObject(in);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("uuid", uuid);
			json.put("name", name);
			json.put("enName", enName);
			json.put("unit", unit);
			json.put("type", type);
			json.put("price", price);
			json.put("vipPrice", vipPrice);
			json.put("incept", incept);
			json.put("option", option);
			json.put("weight", weight);
			json.put("realTime", realTime);
			json.put("temp", temp);
			json.put("must", must);
			json.put("commission", commission);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			id = json.readUTF("id");
			uuid = json.readLong("uuid");
			name = json.readUTF("name");
			enName = json.readUTF("enName");
			unit = json.readUTF("unit");
			type = json.readUTF("type");
			price = json.readInt("price");
			vipPrice = json.readInt("vipPrice");
			incept = json.readInt("incept");
			option = json.readInt("option");
			weight = json.readBoolean("weight");
			realTime = json.readBoolean("realTime");
			temp = json.readBoolean("temp");
			must = json.readBoolean("must");
			// In JSON the commission sits under the key commission and is rebuilt through
			// Commission.READER.
			commission = json.readSaveable("commission", Commission.READER);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * A new commodity with the same fields; null gives null. The commission is shared.
	 */
	public static Commodity copy(Commodity other) {
		if (other == null) {
			return null;
		}
		Commodity cp = new Commodity();
		// Every field is listed by hand. A field added to the class but missed here keeps its
		// default in the copy.
		cp.id = other.id;
		cp.uuid = other.uuid;
		cp.name = other.name;
		cp.enName = other.enName;
		cp.unit = other.unit;
		cp.type = other.type;
		cp.price = other.price;
		cp.vipPrice = other.vipPrice;
		cp.incept = other.incept;
		cp.option = other.option;
		cp.weight = other.weight;
		cp.realTime = other.realTime;
		cp.temp = other.temp;
		cp.must = other.must;
		// Shared by reference, so setValue on the copy's commission also changes the source. Use
		// setCommission with a new object to separate them.
		cp.commission = other.commission;
		return cp;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getUuid() {
		return uuid;
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The food type as a number; a type that is not a number gives 0.
	 */
	public long getFoodTypeId() {
		// type is kept as a String, so a type of "12" gives 12.
		return NumTool.atol(type);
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

	public int getIncept() {
		return incept;
	}

	public void setIncept(int incept) {
		this.incept = incept;
	}

	public int getOption() {
		return option;
	}

	public boolean isWeight() {
		return weight;
	}

	public void setWeight(boolean weight) {
		this.weight = weight;
	}

	public boolean isRealTime() {
		return realTime;
	}

	public void setRealTime(boolean realTime) {
		this.realTime = realTime;
	}

	public boolean isTemp() {
		return temp;
	}

	public boolean isMust() {
		return must;
	}

	public void setMust(boolean must) {
		this.must = must;
	}

	public Commission getCommission() {
		return commission;
	}

	public void setCommission(Commission commission) {
		this.commission = commission;
	}
}
