/*
 * A deposit amount with a memo and an update time. In binary it is stored as float, UTF string and
 * long, and in JSON under the keys money, memo and updateTime. Binary write and read must keep
 * that field order; failures return false, or null on the JSON side.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class Deposit extends Saveable<Deposit> {
	public static final Deposit READER = new Deposit();
	
	private float money = 0;
	private String memo = "";
	private long updateTime = 0;
	
	public Deposit() {
		
	}
	public Deposit(float money, String memo, long updateTime) {
		this.money = money;
		this.memo = memo;
		this.updateTime = updateTime;
	}

	@Override
	public Deposit newObject() {
		return new Deposit();
	}

	@Override
	public Deposit[] newArray(int size) {
		return new Deposit[size];
	}

	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeFloat(money);
			output.writeUTF(memo);
			output.writeLong(updateTime);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try{
			money = input.readFloat();
			memo = input.readUTF();
			updateTime = input.readLong();
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	/**
	 * Returns the given map on success and null on any exception. Fields read before the failure
	 * keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject map) {
		try{
			money = map.readFloat("money");
			memo = map.readUTF("memo");
			updateTime = map.readLong("updateTime");
			return map;
		}catch(Throwable e){
			return null;
		}
	}

	/**
	 * Uses the same keys that read(JsonObject) expects, so a map written here can be read back
	 * into another Deposit.
	 */
	@Override
	public JsonObject write(JsonObject map) {
		try{
			map.put("money", money);
			map.put("memo", memo);
			map.put("updateTime", updateTime);
			return map;
		}catch(Throwable e){
			return null;
		}
	}
	
	
	public float getMoney() {
		return money;
	}
	public void setMoney(float money) {
		this.money = money;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	
	public String toString(){
		return "Deposit{money=" + money + ", memo=" + memo + ", updateTime=" + updateTime + "}";
	}
	
}
