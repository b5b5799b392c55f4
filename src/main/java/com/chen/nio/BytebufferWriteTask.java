package com.chen.nio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Writes the remaining bytes of a buffer.
 */
public class BytebufferWriteTask implements WriteTask {

	private final ByteBuffer buffer;

	public BytebufferWriteTask(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public int remaining() {
		return buffer.remaining();
	}

	@Override
	public int write(SocketChannel channel) throws IOException {
		// Advances the buffer's position, which is what lowers remaining(); a full non-blocking
		// channel may take 0 bytes.
		return channel.write(buffer);
	}

	/**
	 * The buffer holds no resource to release.
	 */
	@Override
	public void close() {
	}
}
