/*
 * Server callback with hooks for accepted async sessions and the end of the run loop.
 */
package com.chen.nio;

public interface AsyncServerCallback extends NioServerCallback {
	public void onRunEnd(AsyncServer server);
	void onAccept(AsyncSession session);
}
