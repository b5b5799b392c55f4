/*
 * Describes an incoming payload that may be encrypted, built from three numeric header fields.
 * parse reads the header, and getRecieveDataLen tells the caller how many bytes to read. decode
 * then decrypts when encLen is positive, checks the length against dataLen and the CRC against
 * crc, and puts the first failing check on the result.
 */
package com.chen.message.data;

import com.chen.message.ClientResult;
import com.chen.message.ErrCode;
import com.chen.util.Crypt;
import com.chen.util.IOTool;
import com.chen.util.NumTool;

/**
 * 接收加密数据
 *
 */
public class CryptRecieveData implements RecieveData {

	private static final boolean DEBUG = false;
	private static final String TAG = "CryptRecieveData";

	private final int dataLen;
	private final int encLen;
	private final int crc;

	/**
	 * Expects exactly three strings, in the order data length, encrypted length, CRC, each
	 * converted by NumTool.atoi; a null array or any other count yields null.
	 */
	public static CryptRecieveData parse(ClientResult<String[]> result) {
		String[] values = result.getResult();
		if (values != null && values.length == 3) {
			return new CryptRecieveData(NumTool.atoi(values[0]), NumTool.atoi(values[1]), NumTool.atoi(values[2]));
		} else {
			return null;
		}
	}

	private CryptRecieveData(int dataLen, int encLen, int crc) {
		this.dataLen = dataLen;
		this.encLen = encLen;
		this.crc = crc;
	}

	@Override
	public int getDataLen() {
		return dataLen;
	}

	/**
	 * 获取 加密后的数据长度(为0表示无加密)
	 */
	public int getEncLen() {
		return encLen;
	}

	@Override
	public int getCrc() {
		return crc;
	}

	/**
	 * @return 加密后的数据长度(为0表示无加密)
	 */
	public String getEncLenStr() {
		return String.valueOf(encLen);
	}

	public String getCrcStr() {
		return String.valueOf(crc);
	}

	/**
	 * Number of bytes to read: encLen when encrypted, else dataLen; e.g. dataLen 100 with encLen
	 * 112 gives 112.
	 */
	@Override
	public int getRecieveDataLen() {
		return encLen == 0 ? dataLen : encLen;
	}

	@Override
	public byte[] decode(byte[] data, Crypt crypt, ClientResult<?> result) {
		if (encLen > 0 && crypt != null) {
			data = crypt.decrypt(data);
		}
		// CRYPT_DEC_ERR covers a null payload; then the length and the CRC are checked, in that
		// order.
		int err = ErrCode.CRYPT_DEC_ERR;
		if (data != null) {
			if (data.length == dataLen) {
				if (IOTool.getCrc(data) == crc) {
					return data;
				} else {
					err = ErrCode.CRC_MISS_MATCH;
				}
			} else {
				err = ErrCode.DATA_LEN_MISS_MATCH;
			}
		}
		result.setErrCode(err);
		return null;
	}
}
