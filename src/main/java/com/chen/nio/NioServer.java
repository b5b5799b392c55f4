/*
 * Accepts TCP connections on a blocking server channel and hands each one to the least-loaded of a
 * set of NioWorker threads, which own the selectors that do the reading and writing. Call bind
 * first, then run the server on a thread. run starts the workers and loops on accept until the
 * callback reports end or stop closes the channel; it then closes every worker. Subclasses supply
 * the session object for each connection and a hook that runs once that session is registered. An
 * optional task pool made by createThreadPool is passed to sessions when they process reads.
 */
package com.chen.nio;

import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.thread.ThreadPool;
import com.chen.util.thread.ThreadTool;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.SelectionKey;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;

public abstract class NioServer implements Runnable, Closeable {
	private static final String TAG = "NioServer";
	private final int id;
	private final ArrayList<NioWorker> ioThreads = new ArrayList<NioWorker>();
	private final String threadName;
	private int ioThreadNum;
	/**
	 * Connection numbering counter; run resets it to 0 and each accepted socket gets the next
	 * value, so the first connection is numbered 1.
	 */
	private int count = 0;
	private ServerSocketChannel serverChannel;
	private boolean closed = false;
	private final NioServerCallback callback;
	private ThreadPool taskThreadPool = null;

	public NioServer(NioServerCallback callback, int id, String threadName,
			int ioThreadNum) {
		this.id = id;
		this.threadName = threadName;
		this.ioThreadNum = ioThreadNum;
		this.callback = callback;
	}

	public NioServer(NioServerCallback callback, int id, String threadName) {
		// Defaults to two IO worker threads.
		this(callback, id, threadName, 2);
	}

	public final int getIoThreadNum() {
		return ioThreadNum;
	}

	public final void setIoThreadNum(int ioThreadNum) {
		// Values below 1 are clamped to 1 so findFreeWorker, which starts from index 0, has a
		// worker to return.
		if (ioThreadNum < 1) {
			ioThreadNum = 1;
		}
		synchronized (ioThreads) {
			int val = ioThreads.size();
			if (val > ioThreadNum) {
				this.ioThreadNum = ioThreadNum;
				// Shrinks from the end: with 4 workers and a target of 2, workers 3 and 2 are
				// closed and removed; when growing, new workers take the next free indices.
				for (int i = val - 1; i >= ioThreadNum; i--) {
					ioThreads.get(i).close();
					ioThreads.remove(i);
				}
			} else if (val < ioThreadNum) {
				for (int i = val; i < ioThreadNum; i++) {
					NioWorker nioWorker = new NioWorker(i, this);
					ioThreads.add(nioWorker);
					Log.i("NioServer-excute", "setIoThreadNum(int) - NioWorker = " + nioWorker);
					ThreadTool.excute(nioWorker);
				}
				this.ioThreadNum = ioThreadNum;
			}
		}
	}

	public final String getThreadName() {
		return threadName;
	}

	public final int getId() {
		return id;
	}

	/**
	 * Called on the worker thread after the new channel is registered and its session attached to
	 * the key.
	 */
	public abstract void onAccept(NioSession session);

	public final boolean bind(int port) {
		try {
			serverChannel = ServerSocketChannel.open();
			serverChannel.socket().bind(new InetSocketAddress(port));
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Without this call getTaskThreadPool returns null, and sessions receive a null pool in
	 * processRead.
	 */
	public final void createThreadPool(int coreSize, long timeOut) {
		taskThreadPool = new ThreadPool(coreSize, timeOut, threadName);
	}

	@Override
	public final void close() {
		stop();
	}

	/**
	 * 停止服务器
	 */
	public final void stop() {
		closed = true;
		// Closing the channel makes the blocking accept in run fail, which ends the accept loop
		// and then closes the workers.
		IOTool.safeClose(serverChannel);
		if (taskThreadPool != null) {
			taskThreadPool.endAllWorker();
			taskThreadPool = null;
		}
	}

	public ThreadPool getTaskThreadPool() {
		return taskThreadPool;
	}

	// 添加一个新连接
	public void addConn(SocketChannel sc) {
		// Numbers the connection from the same counter as run and skips the address check done in
		// the private onAccept.
		count++;
		Socket socket = sc.socket();
		Log.i(TAG, "%d %d 代理一个连接,IP地址为%s:%d 编号为%d", count, socket.getLocalPort(),
				socket.getInetAddress().getHostAddress(), socket.getPort(),
				count);
		findFreeWorker().onAccept(count, sc);
	}

	/**
	 * Picks the worker with the fewest registered plus queued sockets and keeps the earlier one on
	 * ties, so counts [3,1,2] give index 1. ioThreadNum can exceed the list size during a resize,
	 * so a failed lookup returns the best worker found so far.
	 */
	private NioWorker findFreeWorker() {
		int val = ioThreadNum;
		NioWorker worker = ioThreads.get(0);
		int min = worker.getSocketCount();
		NioWorker tmp;
		for (int i = 1; i < val; i++) {
			int s;
			try {
				tmp = ioThreads.get(i);
				s = tmp.getSocketCount();
			} catch (Throwable t) {
				return worker;
			}
			if (min > s) {
				try {
					min = tmp.getSocketCount();
				} catch (Throwable t) {
					return tmp;
				}
				worker = tmp;
			}
		}
		return worker;
	}

	private void onAccept(int connId, SocketChannel socket) {
		Socket s = socket.socket();
		String ip = s.getInetAddress().getHostAddress();
		// Connections whose peer address string ends in ".0" are closed without being handed to a
		// worker.
		if (ip.endsWith(".0")) {
			IOTool.safeClose(socket);
			return;
		}
		Log.i(TAG, "%d %d 创建一个连接,IP地址为%s:%d 编号为%d", id, s.getLocalPort(), ip,
				s.getPort(), connId);
		findFreeWorker().onAccept(connId, socket);
	}

	@Override
	public void run() {
		// The worker list is rebuilt on every run, with ids 0 to ioThreadNum-1.
		closed = false;
		ioThreads.clear();
		Thread.currentThread().setName(threadName);
		for (int i = 0; i < ioThreadNum; i++) {
			NioWorker nioWorker = new NioWorker(i, this);
			ioThreads.add(nioWorker);
			Log.i("NioServer-excute", "run - NioWorker = " + nioWorker);
			ThreadTool.excute(nioWorker);
		}
		this.count = 0;
		while (!callback.end() && !closed) {
			try {
				SocketChannel socket = serverChannel.accept();
				if (socket != null) {
					onAccept(++this.count, socket);
				}
			} catch (NotYetBoundException e) {
				// 通道尚未绑定
				IOTool.safeClose(serverChannel);
				return;
			} catch (Throwable t) {
				// 检测异常是否关闭的套接字导致的
				if (!serverChannel.socket().isClosed()) {
					Log.e(TAG, t);
					continue;
				}
				// 是被关闭的套接字,置空后退出
				serverChannel = null;
				break;
			}
		}
		IOTool.safeClose(serverChannel);
		NioWorker worker;
		// Workers are closed only after the loop ends; each one then closes its own selector and
		// sessions on its own thread.
		for (int i = ioThreads.size() - 1; i >= 0; i--) {
			worker = ioThreads.get(i);
			worker.close();
		}
	}

	/**
	 * 获取该服务器异步处理的信息
	 */
	public AsyncWorkerInfo[] getWorkerInfo() {
		synchronized (ioThreads) {
			int num = ioThreads.size();
			AsyncWorkerInfo[] infos = new AsyncWorkerInfo[num];
			for (int i = 0; i < num; i++) {
				infos[i] = ioThreads.get(i).getInfo();
			}
			return infos;
		}
	}

	/**
	 * Called on a worker thread for each registered channel with its connection number; the
	 * returned session is attached to key and receives the read and write events.
	 */
	public abstract NioSession newNioSession(NioWorker worker, SocketChannel sc,
			SelectionKey key, int id);
}
