package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.DicClient;

/**
 * 字典客户端对象. Every call addresses module 147 with the generic actions: add 1, remove 3,
 * modify 5, list 7, size 9, each answered by the next even code. A list reply holds four strings
 * per entry: code, name, desc, order.
 */
public class DicClientImpl extends AdaptClient implements DicClient {

	private static final String TAG = "DicClientImpl";

	public DicClientImpl(Client client) {
		super(client);
	}

	@Override
	public String[] list(int type, int page, int pageSize) {
		return client.list(8, 147, 7, type, page, pageSize);
	}

	@Override
	public int size(int type) {
		return parseIntRet(client.list(10, 147, 9, type));
	}

	@Override
	public int add(int type, String code, String name, String desc, int order) {
		return client.op(2, 147, 1, type, code, name, desc, order);
	}

	@Override
	public int del(int type, String code) {
		// An entry is keyed by its type and code together; there is no separate id.
		return client.op(4, 147, 3, type, code);
	}

	@Override
	public int modify(int type, String code, String name, String desc, String newCode, int order) {
		// code finds the entry to change; newCode is the code it takes afterwards.
		return client.op(6, 147, 5, type, code, name, desc, newCode, order);
	}
}
