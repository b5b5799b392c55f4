/*
 * Records one operation: its time, the operator's id and name, a reason, a privilege id and name,
 * and a duty id, with the strings defaulting to empty. Through Saveable it persists as an
 * unversioned stream of all seven fields, a versioned stream that drops fields for older versions,
 * and a JSON object keyed by field name. Each reader must consume fields in the order its writer
 * emits them.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.db.DataVersion;

public class FoodOpInfo extends Saveable<FoodOpInfo> {
	/**
	 * Static shared instance; newObject and newArray produce fresh objects and arrays from it.
	 */
	public final static FoodOpInfo READER = new FoodOpInfo();
	private long opTime = 0;

	private String reason = "";

	private String opId = "";

	private String opName = "";
	
	private String privilegeId = "";
	
	private String privilegeName = "";
	
	private String dutyId = "";
	
	public void setDutyId(String dutyId) {
		this.dutyId = dutyId;
	}

	public void setOpId(String opId) {
		this.opId = opId;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public void setPrivilegeId(String privilegeId) {
		this.privilegeId = privilegeId;
	}

	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public FoodOpInfo() {
	}

	/**
	 * Leaves the privilege and duty fields as empty strings.
	 */
	public FoodOpInfo(long opTime, String opId, String opName, String reason) {
		this.opTime = opTime;
		this.opId = opId;
		this.opName = opName;
		this.reason = reason;
	}

	public long getOpTime() {
		return opTime;
	}

	public String getReason() {
		return reason;
	}

	public String getOpId() {
		return opId;
	}

	public String getOpName() {
		return opName;
	}

	public String getPrivilegeId() {
		return privilegeId;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}

	public String getDutyId() {
		return dutyId;
	}

	@Override
	public FoodOpInfo newObject() {
		return new FoodOpInfo();
	}

	@Override
	public FoodOpInfo[] newArray(int size) {
		return new FoodOpInfo[size];
	}

	/**
	 * Writes all seven fields in declaration order; any exception returns false, possibly after
	 * partial output.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeLong(opTime);
			output.writeUTF(reason);
			output.writeUTF(opId);
			output.writeUTF(opName);
			output.writeUTF(privilegeId);
			output.writeUTF(privilegeName);
			output.writeUTF(dutyId);
			return true;
		} catch (Throwable err) {
		}
		return false;
	}
	
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeLong(opTime);
			output.writeUTF(reason);
			output.writeUTF(opId);
			output.writeUTF(opName);
			// The privilege fields appear only above version 60, and dutyId only above
			// DataVersion.VERSION_CHECK_23800; the two tests are independent, and read(DataInput,
			// int) applies the same ones in the same order.
			if(version > 60){
				output.writeUTF(privilegeId);
				output.writeUTF(privilegeName);
			}
			//低版本不用写
			if (version > DataVersion.VERSION_CHECK_23800) {
				output.writeUTF(dutyId);
			}
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try {
			opTime = input.readLong();
			reason = input.readUTF();
			opId = input.readUTF();
			opName = input.readUTF();
			privilegeId = input.readUTF();
			privilegeName = input.readUTF();
			dutyId = input.readUTF();
			return true;
		} catch (Throwable err) {
		}
		return false;
	}
	
	@Override
	public boolean read(DataInput input, int version) {
		try {
			opTime = input.readLong();
			reason = input.readUTF();
			opId = input.readUTF();
			opName = input.readUTF();
			// For versions without them, the privilege fields and dutyId keep their prior values
			// rather than being reset.
			if(version > 60){
				privilegeId = input.readUTF();
				privilegeName = input.readUTF();
			}
			//低版本不用读
			if (version > DataVersion.VERSION_CHECK_23800) {
				dutyId = input.readUTF();
			}
			
			return true;
		} catch (Throwable err) {
		}
		return false;
	}

	/**
	 * Any exception returns null, leaving the fields read before it already set.
	 */
	@Override
	public JsonObject read(JsonObject object) {
		try {
			opTime = object.readLong("opTime");
			reason = object.readUTF("reason");
			opId = object.readUTF("opId");
			opName = object.readUTF("opName");
			privilegeId = object.readUTF("privilegeId");
			privilegeName = object.readUTF("privilegeName");
			dutyId = object.readUTF("dutyId");
			return object;
		} catch (Throwable err) {
		}
		return null;
	}

	/**
	 * Returns the same object holding seven keys named after the fields, or null if a put throws.
	 */
	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("opTime", opTime);
			object.put("reason", reason);
			object.put("opId", opId);
			object.put("opName", opName);
			object.put("privilegeId", privilegeId);
			object.put("privilegeName", privilegeName);
			object.put("dutyId", dutyId);
			return object;
		} catch (Throwable err) {
		}
		return null;
	}
}
