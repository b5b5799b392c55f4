/*
 * Declares a client, on top of BaseClient, that starts and ends a loop, starts and stops a
 * download, opens and closes a com connection, reads and sets info and wait times, and sends
 * messages.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.wx.MessageData;
import com.px.wx.server.ServerTe;

public interface WxClient extends BaseClient {

	public int startLoop();
	
	public int startDownLoad();
	
	public int stopDownLoad();
	
	public int addListener();
	
	public int openCom();
	
	public String[] getInfo();
	
	public int[] getWxWaitTime();
	
	public int closeCom();
	
	/**
	 * The seven wait times are passed as separate ints here but read back through getWxWaitTime as
	 * one int array.
	 */
	public int setWxWaitTime(int time1, int time2, int time3, int time4, int time5, int time6, int time7);
	
	public int setInfo(int timeout, int retry);
	
	public int setInfo(int timeout, int retry, boolean showToast);
	
	public int endLoop();

	public int sendMessage(MessageData messageData);
	
	public String getWxSerialDeviceName();
	
	public ServerTe[] listTe();
	
	public int sendMsg(Object... args);
	
}
