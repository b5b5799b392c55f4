/*
 * Connects a plain TCP Socket through NetTool.connect with a 5000 ms default timeout and hands its
 * streams to StreamConnector, or wraps a socket that is already open. checkLogin connects and logs
 * in only when no socket is open and an address was given.
 */
package com.chen.message.impl;

import com.chen.message.ErrCode;
import com.chen.message.IBaseClient;
import com.chen.util.Log;
import com.chen.util.NetTool;

import java.io.IOException;
import java.net.Socket;

public class SocketImpl extends StreamConnector {

	private static final String TAG = "SocketImpl";
	private final String ip;
	private final int port;
	private Socket fd;

	public SocketImpl(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	public SocketImpl(Socket socket) throws IOException {
		this.fd = socket;
		this.ip = null;
		this.port = 0;
		setIn(fd.getInputStream());
		setOut(fd.getOutputStream());
	}

	@Override
	public int connect() {
		return connect(5000);
	}

	public int connect(int timeout) {
		try {
			// Closes any current socket first so each connect starts fresh.
			close();
			fd = NetTool.connect(ip, port, timeout);
			if (fd != null) {
				setIn(fd.getInputStream());
				setOut(fd.getOutputStream());
				return 0;
			} else {
				// Connect failed, whether by null socket or exception.
				return ErrCode.CONNECT_FAIL;
			}
		} catch (Throwable t) {
			close();
			return ErrCode.CONNECT_FAIL;
		}
	}

	@Override
	public boolean checkLogin(IBaseClient client) {
		// The client state gets the connect result (0 or CONNECT_FAIL). The method returns true on
		// a login result of 0 after a new connect, and otherwise whether a socket is open, so an
		// already open socket returns true without a login.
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
				fd.setSoTimeout(timeout);
			} catch (Throwable t) {
				Log.e(TAG, t);
			}
		}
	}

	@Override
	public Object getFd() {
		return fd;
	}

	@Override
	public boolean isClosed() {
		return fd == null;
	}

	public Socket getSocket() {
		return fd;
	}

	public String toString() {
		return "SocketImpl{ip='" + ip + "', port=" + port + "}";
	}
}
