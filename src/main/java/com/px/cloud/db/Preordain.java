/*
 * Carries the guest fields sex, name, phone and memo, a people count, three long times, and a
 * table id and name, and serialises them in binary and JSON form. The binary write and read walk
 * the eleven fields in one fixed order. The JSON methods use the field names as keys. No
 * version-taking overloads are overridden in this class.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 预订
 */
public class Preordain extends Saveable<Preordain> {

	/**
	 * Every string field defaults to empty and every number to zero, so a fresh object never hands
	 * null to writeUTF.
	 */
	private String id = "";
	private String sex = "";
	private String name = "";
	private String phone = "";
	private String memo = "";
	private int people = 0;
	private long orderTime = 0;
	private long time = 0;
	private long realTime = 0;
	private String tableId = "";
	private String tableName = "";

	@Override
	public Preordain newObject() {
		return new Preordain();
	}

	@Override
	public Preordain[] newArray(int length) {
		return new Preordain[length];
	}

	@Override
	public boolean write(DataOutput out) {
		// This field order is the wire format, and read must consume the fields the same way. A
		// new field has to go into both methods at the same position.
		try {
			out.writeUTF(id);
			out.writeUTF(sex);
			out.writeUTF(name);
			out.writeUTF(phone);
			out.writeUTF(memo);
			out.writeInt(people);
			out.writeLong(orderTime);
			out.writeLong(time);
			out.writeLong(realTime);
			out.writeUTF(tableId);
			out.writeUTF(tableName);
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		// Mirrors write field by field. A short or malformed stream makes this return false, with
		// the fields before the failure already replaced.
		try {
			this.id = in.readUTF();
			this.sex = in.readUTF();
			this.name = in.readUTF();
			this.phone = in.readUTF();
			this.memo = in.readUTF();
			this.people = in.readInt();
			this.orderTime = in.readLong();
			this.time = in.readLong();
			this.realTime = in.readLong();
			this.tableId = in.readUTF();
			this.tableName = in.readUTF();
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public JsonObject read(JsonObject in) {
		// Any throwable raised while reading keys yields null instead of the input object, and
		// fields read before it keep their new values.
		try {
			this.id = in.readUTF("id");
			this.sex = in.readUTF("sex");
			this.name = in.readUTF("name");
			this.phone = in.readUTF("phone");
			this.memo = in.readUTF("memo");
			this.people = in.readInt("people");
			this.orderTime = in.readLong("orderTime");
			this.time = in.readLong("time");
			this.realTime = in.readLong("realTime");
			this.tableId = in.readUTF("tableId");
			this.tableName = in.readUTF("tableName");
			return in;
		} catch (Throwable e) {
		}
		
		return null;
	}

	@Override
	public JsonObject write(JsonObject out) {
		// people is written as an int and the three times as longs, which matches the readInt and
		// readLong calls in read(JsonObject).
		try {
			out.put("id", this.id);
			out.put("sex", this.sex);
			out.put("name", this.name);
			out.put("phone", this.phone);
			out.put("memo", this.memo);
			out.put("people", this.people);
			out.put("orderTime", this.orderTime);
			out.put("time", this.time);
			out.put("realTime", this.realTime);
			out.put("tableId", this.tableId);
			out.put("tableName", this.tableName);
			return out;
		} catch (Throwable e) {
		}
		
		return null;
	}

	/**
	 * A shared instance for calls that need a Preordain without building one.
	 */
	public static final Preordain READER = new Preordain();

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public int getPeople() {
		return people;
	}
	public void setPeople(int people) {
		this.people = people;
	}
	public long getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public long getRealTime() {
		return realTime;
	}
	public void setRealTime(long realTime) {
		this.realTime = realTime;
	}
	public String getTableId() {
		return tableId;
	}
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
