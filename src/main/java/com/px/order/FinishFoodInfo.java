/*
 * Holds an operator id, an operator name and a time, and saves them as two strings followed by a
 * long.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

public class FinishFoodInfo extends Saveable<FinishFoodInfo>{
	public static final FinishFoodInfo READER = new FinishFoodInfo();
	/**
	 * These default to empty strings. The second constructor stores whatever it is given.
	 */
	private String opId = "";
	private String opName = "";
	private long opTime = 0;
	public FinishFoodInfo() {
	}
	public FinishFoodInfo(String opId, String opName, long opTime) {
		super();
		this.opId = opId;
		this.opName = opName;
		this.opTime = opTime;
	}
	@Override
	public FinishFoodInfo newObject() {
		return new FinishFoodInfo();
	}

	@Override
	public FinishFoodInfo[] newArray(int size) {
		return new FinishFoodInfo[size];
	}

	/**
	 * Writes id, then name, then time. read takes them back in the same order, and both return
	 * false on any exception.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(opId);
			output.writeUTF(opName);
			output.writeLong(opTime);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}
	@Override
	public boolean read(DataInput input) {
		try {
			opId = input.readUTF();
			opName = input.readUTF();
			opTime = input.readLong();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	
	public String getOpId() {
		return opId;
	}

	
	public void setOpId(String opId) {
		this.opId = opId;
	}

	
	public String getOpName() {
		return opName;
	}

	
	public void setOpName(String opName) {
		this.opName = opName;
	}

	
	public long getOpTime() {
		return opTime;
	}

	
	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}
	
	/**
	 * Formats opTime through TimeTool.time3 rather than showing the raw long.
	 */
	@Override
	public String toString() {
		return "FinishFoodInfo{"+"opId="+opId+", opName="+opName+", opTime="+TimeTool.time3(opTime)+"}";
	}
}
