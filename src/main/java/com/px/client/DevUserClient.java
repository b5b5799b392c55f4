/*
 * Declares device-user operations: registration and login, confirmation requests and their
 * processing, payment checks, state and name changes, removal and listing by ListArg. Results are
 * int codes, DevUser or ClientDevUser objects, and getServerUuid returns a string.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.db.ListArg;
import com.px.user.ClientDevUser;
import com.px.user.DevPay;
import com.px.user.DevUser;

public interface DevUserClient extends BaseClient {
	String getServerUuid();
	
	ClientDevUser devReg(ClientDevUser user, int type);
	
	ClientDevUser devLogin(String loginName, String password, String currentUid);

    ClientDevUser handPosDevLogin(String loginName, String password);

    DevUser requestConfirm(String devId, DevPay[] pays);
	
	/**
	 * The long form carries device identity and a POS flag. The short form omits them.
	 */
	DevUser requestConfirm(String devId, DevPay[] pays, String deviceUuid, boolean pos, String release, String manufacturer, String model);
	
	int processConfirmRequest(String requestId, int confirm);
	
	int changeDevState(long id, int state);

	int checkPay(DevPay[] pays);

	int removeDev(long id);

	DevUser[] list(ListArg arg);

    int modifyDevName(long id, String name);
}
