/*
 * Wraps a message Client for the CM server and supplies its login steps. The public login picks a
 * socket connector and stores the credentials with the password already hashed. It then starts the
 * client's login, which calls back login(IClient). That callback agrees an AES session key, sends
 * the hashed login, negotiates the protocol version and reports host and device details. The
 * remaining methods are single server operations built on op2 that return its result code, with 0
 * meaning success.
 */
package com.cm.pos;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.message.IClient;
import com.chen.message.Loginer;
import com.chen.message.Message;
import com.chen.message.impl.SocketChannelImpl;
import com.chen.message.impl.SocketImpl;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NetTool;
import com.chen.util.NumTool;
import com.chen.util.TimeTool;

/**
 * CM客户端
 */
public class CmClient extends AdaptClient implements Loginer {
	private static final int VERSION = 1;
	private String pwd;
	private String name;
	private String uuid;
	/**
	 * Reply of the last login request, set by login(IClient), then taken and cleared by the method
	 * that started client.login().
	 */
	private String[] loginRet;
	protected String serve;
	protected int port;
	/**
	 * Host details are static, collected once on the first successful login and shared by all
	 * instances.
	 */
	private static String ips;
	private static String pcName;
	private static String pcUser;
	private static final String TAG = CmClient.class.getSimpleName();
	private String devType = "";
	private String clientVersion = "";
	private PosClientInfo posClientInfo;


	public CmClient() {
		super(new Client(CmCommunication.MAGIC_STR));
		client.setVersion(VERSION);
	}

	public static void initPcInfo() {
		ips = NetTool.getIps();
		pcName = NetTool.getPcName();
		pcUser = NetTool.getPcUser();
	}
	
	public String getServe() {
		return serve;
	}
	public String[] login(String serve, int port, String uuid, String name, String pwd, String devType, String clientVersion, boolean useChannel) {
		// useChannel chooses a SocketChannelImpl connector instead of a SocketImpl.
		client.setConnector(useChannel?new SocketChannelImpl(serve, port):new SocketImpl(serve, port));
		this.serve = serve;
		this.port = port;
		return login(uuid, name, pwd, devType, clientVersion);
	}

	private String[] login(String uuid, String name, String pwd, String devType, String clientVersion) {
		this.uuid = uuid;
		this.name = name;
		// Only the salted hash from calcPassword is kept; reLogin reuses it along with the other
		// stored fields.
		this.pwd = new PasswordCrypt().calcPassword(name, pwd);
		this.devType = devType;
		this.clientVersion = clientVersion;
		client.setLoginer(this);
		client.login();
		String[] ret = loginRet;
		loginRet = null;
		return ret;
	}
	private String[] initCrypt(String uuid) {
		Message msg = client.getMessage();
		// Any crypt from an earlier session is removed before the new key exchange.
		msg.setCrypt(null);
		String[] ret;
		byte[] aesKey = Crypt.genAesKey();
		String aesKeyBase64 = BASE64.encode(aesKey);
		String encryptStr = null;
		{
			AccessOut arr1 = null;
			AccessOut arr = null;
			try {
				arr1 = AccessOut.getFromPool();
				arr = AccessOut.getFromPool();
				AccessOut out = Message.encodeCryptMessage(arr1, null, msg.getMagic(), uuid, aesKeyBase64);
				byte[] gzipData;
				{
					byte[] buf = out.getBuf();
					// The encoded message is gzipped from offset 4, leaving out its first four
					// bytes, and then Base64 encoded.
					gzipData = Gzip.encrypt(arr, buf, 4, out.size() - 4).toByteArray();
				}
				encryptStr = BASE64.encode(gzipData);
			} finally {
				// Both pooled buffers are returned even if encoding throws.
				IOTool.safeClose(arr);
				IOTool.safeClose(arr1);
			}
		}
		// The reply needs at least three items: the session key encrypted with the temporary AES
		// key at index 0, the server time at 1 and the server version at 2.
		ret = client.list(133, 132, encryptStr);
		if (ret != null && ret.length > 2) {
			Crypt crypt = new Crypt(aesKey, "AES/ECB/PKCS5Padding");
			byte[] realAesKey = BASE64.decode(ret[0]);
			if (realAesKey != null) {
				realAesKey = crypt.decrypt(realAesKey);
				// Only a 16-byte decrypted key is installed; any other outcome returns null, so
				// login fails with the client's state.
				if (realAesKey == null || realAesKey.length != 16) {
					Log.i(TAG, "decode Aes key fail");
				} else {
					crypt = new Crypt(realAesKey, "AES/ECB/PKCS5Padding");
					msg.setCrypt(crypt);
					return ret;
				}
			}
		} else {
			Log.i(TAG, "get AES Key fail,err = %d", client.getState());
		}
		return null;
	}

	@Override
	public int login(IClient client) {
		String[] ret = initCrypt(uuid);
		if (ret != null) {
			long serverTime = NumTool.atol(ret[1]);
			int serverVersion = NumTool.atoi(ret[2]);
			Log.d(TAG, "serverVersion = %d serverTime=%s",
					serverVersion, TimeTool.time3(serverTime));
			PasswordCrypt pc = new PasswordCrypt();
			// The stored password hash is mixed with the server time, so each login sends a
			// different value.
			String pwd2 = pc.getLoginPassword(name, pwd, serverTime);
			loginRet = client.list(14,
					CmCommunication.TYPE_USER, CmCommunication.USER_ACTION_LOGIN,
					uuid, name, pwd2, serverTime, devType, clientVersion);
			// State is saved right after the login request so the follow-up operations below
			// cannot change what the caller sees; it is restored at the end.
			final int state = client.getState();
			if (loginRet != null) {
				if (serverVersion != VERSION)
					setClientVersion(Math.min(serverVersion, VERSION));
				if (ips == null) {
					initPcInfo();
				}
				sendInfo(ips, pcName, pcUser);
				PosClientInfo posClientInfo = this.posClientInfo;
				if(null!=posClientInfo){
					// Once set, device info is resent on every login with up to three tries; a
					// whitelist rejection returns that code at once.
					for (int i = 0; i < 3; i++) {
						int ok = sendDevInfo(false,posClientInfo);
						if (ok == 0) {
							Log.d(TAG, "send devInfo ok %s",posClientInfo);
							// 成功，跳出循环
							break;
						}else if(ok == CmCommunication.NOT_IN_WHITELIST){
							Log.d(TAG, "not in whitelist");
							return ok;
						}else{
							Log.d(TAG, "send devInfo fail err=%d",ok);
						}
					}
				}
				client.setState(state);
			}
			// 0 when the login reply arrived, otherwise the client's error state.
			return loginRet != null ? 0 : state;
		}
		return client.getState();
	}

	public int setClientVersion(int clientVersion) {
		// The local version changes only after the server accepts it.
		int ret = client.op(119, 118, clientVersion);
		if (ret == 0)
			client.setVersion(clientVersion);
		return ret;
	}

	public int sendInfo(String ips, String pcName, String pcUser) {
		return op2(CmCommunication.TYPE_SERVER_INFO,
				CmCommunication.SERVER_INFO_ACTION_SEND_INFO, ips, pcName, pcUser);
	}

	public int addListener(long type) {
		return op2(CmCommunication.TYPE_EVENT,
				CmCommunication.EVENT_ACTION_ADD_LISTENER, type);
	}
	
	public int sendDevInfo(boolean request,PosClientInfo posClientInfo) {
		// Stored so later logins, including reLogin, send it again; it must not be null.
		this.posClientInfo = posClientInfo;
		return op2(CmCommunication.TYPE_SERVER_INFO,
				CmCommunication.SERVER_INFO_ACTION_SEND_DEV_INFO, request, posClientInfo.toString());
	}

	public int confirmConn(String reqId) {
		return op2(CmCommunication.TYPE_PROXY, CmCommunication.PROXY_ACTION_CONFIRM_CONN, reqId);
	}

	public int refuseConn(String reqId, String reason) {
		return op2(CmCommunication.TYPE_PROXY, CmCommunication.PROXY_ACTION_REFUSE_CONN,
				reqId, reason);
	}

	public int uploadLog(String clientId, long beginTime, long endTime,
			byte[] zipData, int off, int len, int lineCount) {
		int ret = super.sendMsgWithData(14,
				CmCommunication.TYPE_LOG, CmCommunication.LOG_ACTION_UPLOAD_LOG,
				zipData, off, len, clientId, beginTime, endTime, lineCount);
		// A successful send is followed by reading the operation's own result.
		if (ret == 0)
			ret = client.getOpRet(14);
		return ret;
	}

	public int reLogin() {
		int ret;
		// Logs in again with the connector and credentials stored by the last login; loginRet is
		// dropped because nothing here reads it.
		client.login();
		loginRet = null;
		ret = getState();
		return ret;
	}
	public void setPosClientInfo(PosClientInfo posClientInfo) {
		this.posClientInfo = posClientInfo;
	}

}
