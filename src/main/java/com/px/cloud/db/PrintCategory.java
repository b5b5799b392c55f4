/*
 * Holds an int id, a name and an array of food id strings, with binary serialisation only. write
 * sends the id and the name, then passes the array to IOTool.writeStringArray, and read takes them
 * back in that order.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class PrintCategory extends Saveable<PrintCategory> {
	private static final String TAG = "PrintCategory";
	public static final int VERSION = 62;

	private int id;
	private String name;
	private String[] foodIds;

	/**
	 * The no-arg constructor leaves foodIds null, and write passes that value straight to
	 * IOTool.writeStringArray.
	 */
	public PrintCategory() { 
		id = 0;
		name = "";
		foodIds = null;
	} 
	public PrintCategory(int id, String name, String[] foodIds) { 
		this.id = id;
		this.name = name;
		this.foodIds = foodIds;
	} 
 
	/**
	 * The id is stored as an int but exposed as a long. setId casts, so only the low 32 bits are
	 * kept: 4294967297 becomes 1.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = (int) id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getFoodIds() {
		return foodIds;
	}

	public void setFoodIds(String[] foodIds) {
		this.foodIds = foodIds;
	}

	public boolean write(DataOutput out) {
		try {
			out.writeInt(id);
			out.writeUTF(name);
			IOTool.writeStringArray(out, foodIds);
			return true; 
		} catch (Throwable e) {
		} 
		return false;
	}

	public boolean read(DataInput in) {
		try {
			id = in.readInt();
			name = in.readUTF();
			foodIds = IOTool.readStringArray(in);
			return true;
		} catch (Throwable e) {
		} 
		return false;
	}
	public static final PrintCategory READER = new PrintCategory();

	@Override
	public PrintCategory newObject() {
		return new PrintCategory();
	}

	@Override
	public PrintCategory[] newArray(int length) {
		return new PrintCategory[length];
	}
}
