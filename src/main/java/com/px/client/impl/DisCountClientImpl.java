package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.Saveable;
import com.px.client.DisCountClient;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.pay.DisCountDetail;

/**
 * 折扣客户端对象. Module 145: the discounts use the generic actions (add 1, remove 3, modify 5,
 * list 7, size 9), the service charges the DISCOUNT_ACTION_*_SERVICE_CHARGE actions 11 to 19.
 * Lists are answered with gzip data of the object array.
 */
public class DisCountClientImpl extends AdaptClient implements DisCountClient {

	private static final String TAG = "DisCountClientImpl";

	public DisCountClientImpl(Client client) {
		super(client);
	}

	@Override
	public DisCount[] list(int page, int pageSize) {
		String[] ret = client.list(8, 145, 7, page, pageSize);
		return DisCount.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public int size() {
		return parseIntRet(client.list(10, 145, 9));
	}

	@Override
	public int add(String id, int priceId, long startTime, long endTime, String salesPath, int disType, int canDet,
			DisCountDetail[] details) {
		// The details travel as one string encoded with the connection's version.
		return client.op(2, 145, 1, id, priceId, startTime, endTime, salesPath, disType, canDet,
				Saveable.saveableArrayToString(details, client.getVersion()));
	}

	@Override
	public int del(String id) {
		return client.op(4, 145, 3, id);
	}

	@Override
	public int modify(String id, String name, int priceId, long startTime, long endTime, String salesPath,
			int disType, int canDet, DisCountDetail[] details) {
		return client.op(6, 145, 5, id, name, priceId, startTime, endTime, salesPath, disType, canDet,
				Saveable.saveableArrayToString(details, client.getVersion()));
	}

	@Override
	public ClientServiceCharge[] listServiceCharges(int page, int pageSize) {
		String[] ret = client.list(14, 145, 13, page, pageSize);
		return ClientServiceCharge.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public int sizeClientServiceCharge() {
		// The service-charge actions run from 11 up: size 11, list 13, add 15, remove 17, modify
		// 19, each answered by the next code.
		return parseIntRet(client.list(12, 145, 11));
	}

	@Override
	public int addClientServiceCharge(ClientServiceCharge serviceCharge) {
		// The whole charge travels as one Base64 string of this version; modify sends the full
		// object the same way.
		return client.op(16, 145, 15, serviceCharge.toBase64(client.getVersion()));
	}

	@Override
	public int delClientServiceCharge(long id) {
		// Service charges are removed by a long id, discounts by a String id.
		return client.op(18, 145, 17, id);
	}

	@Override
	public int modifyClientServiceCharge(ClientServiceCharge serviceCharge) {
		return client.op(20, 145, 19, serviceCharge.toBase64(client.getVersion()));
	}
}
