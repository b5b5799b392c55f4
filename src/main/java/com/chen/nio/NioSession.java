package com.chen.nio;

import com.chen.util.thread.ThreadPool;

import java.nio.ByteBuffer;

/**
 * A connection served by a NioWorker: the worker calls processRead when the channel is readable
 * and onWrite when it is writable.
 */
public interface NioSession {

	/**
	 * Reads what the channel holds, using buffer as scratch space; pool (may be null) runs the
	 * parsing. Returns false when the connection was closed.
	 */
	boolean processRead(ThreadPool pool, ByteBuffer buffer);

	/**
	 * Writes queued data; returns false when writing failed.
	 */
	boolean onWrite();

	/**
	 * Closes the session; processRead and onWrite report a closed or failed connection by
	 * returning false.
	 */
	void close();
}
