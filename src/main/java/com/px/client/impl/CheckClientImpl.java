/*
 * Sends check requests under the group code 174, either as a sync flag with a timeout or as a
 * single CheckEvent.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.cm.event.CheckEvent;
import com.px.client.CheckClient;

public class CheckClientImpl extends AdaptClient implements CheckClient {

	public CheckClientImpl(Client client) {
		super(client);
	}

	@Override
	public int check(boolean sync, long timeOut) {
		// Goes through op2 with request code 11, while the event overload uses op with 13.
		return super.op2(174, 11, sync, timeOut);
	}

	@Override
	public int check(CheckEvent event) {
		return super.op(174, 13, event);
	}

}
