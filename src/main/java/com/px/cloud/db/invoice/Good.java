/*
 * Holds one goods line of an invoice (code, name, tax rate and a long money amount) and converts
 * it to and from a binary stream and a JSON object through the Saveable contract. The binary form
 * writes the three strings and then the long in a fixed order, and read must consume them in that
 * same order. READER is the shared instance that InvoiceInfoRet passes when it reads Good arrays.
 */
package com.px.cloud.db.invoice;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class Good extends Saveable<Good> {

	public static final Good READER = new Good();
	private String goodsCode;
	private String goodsName;
	private long invoiceMoney;
	
	private String taxRate;
	
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setInvoiceMoney(long invoiceMoney) {
		this.invoiceMoney = invoiceMoney;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getTaxRate() {
		return taxRate;
	}
	
	public long getInvoiceMoney() {
		return invoiceMoney;
	}

	/**
	 * Writes goodsCode, goodsName, taxRate, then invoiceMoney, an order that differs from the
	 * field declarations, so read must be changed in step with it. Any Throwable is caught and
	 * turned into false, and fields written before the failure may already be in the stream.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(goodsCode);
			output.writeUTF(goodsName);
			output.writeUTF(taxRate);
			output.writeLong(invoiceMoney);
			return true;
		}catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			goodsCode = input.readUTF();
			goodsName = input.readUTF();
			taxRate = input.readUTF();
			invoiceMoney = input.readLong();
			return true;
		}catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject object) {
		goodsCode = object.readUTF("goodsCode");
		goodsName = object.readUTF("goodsName");
		taxRate = object.readUTF("taxRate");
		invoiceMoney = object.readLong("invoiceMoney");
		return object;
	}

	@Override
	public JsonObject write(JsonObject object) {
		object.put("goodsCode", goodsCode);
		object.put("goodsName", goodsName);
		object.put("taxRate", taxRate);
		object.put("invoiceMoney", invoiceMoney);
		return object;
	}

	@Override
	public Good newObject() {
		return new Good();
	}

	@Override
	public Good[] newArray(int size) {
		return new Good[size];
	}

	
}
