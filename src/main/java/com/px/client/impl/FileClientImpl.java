/*
 * File access under the group code 154: list, inspect, read, write and delete paths, read package
 * data, fetch a file tree, and list apps. Reads come back gzip-encoded, except package data. The
 * overloads that take a callback and timeout swap the read timeout in for the data read and put it
 * back afterwards.
 */
package com.px.client.impl;

import com.chen.db.ApkInfo;
import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.message.ProcessCallBack;
import com.chen.util.FileTree;
import com.px.client.FileClient;

public class FileClientImpl extends AdaptClient implements FileClient {

	private static final String TAG = "FileClientImpl";

	public FileClientImpl(Client client) {
		super(client);
	}

	@Override
	public String[] listFiles(String dir) {
		return parseStringArrayRet(client.list(8, 154, 7, dir));
	}

	@Override
	public String[] getInfo(String file) {
		// The reply array is returned raw, with no parsing.
		return client.list(12, 154, 11, file);
	}

	@Override
	public byte[] getData(String path) {
		return parseGzipDataRet(client.list(14, 154, 13, path));
	}

	/**读取超时300000*/
	@Override
	public byte[] getPkgData(String path) {
		String[] rets = client.list(16, 154, 15, path);
		// The request goes out first; only the data read that follows runs under the five-minute
		// timeout of 1000 × 60 × 5 = 300000 ms. The previous value is then restored for later
		// calls.
		int timeout = client.getMessage().getReadTimeout();
		client.getMessage().setReadTimeout(1000 * 60 * 5);
		byte[] ret = parseDataRet(rets);
		client.getMessage().setReadTimeout(timeout);
		return ret;
	}

	@Override
	public int addFile(String path, byte[] data) {
		// The whole array from offset 0 is gzip-compressed; a send result of 0 leads to fetching
		// the op result under code 2, and any other value is returned as is.
		int n = sendMsgWithDataGzip(2, 154, 1, path, data, 0, data.length);

		return n == 0 ? client.getOpRet(2) : n;
	}

	@Override
	public int addDir(String path) {

		// Uses the same codes as addFile but sends only the path, with no data.
		return client.op(2, 154, 1, path);
	}

	@Override
	public int del(String path) {
		return client.op(4, 154, 3, path);
	}

	@Override
	public byte[] getData(String file, ProcessCallBack callBack, int timeOutMillis) {
		String[] rets = client.list(14, 154, 13, file);
		int now = client.getMessage().getReadTimeout();
		// The current timeout is read through getMessage() but set through the client, then set
		// back to that saved value after parsing.
		client.setReadTimeout(timeOutMillis);
		byte[] ret = super.parseGzipDataRet(rets, callBack);
		client.setReadTimeout(now);
		return ret;
	}

	@Override
	public int addFile(String path, byte[] data, ProcessCallBack callBack, int timeOutMillis) {
		int n = super.sendMsgWithDataGzip(2, 154, 1, path, data, 0, data.length, callBack, timeOutMillis);

		return n == 0 ? client.getOpRet(2) : n;
	}

	@Override
	public byte[] getPkgData(String path, ProcessCallBack callBack, int timeOutMillis) {
		String[] rets = client.list(16, 154, 15, path);
		int now = client.getMessage().getReadTimeout();
		client.setReadTimeout(timeOutMillis);
		byte[] ret = super.parseDataRet(rets, callBack);
		client.setReadTimeout(now);

		return ret;
	}

	@Override
	public FileTree getFileTree(String path, String key) {
		String[] rets = client.list(18, 154, 17, path, key);
		return FileTree.READER.readObject(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public byte[] getData(String path, long offset, int len) {
		// Same codes as the whole-file read; the offset and length go along as extra arguments for
		// a partial read.
		String[] rets = client.list(14, 154, 13, path, offset, len);
		return parseGzipDataRet(rets);
	}

	@Override
	public byte[] getData(String path, ProcessCallBack callBack, int timeOutMillis, long offset, int len) {
		String[] rets = client.list(14, 154, 13, path, offset, len);
		int now = client.getMessage().getReadTimeout();
		client.setReadTimeout(timeOutMillis);
		byte[] ret = super.parseGzipDataRet(rets, callBack);
		client.setReadTimeout(now);
		return ret;
	}

	@Override
	public ApkInfo[] listApps() {
		// Sends 0 as its only argument, and the app list comes back gzip-encoded.
		String[] rets = client.list(24, 154, 23, 0);
		return ApkInfo.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

}
