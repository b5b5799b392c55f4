/*
 * Stores a bill's order, preordain info and cloud payment results through Saveable, in binary form
 * (with or without a version) and as JSON. Every read and write catches any Throwable and reports
 * failure as false or null instead of throwing. Each format writes and reads the fields in the
 * same order: order, preordain, cloudPays. errs lives only in memory, since none of the read or
 * write methods touch it.
 */
package com.px.client.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.order.ServerOrder;
import com.px.pay.CloudPayResult;
import com.px.preordain.PreordainInfo;

public class ClientBillOrder extends Saveable<ClientBillOrder> {
	
	/**
	 * Shared instance that acts as the factory, through newObject and newArray, when other code
	 * reads this type.
	 */
	public static final ClientBillOrder READER = new ClientBillOrder();
	
	/**
	 * 需要进厨房的菜品
	 */
	private ServerOrder order;
	
	/**
	 * 预点菜信息
	 */
	private PreordainInfo preordain;
	
	/**
	 * 已支付的键值
	 */
	private CloudPayResult[] cloudPays;
	
	private String[] errs;

	@Override
	public ClientBillOrder newObject() {
		return new ClientBillOrder();
	}

	@Override
	public ClientBillOrder[] newArray(int size) {
		return new ClientBillOrder[size];
	}

	@Override
	public boolean write(DataOutput dout) {
		try {
			// This order must match read(DataInput); if the two differ, every later field is read
			// from the wrong bytes.
			writeSaveable(dout, order);
			writeSaveable(dout, preordain);
			writeSaveableArray(dout, cloudPays);
			return true;
		} catch (Throwable e) {
			// Bytes written before the failure stay in dout.
			return false;
		}
	}

	@Override
	public boolean write(DataOutput dout, int version) {
		try {
			// Same layout as write(DataOutput), with the version passed on to each nested object.
			writeSaveable(dout, order, version);
			writeSaveable(dout, preordain, version);
			writeSaveableArray(dout, cloudPays, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput din) {
		try {
			// readCheckObject pairs with writeSaveable and readArray with writeSaveableArray; a
			// mismatch breaks the stream.
			order = ServerOrder.READER.readCheckObject(din);
			preordain = PreordainInfo.READER.readCheckObject(din);
			cloudPays = CloudPayResult.READER.readArray(din);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput din, int version) {
		try {
			order = ServerOrder.READER.readCheckObject(din, version);
			preordain = PreordainInfo.READER.readCheckObject(din, version);
			cloudPays = CloudPayResult.READER.readArray(din, version);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			// Keys must match those used in write(JsonObject).
			order = json.readSaveable("order", ServerOrder.READER);
			preordain = json.readSaveable("preordain", PreordainInfo.READER);
			cloudPays = json.readSaveableArray("cloudPays", CloudPayResult.READER);
			return json;
		} catch (Throwable e) {
			// Fields assigned before the failure keep their new values.
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("order", order);
			json.put("preordain", preordain);
			json.put("cloudPays", cloudPays);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public ServerOrder getOrder() {
		return order;
	}

	public void setOrder(ServerOrder order) {
		this.order = order;
	}

	public PreordainInfo getPreordain() {
		return preordain;
	}

	public void setPreordain(PreordainInfo preordain) {
		this.preordain = preordain;
	}

	public CloudPayResult[] getCloudPays() {
		return cloudPays;
	}

	public void setCloudPays(CloudPayResult[] cloudPays) {
		this.cloudPays = cloudPays;
	}

	public String[] getErrs() {
		return errs;
	}

	public void setErrs(String[] errs) {
		this.errs = errs;
	}

}
