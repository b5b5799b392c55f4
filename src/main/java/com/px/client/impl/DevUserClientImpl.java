/*
 * Device account requests under the group code 168: confirmation requests with payment lists,
 * login, registration, listing, renaming, state changes and removal. Arguments are serialized
 * against the client's version. Replies are either gzip-encoded objects read through AccessOut or
 * base64 strings in the first reply element.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.Saveable;
import com.px.client.DevUserClient;
import com.px.db.ListArg;
import com.px.user.ClientDevUser;
import com.px.user.DevPay;
import com.px.user.DevUser;

/**
 * 设备交互口<br>
 */
public class DevUserClientImpl extends AdaptClient implements DevUserClient {

	public DevUserClientImpl(Client client) {
		super(client);
	}

	@Override
	public int changeDevState(long id, int state) {

		return client.op(14, 168, 13, id, state);
	}

	@Override
	public DevUser requestConfirm(String devId, DevPay devPays[]) {

		// The payments are sent as one serialized string; a null gzip result yields a null DevUser
		// instead of an exception.
		byte dataGzip[] = parseGzipDataRet(client.list(12, 168, 11, devId,
				Saveable.saveableArrayToString(devPays, client.getVersion())));
		if (dataGzip != null) {
			return DevUser.READER.readObject(new AccessOut(dataGzip), client.getVersion());
		}

		return null;
	}

	@Override
	public DevUser requestConfirm(String devId, DevPay[] devPays, String deviceUUID, boolean pos, String release,
			String manufacturer, String model) {
		// Argument order must match the receiver: device id, payments, device UUID, pos flag,
		// release, manufacturer, model.
		byte dataGzip[] = parseGzipDataRet(client.list(28, 168, 27, devId,
				Saveable.saveableArrayToString(devPays, client.getVersion()), deviceUUID, pos, release, manufacturer,
				model));
		if (dataGzip != null) {
			return DevUser.READER.readObject(new AccessOut(dataGzip), client.getVersion());
		}
		return null;
	}

	@Override
	public int processConfirmRequest(String uuid, int confirm) {

		return client.op(16, 168, 15, uuid, confirm);
	}

	@Override
	public DevUser[] list(ListArg arg) {
		int version = client.getVersion();
		// The version is read once and used both to encode the query and to decode the gzip reply,
		// so both ends of the exchange agree.
		String args[] = client.list(8, 168, 7, arg.toBase64(version));
		return DevUser.READER.readArray(parseGzipDataRetAsInput(args), version);
	}

	@Override
	public int removeDev(long id) {
		return client.op(4, 168, 3, id);
	}

	@Override
	public int checkPay(DevPay[] devPays) {
		return client.op(18, 168, 17, Saveable.saveableArrayToString(devPays, client.getVersion()));
	}

	/**
	 * 设备使用的服务器的唯一码<br>
	 */
	@Override
	public String getServerUuid() {
		// The reply is reduced to a single string by parseStringRet.
		String[] args = client.list(20, 168, 19);
		return parseStringRet(args);
	}

	@Override
	public ClientDevUser devLogin(String loginName, String password, String currentUid) {
		String args[] = client.list(24, 168, 23, loginName, password, currentUid);
		// An empty reply array gives null; otherwise only element 0 is decoded as base64.
		if (args.length > 0) {
			return ClientDevUser.READER.readBase64(args[0], client.getVersion());
		}

		return null;
	}

	@Override
	public ClientDevUser handPosDevLogin(String loginName, String password) {
		String args[] = client.list(30, 168, 29, loginName, password);
		if (args.length > 0) {
			return ClientDevUser.READER.readBase64(args[0], client.getVersion());
		}
		return null;
	}

	@Override
	public ClientDevUser devReg(ClientDevUser devUser, int usage) {

		// Unlike the other calls here, this list call passes a leading false flag before the
		// codes.
		byte data[] = parseGzipDataRet(client.list(false, 22, 168, 21, devUser.toBase64(client.getVersion()), usage));

		if (data != null) {
			return ClientDevUser.READER.readObject(new AccessOut(data), client.getVersion());
		}

		return null;
	}

	@Override
	public int modifyDevName(long id, String name) {

		return client.op(26, 168, 25, id, name);
	}

}
