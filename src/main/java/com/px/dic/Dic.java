/*
 * Stores one dictionary entry (code, content text, memo, state, update time and numeric id) and
 * serializes it to a binary stream or writes it into a JsonObject. The binary fields go out in a
 * fixed order with id last, so the versioned pair can omit id for versions up to 27. toString
 * returns the content, so a Dic shows its text wherever it is printed as a string.
 */
package com.px.dic;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class Dic extends Saveable<Dic> {

	public static final int VERSION = 68;

	public static final Dic READER = new Dic();
	
	private long id;
	private String code = "";
	private String content = "";
	private String memo = "";
	private int state = 0;
	/**
	 * Each new instance is stamped with the current time; a successful read replaces that value
	 * with the stored one.
	 */
	private long upTime = TimeTool.currentTimeMillis();

	public Dic() {
	}

	public Dic(String s) {
		this.content = s;
	}
	
	public Dic(String s, String memo, int state) {
		this.content = s;
		this.memo = memo;
		this.state = state;
	}
	
	@Override
	public Dic newObject() {
		return new Dic();
	}

	@Override
	public Dic[] newArray(int len) {
		return new Dic[len];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(code);
			out.writeUTF(content);
			out.writeUTF(memo);
			out.writeInt(state);
			out.writeLong(upTime);
			// id follows upTime here, as it does in read(DataInput); reordering these writes
			// without changing the matching reads would misalign the stream.
			out.writeLong(id);
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			code = in.readUTF();
			content = in.readUTF();
			memo = in.readUTF();
			state = in.readInt();
			upTime = in.readLong();
			id = in.readLong();
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int ver) {
		try {
			out.writeUTF(code);
			out.writeUTF(content);
			out.writeUTF(memo);
			out.writeInt(state);
			out.writeLong(upTime);
			// Example: ver 27 stops after upTime, and ver 28 appends id; read(DataInput, int)
			// applies the same test, and when it skips the read, id keeps its current value, which
			// is 0 on a new instance.
			if(ver > 27){
				out.writeLong(id);
			}
			return true;
		} catch (Throwable e) {}
		return false;
	}

	@Override
	public boolean read(DataInput in, int ver) {
		try {
			code = in.readUTF();
			content = in.readUTF();
			memo = in.readUTF();
			state = in.readInt();
			upTime = in.readLong();
			if(ver > 27)
				id = in.readLong();
			return true;
		} catch (Throwable e) {}
		return false;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public String getMemo() {
		return memo;
	}

	public int getState() {
		return state;
	}

	public long getUpTime() {
		return upTime;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}
	
	public String toString(){
		return content;
	}

	@Override
	public JsonObject write(JsonObject obj) {
		try {
			obj.put("code", code);
			obj.put("content", content);
			obj.put("memo", memo);
			obj.put("state", state);
			obj.put("upTime", upTime);
			obj.put("id", id);
			return obj;
		} catch (Throwable e) {}
		return null;
	}
}
