package com.chen.nio;

import com.chen.util.IOTool;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Writes len bytes read from a stream; the stream is closed with the task.
 */
public class InputStreamWriteTask implements WriteTask {

	private final InputStream in;
	private final ByteBuffer buffer = ByteBuffer.allocate(8192);
	private int remaining;

	public InputStreamWriteTask(InputStream in, int len) {
		this.in = in;
		this.remaining = Math.max(len, 0);
		// Starts with an empty buffer (limit 0) so the first write reads from the stream.
		buffer.flip();
	}

	@Override
	public int remaining() {
		return remaining;
	}

	@Override
	public int write(SocketChannel so) throws IOException {
		int written = 0;
		while (remaining > 0) {
			if (!buffer.hasRemaining()) {
				buffer.clear();
				// Never asks for more than remaining, so no bytes past len are taken from the
				// stream.
				int n = in.read(buffer.array(), 0, Math.min(buffer.capacity(), remaining));
				if (n < 0) {
					// A stream that ends before len bytes is an error.
					throw new EOFException();
				}
				buffer.limit(n);
			}
			int n = so.write(buffer);
			written += n;
			remaining -= n;
			// The channel took only part of the buffer; the rest waits for the next call.
			if (buffer.hasRemaining()) {
				break;
			}
		}
		return written;
	}

	@Override
	public void close() {
		IOTool.safeClose(in);
	}
}
