/*
 * Drives a customer display under the group code 165: it shows text lines and reads or sets the
 * backlight timeout.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.IOTool;
import com.px.client.CustomerDisplayClient;

public class CustomerDisplayClientImpl  extends AdaptClient implements CustomerDisplayClient {

	private static final String TAG = "CustomerDisplayClientImpl";

	public CustomerDisplayClientImpl(Client client) {
		super(client);
	}

	@Override
	public int showMessage(String... msgs) {
		// All the lines are joined into a single string by IOTool, so the receiver gets one
		// argument no matter how many lines there are.
		String msg = IOTool.stringArrayToString(msgs);
		return client.op(12, 165, 11, msg);
	}

	@Override
	public int getBlacklightTimeout() {
		String[] ret = client.list(14, 165, 13);
		return parseIntRet(ret);
	}

	@Override
	public int setBacklightTimeout(int milis) {
		return client.op(16, 165, 15, milis);
	}

}
