/*
 * Lets the owner tell NioServer's accept loop when to stop.
 */
package com.chen.nio;

public interface NioServerCallback {
	/**
	 * 是否结束服务器
	 */
	public boolean end();
}
