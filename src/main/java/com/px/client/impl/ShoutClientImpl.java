/*
 * Sends message requests tagged 172 through the shared client: a state change through op, and two
 * listings that return the server's strings.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.ShoutClient;

public class ShoutClientImpl extends AdaptClient implements ShoutClient {
	
	
	public ShoutClientImpl(Client client) {
		super(client);
	}

	@Override
	public int modifyMessageState(long id, int state) {
		return client.op(14, 172, 13, Long.valueOf(id),
				Integer.valueOf(state));
	}

	@Override
	public String[] list(String... desks) {
		// The slots are 172, 11 and the desk count, then the desks; with no desks there are three
		// slots.
		Object[] params = new Object[3 + desks.length];
		params[0] = Integer.valueOf(172);
		params[1] = Integer.valueOf(11);
		params[2] = Integer.valueOf(desks.length);

		int i = 3;
		int len = desks.length;
		for (int j = 0; j < len; i++,j++) {
			params[i] = desks[j];
		}

		return client.list(12, params);
	}

	@Override
	public String[] getOpen() {
		Object[] params = new Object[2];
		params[0] = Integer.valueOf(172);
		params[1] = Integer.valueOf(15);
		return client.list(16, params);
	}

}
