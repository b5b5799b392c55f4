/*
 * Holds an id and three int amounts named topPrice, minusPrice and price, and converts them to and
 * from a binary stream and a JSON object through the Saveable overrides. The binary readers and
 * writers share one field order. The JSON methods use the field names as keys, so either form can
 * be read back by its matching reader.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class Preferential extends Saveable<Preferential> {

	/**
	 * The id starts out empty rather than null, so writeUTF always has a string to write, even on
	 * an object that was never filled.
	 */
	private String id = "";
	private int topPrice;
	private int minusPrice;
	private int price;
	
	@Override
	public Preferential newObject() {
		return new Preferential();
	}

	@Override
	public Preferential[] newArray(int length) {
		return new Preferential[length];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeUTF(id);
			out.writeInt(topPrice);
			out.writeInt(minusPrice);
			out.writeInt(price);
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(id);
			out.writeInt(topPrice);
			out.writeInt(minusPrice);
			out.writeInt(price);
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.id = in.readUTF();
			this.topPrice = in.readInt();
			this.minusPrice = in.readInt();
			this.price = in.readInt();
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			this.id = in.readUTF();
			this.topPrice = in.readInt();
			this.minusPrice = in.readInt();
			this.price = in.readInt();
			return true;
		} catch (Throwable e) {
		}
		
		return false;
	}

	@Override
	public JsonObject read(JsonObject in) {
		try {
			this.id = in.readUTF("id");
			this.topPrice = in.readInt("topPrice");
			this.minusPrice = in.readInt("minusPrice");
			this.price = in.readInt("price");
			return in;
		} catch (Throwable e) {
		}
		
		return null;
	}

	@Override
	public JsonObject write(JsonObject out) {
		try {
			out.put("id", this.id);
			out.put("topPrice", this.topPrice);
			out.put("minusPrice", this.minusPrice);
			out.put("price", this.price);
			return out;
		} catch (Throwable e) {
		}
		
		return null;
	}

	public static final Preferential READER = new Preferential();

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getTopPrice() {
		return topPrice;
	}
	public void setTopPrice(int topPrice) {
		this.topPrice = topPrice;
	}
	public int getMinusPrice() {
		return minusPrice;
	}
	public void setMinusPrice(int minusPrice) {
		this.minusPrice = minusPrice;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	
}
