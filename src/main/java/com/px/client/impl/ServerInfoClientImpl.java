package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.ServerInfoClient;

/**
 * 服务器信息客户端对象
 */
public class ServerInfoClientImpl extends AdaptClient implements ServerInfoClient {

	/**
	 * No actions of its own; it only holds the shared connection.
	 */
	public ServerInfoClientImpl(Client client) {
		super(client);
	}
}
