/*
 * Sends user-group operations to service number 137's neighbour, service 138, through the shared
 * Client. Writes return client.op's int code, and reads return raw strings or UserGroup arrays
 * decoded from gzip data at client.getVersion().
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.px.client.UserGroupClient;
import com.px.usergroup.UserGroup;

/**
 * 用户组客户端对象
 */
public class UserGroupClientImpl extends AdaptClient implements UserGroupClient {

	private static final String TAG = "UserGroupClientImpl";

	public UserGroupClientImpl(Client client) {
		super(client);
	}

	@Override
	public int add(String id, String name) {
		return client.op(2, 138, 1,id, name);
	}

	@Override
	public int remove(String id) {
		return client.op(4, 138, 3, id);
	}

	@Override
	public int modify(String id, String name,String remark) {
		return client.op(6, 138, 5, id, name,remark);
	}

	@Override
	public int size() {
		// The count is parsed from the first reply element.
		return parseIntRet(client.list(10, 138, 9));
	}

	@Override
	public String[] list(int index, int length) {
		return client.list(8, 138, 7, index,length);
	}

	@Override
	public UserGroup[] listUserGroup(int index, int length) {
		String[] ret = client.list(12, 138, 11, index,length);
		// The reply is gzip data holding a UserGroup array for the requested page.
		return UserGroup.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public int addUserGroup(UserGroup group) {
		// The whole group goes out as Base64 at the client's version, unlike add, which sends only
		// the id and name.
		return client.op(14, 138, 13, group.toBase64(client.getVersion()));
	}

	@Override
	public int modifyUserGroup(UserGroup group) {
		return client.op(16, 138, 15, group.toBase64(client.getVersion()));
	}


}
