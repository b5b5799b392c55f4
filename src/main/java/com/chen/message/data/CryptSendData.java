/*
 * Prepares an outgoing payload, encrypting it when a crypt is supplied. It records three header
 * values (original length, encrypted length, CRC of the original bytes) in the order
 * CryptRecieveData.parse reads them. mergeArgs puts those values, as strings, in front of the
 * command arguments and mergeEndArgs appends them after. getSendData and getSendDataLen give the
 * bytes to write.
 */
package com.chen.message.data;

import com.chen.util.Crypt;
import com.chen.util.IOTool;

/**
 * 发送加密数据
 *
 */
public class CryptSendData implements SendData {

	private static final String TAG = "CryptSendData";

	private final int dataLen;
	private int encLen = 0;
	private int crc = 0;
	private byte[] enc = null;

	public CryptSendData(byte[] data, int ofs, int len, Crypt crypt) {
		//*加密后的原始数据
		this.enc = data;
		//加密前的原始数据长度
		dataLen = len;
		// With len 0 nothing is encrypted and encLen and crc stay 0.
		if (len > 0) {
			if (crypt != null) {
				enc = crypt.encrypt(data, ofs, len);
				encLen = enc.length;
			}
			//加密前的原始数据CRC
			crc = IOTool.getCrc(data, ofs, len);
		}
	}

	/**
	 * @return 加密后的数据长度(为0表示无加密)
	 */
	public int getEncLen() {
		return encLen;
	}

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

	@Override
	public Object[] mergeArgs(Object[] orgArgs) {
		Object[] newArgs;
		// A null or empty argument array gives just the three header values; otherwise, e.g. args
		// {a, b} become {dataLen, encLen, crc, a, b}.
		if (orgArgs != null && orgArgs.length >= 1) {
			newArgs = new Object[orgArgs.length + 3];
			System.arraycopy(orgArgs, 0, newArgs, 3, orgArgs.length);
		} else {
			newArgs = new Object[3];
		}
		newArgs[0] = String.valueOf(dataLen);
		newArgs[1] = String.valueOf(encLen);
		newArgs[2] = String.valueOf(crc);
		return newArgs;
	}

	@Override
	public Object[] mergeEndArgs(Object[] orgArgs) {
		int orgLen = 0;
		Object[] newArgs;
		if (orgArgs != null && orgArgs.length >= 1) {
			orgLen = orgArgs.length;
			newArgs = new Object[orgLen + 3];
			System.arraycopy(orgArgs, 0, newArgs, 0, orgLen);
		} else {
			newArgs = new Object[3];
		}
		// orgLen stays 0 for null or empty input, so the header values fill indexes 0 to 2.
		newArgs[orgLen] = String.valueOf(dataLen);
		newArgs[orgLen + 1] = String.valueOf(encLen);
		newArgs[orgLen + 2] = String.valueOf(crc);
		return newArgs;
	}

	@Override
	public int getDataLen() {
		return dataLen;
	}

	@Override
	public int getSendDataLen() {
		return encLen > 0 ? encLen : dataLen;
	}

	@Override
	public byte[] getSendData() {
		return enc;
	}
}
