/*
 * Implements Session with only a fixed user and device id and a settable device type and
 * print-place list. It has no sender and no listeners. Several setters ignore their argument, and
 * the matching getters return null, 0 or false. isAuto reports true.
 */
package com.px.session;

import com.chen.message.MessageSender;
import com.chen.util.LogDataProcess;
import com.px.ClientInfo;
import com.px.ServerConfig;
import com.px.Session;
import com.px.listener.ServerStateChangeListener;
import com.px.user.DevUser;
import com.px.user.User;
import com.px.wx.WxMessageSender;

import java.util.Arrays;

public class FakeSession implements Session {
	private final static String TAG = "FakeSession";
	private final User muser;
	private final String devId;
	private ClientInfo info;
	private String[] printPlaces;
	private int devType = 0;

	public FakeSession(User muser, String devId) {
		this.muser = muser;
		this.devId = devId;
		info = null;
	}

	/**
	 * The ClientInfo is created on the first call, and that same instance is returned after it.
	 */
	@Override
	public ClientInfo getClientInfo() {
		if (info == null) {
			info = new ClientInfo();
		}
		return info;
	}

	@Override
	public User getUser() {
		return muser;
	}

	@Override
	public String getDevid() {
		return devId;
	}

	@Override
	public boolean isAuto() {
		return true;
	}

	@Override
	public String[] getPrintPlaceNames() {
		return printPlaces;
	}

	@Override
	public void setPrintPlaceNames(String[] printNames) {
		this.printPlaces = printNames;
	}

	/**
	 * The argument is discarded, so getUser keeps returning the user given to the constructor.
	 */
	@Override
	public void setUser(User user) {

	}

	@Override
	public void addCloseAction(Runnable r) {

	}

	@Override
	public MessageSender getSender() {
		return null;
	}

	/**
	 * Returns a fixed value no matter who calls it.
	 */
	@Override
	public int getMethod() {
		return 16384;
	}

	/**
	 * The value is not kept, so getRet returns 0.
	 */
	@Override
	public void setRet(int ret) {

	}

	@Override
	public int getRet() {
		return 0;
	}

	@Override
	public int getVersion() {
		return ServerConfig.VERSION;
	}

	/**
	 * Lock counting is not tracked. addLockCount and decLockCount do nothing, and getLockCount
	 * returns 0.
	 */
	@Override
	public void addLockCount() {

	}

	@Override
	public void setPuser(User user) {

	}

	@Override
	public User getPuser() {
		return null;
	}

	@Override
	public User getPrivilege() {
		return null;
	}

	@Override
	public void setPrivilege(User privilege) {

	}

	@Override
	public ServerStateChangeListener getStateChangeListener() {
		return null;
	}

	@Override
	public LogDataProcess getLogListener() {
		return null;
	}

	@Override
	public DevUser getDevUser() {
		return null;
	}

	@Override
	public void setDevUser(DevUser devUser) {

	}

	/**
	 * Besides the print places, this is the only state a caller can change after construction.
	 */
	public void setDevType(int devType) {
		this.devType = devType;
	}

	@Override
	public int getDevType() {
		return devType;
	}

	/**
	 * Returns false for any session, including this one.
	 */
	@Override
	public boolean isSameClient(Session session) {
		return false;
	}
	@Override
	public WxMessageSender getWxMessageSender() {
		return null;
	}

	@Override
	public int getLockCount() {
		return 0;
	}

	@Override
	public void decLockCount() {

	}

	/**
	 * devType is not included in the text.
	 */
	@Override
	public String toString() {
		return "FakeSession{" +
				"muser=" + muser +
				", devId='" + devId + '\'' +
				", info=" + info +
				", printPlaces=" + Arrays.toString(printPlaces) +
				'}';
	}
}
