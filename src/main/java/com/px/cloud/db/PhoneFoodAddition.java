/*
 * Holds one add-on option for a dish shown on the phone: id, name, unit price, ordered count,
 * category name and id, member price and memo. It serializes the same eight fields in the same
 * order to binary, with or without a version, and to JSON. Callers can set the ordered count
 * directly or step it one unit up or down.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 特点:
 * 	1. 单品附加属性类，用在手机端单品对象的列表中
 */
public class PhoneFoodAddition extends Saveable<PhoneFoodAddition>{
	
	public static final PhoneFoodAddition READER = new PhoneFoodAddition();
	
	/**附加属性ID*/
	private long id;
	/**附加属性名称*/
	private String name;
	/**单价*/
	private float price;
	/**数量*/
	private int ordered;
	/*
	 * 子类分类名
	 */
	private String categoryName;
	/** 分类id  */
	private long categoryId;
	/** 会员价  */
	private float vipPrice;
	/** 备注  */
	private String memo;
	/**
	 * Every string starts empty and every number at zero, so a freshly built object has no null
	 * string to write.
	 */
	public PhoneFoodAddition() {
		this.id = 0;
		this.name = "";
		this.price = 0;
		this.ordered = 0;
		this.categoryName = "";
		this.categoryId = 0;
		this.vipPrice = 0;
		this.memo = "";
	}

	/**
	 * Catches Exception, not Throwable, so an Error still propagates. The field order must match
	 * both binary read methods.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(id);
			out.writeUTF(name);
			out.writeFloat(price);
			out.writeInt(ordered);
			out.writeUTF(categoryName);
			out.writeLong(categoryId);
			out.writeFloat(vipPrice);
			out.writeUTF(memo);
			return true;
		} catch (Exception e) {}
		return false;
	}
	
	@Override
	public boolean read(DataInput in) {
		try {
			id = in.readLong();
			name = in.readUTF();
			price = in.readFloat();
			ordered = in.readInt();
			categoryName = in.readUTF();
			categoryId = in.readLong();
			vipPrice = in.readFloat();
			memo = in.readUTF();
			return true;
		} catch (Exception e) {}
		return false;
	}
	/**
	 * The version is ignored and the layout is identical to read(DataInput), so data written by
	 * either binary write can be read by either binary read.
	 */
	@Override
	public boolean read(DataInput in, int version) {
		try {
			id = in.readLong();
			name = in.readUTF();
			price = in.readFloat();
			ordered = in.readInt();
			categoryName = in.readUTF();
			categoryId = in.readLong();
			vipPrice = in.readFloat();
			memo = in.readUTF();
			return true;
		} catch (Exception e) {}
		return false;
	}
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeLong(id);
			out.writeUTF(name);
			out.writeFloat(price);
			out.writeInt(ordered);
			out.writeUTF(categoryName);
			out.writeLong(categoryId);
			out.writeFloat(vipPrice);
			out.writeUTF(memo);
			return true;
		} catch (Exception e) {}
		return false;
	}

	/**
	 * Returns null on failure, with the fields read before it already replaced, instead of the
	 * passed JsonObject.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			this.id = json.readLong("id");
			this.name = json.readUTF("name");
			this.price = json.readFloat("price");
			this.ordered = json.readInt("ordered");
			this.categoryName = json.readUTF("categoryName");
			this.categoryId = json.readLong("categoryId");
			this.vipPrice = json.readFloat("vipPrice");
			this.memo = json.readUTF("memo");
			return json;
		} catch (Throwable e) {}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", this.id);
			json.put("name", this.name);
			json.put("price", this.price);
			json.put("ordered", this.ordered);
			json.put("categoryName", this.categoryName);
			json.put("categoryId", this.categoryId);
			json.put("vipPrice", this.vipPrice);
			json.put("memo", this.memo);
			return json;
		} catch (Throwable e) {}
		return null;
	}

	@Override
	public PhoneFoodAddition newObject() {
		return new PhoneFoodAddition();
	}

	@Override
	public PhoneFoodAddition[] newArray(int size) {
		return new PhoneFoodAddition[size];
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
	
	public int getOrdered() {
		return ordered;
	}

	public void setOrdered(int ordered) {
		this.ordered = ordered;
	}
	
	/**
	 * Adds one with no upper bound; setOrdered can still place any value, including a negative
	 * one.
	 */
	public void addNum(){
		this.ordered++;
	}
	
	/**
	 * Floors at zero: starting from 1, two calls leave 0 rather than -1. A negative count set
	 * through setOrdered is left unchanged.
	 */
	public void decNum(){
		if(this.ordered > 0){
			this.ordered--;
		}
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}
	
	
}
