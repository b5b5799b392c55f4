/*
 * Holds a check request as an int bit mask of options plus a long of types, and converts it to and
 * from a binary stream and a JSON object. Both forms carry the same two fields, and each
 * conversion catches every Throwable and reports failure by returning false or null.
 */
package com.cm.event;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CheckEvent extends Saveable<CheckEvent> {
public static final CheckEvent READER=new CheckEvent();

	private int option=0;
	private long types=0;
	

	@Override
	public CheckEvent newObject() {
		return new CheckEvent();
	}

	@Override
	public CheckEvent[] newArray(int size) {
		return new CheckEvent[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try{
			// Option goes out before types; read below must take them in the same order.
			output.writeInt(option);
			output.writeLong(types);
			return true;
		}catch(Throwable t){
			
		}
		// Any Throwable lands here, possibly after option was already written, so a false result
		// can leave a partial record in the output.
		return false;
	}

	@Override
	public boolean read(DataInput input) {
		try{
			option=input.readInt();
			types=input.readLong();
			return true;
		}catch(Throwable t){
			
		}
		return false;
	}
	@Override
	public JsonObject read(JsonObject jo) {
		try{
			option=jo.readInt("option");
			types=jo.readLong("types");
			return jo;
		}catch(Throwable t){
			
		}
		// On failure null is returned, but option may already hold the new value if only readLong
		// threw.
		return null;
	}
	@Override
	public JsonObject write(JsonObject jo) {
		try{
			jo.put("option", option);
			jo.put("types", types);
			return jo;
		}catch(Throwable t){
			
		}
		return null;
	}
	
	
	public int getOption() {
		return option;
	}
	public void setOption(int option) {
		this.option = option;
	}
	public long getTypes() {
		return types;
	}
	public void setTypes(long types) {
		this.types = types;
	}
	
	
	public static final int OPTION_SERVER_CHECK=1;
	public static final int OPTION_ALL_CLIENT_CHECK=1<<1;

	public boolean isCheckServer(){
		// Each flag is one bit: option 3 makes both isCheckServer and isCheckAllClient true,
		// option 2 only isCheckAllClient.
		return (option&OPTION_SERVER_CHECK)>0;
	}
	public boolean isCheckAllClient(){
		return (option&OPTION_ALL_CLIENT_CHECK)>0;
	}
	
}
