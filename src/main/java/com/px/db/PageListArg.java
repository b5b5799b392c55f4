package com.px.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Arguments of a paged list request: the page and its size, and the time range of the records.
 */
public class PageListArg extends Saveable<PageListArg> {
	public static final PageListArg READER = new PageListArg();

	/**
	 * There are no getters or setters, so these fields are filled only by read and reached only
	 * through write.
	 */
	private int page;
	private int size;
	private long startTime;
	private long endTime;

	@Override
	public PageListArg newObject() {
		return new PageListArg();
	}

	@Override
	public PageListArg[] newArray(int size) {
		return new PageListArg[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// Order: two ints, page and size, then two longs, startTime and endTime. read must keep
		// the same order and widths.
		try {
			out.writeInt(page);
			out.writeInt(size);
			out.writeLong(startTime);
			out.writeLong(endTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			page = in.readInt();
			size = in.readInt();
			startTime = in.readLong();
			endTime = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("page", page);
			json.put("size", size);
			json.put("startTime", startTime);
			json.put("endTime", endTime);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			page = json.readInt("page");
			size = json.readInt("size");
			startTime = json.readLong("startTime");
			endTime = json.readLong("endTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

}
