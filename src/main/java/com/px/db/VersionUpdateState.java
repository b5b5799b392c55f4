package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * The state of a version update on the POS server: the version being fetched, its size and crc,
 * when the update started, its state and progress value, and the last error.
 */
public class VersionUpdateState extends Saveable<VersionUpdateState> {
	/**
	 * A shared instance for making new objects and arrays; reading into it would change it for
	 * every user.
	 */
	public static final VersionUpdateState READER = new VersionUpdateState();

	private String version = "";
	private int size;
	private int crc;
	private long startTime;
	private int state;
	private int value;
	private int errCode;
	private String errMsg = "";
	private String process = "";

	@Override
	public VersionUpdateState newObject() {
		return new VersionUpdateState();
	}

	@Override
	public VersionUpdateState[] newArray(int size) {
		return new VersionUpdateState[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The binary form is the nine fields in this order with no tags. read takes them in the
		// same order, so a new field must go at the same place in both.
		try {
			out.writeUTF(version);
			out.writeInt(size);
			out.writeInt(crc);
			out.writeLong(startTime);
			out.writeInt(state);
			out.writeInt(value);
			out.writeInt(errCode);
			out.writeUTF(errMsg);
			out.writeUTF(process);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// Fields are set one at a time, so a failure part way leaves the ones before it replaced
		// and the rest as they were, and returns false.
		try {
			version = in.readUTF();
			size = in.readInt();
			crc = in.readInt();
			startTime = in.readLong();
			state = in.readInt();
			value = in.readInt();
			errCode = in.readInt();
			errMsg = in.readUTF();
			process = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("version", version);
			json.put("size", size);
			json.put("crc", crc);
			json.put("startTime", startTime);
			json.put("state", state);
			json.put("value", value);
			json.put("errCode", errCode);
			json.put("errMsg", errMsg);
			json.put("process", process);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		// A failure gives null, and the fields read before it keep their new values.
		try {
			version = json.readUTF("version");
			size = json.readInt("size");
			crc = json.readInt("crc");
			startTime = json.readLong("startTime");
			state = json.readInt("state");
			value = json.readInt("value");
			errCode = json.readInt("errCode");
			errMsg = json.readUTF("errMsg");
			process = json.readUTF("process");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setCrc(int crc) {
		this.crc = crc;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setProcess(String process) {
		this.process = process;
	}
}
