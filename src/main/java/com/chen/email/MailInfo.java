/*
 * Holds mail server and account settings (SMTP address and host, login name and password, sender
 * addresses, recipient, port, SSL flag and a list of users) and saves them to and restores them
 * from a binary stream through the Saveable contract. The stream holds seven strings, then the
 * port as an int, the SSL flag as a boolean, and last the user list written through IOTool. read
 * consumes exactly that sequence, so the two methods must change together. Failures come back as
 * false rather than as exceptions.
 */
package com.chen.email;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class MailInfo extends Saveable<MailInfo> {
	/**
	 * Shared prototype; newObject and newArray create new instances and arrays for generic
	 * Saveable code.
	 */
	public static final MailInfo READER = new MailInfo();
	
	private String smtpAddress = "";
	private String smtpHost = "";
	private String userName = "";
	private String userPwd = "";
	private String from = "";
	private String realFrom = "";
	private String to = "";
	/**
	 * Starts at 25 with ssl false, so an unconfigured object describes a plain SMTP connection.
	 */
	private int port = 25;
	private boolean ssl = false;
	/**
	 * Has no initial value, so it is null until it is read or set.
	 */
	private String[] sendUsers;
	
	
	@Override
	public MailInfo newObject() {
		return new MailInfo();
	}

	@Override
	public MailInfo[] newArray(int len) {
		return new MailInfo[len];
	}

	@Override
	public boolean write(DataOutput os) {
		try {
			os.writeUTF(this.smtpAddress);
			os.writeUTF(this.smtpHost);
			os.writeUTF(this.userName);
			os.writeUTF(this.userPwd);
			os.writeUTF(this.from);
			os.writeUTF(this.realFrom);
			os.writeUTF(this.to);
			os.writeInt(this.port);
			os.writeBoolean(this.ssl);
			// The string array goes last, after the fixed-size fields, and read takes it from the
			// same place.
			IOTool.writeStringArray(os, this.sendUsers);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput is) {
		try {
			// Fields are overwritten one by one; if the stream ends early the object keeps the
			// values already read and returns false.
			this.smtpAddress = is.readUTF();
			this.smtpHost = is.readUTF();
			this.userName = is.readUTF();
			this.userPwd = is.readUTF();
			this.from = is.readUTF();
			this.realFrom = is.readUTF();
			this.to = is.readUTF();
			this.port = is.readInt();
			this.ssl = is.readBoolean();
			this.sendUsers = IOTool.readStringArray(is);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public String getSmtpAddress() {
		return smtpAddress;
	}

	public void setSmtpAddress(String smtpAddress) {
		this.smtpAddress = smtpAddress;
	}

	public String getSmtpHost() {
		return smtpHost;
	}

	public void setSmtpHost(String smtpHost) {
		this.smtpHost = smtpHost;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getRealFrom() {
		return realFrom;
	}

	public void setRealFrom(String realFrom) {
		this.realFrom = realFrom;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean isSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}

	public String[] getSendUsers() {
		return sendUsers;
	}

	public void setSendUsers(String[] sendUsers) {
		this.sendUsers = sendUsers;
	}

	/**
	 * The text masks userPwd, and sendUsers prints as an array reference rather than its
	 * contents.
	 */
	@Override
	public String toString() {
		// Builds the text by plain concatenation, so a null string field prints as "null".
		return "MailInfo{" +
				"smtpAddress=" + smtpAddress +
				", smtpHost=" + smtpHost +
				", userName=" + userName +
				", userPwd=***" +
				", from=" + from +
				", realFrom=" + realFrom +
				", to=" + to +
				", port=" + port +
				", ssl=" + ssl +
				", sendUsers=" + sendUsers +
				'}';
	}
}
