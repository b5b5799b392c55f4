package com.px.credit;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * A credit (on account) customer: a person or a company that may sign bills up to a credit
 * limit. finishTime is the date after which the account can no longer be used.
 */
public class Credit extends Saveable<Credit> implements ICredit {
	/**
	 * Other code uses this instance as the reader of this type; its fields are not meant as data.
	 */
	public static final Credit READER = new Credit();

	private String id = "";
	private String name = "";
	private int type;
	private long pid;
	private double total;
	private double maxValue;
	private double remain;
	private double value;
	private int state;
	private long regTime;
	private long lastTime;
	private long finishTime;
	private String pwd = "";
	private long companyId;
	private String company = "";
	private String sex = "";
	private long birthDay;
	private String idCard = "";
	private String phone = "";
	private boolean enable;

	@Override
	public Credit newObject() {
		return new Credit();
	}

	@Override
	public Credit[] newArray(int size) {
		return new Credit[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Twenty fields in a fixed order, mixing UTF strings, ints, longs, doubles and a final
		// boolean. read must mirror it exactly. A field inserted or retyped in one method only
		// shifts all later fields and breaks data already saved.
		try {
			out.writeUTF(id);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeLong(pid);
			out.writeDouble(total);
			out.writeDouble(maxValue);
			out.writeDouble(remain);
			out.writeDouble(value);
			out.writeInt(state);
			out.writeLong(regTime);
			out.writeLong(lastTime);
			out.writeLong(finishTime);
			out.writeUTF(pwd);
			out.writeLong(companyId);
			out.writeUTF(company);
			out.writeUTF(sex);
			out.writeLong(birthDay);
			out.writeUTF(idCard);
			out.writeUTF(phone);
			out.writeBoolean(enable);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// A read that fails partway leaves the fields before the failure updated and the rest
		// unchanged, so the record is half old and half new. Only a true result means the record
		// is whole.
		try {
			id = in.readUTF();
			name = in.readUTF();
			type = in.readInt();
			pid = in.readLong();
			total = in.readDouble();
			maxValue = in.readDouble();
			remain = in.readDouble();
			value = in.readDouble();
			state = in.readInt();
			regTime = in.readLong();
			lastTime = in.readLong();
			finishTime = in.readLong();
			pwd = in.readUTF();
			companyId = in.readLong();
			company = in.readUTF();
			sex = in.readUTF();
			birthDay = in.readLong();
			idCard = in.readUTF();
			phone = in.readUTF();
			enable = in.readBoolean();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		// Each key is the field's name, and read uses the same keys. A renamed key must change in
		// both places.
		try {
			json.put("id", id);
			json.put("name", name);
			json.put("type", type);
			json.put("pid", pid);
			json.put("total", total);
			json.put("maxValue", maxValue);
			json.put("remain", remain);
			json.put("value", value);
			json.put("state", state);
			json.put("regTime", regTime);
			json.put("lastTime", lastTime);
			json.put("finishTime", finishTime);
			json.put("pwd", pwd);
			json.put("companyId", companyId);
			json.put("company", company);
			json.put("sex", sex);
			json.put("birthDay", birthDay);
			json.put("idCard", idCard);
			json.put("phone", phone);
			json.put("enable", enable);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		// As with the binary read, a failure partway returns null with earlier fields already
		// overwritten.
		try {
			id = json.readUTF("id");
			name = json.readUTF("name");
			type = json.readInt("type");
			pid = json.readLong("pid");
			total = json.readDouble("total");
			maxValue = json.readDouble("maxValue");
			remain = json.readDouble("remain");
			value = json.readDouble("value");
			state = json.readInt("state");
			regTime = json.readLong("regTime");
			lastTime = json.readLong("lastTime");
			finishTime = json.readLong("finishTime");
			pwd = json.readUTF("pwd");
			companyId = json.readLong("companyId");
			company = json.readUTF("company");
			sex = json.readUTF("sex");
			birthDay = json.readLong("birthDay");
			idCard = json.readUTF("idCard");
			phone = json.readUTF("phone");
			enable = json.readBoolean("enable");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * There are no setters, so a record changes only through read.
	 */
	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public long getPid() {
		return pid;
	}

	public double getTotal() {
		return total;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getRemain() {
		return remain;
	}

	public double getValue() {
		return value;
	}

	public int getState() {
		return state;
	}

	public long getRegTime() {
		return regTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	public long getFinishTime() {
		return finishTime;
	}

	public String getPwd() {
		return pwd;
	}

	public long getCompanyId() {
		return companyId;
	}

	public String getCompany() {
		return company;
	}

	public String getSex() {
		return sex;
	}

	public long getBirthDay() {
		return birthDay;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getPhone() {
		return phone;
	}

	public boolean isEnable() {
		return enable;
	}
}
