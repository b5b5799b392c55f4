/*
 * Describes one item's sold-out record: id and names, a count and remaining amount, the time and
 * state, and an addition flag. It serializes in two binary forms and writes a keyed JSON form. The
 * unversioned pair uses a fixed field order, while the versioned pair leaves out or rescales
 * fields for older peers. Reader and writer in each binary pair must keep the same order and the
 * same version checks.
 */
package com.px.client;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 售罄信息
 * 
 */
public class SoldOutInfo extends Saveable<SoldOutInfo> {

	public final static SoldOutInfo READER = new SoldOutInfo();
	private String id = "";
	// 名称
	private String name = "";
	private String soldOutName = "";
	// 沽清数量
	private int soldOutCount = 0;
	/**
	 * Follows the same unit rules as soldOutCount in the versioned forms: divided by 100 on write
	 * and multiplied by 100 on read for versions below 19.
	 */
	private int soldOutRemain = 0;
	// 沽清时间
	private long soldOutTime = 0;
	// 沽清状态"0":已售罄"1":即将售罄
	private int soldOutState = 0;

	/**
	 * Carried in the versioned form only when version is above 79, so older peers neither send nor
	 * receive it.
	 */
	private boolean isFoodAddition = false;

	public SoldOutInfo() {
	}

	@Override
	public SoldOutInfo newObject() {
		return new SoldOutInfo();
	}

	@Override
	public SoldOutInfo[] newArray(int length) {
		return new SoldOutInfo[length];
	}
	
	public SoldOutInfo(String id, String name, String soldOutName,
					   int soldOutCount, int soldOutRemain, long soldOutTime, int soldOutState, boolean isFoodAddition) {
		this.id = id;
		this.name = name;
		this.soldOutName = soldOutName;
		this.soldOutCount = soldOutCount;
		this.soldOutRemain = soldOutRemain;
		this.soldOutTime = soldOutTime;
		this.soldOutState = soldOutState;
		this.isFoodAddition = isFoodAddition;
	}

	/**
	 * Objects built here serialize isFoodAddition as false in every format that includes it.
	 */
	public SoldOutInfo(String id, String name, String soldOutName, int soldOutCount, int soldOutRemain, long soldOutTime, int soldOutState) {
		this(id, name, soldOutName, soldOutCount, soldOutRemain, soldOutTime,soldOutState,false);
	}

	/**
	 * Writes all eight fields with no unit change, in the order read(DataInput) reads them; an
	 * exception yields false, possibly after part of the record is written.
	 */
	@Override
	public boolean write(DataOutput out) {
		try{
			out.writeUTF(id);
			out.writeUTF(name);
			out.writeUTF(soldOutName);
			out.writeInt(soldOutCount);
			out.writeInt(soldOutRemain);
			out.writeLong(soldOutTime);
			out.writeInt(soldOutState);
			out.writeBoolean(isFoodAddition);
			return true;
		}catch(Throwable t){

		}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(id);
			out.writeUTF(name);
			out.writeUTF(soldOutName);
			//旧版本数量以百分之一为单位保存
			if(version<19) {
				// Integer division truncates: a count of 250 is sent as 2 to a version-18 peer and
				// comes back as 200 after the read-side multiply.
				out.writeInt(this.soldOutCount / 100);
				out.writeInt(this.soldOutRemain / 100);
			}else{
				out.writeInt(this.soldOutCount);
				out.writeInt(this.soldOutRemain);
			}
			out.writeLong(soldOutTime);

			// State goes out only above version 47 and the flag only above 79, so a version-50
			// record carries state but no flag, and a version-30 record ends at soldOutTime.
			if(version>47){
				out.writeInt(soldOutState);
			}

			if (version > 79) {
				out.writeBoolean(isFoodAddition);
			}

			return true;
		} catch (Throwable t) {

		}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try{
			this.id = in.readUTF();
			this.name = in.readUTF();
			this.soldOutName = in.readUTF();
			this.soldOutCount = in.readInt();
			this.soldOutRemain = in.readInt();
			this.soldOutTime = in.readLong();
			this.soldOutState = in.readInt();
			isFoodAddition = in.readBoolean();
			return true;
		}catch(Throwable t){

		}
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.id = in.readUTF();
			this.name = in.readUTF();
			this.soldOutName = in.readUTF();
			this.soldOutCount = in.readInt();
			this.soldOutRemain = in.readInt();
			this.soldOutTime = in.readLong();
			//旧版本数量以百分之一为单位保存,读取后换算
			if (version < 19) {
				this.soldOutRemain *= 100;
				this.soldOutCount *= 100;
			}

			if (version > 47) {
				// At version 47 or below soldOutState is not read and keeps its current value, 0
				// on a fresh object.
				this.soldOutState = in.readInt();
			}

			if (version > 79) {
				isFoodAddition = in.readBoolean();
			}

			return true;
		} catch (Throwable t) {

		}
		return false;
	}

	/**
	 * All eight fields go out under their own names with no unit conversion; null is returned only
	 * if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject json){
		try{
			json.put("id", id);
			json.put("name", name);
			json.put("soldOutName", soldOutName);
			json.put("soldOutCount", soldOutCount);
			json.put("soldOutRemain", soldOutRemain);
			json.put("soldOutTime", soldOutTime);
			json.put("soldOutState", soldOutState);
			json.put("isFoodAddition", isFoodAddition);
			return json;
		}catch(Throwable t){
		}
		return null;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSoldOutName() {
		return soldOutName;
	}

	public void setSoldOutName(String soldOutName) {
		this.soldOutName = soldOutName;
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

	public long getSoldOutTime() {
		return soldOutTime;
	}

	public void setSoldOutTime(long soldOutTime) {
		this.soldOutTime = soldOutTime;
	}

	public int getSoldOutState() {
		return soldOutState;
	}

	public void setSoldOutState(int soldOutState) {
		this.soldOutState = soldOutState;
	}

	public boolean isFoodAddition() {
		return isFoodAddition;
	}

	public void setIsFoodAddition(boolean isFoodAddition) {
		this.isFoodAddition = isFoodAddition;
	}
}
