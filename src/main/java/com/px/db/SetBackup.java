/*
 * Pairs a BackUpInfo record with a raw byte payload and sends both through binary streams and
 * JSON, always info first and data second. The info object is created once and kept, and setInfo
 * loads into it rather than swapping the reference.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class SetBackup extends Saveable<SetBackup>
{
	public static final int VERSION = 24200;
	public static final SetBackup READER = new SetBackup();


	@Override
	public SetBackup newObject() {
		return new SetBackup();
	}

	@Override
	public SetBackup[] newArray(int size) {
		return new SetBackup[size];
	}


	/**
	 * Writes info, then the length-framed byte array through IOTool, in the same order that read
	 * below expects. Any exception is reported as false.
	 */
	@Override
	public boolean write(DataOutput dst)
	{
		try
		{
			info.write(dst);
			IOTool.writeByteArray(dst, data);
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput src)
	{
		try
		{
			// A failed info read returns before data is touched, so data keeps its previous value.
			if(!info.read(src)) {
				return false;
			}
			data = IOTool.readByteArray(src);
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject jo)
	{
		try {
			if(!jo.readSaveableNotNull("info", info)) {
				return null;
			}
			data = jo.readByteArray("data");
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jo)
	{
		try
		{
			jo.put("info", info);
			jo.put("data", data);
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}


	private final BackUpInfo info;
	private byte[] data;

	public SetBackup() {
		info = new BackUpInfo();
	}

	public BackUpInfo getInfo() {
		return info;
	}

	/**
	 * A null argument is ignored. Otherwise the held info is reloaded from info.toAo(), and the
	 * argument object itself is not stored.
	 */
	public void setInfo(BackUpInfo info) {
		if(info != null) {
			this.info.read(info.toAo());
		}
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

}
