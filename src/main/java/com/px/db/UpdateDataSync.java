/*
 * A Saveable with no fields. Every binary write and read, versioned or not, does nothing and
 * reports success, and the JSON write hands back the given object unchanged.
 */
package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class UpdateDataSync extends Saveable<UpdateDataSync>
{
	private static final String TAG = "UpdateDataSync";

	public static final UpdateDataSync READER = new UpdateDataSync();


	@Override
	public UpdateDataSync newObject() {
		return new UpdateDataSync();
	}

	@Override
	public UpdateDataSync[] newArray(int size) {
		return new UpdateDataSync[size];
	}


	/**
	 * Nothing is written, so the matching read consumes no bytes from the stream.
	 */
	@Override
	public boolean write(DataOutput dst) {
		return true;
	}

	@Override
	public boolean write(DataOutput dst, int ver) {
		return true;
	}


	@Override
	public boolean read(DataInput src) {
		return true;
	}

	@Override
	public boolean read(DataInput src, int ver) {
		return true;
	}


	@Override
	public JsonObject write(JsonObject jo)
	{
		return jo;
	}

}
