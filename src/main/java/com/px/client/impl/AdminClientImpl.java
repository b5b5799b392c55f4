/*
 * Admin requests to the remote side: log settings, data clearing and backup or restore, passwords,
 * reboot and shutdown, IP and login filters, cloud listener control, SQL, message queue posts and
 * hotel info. Every request carries the group code 152. Each method either sends an op and returns
 * its int result, or sends a list request and decodes the returned string array. Objects go out
 * and come back as base64 text tied to the client's version.
 */
package com.px.client.impl;

import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.client.AdminClient;
import com.px.client.IpFilter;
import com.px.client.LoginFilter;
import com.px.cloud.db.CesMessage;
import com.px.cloud.db.HotelInfo;
import com.px.cloud.db.event.QueryCloudEvent;
import com.px.db.BackUpInfo;
import com.px.pay.DataEntry;

public class AdminClientImpl extends AdaptClient implements AdminClient {
	private static final String TAG = "AdminClientImpl";

	public AdminClientImpl(Client client) {
		super(client);
	}

	@Override
	public int setLogParams(String loginSession, long timeOut, String key, String value, boolean clear, int valueLen,
			String remoteUrl, String uploadDevId, int uploadOnlineTimeOutMs, String autoLogInPwd) {
		// When the password is null or empty it is left out of the argument list, so the receiver
		// gets one argument fewer rather than an empty value.
		if (!StringTool.isEmpty(autoLogInPwd)) {
			return client.op(14, 152, 13, loginSession, timeOut, key, value, clear, valueLen, remoteUrl,
					uploadDevId, uploadOnlineTimeOutMs, autoLogInPwd);
		} else {
			return client.op(14, 152, 13, loginSession, timeOut, key, value, clear, valueLen, remoteUrl,
					uploadDevId, uploadOnlineTimeOutMs);
		}
	}

	/**
	 * Uses the codes 81/80, unlike the other two overloads, which share 14/13.
	 */
	@Override
	public int setLogParams(String loginSession, long timeOut, String logLevel, String remoteUrl, boolean clear,
			int fileSize, String uploadDevId, String cesIp, int cesPort, String autoLogInPwd, String identity,
			int identityFlag) {
		// the password, when present, is sent after the other parameters
		if (!StringTool.isEmpty(autoLogInPwd)) {
			return client.op(81, 152, 80, loginSession, timeOut, logLevel, remoteUrl, clear, fileSize,
					uploadDevId, cesIp, cesPort, identity, identityFlag, autoLogInPwd);
		} else {
			return client.op(81, 152, 80, loginSession, timeOut, logLevel, remoteUrl, clear, fileSize,
					uploadDevId, cesIp, cesPort, identity, identityFlag);
		}
	}

	@Override
	public int setLogParams(String loginSession, long timeOut, String key, String value) {
		// Same codes as the ten-argument overload, so the receiver must tell the two apart by how
		// many arguments arrive.
		return client.op(14, 152, 13, loginSession, timeOut, key, value);
	}

	@Override
	public String[] getLogParams() {
		return client.list(12, 152, 11);
	}

	@Override
	public int uploadLog() {
		return client.op(16, 152, 15);
	}

	@Override
	public int clearData(String key, int preDays) {
		return client.op(18, 152, 17, key, preDays);
	}

	@Override
	public int clearHistoryData(long begTime, long endTime, int flag) {
		return client.op(42, 152, 41, begTime, endTime, flag);
	}

	@Override
	public int setAdmPwd(String oldPwd, String newPwd) {
		return client.op(20, 152, 19, oldPwd, newPwd);
	}

	/**
	 * 
	 * @param pwd
	 * @param rebootOrShutDown
	 *            2关机
	 */
	@Override
	public int reoot(String pwd, int rebootOrShutDown) {
		// Per the doc comment, a rebootOrShutDown of 2 means shut down; shutDown below passes
		// exactly that.
		return client.op(28, 152, 27, pwd, rebootOrShutDown);
	}

	/**
	 * 关机
	 */
	@Override
	public int shutDown(String pwd) {
		return reoot(pwd, 2);
	}

	@Override
	public int setIpFilter(String pwd, IpFilter filter) {
		// The filter is serialized against the client's version; saveableToString takes the
		// version first, while saveableArrayToString in the next method takes it last.
		return client.op(22, 152, 21, pwd, Saveable.saveableToString(client.getVersion(), filter));
	}

	@Override
	public int setLoginFilter(String pwd, LoginFilter[] filters) {
		return client.op(24, 152, 23, pwd, Saveable.saveableArrayToString(filters, client.getVersion()));
	}

	@Override
	public IpFilter getIpFilter(String pwd) {
		String[] ret = client.list(30, 152, 29, pwd);
		// The first usable string of the reply is pulled out by parseStringRet, then decoded from
		// base64 without a version argument.
		IpFilter filter = IpFilter.READER.readBase64(parseStringRet(ret));
		return filter;
	}

	@Override
	public LoginFilter[] getLoginFilter(String pwd) {
		String[] ret = client.list(32, 152, 31, pwd);
		LoginFilter[] filters = LoginFilter.READER.readArray(parseStringRet(ret));
		return filters;
	}

	@Override
	public int initTest(String pwd) {
		return client.op(38, 152, 37, pwd);
	}

	@Override
	public String getAutoLoginUrl() {
		String[] ret = client.list(40, 152, 39);
		return parseStringRet(ret);
	}

	@Override
	public byte[] backupData(String pwd, int paramType, int flag) {
		String[] ret = client.list(34, 152, 33, pwd, paramType, flag);
		return parseDataRet(ret);
	}

	@Override
	public int recoverData(String pwd, int paramType, byte[] data, int off, int len) {
		// The raw bytes go out with the password and the parameter type as text; a nonzero n from
		// sending is returned as is, and only when n is 0 is the op result for code 36 fetched.
		int n = sendMsgWithData(36, 152, 35, data, off, len, pwd, String.valueOf(paramType));
		return n == 0 ? client.getOpRet(36) : n;
	}

	@Override
	public int startCloudListener() {
		return client.op(44, 152, 43);
	}

	@Override
	public int stopCloudListener() {
		return client.op(46, 152, 45);
	}

	@Override
	public BackUpInfo backUpInfo() {
		String[] rets = client.list(48, 152, 47);

		// This reader is given the client's version, unlike the IpFilter and LoginFilter readers
		// above.
		return BackUpInfo.READER.readBase64(parseStringRet(rets), client.getVersion());
	}

	@Override
	public int recoverBackUpInfo(long id, long left) {
		return client.op(52, 152, 51, id, left);
	}

	@Override
	public BackUpInfo[] listBackUpInfo(int start, int end) {
		String[] rets = client.list(50, 152, 49, start, end);
		return BackUpInfo.READER.readArray(parseStringRet(rets), client.getVersion());
	}

	@Override
	public byte[] getBackUpData(long id) {
		String[] rets = client.list(54, 152, 53, id);
		// The backup reply is gzip-encoded, unlike backupData, which uses parseDataRet.
		return parseGzipDataRet(rets);
	}

	@Override
	public String runSql(String sql) {
		String[] rets = client.list(56, 152, 55, sql);
		return parseStringRet(rets);
	}

	@Override
	public int logOutServer() {
		return client.op(58, 152, 57);
	}

	@Override
	public CesMessage[] listCesMsg() {
		String[] rets = client.list(60, 152, 59);
		return CesMessage.READER.readArray(parseStringRet(rets), client.getVersion());

	}

	@Override
	public int sendMq(int cmd, JsonValue data) {
		// The command number becomes the entry key as text, for example 7 becomes "7"; a null
		// payload is sent as an empty value instead of being skipped.
		DataEntry entry = new DataEntry();
		entry.setKey(String.valueOf(cmd));
		if (data == null) {
			entry.setValue("");
		} else {
			entry.setValue(data.toString());
		}
		return client.op(62, 152, 61, entry.toBase64WithVersion(client.getVersion()));
	}

	@Override
	public int sendQueryCloudEvent(QueryCloudEvent event) {
		DataEntry entry = new DataEntry();
		entry.setKey("QueryEvent");
		if (event == null) {
			entry.setValue("");
		} else {
			entry.setValue(event.toString());
		}
		// Uses the same codes 62/61 as sendMq, so the receiver can tell a query event from a queue
		// command only by the key "QueryEvent".
		return client.op(62, 152, 61, entry.toBase64WithVersion(client.getVersion()));
	}

	@Override
	public int testJniCrash() {
		// Sent with op2, which takes only the group and request codes.
		return op2(152, 63);
	}

	@Override
	public JsonObject getHotelInfo() {
		String[] rets = client.list(83, 152, 82);
		JsonObject sessionIdAndHotelInfo = new JsonObject();
		int retSize = 0;
		// retSize stays 0 when the reply is null or empty, and the log line then shows that.
		if (rets != null && (retSize = rets.length) > 0) {
			// Element 0 holds the session id and element 1 holds a base64 HotelInfo; each one is
			// added only when it is present and non-empty. The result is never null, but it may be
			// an empty object.
			String sessionId = rets[0];
			if (StringTool.isNotEmpty(sessionId)) {
				sessionIdAndHotelInfo.put("sessionId", sessionId);
			}
			if (retSize > 1) {
				String hotelInfoStr = rets[1];
				if (StringTool.isNotEmpty(hotelInfoStr)) {
					HotelInfo hotelInfo = HotelInfo.READER.readBase64(hotelInfoStr, client.getVersion());
					if (hotelInfo != null) {
						sessionIdAndHotelInfo.put("hotelInfo", hotelInfo);
					}
				}
			}
		}
		Log.d(TAG, "getSessionIdAndCloudHotelInfo = %s  retSize = %d", sessionIdAndHotelInfo, retSize);
		return sessionIdAndHotelInfo;
	}

}
