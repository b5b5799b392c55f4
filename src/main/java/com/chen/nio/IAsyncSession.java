package com.chen.nio;

import java.net.InetAddress;

/**
 * A message session of an AsyncServer.
 */
public interface IAsyncSession {

	/**
	 * Address of the peer.
	 */
	InetAddress getInetAddress();

	/**
	 * Closes this session and its connection to the peer.
	 */
	void close();
}
