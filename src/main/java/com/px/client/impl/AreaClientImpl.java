package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.AreaClient;
import com.px.table.Area;

/**
 * 区域客户端对象. Module 141 with the generic actions (add 1, remove 3, modify 5, list 7,
 * size 9); action 11 lists the areas as objects, answered with gzip data of an Area array.
 */
public class AreaClientImpl extends AdaptClient implements AreaClient {

	private static final String TAG = "AreaClientImpl";

	public AreaClientImpl(Client client) {
		super(client);
	}

	@Override
	public int del(String id) {
		// The first argument is the reply code the server answers with, one above the action.
		return client.op(4, 141, 3, id);
	}

	@Override
	public Area[] list(int areaId, int page, int pageSize) {
		// The data follows the reply on the connection: no other call of the shared client may
		// come between the two reads.
		synchronized (client) {
			// The array is decoded with the connection's version; action 11 is answered by code
			// 12.
			String[] ret = client.list(12, 141, 11, areaId, page, pageSize);
			return Area.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
		}
	}

	@Override
	public String[] list(int page, int pageSize) {
		// This list answers with plain strings; the overload taking an areaId gives Area objects.
		return client.list(8, 141, 7, page, pageSize);
	}

	@Override
	public int add(String code, String parentCode, String address, int level) {
		return client.op(2, 141, 1, code, parentCode, address, level);
	}

	@Override
	public int modify(String id, String code, String parentCode, String address, int level) {
		return client.op(6, 141, 5, id, code, parentCode, address, level);
	}

	@Override
	public int size() {
		return parseIntRet(client.list(10, 141, 9));
	}
}
