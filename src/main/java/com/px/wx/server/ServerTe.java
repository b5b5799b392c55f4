/*
 * Holds one session's identity and traffic tallies: an int id and its string form, a reason code,
 * login and last times, an error count, message and byte counts, and a User. It moves them through
 * four encodings. The doRead/doWrite pairs cover JSON, plain binary and versioned binary, and each
 * reader takes fields in the exact order its writer emits them. The separate write/read pair uses
 * a shorter binary form that flattens the User into three strings and leaves idStr out. recvMsg
 * and sendMsg update the tallies as traffic passes.
 */
package com.px.wx.server;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;
import com.px.user.User;

public class ServerTe extends Saveable<ServerTe> {
	private static final String TAG = ServerTe.class.getSimpleName();

	/**
	 * Shared blank instance that can serve as a reader, the way User.READER is passed to
	 * readSaveable and readCheckObject below.
	 */
	public static final ServerTe READER = new ServerTe();

	@Override
	public ServerTe[] newArray(int size) {
		return new ServerTe[size];
	}

	@Override
	public ServerTe newObject() {
		return new ServerTe();
	}

	@Override
	public void doRead(JsonObject obj) throws Exception {
		id = obj.readInt("id");
		reason = obj.readInt("re");
		loginTime = obj.readLong("loginTime");
		lastTime = obj.readLong("lastTime");
		errCount = obj.readInt("errCount");
		recvMsgCount = obj.readInt("recvMsgCount");
		sendMsgCount = obj.readInt("sendMsgCount");
		errMsgCount = obj.readInt("errMsgCount");
		recvDataCount = obj.readInt("recvDataCount");
		sendDataCount = obj.readInt("sendDataCount");
		user = obj.readSaveable("user", User.READER);
		idStr = obj.readUTF("idStr");
	}

	@Override
	public boolean doRead(DataInput dis) throws Exception {
		this.id = dis.readInt();
		this.reason = dis.readInt();
		this.loginTime = dis.readLong();
		this.lastTime = dis.readLong();
		this.errCount = dis.readInt();
		this.recvMsgCount = dis.readInt();
		this.sendMsgCount = dis.readInt();
		this.errMsgCount = dis.readInt();
		this.recvDataCount = dis.readInt();
		this.sendDataCount = dis.readInt();
		this.user = User.READER.readCheckObject(dis);
		this.idStr = dis.readUTF();

		return true;
	}

	@Override
	public boolean doRead(DataInput dis, int ver) throws Exception {
		this.id = dis.readInt();
		this.reason = dis.readInt();
		this.loginTime = dis.readLong();
		this.lastTime = dis.readLong();
		this.errCount = dis.readInt();
		this.recvMsgCount = dis.readInt();
		this.sendMsgCount = dis.readInt();
		this.errMsgCount = dis.readInt();
		this.recvDataCount = dis.readInt();
		this.sendDataCount = dis.readInt();
		this.user = User.READER.readCheckObject(dis, ver);
		this.idStr = dis.readUTF();

		return true;
	}

	@Override
	public void doWrite(DataOutput dos) throws Exception {
		dos.writeInt(this.id);
		dos.writeInt(this.reason);
		dos.writeLong(this.loginTime);
		dos.writeLong(this.lastTime);
		dos.writeInt(this.errCount);
		dos.writeInt(this.recvMsgCount);
		dos.writeInt(this.sendMsgCount);
		dos.writeInt(this.errMsgCount);
		dos.writeInt(this.recvDataCount);
		dos.writeInt(this.sendDataCount);
		writeSaveable(dos, this.user);
		dos.writeUTF(this.idStr);
	}

	@Override
	public void doWrite(DataOutput output, int ver) throws Exception {
		output.writeInt(this.id);
		output.writeInt(this.reason);
		output.writeLong(this.loginTime);
		output.writeLong(this.lastTime);
		output.writeInt(this.errCount);
		output.writeInt(this.recvMsgCount);
		output.writeInt(this.sendMsgCount);
		output.writeInt(this.errMsgCount);
		output.writeInt(this.recvDataCount);
		output.writeInt(this.sendDataCount);
		writeSaveable(output, this.user, ver);
		output.writeUTF(idStr);
	}

	private int id;
	private int reason;
	private long loginTime;
	private long lastTime;
	private int errCount;

	private int recvMsgCount = 0;
	private int sendMsgCount = 0;
	private int errMsgCount = 0;
	private int recvDataCount = 0;
	private int sendDataCount = 0;

	private String idStr = "";

	public int getId() {
		return id;
	}

	public int getRe() {
		return reason;
	}

	public void setRe(int reason) {
		this.reason = reason;
	}

	public long getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getErrCount() {
		return errCount;
	}

	public void setErrCount(int errCount) {
		this.errCount = errCount;
	}

	public ServerTe() {
	}

	/**
	 * Sets id and a matching idStr, so 42 gives "42"; lastTime and loginTime come from two
	 * different TimeTool calls.
	 */
	public ServerTe(int id) {
		this.id = id;
		this.idStr = String.valueOf(id);
		this.lastTime = TimeTool.localTime();
		this.loginTime = TimeTool.currentTimeMillis();

	}

	/**
	 * Leaves id at 0, so idStr here need not match id; a later setId overwrites it.
	 */
	public ServerTe(User user, String idstr) {
		this.idStr = idstr;
		this.user = user;
	}

	private User user;

	public int getRecvMsgCount() {
		return recvMsgCount;
	}

	public void setRecvMsgCount(int recvMsgCount) {
		this.recvMsgCount = recvMsgCount;
	}

	public int getSendMsgCount() {
		return sendMsgCount;
	}

	public void setSendMsgCount(int sendMsgCount) {
		this.sendMsgCount = sendMsgCount;
	}

	public int getErrMsgCount() {
		return errMsgCount;
	}

	public void setErrMsgCount(int errMsgCount) {
		this.errMsgCount = errMsgCount;
	}

	public int getRecvDataCount() {
		return recvDataCount;
	}

	public void setRecvDataCount(int recvDataCount) {
		this.recvDataCount = recvDataCount;
	}

	public int getSendDataCount() {
		return sendDataCount;
	}

	public void setSendDataCount(int sendDataCount) {
		this.sendDataCount = sendDataCount;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Keys must match those read in doRead(JsonObject); the reason field is stored under "re".
	 */
	@Override
	public void doWrite(JsonObject obj) throws Exception {
		obj.put("id", id);
		obj.put("re", reason);
		obj.put("loginTime", loginTime);
		obj.put("lastTime", lastTime);
		obj.put("errCount", errCount);
		obj.put("recvMsgCount", recvMsgCount);
		obj.put("sendMsgCount", sendMsgCount);
		obj.put("errMsgCount", errMsgCount);
		obj.put("recvDataCount", recvDataCount);
		obj.put("sendDataCount", sendDataCount);
		obj.put("user", user);
		obj.put("idStr", idStr);
	}

	public String getIdStr() {
		return idStr;
	}

	@Override
	public boolean write(DataOutput buff) {
		try {
			buff.writeInt(id);
			buff.writeInt(reason);
			buff.writeLong(loginTime);
			buff.writeLong(lastTime);
			buff.writeInt(errCount);

			buff.writeInt(recvMsgCount);
			buff.writeInt(sendMsgCount);
			buff.writeInt(errMsgCount);
			buff.writeInt(recvDataCount);
			buff.writeInt(sendDataCount);

			if (user != null) {
				buff.writeUTF(user.getName());
				buff.writeUTF(user.getDisplayName());
				buff.writeUTF(user.getNumberId());
			} else {
				buff.writeUTF("");
				buff.writeUTF("");
				buff.writeUTF("");
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput buff) {
		try {
			id = buff.readInt();
			reason = buff.readInt();
			loginTime = buff.readLong();
			lastTime = buff.readLong();
			errCount = buff.readInt();

			recvMsgCount = buff.readInt();
			sendMsgCount = buff.readInt();
			errMsgCount = buff.readInt();
			recvDataCount = buff.readInt();
			sendDataCount = buff.readInt();

			user = new User();

			user.setName(buff.readUTF());
			user.setDisplayName(buff.readUTF());
			user.setNumberId(buff.readUTF());

			idStr = String.valueOf(id);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/**
	 * Keeps idStr in step with id; setIdStr changes only the string.
	 */
	public void setId(int id) {
		this.id = id;
		this.idStr = String.valueOf(id);
	}

	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	/**
	 * From zero, recvMsg(120) twice gives recvMsgCount 2 and recvDataCount 240; both are int, so
	 * the byte tally wraps negative past Integer.MAX_VALUE.
	 */
	public void recvMsg(int len) {
		this.recvMsgCount++;
		this.recvDataCount += len;
	}

	public void sendMsg(int len) {
		this.sendMsgCount++;
		this.sendDataCount += len;
	}
}
