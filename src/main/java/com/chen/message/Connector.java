/*
 * Byte-stream transport under Message, with read/write, timeouts and connection control. Client
 * calls checkLogin before every sendMsg or sendMsg2 and again before a retry.
 */
package com.chen.message;

import java.io.IOException;

public interface Connector {
	int readUnsignedShort() throws IOException;

	byte readByte() throws IOException;

	void readFully(byte[] ret, int off, int len) throws IOException;

	int read(byte[] ret, int off, int len) throws IOException;

	void write(byte[] data, int off, int len) throws IOException;

	void flush();

	void close();

	public void setRecvTimeout(int readTimeOut);
	public void setSendTimeout(int writeTimeOut);
	public int connect();
	
	public boolean isClosed();
	public Object getFd();

	boolean checkLogin(IBaseClient client);
}
