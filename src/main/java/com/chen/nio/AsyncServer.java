/*
 * NioServer variant that creates an AsyncSession for each new channel, passes accepted sessions to
 * the callback's onAccept, and calls the callback's onRunEnd once the inherited run loop returns.
 */
package com.chen.nio;

import java.io.Closeable;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

/**
 * 不自带线程的通用server
 */
public class AsyncServer extends NioServer implements Runnable,IAsyncServer,Closeable {
	private static final String TAG = "AsyncServer";
	private final AsyncServerCallback callback;
	public AsyncServer(AsyncServerCallback callback, int localPort, String iplist, int backlog) {
		super(callback, localPort, iplist, backlog);
		this.callback=callback;
	}

	public AsyncServer(AsyncServerCallback callback, int localPort, String iplist) {
		super(callback, localPort, iplist);
		this.callback=callback;
	}

	public AsyncServerCallback getCallback() {
		return callback;
	}

	@Override
	public void run() {
		super.run();
		callback.onRunEnd(this);
	}

	@Override
	public void onAccept(NioSession sesion)  {
		// The cast relies on sessions coming from newNioSession, which only creates AsyncSession
		// instances.
		callback.onAccept((AsyncSession) sesion);
	}

	@Override
	public NioSession newNioSession(NioWorker worker, SocketChannel so, SelectionKey selectKey, int pid) {
		return new AsyncSession(this,worker,so,selectKey,pid);
	}
}
