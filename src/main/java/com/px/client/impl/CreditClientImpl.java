/*
 * Membership card operations under the group code 166: add, modify, delete, page through, count
 * and check cards. Cards go out as base64 tied to the client's version, and the list reply comes
 * back gzip-encoded.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.CreditClient;
import com.px.credit.Credit;

/**
 * 会员卡接口调用
 */
public class CreditClientImpl extends AdaptClient implements CreditClient {
	private static final String TAG = "CreditClientImpl";
	
	public CreditClientImpl(Client client) {
		super(client);
	}

	@Override
	public int add(Credit credit) {
		// A null credit fails here before anything is sent.
		String base64 = credit.toBase64(client.getVersion());
		
		return client.op(2, 166, 1, base64);
	}

	@Override
	public int del(long id) {
		return client.op(4, 166, 3, id);
	}

	@Override
	public Credit[] list(int page, int pageSize) {
		String[] rt = client.list(8, 166, 7, page, pageSize);
		// The page of cards arrives gzip-compressed and is read as a stream into an array.
		return Credit.READER.readArray(parseGzipDataRetAsInput(rt), client.getVersion());
	}

	@Override
	public int modify(Credit credit) {
		String base64 = credit.toBase64(client.getVersion());
		return client.op(6, 166, 5, base64);
	}

	@Override
	public int size() {
		String[] rt = client.list(10, 166, 9);
		return parseIntRet(rt, 0);
	}

	@Override
	public String[] checkCredit(String idNum, String cardNO) {
		String[] rt = client.list(14, 166, 13, idNum, cardNO);
		// The reply array is returned as is, with no parsing.
		return rt;
	}

}
