/*
 * Sends group take-meal records to the remote service and lists them back, with 167 as the second
 * argument of each client call. Records go out as base64 for the client's version, and the list
 * comes back as gzip data decoded with that same version.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.GroupTakeMealClient;
import com.px.group.takemeal.GroupTakeMeal;

public class GroupTakeMealClientImpl extends AdaptClient implements GroupTakeMealClient {

	public GroupTakeMealClientImpl(Client client) {
		super(client);
	}

	@Override
	public int add(GroupTakeMeal gtm) {
		return client.op(12, 167
				,11,gtm.toBase64(client.getVersion()));
	}

	@Override
	public GroupTakeMeal[] listAll(int page, int rows, String tid, boolean state) {
		String[] r=client.list(14, 167
				,13,page,rows,tid,state);
		return GroupTakeMeal.READER.readArray(parseGzipDataRetAsInput(r),client.getVersion());
	}
}
