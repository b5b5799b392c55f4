/*
 * Holds each thread's current Session in a ThreadLocal and answers user, version, device-id and
 * permission questions from it; setSession must run on the same thread first, or getUser and
 * getVersion return null and 0.
 */
package com.px;

import com.chen.util.Log;
import com.px.exception.PermissionException;
import com.px.user.DevUser;
import com.px.user.User;

public class SessionTool {

	private static final String TAG = "SessionTool";

	private static final ThreadLocal<Session> localSession = new ThreadLocal<>();

	public static Session getSession() {
		return localSession.get();
	}

	public static void setSession(Session session) {
		localSession.set(session);
	}

	public static User getUser() {
		Session session = getSession();
		return session == null ? null : session.getUser();
	}

	public static int getVersion() {
		Session session = getSession();
		return session == null ? 0 : session.getVersion();
	}

	public static User checkPermission(int permission) throws PermissionException {
		Session session = getSession();
		if (session == null) {
			throw new PermissionException(permission, 10007);
		}
		User checker = session.getUser();
		User reason = session.getPuser();
		// Passes if either the session user or the puser holds the permission; the puser, even
		// when null, is then stored as privilege and cleared, and the session user is what is
		// returned.
		if ((checker != null && checkPermission(checker, permission)) || (reason != null && checkPermission(reason, permission))) {
			session.setPuser(null);
			session.setPrivilege(reason);
			return checker;
		}
		// With no session user the code is 10007, otherwise USER_NO_PEMISSION.
		throw new PermissionException(permission, checker != null ? PxErrCode.USER_NO_PEMISSION : 10007);
	}

	public static String getDevId(Session session) {
		DevUser devUser = session.getDevUser();
		String devId;
		if (devUser == null) {
			// Without a DevUser the id is the client info's uuid, so the session and its client
			// info must be non-null.
			devId = session.getClientInfo().getUuid();
		} else {
			devId = devUser.getDevId();
		}
		Log.i(TAG, "devId = %s", devId);
		return devId;
	}

	/**
	 * Permission 0 passes even for a null user, and a root user passes any permission; otherwise
	 * this is a linear scan, and a null array means denied.
	 */
	public static boolean checkPermission(User user, int permission) {
		if (permission == 0)
			return true;
		if (user == null)
			return false;
		if (user.isRoot())
			return true;
		int[] ps = user.getPermissions();
		if (ps != null) {
			for (int i = 0; i < ps.length; i++) {
				if (ps[i] == permission) {
					return true;
				}
			}
		}
		return false;
	}
}
