/*
 * Client for a request/reply protocol: it sends commands through a Message, reads replies as
 * string lists, and turns the first reply item into a result code. Every request method
 * synchronizes on the client and shares one state field. That field holds the last send/receive
 * code or server code, and is reset to 0 when the reply code matches the expected one. sendMsg and
 * sendMsg2 check the Connector's login first, report timing through EventReporter, and may retry
 * once. initCrypt exchanges a fresh AES key so that later messages use the crypt it installs.
 */
package com.chen.message;

import com.chen.report.EventReporter;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;
import com.chen.util.TimeTool;

public class Client implements IClient {
	private static final String TAG = "Client";
	public static final String[] EMPTY_STRING_ARRAY = {};
	/**
	 * Read timeout in milliseconds (5 s), set only while initCrypt waits for the key reply; the
	 * earlier timeout is put back afterwards.
	 */
	private static final int INIT_READ_TIME_OUT = 5 * 1000;

	protected Message message;
	protected Connector connector;
	/**
	 * Any value above 0 means failure, as in the doSend methods; 0 means success after a reply
	 * matched its expected code.
	 */
	private int state;
	private Loginer loginer;
	/**
	 * Set while the loginer runs, so a login call made during that run returns 0 instead of
	 * starting a second login.
	 */
	private boolean logining = false;
	private int version = 1;

	public Client(Message message) {
		this.message = message;
	}

	public Client(Crypt crypt, String magic) {
		message = new Message(magic, crypt);
	}

	public Client(String magic) {
		this(null, magic);
	}

    public void setLoginer(Loginer loginer) {
        this.loginer = loginer;
    }

    @Override
    public final int login() {
        if (logining) {
            return 0;
        }
        if (loginer != null) {
            logining = true;
            int err = loginer.login(this);
            logining = false;
            return err;
        }
        return 0;
    }

    public void close() {
		message.close();
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	private void sendMessageFail() {
		// Replaces whatever code Message returned with the generic send failure, then closes the
		// message.
		state = ErrCode.SEND_MSG_FAIL;
		close();
	}

	private void reciveMessageFail() {
		state = ErrCode.RECIEVE_MSG_FAIL;
		close();
	}

	private void catReport(long startTime, Object[] params) {
		// Elapsed local time is cut to int before reporting.
		int costTime = (int) (TimeTool.localTime() - startTime);
		// Used when there are no params. For params (132, 7) the tag becomes "132_7"; a second
		// param that NumTool.checkNum rejects leaves just "132".
		String tag = "0_0";
		if (params != null && params.length >= 1) {
			StringBuilder sb = new StringBuilder();
			sb.append(params[0]);
			if (params.length > 1) {
				String subCmd = String.valueOf(params[1]);
				if (NumTool.checkNum(subCmd, 0)) {
					sb.append("_");
					sb.append(subCmd);
				}
			}
			tag = sb.toString();
		}
		EventReporter.catReport(tag, message.getRequestBytes(), message.getResponseBytes(), costTime, state);
	}

	/**
	 * Returns null without sending when no connector is set or checkLogin fails. Otherwise it
	 * returns the raw reply list, whose first item is the server code.
	 */
	public synchronized StringArrayList sendMsg(boolean needRetry, Object... params) {
		if (connector == null || !connector.checkLogin(this)) {
			return null;
		}
		long startTime = TimeTool.localTime();
		StringArrayList list = doSendMsg(params);
		catReport(startTime, params);
		// One retry, only on a send failure or NEED_LOGIN and only after login checks out again.
		// The retry is not reported.
		if (list == null &&
				needRetry &&
				(state == ErrCode.SEND_MSG_FAIL || state == ErrCode.NEED_LOGIN) &&
				connector.checkLogin(this)) {//发送消息失败，重试一次
			return doSendMsg(params);
		}
		return list;
	}

	/**
	 * Like sendMsg, but it always allows the single retry and also retries after a receive
	 * failure. The report tag comes from msgId and subMsgId.
	 */
	public synchronized StringArrayList sendMsg2(int msgId, int subMsgId, Object... params) {
		if (connector == null || !connector.checkLogin(this)) {
			return null;
		}
		long startTime = TimeTool.localTime();
		StringArrayList list = doSendMsg2(msgId, subMsgId, params);
		catReport(startTime, new Object[]{msgId, subMsgId});
		if (list == null &&
				(state == ErrCode.RECIEVE_MSG_FAIL || state == ErrCode.SEND_MSG_FAIL || state == ErrCode.NEED_LOGIN) &&
				connector.checkLogin(this)) {//发送消息失败，重试一次
			return doSendMsg2(msgId, subMsgId, params);
		}
		return list;
	}

	@Override
	public synchronized int op(int expectedRet, Object... params) {
		StringArrayList list = sendMsg(true, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			if (state == expectedRet) {
				state = 0;
			}
		}
		return state;
	}

	public synchronized int op2(int expectedRet, int msgId, int subMsgId, Object... params) {
        StringArrayList list = sendMsg2(msgId, subMsgId, params);
        if (list != null) {
            state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
            if (state == expectedRet) {
                state = 0;
            }
        }
        return state;
    }

    /**
     * Returns toArray(1) of the reply only when its code matches. Otherwise it returns the shared
     * empty array, and the server code is left in state.
     */
    public synchronized String[] list2(int expectedRet, int msgId, int subMsgId, Object... params) {
        StringArrayList list = sendMsg2(msgId, subMsgId, params);
        if (list != null) {
            state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
            if (state == expectedRet) {
                state = 0;
                return list.toArray(1);
            }

        }
        return EMPTY_STRING_ARRAY;
    }

	@Override
	public synchronized String[] list(int expectedRet, Object... params) {
		StringArrayList list = sendMsg(true, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			if (state == expectedRet) {
				state = 0;
				return list.toArray(1);
			}
		}
		return EMPTY_STRING_ARRAY;
	}

    public synchronized String[] list(boolean needRetry, int expectedRet, Object... params) {
		StringArrayList list = sendMsg(needRetry, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			if (state == expectedRet) {
				state = 0;
				return list.toArray(1);
			}
		}
		return EMPTY_STRING_ARRAY;
	}

	/**
	 * Returns toArray(1) of the reply even when the code does not match; only state tells the
	 * cases apart.
	 */
	public synchronized String[] listIgnorErr(int expectedRet, Object... params) {
		StringArrayList list = sendMsg(true, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			if (state == expectedRet) {
				state = 0;
				return list.toArray(1);
			}
			return list.toArray(1);
		}
		return EMPTY_STRING_ARRAY;
	}

	/**
	 * Drops the code item and returns everything else whether or not it matched.
	 */
	public synchronized String[] listNoErr(int expectedRet, Object... params) {
		StringArrayList list = sendMsg(true, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			state = (state == expectedRet) ? 0 : state;
			list.remove(0);    //去掉err
			String[] strings = new String[list.size()];
			list.toArray(strings);
			return strings;
		}
		return EMPTY_STRING_ARRAY;
	}

	/**
	 * Unlike the list methods, this sends with no connector or login check, no retry and no timing
	 * report.
	 */
	public synchronized String[] listWithData(byte[] data, int len, int expectedRet, Object... params) {
		StringArrayList list = doSendWithDataMsg(data, len, params);
		if (list != null) {
			state = NumTool.atoi(list.size() > 0 ? list.get(0) : null);
			if (state == expectedRet) {
				state = 0;
				list.remove(0);    //去掉err
				String[] strings = new String[list.size()];
				list.toArray(strings);
				return strings;
			}
		}
		return EMPTY_STRING_ARRAY;
	}

	@Override
	public synchronized int initCrypt(String key) {
		message.setCrypt(null);
		byte[] aeskey = Crypt.genAesKey();
		String aeskeyStr = BASE64.encode(aeskey);
		AccessOut out = AccessOut.getFromPool();
		AccessOut out2 = AccessOut.getFromPool();
		try {

			AccessOut ao = Message.encodeCryptMessage(out, null, message.getMagic(), key, aeskeyStr);
			byte[] bytes = ao.getBuf();
			int len = ao.size();
			bytes = Gzip.encrypt(out2, bytes, 4, len - 4).toByteArray();
			key = BASE64.encode(bytes);
		} finally {
			IOTool.safeClose(out2);
			IOTool.safeClose(out);
		}
		int readTimeOut = message.getReadTimeout();
		// The short timeout covers only this exchange; the saved timeout is put back whatever the
		// reply.
		message.setReadTimeout(INIT_READ_TIME_OUT);
		String[] keyStr = list(Communication.GET_AES_PWD_OK, Communication.GET_AES_PWD, key);//得到加密新生成的密码
		message.setReadTimeout(readTimeOut);
		if (keyStr.length == 1) {
			Crypt crypt1 = new Crypt(aeskey, "AES/ECB/PKCS5Padding");
			byte[] bytes2 = BASE64.decode(keyStr[0]);//base64解码
			if (bytes2 != null) {
				byte[] decryptData = crypt1.decrypt(bytes2);
				if (decryptData != null && decryptData.length == 16) {
					Crypt crypt2 = new Crypt(decryptData, "AES/ECB/PKCS5Padding");
					message.setCrypt(crypt2);
					return 0;
				}
				Log.i(TAG, "decode Aes key fail");
			}
		} else {
			Log.i(TAG, "get AES Key fail,err = %d", state);
		}
		// Reached on a wrong item count, bad Base64, or a decrypted key that is not 16 bytes.
		return ErrCode.INVALID_MSG;
	}


	/**
	 * After a send or write failure it closes but keeps Message's own code in state. Only a
	 * receive failure is turned into RECIEVE_MSG_FAIL.
	 */
	private synchronized StringArrayList doSendWithDataMsg(byte[] data, int len, Object... params) {
		state = message.sendMsg(null, params);
		if (state > 0) {
			close();
			return null;
		}
		state = message.writeData(data, 0, len);
		if (state > 0) {
			close();
		} else {
			StringArrayList list = new StringArrayList();
			state = message.recvMsg(list);
			if (state <= 0) {
				return list;
			}
			reciveMessageFail();
		}
		return null;
	}

	public synchronized StringArrayList doSendMsg(Object... params) {
		state = message.sendMsg(null, params);
		if (state > 0) {
			sendMessageFail();
			return null;
		}
		StringArrayList list = new StringArrayList();
		state = message.recvMsg(list);
		if (state <= 0) {
			return list;
		} else {
			reciveMessageFail();
		}
		return null;
	}

	/**
	 * Reads one reply without sending and is not synchronized; getOpRet uses it.
	 */
	public StringArrayList recvMsg() {
		StringArrayList list = new StringArrayList();
		state = message.recvMsg(list);
		if (state <= 0) {
			return list;
		} else {
			reciveMessageFail();
		}
		return null;
	}

	public synchronized StringArrayList doSendMsg2(int msgId, int subMsgId, Object... params) {
		state = message.sendMsg2(msgId, subMsgId, params);
		if (state > 0) {
			sendMessageFail();
			return null;
		}
		StringArrayList list = new StringArrayList();
		state = message.recvMsg(list);
		if (state <= 0) {
			return list;
		} else {
			reciveMessageFail();
		}
		return null;
	}

	public synchronized int readData(byte[] buf, int pos, int count) {
		return message.readData(buf, pos, count);
	}

	public synchronized int writeData(byte[] buf, int pos, int count) {
		return message.writeData(buf, pos, count);
	}

	public Message getMessage() {
		return message;
	}

	@Override
	public int getState() {
		return state;
	}


	public Crypt getCrypt() {
		return message.getCrypt();
	}

	@Override
	public void setState(int state) {
		this.state = state;
	}

	public void setConnector(Connector connector) {
		// Passing the connector already set does nothing. A new one closes the old connector and
		// reopens the message on it.
		if (this.connector != connector) {
			if (this.connector != null) {
				this.connector.close();
			}
			this.connector = connector;
			message.openConnect(connector);
		}
	}

	public void setReadTimeout(int readTimeOut) {
		message.setReadTimeout(readTimeOut);
	}

	public void setWriteTimeout(int writeTimeOut) {
		message.setWriteTimeout(writeTimeOut);
	}

	@Override
	public int getVersion() {
		return version;
	}

	public int getOpRet(int opRet) {
		StringArrayList list = recvMsg();
		// This local code shadows the field. A missing or empty reply returns RECIEVE_MSG_FAIL,
		// while the field keeps whatever recvMsg set.
		int state = ErrCode.RECIEVE_MSG_FAIL;
		if (list != null && list.size() > 0) {
			state = NumTool.atoi(list.get(0));
			if (state == opRet) {
				setState(ErrCode.NO_ERR);
				state = ErrCode.NO_ERR;
			} else {
				setState(state);
			}
		}
		return state;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}
}
