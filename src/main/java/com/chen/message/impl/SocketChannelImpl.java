/*
 * Opens a TCP connection through a SocketChannel in non-blocking mode and polls until the
 * connection completes. It then switches to blocking mode and hands the socket's streams to
 * StreamConnector. A failed or thrown connect closes the channel and returns CONNECT_FAIL, and
 * checkLogin connects lazily and logs the client in.
 */
package com.chen.message.impl;

import com.chen.message.ErrCode;
import com.chen.message.IBaseClient;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.TimeTool;

import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

public class SocketChannelImpl extends StreamConnector {

	private static final String TAG = "SocketChannelImpl";
	private final String ip;
	private final int port;
	private SocketChannel fd;

	public SocketChannelImpl(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Wraps an existing channel; ip is null, so checkLogin never reconnects it, and no streams are
	 * set here.
	 */
	public SocketChannelImpl(SocketChannel socket) {
		this.fd = socket;
		this.ip = null;
		this.port = 0;
	}

	@Override
	public SocketChannel getFd() {
		return fd;
	}

	@Override
	public int connect() {
		try {
			// Any previous channel and streams are dropped before a new channel is opened.
			close();
			int timeout = 5000;
			fd = SocketChannel.open();
			fd.socket().setSoTimeout(timeout);
			fd.configureBlocking(false);
			//*连接服务器
			fd.connect(new InetSocketAddress(ip, port));
			long start = TimeTool.localTime();
			boolean res = false;
			int i = 0;
			// Polls every 5 ms and stops after 300 polls or 15000 ms of local time, whichever
			// comes first.
			for (; i < 300; i++) {
				//*等待连接成功
				IOTool.safeSleep(5);
				if (fd.finishConnect()) {
					res = true;
					break;
				}
				if (TimeTool.localTime() - start >= 15000) {
					break;
				}
			}
			if (res) {
				// Blocking mode is restored before the streams are taken, because reads through a
				// socket stream need a blocking channel.
				fd.configureBlocking(true);
				//*打开输出输入流
				setIn(fd.socket().getInputStream());
				setOut(fd.socket().getOutputStream());
				return 0;
			} else {
				close();
				// Connect failed; the channel is always closed on failure.
				return ErrCode.CONNECT_FAIL;
			}
		} catch (Throwable t) {
			close();
			return ErrCode.CONNECT_FAIL;
		}
	}

	@Override
	public boolean checkLogin(IBaseClient client) {
		if (fd == null && ip != null) {
			client.setState(connect());
			if (fd != null) {
				if (client.login() == 0) {
					return true;
				}
			}
		}
		return fd != null;
	}

	@Override
	public void close() {
		super.close();
		if (fd != null) {
			try {
				fd.close();
			} catch (Throwable t) {
				Log.e(TAG, t);
			}
			fd = null;
		}
	}

	@Override
	public void setRecvTimeout(int timeout) {
		if (fd != null) {
			try {
				fd.socket().setSoTimeout(timeout);
			} catch (Throwable t) {
				Log.e(TAG, t);
			}
		}
	}

	@Override
	public boolean isClosed() {
		return fd == null;
	}

	public String toString() {
		return "SocketChannelImpl{ip='" + ip + "', port=" + port + "}";
	}
}
