/*
 * A flat copy of one payment line: method id and name, value, price, count, money, memo and type.
 * It is built from a Pay or a PayMethod and exchanged as JSON. The JSON read and write use the
 * same eight keys. On an exception they log it through Log.e and return null.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.pay.PayMethod;

public class NewPay extends Saveable<NewPay> {

	private static final String TAG = "NewPay";

	public static final NewPay READER = new NewPay();

	private String payMethodId;
	private String payMethodName;
	private float value;
	private double price;
	private int num = 0;
	private double money = 0;
	private String memo = "";

	private int payType = 0;

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPayMethodId(String payMethodId) {
		this.payMethodId = payMethodId;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public String getPayMethodId() {
		return payMethodId;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public NewPay() {
	}

	/**
	 * Copies memo, name, type, price and value from the pay's method, and money and count from the
	 * pay itself.
	 */
	public NewPay(Pay p) {
		memo = p.getPm().getMemo();
		money = p.getMoney();
		num = p.getNum();
		// A method id equal to the literal "会员积分" is stored as "-1"; any other id is copied
		// unchanged.
		payMethodId = StringTool.equals(p.getPm().getId(), "会员积分") ? "-1" : p
				.getPm().getId();
		payMethodName = p.getPm().getName();
		payType = p.getPm().getRtype();
		price = p.getPm().getPrice();
		value = p.getPm().getValue();
	}

	public NewPay(PayMethod pm, float value, int num) {
		// A null pm gives an empty id. The float argument is stored in money and widened to
		// double, while name, price, value and payType keep their defaults.
		payMethodId = pm == null ? "" : pm.getId();
		money = value;
		this.num = num;
	}

	public int getPayType() {
		return payType;
	}

	public int getNum() {
		return num;
	}

	public double getPrice() {
		return price;
	}

	public float getValue() {
		return value;
	}

	public double getMoney() {
		return money;
	}

	public String getMemo() {
		return memo;
	}

	@Override
	public NewPay newObject() {
		return new NewPay();
	}

	@Override
	public NewPay[] newArray(int length) {
		return new NewPay[length];
	}

	@Override
	public JsonObject read(JsonObject object) {
		try {
			// The keys here match those written by write(JsonObject), so a JSON round trip
			// restores all eight fields.
			memo = object.readUTF("memo");
			money = object.readDouble("money");
			num = object.readInt("num");
			payMethodId = object.readUTF("payMethodId");
			payMethodName = object.readUTF("payMethodName");
			payType = object.readInt("payType");
			price = object.readDouble("price");
			value = object.readFloat("value");
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("memo", memo);
			object.put("money", money);
			object.put("num", num);
			object.put("payMethodId", payMethodId);
			object.put("payMethodName", payMethodName);
			object.put("payType", payType);
			object.put("price", price);
			object.put("value", value);
			return object;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return null;
	}

	@Override
	public boolean read(DataInput input) {
		return true;
	}

	@Override
	public boolean write(DataOutput output) {
		return true;
	}
}
