/*
 * Logs a POS client into the CM cloud server and keeps it subscribed. startListener retries login
 * every five minutes until it succeeds, reports the device info, then hands the client to
 * CmEventListenerData, which runs the event listener. A whitelist rejection closes the client and
 * waits four hours before trying again. stopListener sets the end flag checked by those loops and
 * stops the running listener.
 */
package com.cm.pos;

import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;

import java.net.InetAddress;

public class CmPosMain {
	public static final String USER_NAME = "serviceUser";
	public static final String USER_PWD = "CHANGE_ME";
	private static final String TAG = CmPosMain.class.getSimpleName();
	private static final long CONN_WAIT_TIME = 300000L;
	public static final long CONN_CLOSE_WAIT_TIME = 180000L;
	/**
	 * 4 * 3600 * 1000 = 14400000 ms, four hours.
	 */
	public static final long WHITELIST_WAIT_TIME = 4 * 3600 * 1000L;
	private final PosClientInfo posClientInfo;
	private final CmEventListenerData cmEventListenerData = new CmEventListenerData();
	private volatile boolean end = false;
	public static final String SERVER = "cmserver.example";
	/**
	 * Set after the first accepted device info; until then info changes are not pushed.
	 */
	private boolean clientInfoSended = false;
	public CmPosMain(PosClientInfo posClientInfo) {
		this.posClientInfo = posClientInfo;
	}
	
	public PosClientInfo getPosClientInfo() {
		return posClientInfo;
	}
	
	/**
	 * One-off login over a socket channel; returns null, with the client closed, if the state is
	 * non-zero or the reply is empty.
	 */
	public CmClient connCloud(String token) {
		CmClient cmClient = new CmClient();
		PosClientInfo info = posClientInfo;
		String version = info.getVersion();
		String ret[] = cmClient.login(SERVER, CmCommunication.CM_CLOUD_TCP_PORT, info.getUuid(), 
				CmPosMain.USER_NAME, CmPosMain.USER_PWD, token, version, true);
		if (cmClient.getState() == 0 && ret != null && ret.length > 0) {
		} else {
			cmClient.close();
			cmClient = null;
		}
		return cmClient;
	}
	
	public void onPosClientInfoChange() {
		if(clientInfoSended){
			// Sent through the listener's Message; returns -1 and the message is not sent when no
			// listener or Message exists.
			cmEventListenerData.sendMessageToServer(new Object[] {CmCommunication.TYPE_SERVER_INFO,
					CmCommunication.SERVER_INFO_ACTION_SEND_DEV_INFO, "true", posClientInfo.toString() });
		}
	}
	
	public void startListener(String token,CmEventListener cmEventListener) {
		CmClient cmClient = new CmClient();
		outer:
		while (!end) {
			try {
				// The lookup result is only logged; a failure does not stop the login attempt.
				InetAddress ia = InetAddress.getByName(SERVER);
				Log.d(TAG, "server=%s ip=%s",SERVER, ia);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
			PosClientInfo info = posClientInfo;
			String version = info.getVersion();
			String ret[] = cmClient.login(SERVER, CmCommunication.CM_CLOUD_TCP_PORT, info.getUuid(), 
					CmPosMain.USER_NAME, CmPosMain.USER_PWD, token, version, false);
			if (cmClient.getState() == 0 && ret != null && ret.length > 0) {
				Log.d(TAG, "login cm server ok ret=%s", NumTool.stringArrayToString(ret));
				// Up to three tries, 500 ms apart; after three failures the listener is still
				// started.
				for (int i = 0; i < 3; i++) {
					if(end){
						Log.d(TAG, "end stop startLIstener");
						return;
					}
					int ok = cmClient.sendDevInfo(false,posClientInfo);
					if (ok == 0) {
						clientInfoSended = true;
						Log.d(TAG, "send devInfo ok %s",posClientInfo);
						// 成功，跳出循环
						break;
					}else if(ok == CmCommunication.NOT_IN_WHITELIST){
						try {
							Log.d(TAG, "not in whitelist sleep %d",CmPosMain.WHITELIST_WAIT_TIME);
						} catch (Throwable e) {
							Log.e(TAG, e);
						} finally {
							cmClient.close();
						}
						// Cleared so the next login does not resend device info before this loop
						// does.
						cmClient.setPosClientInfo(null);
						IOTool.safeSleep(CmPosMain.WHITELIST_WAIT_TIME);
						continue outer;
					}else{
						Log.d(TAG, "send devInfo fail err=%d",ok);
						// 其他错误原因，延时500ms
						IOTool.safeSleep(500L);
						continue;
					}
				}
				cmEventListenerData.startListener(cmClient,cmEventListener);
				return;
			}
			Log.d(TAG, "login cm server fail err=%d", cmClient.getState());
			// Waits CONN_WAIT_TIME, 300000 ms, before retrying; end is only checked between waits.
			IOTool.safeSleep(CONN_WAIT_TIME);
		}
		Log.d(TAG, "end stop startLIstener");
	}
	
	public void stopListener() {
		end = true;
		cmEventListenerData.stopListener();
	}
}
