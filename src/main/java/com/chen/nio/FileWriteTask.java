package com.chen.nio;

import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.SocketChannel;

/**
 * Writes len bytes of a file from offset. A file that can not be opened leaves nothing to write.
 */
public class FileWriteTask implements WriteTask {

	private static final String TAG = "FileWriteTask";
	private RandomAccessFile file;
	private FileChannel channel;
	private long position;
	private long remaining;

	public FileWriteTask(File f, int offset, int len) {
		try {
			file = new RandomAccessFile(f, "r");
			channel = file.getChannel();
			position = offset;
			// Clamped to the file: a 100-byte file with offset 90 and len 50 gives 10; an offset
			// past the end gives 0.
			remaining = Math.max(0, Math.min(len, channel.size() - offset));
		} catch (IOException e) {
			Log.e(TAG, e);
			// On failure remaining is 0, so the task counts as done.
			close();
		}
	}

	@Override
	public int remaining() {
		// remaining never exceeds len, an int, so the cast keeps the value.
		return (int) remaining;
	}

	@Override
	public int write(SocketChannel so) throws IOException {
		// transferTo takes an explicit position, so the offset is tracked here.
		long n = channel.transferTo(position, remaining, so);
		position += n;
		remaining -= n;
		return (int) n;
	}

	@Override
	public void close() {
		IOTool.safeClose(file);
		file = null;
		channel = null;
		remaining = 0;
	}
}
