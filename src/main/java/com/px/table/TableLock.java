/*
 * Records who holds a table lock (client id, table name, user identity and IP, lock time and an
 * error code) and serializes these fields in one fixed binary order that read must mirror. The
 * session field is transient and skipped by both write and read, so a lock rebuilt from a stream
 * has no session until setSession is called, and Table.checkLock rejects every caller for such a
 * lock.
 */
package com.px.table;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.Session;

public class TableLock extends Saveable<TableLock> {
	private static final String TAG = "TableLock";
	public static final TableLock READER = new TableLock();
	private int clientId = 0;
	private String tableName = "";
	private String userId = "";
	private String userName = "";
    private String userIP = "";
	private long lockTime = 0;
	private int lockErr = 0;
	/**
	 * Consulted by Table.checkLock through isSameClient; it never reaches the binary form.
	 */
	private transient Session session;
	@Override
	public TableLock newObject() {
		return new TableLock();
	}

	@Override
	public TableLock[] newArray(int len) {
		return new TableLock[len];
	}

	/**
	 * Errors are logged under TAG and reported as false, possibly after a partial write.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeInt(clientId);
			out.writeUTF(tableName);
			out.writeUTF(userId);
			out.writeUTF(userName);
			out.writeUTF(userIP);
			out.writeLong(lockTime);
			out.writeInt(lockErr);
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	/**
	 * Must read in exactly write's order; on failure, fields read before the error remain
	 * overwritten.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			clientId = in.readInt();
			tableName = in.readUTF();
			userId = in.readUTF();
			userName = in.readUTF();
			userIP = in.readUTF();
			lockTime = in.readLong();
			lockErr = in.readInt();
			return true;
		} catch (Throwable e) {
			Log.e(TAG, e);
			return false;
		}
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserIP() {
		return userIP;
	}

	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	public long getLockTime() {
		return lockTime;
	}

	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
	}

	public int getLockErr() {
		return lockErr;
	}

	public void setLockErr(int lockErr) {
		this.lockErr = lockErr;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	/**
	 * lockTime is formatted through TimeTool.time3, and the session appears through string
	 * concatenation, so a null session prints "null".
	 */
	@Override
	public String toString() {
		return "TableLock{" +
				"clientId=" + clientId +
				", tableName=" + tableName +
				", userId=" + userId +
				", userName=" + userName +
				", userIP=" + userIP +
				", lockTime=" + TimeTool.time3(lockTime) +
				", lockErr=" + lockErr +
				", client=" + session +
				"}";
	}
}
