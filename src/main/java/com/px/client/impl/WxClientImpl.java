/*
 * Forwards each WxClient call to the shared client with the constant 148 and a pair of request
 * numbers. Most calls go through op and return its int status. getInfo, listTe, getWxWaitTime and
 * getWxSerialDeviceName read replies instead, either decoding them into objects or values or
 * returning them as they are. Both setInfo overloads send the same request numbers with different
 * argument lists.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.px.client.WxClient;
import com.px.wx.MessageData;
import com.px.wx.server.ServerTe;

public class WxClientImpl extends AdaptClient implements WxClient {

	private static final String TAG = "WxClientImpl";
	
	public WxClientImpl(Client client){
		super(client);
	}

	@Override
	public int sendMsg(Object... args) {
		// The varargs array is passed on whole to op2.
		return client.op2(14, 148, 13, args);
	}

	@Override
	public int addListener() {
		return client.op(12, 148, 11);
	}

	@Override
	public int startDownLoad() {
		return client.op(16, 148, 15);
	}

	@Override
	public int stopDownLoad() {
		return client.op(18, 148, 17);
	}

	@Override
	public String[] getInfo() {
		return client.list(22, 148, 21);
	}
	
	@Override
	public int setInfo(int count, int num) {
		return client.op(20, 148, 19, count, num);
	}
	
	@Override
	public int setInfo(int hidden, int viewOnly, boolean onlySend) {
		return client.op(20, 148, 19, hidden, viewOnly, onlySend);
	}

	@Override
	public int startLoop() {
		return client.op(28, 148, 27);
	}

	@Override
	public int endLoop() {
		return client.op(30, 148, 29);
	}

	@Override
	public int openCom() {
		return client.op(24, 148, 23);
	}

	@Override
	public int closeCom() {
		return client.op(26, 148, 25);
	}

	@Override
	public ServerTe[] listTe() {
		String[] ret = client.list(32, 148, 31);
		AccessOut in = parseGzipDataRetAsInput(ret);
		return ServerTe.READER.readArray(in, client.getVersion());
	}

	/**
	 * Returns null for a null or empty reply, and for any Throwable while decoding the first entry
	 * from base64 into an int array. The stream is closed in the finally block before the outer
	 * catch logs.
	 */
	@Override
	public int[] getWxWaitTime() {
		String[] ret = client.list(36, 148, 35);
		if (ret == null || ret.length == 0) {
			return null;
		}
		try {
			AccessOut in = IOTool.base64ToInput(ret[0]);
			try {
				return IOTool.readIntArray(in);
			} finally {
				IOTool.safeClose(in);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}

	@Override
	public int setWxWaitTime(int time1, int time2, int time3, int time4, int time5, int time6, int time7) {
		// The seven values are sent in parameter order.
		return client.op(34, 148, 33, time1, time2, time3, time4, time5, time6, time7);
	}

	@Override
	public int sendMessage(MessageData md) {
		int res = client.op(44, 148, 43, md.toBase64(client.getVersion()));
		return res;
	}

	@Override
	public String getWxSerialDeviceName() {
		// The reply is fetched and reduced to one string by the inherited clientList and
		// parseStringRet.
		String []s = clientList(148, 45);
		return parseStringRet(s);
	}
}
