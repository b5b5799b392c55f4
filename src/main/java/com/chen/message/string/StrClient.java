/*
 * Sends each request as the strings [messageID, cmdType, command] plus args through Message. Each
 * reply is read as a string list whose first two entries are the echoed id and an error code.
 * sendMsg needs a Connector from setConnector and asks it to check the login before each send; it
 * retries once after a send or receive failure. op takes entry 2 as a single string, and list
 * returns every entry from 2 on. state holds the last code seen and is shared by all calls.
 * initCrypt uses op traffic to swap in a new AES key.
 */
package com.chen.message.string;

import com.chen.message.ClientResult;
import com.chen.message.Connector;
import com.chen.message.ErrCode;
import com.chen.message.Message;
import com.chen.util.AccessOut;
import com.chen.util.BASE64;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;

/**
 * 基于字符串操作的客户端通用实现，其协议版本为1
 * 
 * 
 */
public class StrClient implements IStrClient {
	
	private static final String TAG = "StrClient";
	/**
	 * Returned by list so that callers always get a non-null array.
	 */
	public static final String[] EMPTY_STRING_ARRAY = {};
	private int version = 1;
	protected Connector connector;
	private StrLoginer loginer;
	/**
	 * Set while loginer.login runs, so a login() reached again from inside it returns 0 instead of
	 * recursing.
	 */
	private boolean logining = false;

	/**
	 * 设置登录类
	 */
	public void setLoginer(StrLoginer loginer) {
		this.loginer = loginer;
	}

	/**
	 * 登录操作
	 */
	public final int login() {
		// With no loginer, or with a login already in progress, this reports 0.
		if (!logining) {
			if (loginer != null) {
				logining = true;
				int errCode = loginer.login(this);
				logining = false;
				return errCode;
			}
		}
		return 0;
	}

	/**
	 * Taken and incremented under the object lock in doSendMsg, so concurrent callers get distinct
	 * ids starting at 0.
	 */
	private int messageID = 0;
	protected Message message;
	/**
	 * Zero or negative counts as success in doSendMsg and recvMsg; positive values are error
	 * codes.
	 */
	private int state;// 与服务器发送消息的状态

	public StrClient(Crypt crypt, String magic) {
		this.message = new Message(magic, crypt);
	}

	public StrClient(String magic) {
		this(null, magic);
	}

	public StrClient(Message message) {
		this.message = message;
	}

	public void close() {
		message.close();
	}

	public void setMessage(Message message) {
		this.message = message;
	}
	
	/**
	 * Closing the Message after a failed send lets the retry in sendMsg start over after
	 * checkLogin.
	 */
	private void sendMessageFail(){
		state = ErrCode.SEND_MSG_FAIL;
		close();
	}
	
	/**
	 * The failure code returned by recvMsg stays in state.
	 */
	private void reciveMessageFail(){
		close();
	}

	/**
	 * A null connector or a failed checkLogin gives null with state unchanged. Failures other than
	 * send or receive are not retried.
	 */
	public StringArrayList sendMsg(ClientResult<?> ret, final String cmdType, final String command, Object... args) {
		if(connector != null){
			if(connector.checkLogin(this)){
				StringArrayList result = doSendMsg(ret, cmdType, command, args);
				// 通讯失败时重新登录并重试一次
				if (result == null && (state == ErrCode.RECIEVE_MSG_FAIL || state == ErrCode.SEND_MSG_FAIL)) {
					if(connector.checkLogin(this)){
						result = doSendMsg(ret, cmdType, command, args);
					}
				}
				return result;
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	/**
	 * Reads from entry 0. For the reply ["7","0","ok"], the received id is 7, the code is 0, and
	 * op then reads "ok". A reply with fewer than 2 entries gets INVALID_RESPONSE.
	 */
	private void processRet(ClientResult<?> ret, StringArrayList result){
		result.startRead(0);
		if (result.size() > 0) {
			ret.setRecvMessageID(result.readInt());
		}
		int errCode = result.size() > 1 ? result.readInt() : ErrCode.INVALID_RESPONSE;
		state = errCode;
		ret.setErrCode(errCode);
	}
	
	/**
	 * 执行一个操作
	 */
	public ClientResult<String> op(final String cmdType,
			final String command,
			Object... args) {
		ClientResult<String> ret = new ClientResult<String>();
		StringArrayList result = sendMsg(ret,cmdType, command, args);
		if (result != null) {
			processRet(ret,result);
			if(result.size() > 2){
				ret.setResult(result.readUTF());
			}
		}else{
			// When sendMsg gave null, the transport step's code stands as the result.
			ret.setErrCode(state);
		}
		return ret;
	}

	/**
	 * 执行一个操作
	 */
	public ClientResult<String[]> list(final String cmdType, final String command,
			Object... args) {
		ClientResult<String[]> ret = new ClientResult<String[]>();
		StringArrayList result = sendMsg(ret,cmdType, command, args);
		if (result != null) {
			processRet(ret,result);
			if(result.size() > 2){
				// Skips the id and code entries, so the payload starts at index 2.
				ret.setResult(result.toArray(2));
			}else{
				ret.setResult(EMPTY_STRING_ARRAY);
			}
		}else{
			ret.setErrCode(state);
			ret.setResult(EMPTY_STRING_ARRAY);
		}
		return ret;
	}

	/**
	 * 初始化安全Key
	 */
	public int initCrypt(String uuid) {
		// Clears the current Crypt and generates a fresh AES key. It sends that key, with the
		// magic and uuid, gzipped and base64-encoded as the single argument of CRYPT/getAesKey.
		// The one-entry reply is base64 of the server key encrypted with the generated key. On any
		// failure the Crypt stays cleared.
		this.message.setCrypt(null);
		byte[] aesKeyBuf = Crypt.genAesKey();
		String aesKeyStr = BASE64.encode(aesKeyBuf);
		AccessOut poolOut = AccessOut.getFromPool();
		AccessOut out;
		try {
			AccessOut aos = Message.encodeCryptMessage(poolOut, null,
					this.message.getMagic(), uuid, aesKeyStr);
			// Only the bytes after the first 4 of the encoded message are compressed; poolOut is
			// returned to the pool even if encoding throws.
			out = Gzip.encrypt2(aos.getBuf(), 4, aos.size() - 4);
		} finally {
			IOTool.safeClose(poolOut);
		}
		String param = BASE64.encode(out);
		ClientResult<String[]> ret = list("CRYPT", "getAesKey",param);
		int errCode;
		String[] aesKeyRet = ret.getResult();
		if (aesKeyRet != null && aesKeyRet.length == 1) {
			Crypt oldCrypt = new Crypt(aesKeyBuf, "AES/ECB/PKCS5Padding");// 使用自定义的aes密钥解析密钥
			byte[] normalKeyBuf = BASE64.decode(aesKeyRet[0]);
			if (normalKeyBuf != null) {
				normalKeyBuf = oldCrypt.decrypt(normalKeyBuf);
				// Only a 16-byte key, the AES-128 size, is accepted and installed for later
				// messages.
				if (normalKeyBuf != null && normalKeyBuf.length == 16) {
					Crypt newCrypt = new Crypt(normalKeyBuf, "AES/ECB/PKCS5Padding");
					this.message.setCrypt(newCrypt);
					errCode = 0;
				} else {
					Log.i(TAG, "decode Aes key fail");
					errCode = ErrCode.CRYPT_DEC_ERR;
				}
			} else {
				errCode = ErrCode.CRYPT_DEC_ERR;
			}
		} else {
			Log.i(TAG, "get AES Key fail,getAesKeyRet = %s", ret);
			errCode = ret.getErrCode();
		}
		return errCode;
	}

	/**
	 * Send and receive share state. A send code above 0 closes the connection and gives null, as
	 * does a receive code above 0; otherwise the filled list is returned.
	 */
	private StringArrayList doSendMsg(ClientResult<?> ret, final String cmdType,final String command, Object... args) {
		int messageID;
		synchronized (this) {
			messageID = this.messageID;
			++this.messageID;
		}
		ret.setSendMessageID(messageID);
		String[] data = { String.valueOf(messageID), cmdType, command };
		state = this.message.sendMsg(data, args);
		ret.setErrCode(state);
		if (state <= 0) {
			StringArrayList result = new StringArrayList();
			state = this.message.recvMsg(result);
			if (state <= 0) {
				return result;
			} else {
				reciveMessageFail();
			}
		}else{
			sendMessageFail();
		}
		return null;
	}

	/**
	 * 接收服务器回传的消息
	 */
	public StringArrayList recvMsg() {
		// Receives a message without sending one first, for example a further reply to a request
		// already sent.
		StringArrayList result = new StringArrayList();
		state = this.message.recvMsg(result);
		if (state <= 0) {
			return result;
		}else{
			reciveMessageFail();
		}
		return null;
	}

	public int readData(byte[] buf, int off, int len){
		return message.readData(buf,off,len);
	}

	public int writeData(byte[] data, int off, int len) {
		return message.writeData(data, off, len);
	}
	
	public Message getMessage() {
		return message;
	}

	/**
	 * 获取服务器的状态
	 */
	public int getState() {
		return state;
	}

	public Crypt getCrypt() {
		return this.message.getCrypt();
	}

	public void setState(int state) {
		this.state = state;
	}
	
	/**
	 * Also opens the Message's connection through the connector, so it must be called before
	 * sendMsg can succeed.
	 */
	public void setConnector(Connector connector) {
		this.connector = connector;
		this.message.openConnect(connector);
	}
	
	public void setReadTimeout(int timeout){
		this.message.setReadTimeout(timeout);
	}
	
	public void setWriteTimeout(int timeout) {
		message.setWriteTimeout(timeout);
	}

	public int getVersion() {
		return version;
	}
	
	/**
	 * Compares the first received entry with ok. For ok 200, a reply "200" returns 0 and "404"
	 * returns 404, which is also stored as state. No reply or an empty one gives RECIEVE_MSG_FAIL.
	 */
	public int getOpRet(int ok){
		int ret;
		StringArrayList args = recvMsg();
		if (args != null && args.size() > 0) {
			int retValue = NumTool.atoi(args.get(0));
			if(retValue == ok){
				setState(0);
				ret = 0;
			}else{
				ret = retValue;
				setState(retValue);
			}
		} else {
			ret = ErrCode.RECIEVE_MSG_FAIL;
		}
		return ret;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
	
}
