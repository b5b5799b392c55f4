/*
 * Maps user operations onto service number 137 of the shared Client. Writes return the int code
 * from client.op. Reads either return raw string arrays or decode objects, such as User read from
 * gzip data with User.READER at client.getVersion().
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.px.client.UserClient;
import com.px.db.CloudAccount;
import com.px.login.LoginCheckInfo;
import com.px.user.User;

/**
 * User客户端对象
 */
public class UserClientImpl extends AdaptClient implements UserClient {

	public UserClientImpl(Client client) {
		super(client);
	}

	@Override
	public int addUser(String op, String id, String groupId, int addTime, String name,
			String wechat, int userLevel, String address, String phone,
			String birthday, String vipId, String idId) {
		// The arguments go out in parameter order, starting with op. The server reads them by
		// position.
		return client.op(2, 137, 1, op,
				id, groupId, addTime, name, wechat,
				userLevel, address, phone, birthday, vipId, idId);
	}

	@Override
	public int removeUser(String account) {
		return client.op(4, 137, 3, account);
	}

	@Override
	public int modifyUser(String userId, String id, String groupId, String name, int addTime,
			String wechat, String phone, int userLevel, String birthday, String idCard,
			String address, String vipId, String option) {
		return client.op(6, 137, 5, userId,
				id, groupId, name, addTime, wechat, phone,
                userLevel, birthday, idCard, address, vipId, option);
	}

	@Override
	public int userSize(int groupId) {
		// parseIntRet turns the first reply element into the count.
		return parseIntRet(client.list(10, 137, 9,
				groupId));
	}

	@Override
	public String[] listUser(int offset, int limit, int groupId) {
		return client.list(8, 137, 7, offset, limit,
				groupId);
	}

	@Override
	public int updatePwd(String userId, String pwd) {
		return client.op(12, 137, 11, userId, pwd);
	}

	@Override
	public String[] info(String account) {
		return client.list(14, 137, 13, account);
	}

	@Override
	public User infoAll(String account) {
		String[] ret = client.list(24, 137,
				23, account);
		// The reply carries gzip-compressed User data, which is unpacked into an input and read at
		// the client's version.
		return User.READER.readObject(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public User[] listUser(int offset, int limit) {
		String[] ret = client.list(18, 137,
				17, offset, limit);
		// This uses the same gzip decoding as infoAll, but reads an array for the offset/limit
		// page.
		return User.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public double getMaxWipe() {
		return parseDoubleRet(client.list(20, 137, 19));
	}

    @Override
    public double getMaxDiscount() {
        // This sends the same request as getMaxWipe. It differs only in the extra 100 passed to
        // parseDoubleRet.
        return parseDoubleRet(client.list(20, 137, 19),100);
    }

    @Override
    public int checkLogin(LoginCheckInfo info) {
		// LoginCheckInfo is encoded without a version argument. The server's code is the first
		// element, and -1 comes back when the reply is null or empty.
		String[] ret = client.list(26, 137, 25, info.toBase64());
		if (ret!=null&&ret.length>0){
			return NumTool.atoi(ret[0]);
		}
        return -1;
    }

    @Override
    public CloudAccount getAdminUser() {
        String[] ret = client.list(28, 137, 27);
        if (ret!=null&&ret.length>0){
            // The account is decoded from the first element without a version argument. A null or
            // empty reply gives null.
            return CloudAccount.READER.readBase64(ret[0]);
        }
        return null;
    }



}
