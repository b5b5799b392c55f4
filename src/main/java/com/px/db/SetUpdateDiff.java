/*
 * Holds two BackUpInfo records, an old one and a new one, and serializes them as a pair to plain
 * binary, versioned binary and JSON. Every format puts oldInfo before newInfo. Each read stops at
 * the first record that fails, so the second record keeps its earlier contents. Both instances are
 * fixed at construction, and the setters load into them instead of replacing them.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class SetUpdateDiff extends Saveable<SetUpdateDiff>
{

	public static final SetUpdateDiff READER = new SetUpdateDiff();


	@Override
	public SetUpdateDiff newObject() {
		return new SetUpdateDiff();
	}

	@Override
	public SetUpdateDiff[] newArray(int size) {
		return new SetUpdateDiff[size];
	}

	@Override
	public boolean write(DataOutput dst)
	{
		try
		{
			oldInfo.write(dst);
			newInfo.write(dst);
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
			if(!oldInfo.read(src)) {
				return false;
			}
			if(!newInfo.read(src)) {
				return false;
			}
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	/**
	 * The format version is passed unchanged to each record, so a stream written with a given ver
	 * must be read back with that same ver.
	 */
	@Override
	public boolean write(DataOutput dst, int ver)
	{
		try
		{
			oldInfo.write(dst, ver);
			newInfo.write(dst, ver);
			return true;
		}
		catch (Throwable t) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput src, int ver)
	{
		try
		{
			if(!oldInfo.read(src, ver)) {
				return false;
			}
			if(!newInfo.read(src, ver)) {
				return false;
			}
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
			if(!jo.readSaveableNotNull("oldInfo", oldInfo)) {
				return null;
			}
			if(!jo.readSaveableNotNull("newInfo", newInfo)) {
				return null;
			}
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
			jo.put("oldInfo", oldInfo);
			jo.put("newInfo", newInfo);
			return jo;
		}
		catch (Throwable t) {
			return null;
		}
	}


	private final BackUpInfo oldInfo;
	private final BackUpInfo newInfo;

	public SetUpdateDiff() {
		oldInfo = new BackUpInfo();
		newInfo = new BackUpInfo();
	}

	public BackUpInfo getOldInfo() {
		return oldInfo;
	}

	/**
	 * A null argument is ignored, and the argument object is never stored. Only its toAo()
	 * contents are read into the held instance, as setNewInfo does for newInfo.
	 */
	public void setOldInfo(BackUpInfo oldInfo) {
		if(oldInfo != null) {
			this.oldInfo.read(oldInfo.toAo());
		}
	}

	public BackUpInfo getNewInfo() {
		return newInfo;
	}

	public void setNewInfo(BackUpInfo newInfo) {
		if(newInfo != null) {
			this.newInfo.read(newInfo.toAo());
		}
	}

}
