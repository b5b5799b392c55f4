package com.chen.nio;

import java.io.IOException;
import java.nio.channels.SocketChannel;

/**
 * Data queued for a non-blocking channel: write sends what the channel takes now; the task is
 * done when remaining() is 0.
 */
public interface WriteTask {

	/**
	 * Bytes still to be written.
	 */
	int remaining();

	/**
	 * Writes as much as the channel takes and returns the number of bytes written.
	 */
	int write(SocketChannel channel) throws IOException;

	/**
	 * Releases what the task holds.
	 */
	void close();
}
