/*
 * Sends restaurant information, logo, client app update, table title and session requests through
 * the inherited client under group code 136. Each message id is paired with a request code one
 * lower. Binary replies are unpacked by the inherited parseDataRet, and string replies fall back
 * to "" or null when the reply is empty.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.RestaurantClient;
import com.px.db.VersionUpdateInfo;

public class RestaurantClientImpl extends AdaptClient implements RestaurantClient {

	public RestaurantClientImpl(Client client) {
		super(client);
	}
	
	@Override
	public String[] getInfo() {
		int msgId = 18;
		String[] result = client.list(msgId, 136, 17);
		
		return result;
	}

	@Override
	public int setInfo(String[] infos) {
		int msgId = 20;
		// The cast makes each string a separate argument of op2 instead of passing the whole array
		// as one argument.
		int result = client.op2(msgId, 136, 19, (Object[])infos);
		
		return result;
	}

	@Override
	public int setLogo(byte[] logo) {
		int msgId = 32;
		// The whole logo array is attached, from offset 0 to logo.length.
		return super.sendMsgWithData(msgId, 136, 31, logo, 0, logo.length);
	}

	@Override
	public byte[] getLogo() {
		int msgId = 30;
		String[] result = client.list(msgId, 136, 29);
		return super.parseDataRet(result);
	}

	@Override
	public VersionUpdateInfo getClientAppInfo(String app, int platform) {
		int msgId = 34;
		String[] result = client.list(msgId, 136, 33, app, platform);
		VersionUpdateInfo info = null;
		// Returns null when the reply is null or empty; otherwise the first string is decoded at
		// the client version.
		if(null!=result&&result.length>0){
			info = VersionUpdateInfo.READER.readBase64(result[0], client.getVersion());
		}
		return info;
	}

	@Override
	public byte[] getClientAppData(String app, int platform) {
		int msgId = 36;
		String[] result = client.list(msgId, 136, 35, app, platform);
		byte[] ret = super.parseDataRet(result);
		return ret;
	}
	
	@Override
	public String getTableQtTitle() {
		int msgId = 38;
		String[] ret = client.list(msgId, 136, 37);
		// An empty or null reply gives "" rather than null, and getSessionId below does the same.
		if (ret != null && ret.length > 0) {
			return ret[0];
		}
		return "";
	}

	@Override
	public int setTableQtTitle(String title) {
		int msgId = 40;
		return client.op(msgId, 136, 39, title);
	}

	@Override
	public String getSessionId() {
		int msgId = 42;
		String[] ret = client.list(msgId, 136, 41);
		if (ret != null && ret.length > 0) {
			return ret[0];
		}
		
		return "";
	}
}
