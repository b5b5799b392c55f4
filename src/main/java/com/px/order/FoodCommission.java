/*
 * Extends Commission with a numberId and a name. Both are saved after the parent's fields in
 * binary form and added as keys in JSON form. copy builds a new FoodCommission from any
 * IFoodCommission.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.px.db.Commission;

public class FoodCommission extends Commission implements IFoodCommission{
	private static final String TAG = "FoodCommission";
	public static final FoodCommission FOOD_READER = new FoodCommission();
	public static final FoodCommission READER = new FoodCommission();
	private String numberId;
	private String name;
	@Override
	public String getNumberId() {
		return numberId;
	}
	
	public void setNumberId(String id) {
		numberId = id;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Parent fields come first. If the parent read fails, the two strings are not read and the
	 * method returns false.
	 */
	@Override
	public boolean read(DataInput input){
		if(super.read(input)){
			try {
				numberId = input.readUTF();
				name = input.readUTF();
				return true;
			} catch (Throwable e) {
			}
		}
		return false;
	}
	
	/**
	 * Uses the same order as read: the parent data, then numberId, then name.
	 */
	@Override
	public boolean write(DataOutput output){
		if(super.write(output)){
			try {
				output.writeUTF(numberId);
				output.writeUTF(name);
				return true;
			} catch (Throwable e) {
			}
		}
		return false;
	}

	@Override
	public FoodCommission[] newArray(int size) {
		return new FoodCommission[size];
	}

	@Override
	public FoodCommission newObject() {
		return new FoodCommission();
	}

	@Override
	public FoodCommission readObject(DataInput input){
		return (FoodCommission) super.readObject(input);
	}
	
	@Override
	public FoodCommission readObject(DataInput input,int version){
		return (FoodCommission) super.readObject(input,version);
	}
	
	/**
	 * Returns null for null input. Otherwise it copies type, rate, value, name and numberId into a
	 * fresh object.
	 */
	public static FoodCommission copy(IFoodCommission other){
		if(null != other){
			FoodCommission commission = new FoodCommission();
			commission.setType(other.getType());
			commission.setRate(other.getRate());
			commission.setValue(other.getValue());
			commission.name = other.getName();
			commission.numberId = other.getNumberId();
			return commission;
		}
		return null;
	}
	
	/**
	 * Adds numberId and name keys to the object the parent has filled. Any exception yields null
	 * instead of the object.
	 */
	@Override
	public JsonObject write(JsonObject object){
		try {
			super.write(object);
			object.put("numberId", numberId);
			object.put("name", name);
			return object;
		} catch (Throwable e) {
		}
		return null;
	}
}
