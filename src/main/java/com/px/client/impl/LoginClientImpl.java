/*
 * Opens the server connection and runs the login handshake. The login details, print-place names
 * and device user are kept so that later calls and relogin can reuse them. login(LoginCheckInfo,
 * boolean) picks a connector, registers this object as the Client's Loginer and calls
 * client.login(). login(IClient) does the work: crypto setup with one port-switch retry, version
 * negotiation, the credential request, then follow-up calls that push print places, machine info
 * and device-user details. The credential reply passes between the two methods through the
 * loginRet field.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.message.Connector;
import com.chen.message.IClient;
import com.chen.message.Loginer;
import com.chen.message.impl.MultiPortImpl;
import com.chen.message.impl.SocketChannelImpl;
import com.chen.message.impl.SocketImpl;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NetTool;
import com.chen.util.NumTool;
import com.px.ServerConfig;
import com.px.client.LoginClient;
import com.px.login.LoginCheckInfo;
import com.px.user.ClientDevUser;
import com.px.user.DevUser;

public class LoginClientImpl extends AdaptClient implements LoginClient, Loginer {

	private static final String TAG = "LoginClientImpl";

	private String[] loginRet;

	private String[] placeNames = null;

	private LoginCheckInfo loginCheckInfo;

	private ClientDevUser devUser = null;

	public LoginClientImpl() {
		super(new Client("px"));
		client.setVersion(ServerConfig.VERSION);
	}

	public LoginClientImpl(String appName) {
		super(new Client(appName));
		client.setVersion(ServerConfig.VERSION);
	}

	/**
	 * This dereferences loginCheckInfo, which stays null until a login has run, as does getName.
	 */
	@Override
	public String getServe() {
		return loginCheckInfo.getServer();
	}

	@Override
	public String getName() {
		return loginCheckInfo.getName();
	}

	/**
	 * A spare port above zero selects MultiPortImpl, which is the only connector the retry in
	 * login(IClient) can switch. Otherwise nio chooses between a channel-based and a stream-based
	 * socket.
	 */
	@Override
	public String[] login(LoginCheckInfo loginCheckInfo, boolean nio) {
		Connector connct;
		if (loginCheckInfo.getSparePort() > 0) {
			connct = new MultiPortImpl(loginCheckInfo.getServer(),
					loginCheckInfo.getPort(), loginCheckInfo.getSparePort(),
					nio);
		} else {
			connct = nio ? new SocketChannelImpl(loginCheckInfo.getServer(),
					loginCheckInfo.getPort()) : new SocketImpl(
					loginCheckInfo.getServer(), loginCheckInfo.getPort());
		}
		client.setConnector(connct);
		this.loginCheckInfo = loginCheckInfo;
		client.setLoginer(this);
		client.login();
		// loginRet is whatever login(IClient) stored. It is cleared after being read so that a
		// later login cannot return a stale reply.
		String[] ret = loginRet;
		loginRet = null;
		return ret;
	}

	/**
	 * The parameter client shadows the field, so bare client means the IClient argument, while
	 * this.client reaches the field's message connector.
	 */
	@Override
	public int login(IClient client) {
		int err = client.initCrypt(loginCheckInfo.getUuid());
		// on these errors switch to the other port and retry once
		if (err == 10003
				|| err == 10006) {
			Connector connectortmp = this.client.getMessage().getConnector();
			// The retry runs only for a multi-port connector. saveState is called only when the
			// second initCrypt succeeds.
			if (connectortmp instanceof MultiPortImpl) {
				MultiPortImpl connector = (MultiPortImpl) connectortmp;
				connector.close();
				connector.switchConnect();
				err = client.initCrypt(loginCheckInfo.getUuid());
				if (err == 0) {
					connector.saveState();
				}
			}
		}
		if (err == 0) {
			int serveVersion = getServerVersion();
			Log.d(TAG, "serverVersion = %d", serveVersion);
			// The version in use is the lower of the server's and the local one. For example,
			// server 6 and local 8 give 6. If the server rejects it, the client falls back to
			// version 4.
			int version = Math.min(serveVersion, ServerConfig.VERSION);
			if (setClientVersion(version) != 0) client.setVersion(4);
			loginRet = client.list(135, 134,
					loginCheckInfo.getUuid(), loginCheckInfo.getName(),
					loginCheckInfo.getPwd(), loginCheckInfo.getDevType(),
					loginCheckInfo.getClientVersion(), loginCheckInfo.getCheckFinish(),
					loginCheckInfo.getPhoneUuid());
			// The state after the credential request is saved here because the follow-up calls
			// below overwrite it. It is restored before returning.
			int state = client.getState();
			if (loginRet != null) {
				// Print places set before login are sent now, because setPrintPlaces only sends
				// them once loginCheckInfo exists.
				if (placeNames != null) {
					client.op(82, 155, 81,
							IOTool.stringArrayToString(placeNames));
				}
				sendInfo(NetTool.getIps(), NetTool.getPcName(),
						NetTool.getPcUser());

				if (devUser != null) {
					String[] ret;
					// Phone and hand POS devices send only the device id and password. Every other
					// type also sends the current uid, with a different leading triple.
					if (devUser.getType() == DevUser.TYPE_PHONE_POS
							|| devUser.getType() == DevUser.TYPE_HAND_POS) {
						ret = client.list(30, 168, 29,
								devUser.getDevId(), devUser.getDevPassword());
					} else {
						ret = client.list(24, 168, 23,
								devUser.getDevId(), devUser.getDevPassword(),
								devUser.getCurrentUid());
					}
					// The local devUser shadows the field. Only the name and id from the server
					// copy are merged into the stored device user; the other fields are kept.
					if (ret.length > 0) {
						ClientDevUser devUser = ClientDevUser.READER
								.readBase64(ret[0], client.getVersion());
						if (devUser != null) {
							this.devUser.setDevName(devUser.getDevName());
							this.devUser.setId(devUser.getId());
						}
					}
				}

				client.setState(state);
			}
			// A non-null credential reply counts as success (0). Otherwise the saved request state
			// is returned.
			return loginRet != null ? 0 : state;
		}
		return client.getState();
	}

	@Override
	public String[] login(LoginCheckInfo loginCheckInfo) {
		return login(loginCheckInfo, true);
	}

	/**
	 * The device user and print places are copied onto the other client before it logs in with
	 * this object's login details.
	 */
	@Override
	public String[] relogin(LoginClient loginClient, boolean nio) {
		loginClient.setDevUser(devUser);
		loginClient.setPrintPlaces(placeNames);
		return loginClient.login(loginCheckInfo, nio);
	}

	/**
	 * Any reply that is not exactly one string gives 4, which is the same value login(IClient)
	 * falls back to.
	 */
	@Override
	public int getServerVersion() {
		String[] ret = client.list(121, 120);
		if (ret.length == 1) {
			return NumTool.atoi(ret[0]);
		}
		return 4;
	}

	/**
	 * The local version is changed only after the server accepts it with state 0.
	 */
	@Override
	public int setClientVersion(int version) {
		int state = client.op(119, 118, version);
		if (state == 0) {
			client.setVersion(version);
		}
		return state;
	}

	@Override
	public int getClientVersion() {
		return client.getVersion();
	}

	/**
	 * The names are always stored for the next login. They are sent right away only once login
	 * details with a server exist; otherwise this returns 0 without a server call.
	 */
	@Override
	public int setPrintPlaces(String[] names) {
		placeNames = names;
		if (loginCheckInfo != null && names != null
				&& loginCheckInfo.getServer() != null) {
			return client.op(82, 155, 81,
					IOTool.stringArrayToString(names));
		}
		return 0;
	}

	@Override
	public void setDevUser(ClientDevUser devUser) {
		this.devUser = devUser;
	}

	@Override
	public ClientDevUser getDevUser() {
		return devUser;
	}

	@Override
	public int sendInfo(String ip, String pcName, String pcUser) {
		return client.op(36, 153, 35, ip,
				pcName, pcUser);
	}

	/**
	 * An empty reply gives an empty string rather than null, as in getAdminPhone.
	 */
	@Override
	public String getServerVersionStr() {
		String[] ret = client.list(130, 155, 129);
		if (ret.length >= 1) {
			return ret[0];
		}
		return "";
	}

	@Override
	public String getAdminPhone() {
		String[] ret = client.list(138, 155, 137);
		if (ret.length >= 1) {
			return ret[0];
		}
		return "";
	}

	@Override
	public int sendCode() {
		return client.op(140, 155, 139);
	}

	@Override
	public int checkCode(String code) {
		return client.op(142, 155, 141, code);
	}

	@Override
	public void updateServerState() {
		client.op(144, 155, 143);
	}
}
