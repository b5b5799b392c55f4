/*
 * Wraps a StrClient to move binary payloads alongside its string operations. To send, a SendData
 * built with the client's Crypt merges its metadata into the op's arguments. The payload bytes are
 * then written only if the op succeeded. To receive, a RecieveData parsed from a list result gives
 * the payload length, that many raw bytes are read and then decoded. The parse helpers turn a
 * ClientResult<String[]> into another result type in place through raw casts. An optional
 * ProcessCallBack reports progress.
 */
package com.chen.message.string;

import com.chen.message.ClientResult;
import com.chen.message.ProcessCallBack;
import com.chen.message.data.CryptRecieveData;
import com.chen.message.data.CryptSendData;
import com.chen.message.data.GzipCryptRecieveData;
import com.chen.message.data.GzipCryptSendData;
import com.chen.message.data.RecieveData;
import com.chen.message.data.SendData;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.IntRef;
import com.chen.util.Log;
import com.chen.util.NumTool;

/**
 * 适配StrClient，以实现更友好的字符串
 * 
 * 
 */
public class AdaptStrClient implements BaseStrClient {
	private static final String TAG = "StrAdaptStrClient";
	private static final boolean DEBUG = false;
	protected final StrClient client;

	public AdaptStrClient(StrClient client) {
		this.client = client;
	}

	public final void close() {
		client.close();
	}

	public final int getState() {
		return client.getState();
	}

	@Override
	public StrClient getClient() {
		return client;
	}

	/**
	 * The result is cleared first, so a null result means failure. A null recieve (unparseable
	 * reply) returns with errCode unchanged. Otherwise exactly getRecieveDataLen bytes are read,
	 * and they are decoded only when the read returned 0.
	 */
	private ClientResult<byte[]> recieveData(RecieveData recieve, ClientResult<?> ret, ProcessCallBack callback) {
		ret.setResult(null);
		if (recieve != null) {
			int dataLen = recieve.getRecieveDataLen();
			if (callback != null) {
				callback.setCRC(recieve.getCrc());
				callback.setMax(dataLen);
				callback.setValue(0);
			}
			byte[] data = new byte[dataLen];
			// With a callback the read goes through Message so progress can be reported, after the
			// callback was given the CRC and a 0..dataLen range.
			int errCode = callback == null ? client.readData(data, 0, dataLen) : client.getMessage().readData(data, 0, dataLen, callback);
			ret.setErrCode(errCode);
			if (errCode == 0) {
				byte[] result = recieve.decode(data, client.getCrypt(), ret);
				((ClientResult) ret).setResult(result);
			}
		}
		// Returns the same object passed in; callers must stop using it as a String[] result.
		return (ClientResult<byte[]>) ret;
	}

	protected final ClientResult<byte[]> parseGzipDataRet(ClientResult<String[]> ret) {
		RecieveData recieve = GzipCryptRecieveData.parse(ret);
		return recieveData(recieve, ret, null);
	}

	protected final ClientResult<byte[]> parseGzipDataRet(ClientResult<String[]> ret, ProcessCallBack callback) {
		RecieveData recieve = GzipCryptRecieveData.parse(ret);
		return recieveData(recieve, ret, callback);
	}

	protected final ClientResult<byte[]> parseDataRet(ClientResult<String[]> ret) {
		RecieveData recieve = CryptRecieveData.parse(ret);
		return recieveData(recieve, ret, null);
	}

	protected final ClientResult<byte[]> parseDataRet(ClientResult<String[]> ret, ProcessCallBack callback) {
		RecieveData recieve = CryptRecieveData.parse(ret);
		return recieveData(recieve, ret, callback);
	}

	/**
	 * The payload follows the op only when the op returned 0 and there is data; the write's code
	 * then replaces the op's.
	 */
	private ClientResult<String> sendData(String type, String action, SendData send, Object[] args) {
		Object[] cryptArgs = send.mergeArgs(args);
		ClientResult<String> ret = client.op(type, action, cryptArgs);
		if (ret.getErrCode() == 0 && send.getDataLen() > 0) {
			int errCode = client.writeData(send.getSendData(), 0, send.getSendDataLen());
			ret.setErrCode(errCode);
		}
		return ret;
	}

	/**
	 * callback must be non-null here because it is set up before the write; option is passed
	 * through to Message.writeData.
	 */
	private ClientResult<String> sendData(String type, String action, SendData send, ProcessCallBack callback, int option, Object[] args) {
		Object[] cryptArgs = send.mergeArgs(args);
		ClientResult<String> ret = client.op(type,action,cryptArgs);
		if (ret.getErrCode() == 0 && send.getDataLen() > 0) {
			callback.setMax(send.getSendDataLen());
			callback.setValue(0);
			int errCode = client.getMessage().writeData(send.getSendData(), 0, send.getSendDataLen(), callback, option);
			ret.setErrCode(errCode);
		}
		return ret;
	}

	public final ClientResult<String> sendMsgWithDataGzip(String cmdType, String command, byte[] data, int off, int len, Object... args) {
		SendData send = new GzipCryptSendData(data, off, len, client.getCrypt());
		return sendData(cmdType, command, send, args);
	}

	public final ClientResult<String> sendMsgWithDataGzip(String cmdType, String command, byte[] data, int off, int len, ProcessCallBack callback,
			int option, Object... args) {
		SendData send = new GzipCryptSendData(data, off, len, client.getCrypt());
		return sendData(cmdType, command, send, callback, option, args);
	}

	public final ClientResult<String> sendMsgWithData(String cmdType, String command, byte[] data, int off, int len, Object... args) {
		SendData send = new CryptSendData(data, off, len, client.getCrypt());
		return sendData(cmdType, command, send, args);
	}

	/**
	 * 解析大的字符串列表,使用了GZIP压缩
	 */
	protected final ClientResult<String[]> parseLargeStringArrayRet(ClientResult<String[]> ret) {
		RecieveData recieveData = GzipCryptRecieveData.parse(ret);
		ClientResult<byte[]> tmpRet = recieveData(recieveData, ret, null);
		byte[] data = tmpRet.getResult();
		ret.setResult(null);
		if (data != null) {
			try {
				AccessOut aos = new AccessOut(data);
				String[] value = IOTool.readStringArray(aos);
				ret.setResult(value);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		return ret;
	}

	/**
	 * 取结果中的第一个字符串,可被重写
	 */
	protected ClientResult<String> parseStringRet(ClientResult<String[]> ret) {
		// Gives the first entry, or null for a null or empty array; the object stays the same,
		// with its type reinterpreted.
		String[] value =  ret.getResult();
		String tmpRet = null;
		if (value != null) {
			if (value.length > 0) {
				tmpRet = value[0];
			}
		}
		((ClientResult) ret).setResult(tmpRet);
		return (ClientResult<String>) (ClientResult) ret;
	}
	
	/**
	 * The first entry is converted with NumTool.atoi; a null or empty array gives 0.
	 */
	protected ClientResult<IntRef> parseIntRet(ClientResult<String[]> ret) {
		String[] value =  ret.getResult();
		int tmpRet = 0;
		if (value != null) {
			if (value.length > 0) {
				tmpRet = NumTool.atoi(value[0]);
			}
		}
		((ClientResult) ret).setResult(new IntRef(tmpRet));
		return (ClientResult<IntRef>) (ClientResult) ret;
	}

	/**
	 * Returns the decoded bytes wrapped for reading, or null when parsing, reading or decoding
	 * failed; the reason is left in ret's errCode.
	 */
	protected AccessOut parseGzipDataRetAsInput(ClientResult<String[]> ret) {
		RecieveData recieveData = GzipCryptRecieveData.parse(ret);
		ClientResult<byte[]> tmpRet = recieveData(recieveData, ret, null);
		byte[] data = tmpRet.getResult();
		if (data != null) {
			return new AccessOut(data);
		} else {
			return null;
		}
	}

}
