/*
 * Holds one dining-table record and converts it to and from two forms: a positional binary stream
 * through DataOutput and DataInput, and a keyed JsonObject. The binary write and read handle the
 * same twenty fields in the same order. A record written by write(DataOutput) lines up with
 * read(DataInput) only while both keep that order, so adding, removing or moving a field in one
 * without the other shifts every later value. The JSON pair uses each field name as its key, so
 * the order of its lines does not matter. Every field starts at zero, false or an empty string
 * rather than null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudTable extends Saveable<CloudTable>{
	
	/**
	 * Single static instance of a mutable class, so any value set on it through a setter or a read
	 * method is seen by every holder of READER.
	 */
	public static final CloudTable READER = new CloudTable();
	private long id = 0L;
	private String name = "";
	private String code = "";
	private int seatingnum = 0;
	private long area = 0L;		// 所在区域id
	private String areaName = "";
	private String waiterid = "";
	private String waiterName = "";
	private int reality = 0;
	private String type = "";
	private int commission = 0;
	private double comRate = 0; 		// 服務費率 ，没有就为0
	private double comvalue = 0;
	private long rate = 0; 			// 是否含服務費 (0 不含 1含)
	private String createBy = "";
	private String createDate = "";
	private String updateBy = "";
	private String updateDate = "";
	private long hotelinfoId = 0L;
	private boolean sourceStatus = false;

	@Override
	public CloudTable newObject() {
		return new CloudTable();
	}

	@Override
	public CloudTable[] newArray(int size) {
		return new CloudTable[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(this.id);
			output.writeUTF(this.name);
			output.writeUTF(this.code);
			output.writeInt(this.seatingnum);
			output.writeLong(this.area);
			output.writeUTF(this.areaName);
			output.writeUTF(this.waiterid);
			output.writeUTF(this.waiterName);
			output.writeInt(this.reality);
			output.writeUTF(this.type);
			output.writeInt(this.commission);
			output.writeDouble(this.comRate);
			output.writeDouble(this.comvalue);
			output.writeLong(this.rate);
			output.writeUTF(this.createBy);
			output.writeUTF(this.createDate);
			output.writeUTF(this.updateBy);
			output.writeUTF(this.updateDate);
			output.writeLong(this.hotelinfoId);
			// A field added after sourceStatus must also be read after sourceStatus in
			// read(DataInput), or both sides fall out of step.
			output.writeBoolean(this.sourceStatus);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			this.id = input.readLong();
			this.name = input.readUTF();
			this.code = input.readUTF();
			this.seatingnum = input.readInt();
			this.area = input.readLong();
			this.areaName = input.readUTF();
			this.waiterid = input.readUTF();
			this.waiterName = input.readUTF();
			this.reality = input.readInt();
			this.type = input.readUTF();
			this.commission = input.readInt();
			this.comRate = input.readDouble();
			this.comvalue = input.readDouble();
			this.rate = input.readLong();
			this.createBy = input.readUTF();
			this.createDate = input.readUTF();
			this.updateBy = input.readUTF();
			this.updateDate = input.readUTF();
			this.hotelinfoId = input.readLong();
			this.sourceStatus = input.readBoolean();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public JsonObject read(JsonObject obj) {
		try {
			this.id = obj.readLong("id");
			this.name = obj.readUTF("name");
			this.code = obj.readUTF("code");
			this.seatingnum = obj.readInt("seatingnum");
			this.area = obj.readLong("area");
			this.areaName = obj.readUTF("areaName");
			this.waiterid = obj.readUTF("waiterid");
			this.waiterName = obj.readUTF("waiterName");
			this.reality = obj.readInt("reality");
			this.type = obj.readUTF("type");
			this.commission = obj.readInt("commission");
			this.comRate = obj.readDouble("comRate");
			this.comvalue = obj.readDouble("comvalue");
			this.rate = obj.readLong("rate");
			this.createBy = obj.readUTF("createBy");
			this.createDate = obj.readUTF("createDate");
			this.updateBy = obj.readUTF("updateBy");
			this.updateDate = obj.readUTF("updateDate");
			this.hotelinfoId = obj.readLong("hotelinfoId");
			this.sourceStatus = obj.readBoolean("sourceStatus");

			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("id", this.id);
			obj.put("name", this.name);
			obj.put("code", this.code);
			obj.put("seatingnum", this.seatingnum);
			obj.put("area", this.area);
			obj.put("areaName", this.areaName);
			obj.put("waiterid", this.waiterid);
			obj.put("waiterName", this.waiterName);
			obj.put("reality", this.reality);
			obj.put("type", this.type);
			obj.put("commission", this.commission);
			obj.put("comRate", this.comRate);
			obj.put("comvalue", this.comvalue);
			obj.put("rate", this.rate);
			obj.put("createBy", this.createBy);
			obj.put("createDate", this.createDate);
			obj.put("updateBy", this.updateBy);
			obj.put("updateDate", this.updateDate);
			obj.put("hotelinfoId", this.hotelinfoId);
			obj.put("sourceStatus", this.sourceStatus);
			return obj;
		} catch (Throwable e) {
		}
		return null;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getSeatingnum() {
		return seatingnum;
	}

	public void setSeatingnum(int seatingnum) {
		this.seatingnum = seatingnum;
	}

	public long getArea() {
		return area;
	}

	public void setArea(long area) {
		this.area = area;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getWaiterid() {
		return waiterid;
	}

	public void setWaiterid(String waiterid) {
		this.waiterid = waiterid;
	}

	public String getWaiterName() {
		return waiterName;
	}

	public void setWaiterName(String waiterName) {
		this.waiterName = waiterName;
	}

	public int getReality() {
		return reality;
	}

	public void setReality(int reality) {
		this.reality = reality;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCommission() {
		return commission;
	}

	public void setCommission(int commission) {
		this.commission = commission;
	}

	public double getComRate() {
		return comRate;
	}

	public void setComRate(double comRate) {
		this.comRate = comRate;
	}

	public double getComvalue() {
		return comvalue;
	}

	public void setComvalue(double comvalue) {
		this.comvalue = comvalue;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public long getHotelinfoId() {
		return hotelinfoId;
	}

	public void setHotelinfoId(long hotelinfoId) {
		this.hotelinfoId = hotelinfoId;
	}

	public boolean isSourceStatus() {
		return sourceStatus;
	}

	public void setSourceStatus(boolean sourceStatus) {
		this.sourceStatus = sourceStatus;
	}

	@Override
	public String toString() {
		// Concatenates every field with no quotes around strings, so a record with an empty name
		// prints as "name=," followed by the next field.
		return "CloudTable{" +
				"id=" + id +
				", name=" + name +
				", code=" + code +
				", seatingnum=" + seatingnum +
				", area=" + area  +
				", areaName="+ areaName  +
				", waiterid=" + waiterid  +
				", waiterName=" + waiterName  +
				", reality=" + reality  +
				", type=" + type  +
				", commission=" + commission  +
				", comRate=" + comRate  +
				", comvalue=" + comvalue  +
				", rate=" + rate  +
				", createBy=" + createBy  +
				", createDate=" + createDate  +
				", updateBy=" + updateBy  +
				", updateDate=" + updateDate  +
				", hotelinfoId=" + hotelinfoId +
				", sourceStatus=" + sourceStatus +
				'}';
	}
}
