/*
 * Wraps a main and a spare connector and forwards every connection and I/O call to whichever one
 * is current. When connecting or logging in fails, it falls back to the other connector. A static
 * flag shared by all instances remembers whether the last successful fallback login used the
 * spare, and new instances start on that connector. The I/O methods only delegate, so a switch
 * redirects all later reads and writes.
 */
package com.chen.message.impl;

import com.chen.message.Connector;
import com.chen.message.IBaseClient;
import com.chen.util.Log;

import java.io.IOException;

public class MultiPortImpl implements Connector {

	private static final String TAG = "MultiPortImpl";
	private static boolean useSpareConnector = false; // 所有实例共享: 记录上次登录成功的是否为备用端口
	private Connector mainConnector;
	private Connector spareConnector;
	private Connector currentConnector;

	public MultiPortImpl(Connector main, Connector spare) {
		this.mainConnector = main;
		this.spareConnector = spare;
		this.currentConnector = useSpareConnector ? spare : main;
	}

	public MultiPortImpl(String ip, int mainPort, int sparePort, boolean channel) {
		// The channel flag picks SocketChannelImpl or SocketImpl for both ports at the same IP.
		this(channel ? new SocketChannelImpl(ip, mainPort) : new SocketImpl(ip, mainPort), channel ? new SocketChannelImpl(ip, sparePort) : new SocketImpl(ip, sparePort));
	}

	public synchronized void switchConnect() {
		this.currentConnector = this.currentConnector == mainConnector ? spareConnector : mainConnector;
		Log.i(TAG, "%s switchConnect main=%s currentConnector=%s", this, currentConnector == mainConnector, currentConnector);
	}

	public synchronized void saveState() {
		// Writes the static flag, so it decides which connector every later instance starts with.
		useSpareConnector = this.currentConnector == spareConnector;
	}

	@Override
	public int connect() {
		// A nonzero result means failure; the other connector is then tried once and its result
		// returned, without saving the choice.
		int connect = currentConnector.connect();
		if (connect != 0) {
			switchConnect();
			connect = currentConnector.connect();
		}
		return connect;
	}

	@Override
	public synchronized boolean checkLogin(IBaseClient client) {
		// Only a login that succeeded after switching updates the shared flag.
		if (currentConnector.checkLogin(client)) {
			return true;
		} else {
			switchConnect();
			boolean res = currentConnector.checkLogin(client);
			if (res) {
				saveState();
			}
			return res;
		}
	}

	@Override
	public void close() {
		currentConnector.close();
	}

	@Override
	public void setRecvTimeout(int timeout) {
		currentConnector.setRecvTimeout(timeout);
	}

	@Override
	public void setSendTimeout(int timeout) {
		currentConnector.setSendTimeout(timeout);
	}

	@Override
	public Object getFd() {
		return currentConnector.getFd();
	}

	@Override
	public int read(byte[] buf, int ofs, int len) throws IOException {
		return currentConnector.read(buf, ofs, len);
	}

	@Override
	public void write(byte[] buf, int ofs, int len) throws IOException {
		currentConnector.write(buf, ofs, len);
	}

	@Override
	public boolean isClosed() {
		return currentConnector.isClosed();
	}

	@Override
	public void readFully(byte[] buf, int ofs, int len) throws IOException {
		currentConnector.readFully(buf, ofs, len);
	}

	@Override
	public int readUnsignedShort() throws IOException {
		return currentConnector.readUnsignedShort();
	}

	@Override
	public void flush() {
		currentConnector.flush();
	}

	@Override
	public byte readByte() throws IOException {
		return currentConnector.readByte();
	}
}
