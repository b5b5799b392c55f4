/*
 * Declares a link's lifecycle (open, loop, send, close) plus wait-time tuning, access-point info,
 * downloads and listing ServerTe entries.
 */
package com.px.wx;

import com.px.wx.server.ServerTe;

public interface WxTask {

	public int openCom();

	public int sendMessage(MessageData mData);

	public int closeCom();

	public int startLoop();

	public int endLoop();

	/**
	 * Seven timing and size values are set together; getWxWaitTime returns them as an array.
	 */
	public int setWxWaitTime(int wxType, int seatTime, int retryCount,
			int feedTime, int initWait, int packageWait, int packageSize);

	public int[] getWxWaitTime();

	public String[] getApInfo();

	public String[] setApInfo(int ssidID, int time);

	public int stopDownLoad();

	public void startDownload(byte[] key);

	public ServerTe[] listTe();

}
