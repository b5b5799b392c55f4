/*
 * Declares what a message endpoint offers: string-parameter messages, raw or gzip data replies
 * keyed by an error number or a magic, Saveable serialization, raw reads and writes, and crypt and
 * state control. The int results are status codes, with 0 meaning success in the implementations
 * shown.
 */
package com.chen.message;

import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;

import java.io.File;

public interface MessageSender
{
	String getMagic();
	int sendMsg(StringArrayList params);
	int sendMsg(Object... params);
	int sendMsgWithData(int errno, byte[] data, int off, int len);
	int sendMsgWithDataGzip(int errno, byte[] data, int off, int len);
	int sendMsgWithData(String magic, byte[] data, int off, int len);
	int sendMsgWithDataGzip(String magic, byte[] data,int off,int len);
	
	int sendMsgWithData(int errno, AccessOut data);
	int sendMsgWithDataGzip(int errno, AccessOut data);
	int sendMsgWithData(String magic, AccessOut data);
	int sendMsgWithDataGzip(String magic, AccessOut data);
	
	/**
	 * The bytes are delivered through the callback, not the return value.
	 */
	int readData(int len,ReadCallback callback);
	Crypt getCrypt();
	int sendCryptMsg(Crypt crypt,Object... params);
	int writeData(byte[] cache, int off, int len);
    int writeFileData(File file, int off, int len);
	boolean isAsync();
	boolean isWriteBusy();
	boolean isClosed();
	<T extends Saveable<T>>int sendMsgWithDataGzip(int errno,T[] t,int version);
	<T extends Saveable<T>>int sendMsgWithDataGzip(int errno,T t,int version);
	<T extends Saveable<T>>int sendMsgWithDataGzip(int errno,T[] t,int from,int to);
	<T extends Saveable<T>>int sendMsgWithDataGzip(int errno,T t,int from,int to);
	void setCrypt(Crypt crypt);
	void close();
}
