/*
 * Holds one version record (version, desc, time, size, crc and url) and converts it to and from
 * two forms: a binary stream with a fixed field order, and a JsonObject keyed by the field names.
 * Both readers overwrite the fields one after another and report failure instead of throwing. A
 * read that fails partway can therefore leave a mix of new and old values.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class CloudVersion extends Saveable<CloudVersion>
{
     /**
      * Shared instance whose newObject and newArray return a fresh object or array of this type,
      * so code holding only this instance can build new ones.
      */
     public final static CloudVersion READER = new CloudVersion();
     
     private String version="";
     private String desc="";
     private long time=0;
     private int size=0;
     private int crc=0;
     private String url="";
     
     @Override
     public CloudVersion newObject() 
     {
          return new CloudVersion();
     }

     @Override
     public CloudVersion[] newArray(int size)
     {
          return new CloudVersion[size];
     }

	/**
	 * Writes the six fields in the fixed order that read(DataInput) must follow exactly.
	 * Reordering or inserting a field breaks the reading of data written before the change. Any
	 * Throwable gives false.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(version);
			out.writeUTF(desc);
			out.writeLong(time);
			out.writeInt(size);
			out.writeInt(crc);
			out.writeUTF(url);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.version = in.readUTF();
			this.desc = in.readUTF();
			this.time = in.readLong();
			this.size = in.readInt();
			this.crc = in.readInt();
			this.url = in.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns the same json on success, or null as soon as any key read throws, with the fields
	 * read before that already changed.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.version = json.readUTF("version");
			this.desc = json.readUTF("desc");
			this.time = json.readLong("time");
			this.size = json.readInt("size");
			this.crc = json.readInt("crc");
			this.url = json.readUTF("url");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("version", this.version);
			json.put("desc", this.desc);
			json.put("time", this.time);
			json.put("size", this.size);
			json.put("crc", this.crc);
			json.put("url", this.url);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getCrc() {
		return crc;
	}

	public void setCrc(int crc) {
		this.crc = crc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// The time is formatted through TimeTool.time3 rather than shown as the raw long.
		return "CloudVersion{" + "version=" + version + ", desc=" + desc + ", time=" + TimeTool.time3(time) + ", size=" + size + ", crc=" + crc + ", url=" + url + '}';
	}

}
