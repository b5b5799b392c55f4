/*
 * Controls a connection context under the group code 170: reconnect, destroy, and store or read a
 * CxtSet as base64 tied to the client's version.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.CxtClient;
import com.px.cxt.CxtSet;

public class CxtClientImpl extends AdaptClient implements CxtClient {
	private static final String TAG = "CxtClientImpl";

	public CxtClientImpl(Client client) {
		super(client);
	}

	@Override
	public int reCon() {
		return client.op(12, 170, 11);
	}

	@Override
	public int destory() {
		return client.op(14, 170, 13);
	}

	@Override
	public int set(CxtSet set) {
		String data = set.toBase64(client.getVersion());
		return client.op(16, 170, 15, data);
	}

	@Override
	public CxtSet get() {
		String[] ret = client.list(18, 170, 17);
		// Returns null when the reply is null or empty; otherwise only element 0 is decoded.
		if (ret != null && ret.length > 0) {
			return CxtSet.READER.readBase64(ret[0], client.getVersion());
		}
		return null;
	}

}
