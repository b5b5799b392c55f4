/*
 * Compresses an outgoing payload into a pooled AccessOut buffer and optionally encrypts the
 * compressed bytes. It records four header values: original length, compressed length, encrypted
 * length (0 when unencrypted) and CRC of the original bytes. mergeArgs and mergeEndArgs place
 * those values as strings before or after the command arguments, in the order
 * GzipCryptRecieveData.parse reads them. The bytes to write come from getSendData.
 */
package com.chen.message.data;

import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;

/**
 * 发送压缩并加密的数据
 *
 */
public class GzipCryptSendData implements SendData {

	private static final String TAG = "GzipCryptSendData";
	private final int dataLen;
	private int gzipLen = 0;
	private int encLen = 0;
	private int crc = 0;
	private byte[] enc = null;

	public GzipCryptSendData(byte[] data, int ofs, int len, Crypt crypt) {
		dataLen = len;
		// With len 0 no buffer is taken and enc stays null, so getSendData returns null and every
		// length and the CRC are 0.
		if (len > 0) {
			// Released in the finally block whether or not compression or encryption throws.
			AccessOut pooled = AccessOut.getFromPool();
			try {
				AccessOut out = Gzip.encrypt(pooled, data, ofs, len);

				//加密后的原始数据
				if (crypt != null) {
					enc = crypt.encrypt(out.getBuf(), 0, out.size());
					encLen = enc.length;
				} else {
					// Without crypt the bytes are copied out, because the pooled buffer is
					// released below, and encLen is 0 to mark no encryption.
					enc = out.toByteArray();
					encLen = 0;
				}

				//压缩后的原始数据长度
				gzipLen = out.size();

				//原始数据CRC
				crc = IOTool.getCrc(data, ofs, len);
			} finally {
				IOTool.safeClose(pooled);
			}
		}
	}

	@Override
	public int getDataLen() {
		return dataLen;
	}

	/**
	 * @return 压缩后数据长度
	 */
	public int getGzipLen() {
		return gzipLen;
	}

	/**
	 * 加密后的数据的长度(为0表示无加密)
	 */
	public int getEncLen() {
		return encLen;
	}

	public int getCrc() {
		return crc;
	}

	public String getGzipLenStr() {
		return String.valueOf(gzipLen);
	}

	/**
	 * @return 加密后的数据的长度(为0表示无加密)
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
		if (orgArgs != null && orgArgs.length >= 1) {
			newArgs = new Object[orgArgs.length + 4];
			System.arraycopy(orgArgs, 0, newArgs, 4, orgArgs.length);
		} else {
			newArgs = new Object[4];
		}
		newArgs[0] = String.valueOf(dataLen);
		newArgs[1] = String.valueOf(gzipLen);
		newArgs[2] = String.valueOf(encLen);
		newArgs[3] = String.valueOf(crc);
		return newArgs;
	}

	@Override
	public Object[] mergeEndArgs(Object[] orgArgs) {
		int orgLen = 0;
		Object[] newArgs;
		if (orgArgs != null && orgArgs.length >= 1) {
			orgLen = orgArgs.length;
			newArgs = new Object[orgLen + 4];
			System.arraycopy(orgArgs, 0, newArgs, 0, orgLen);
		} else {
			newArgs = new Object[4];
		}
		// Each post-increment moves to the next slot, so args {a} become {a, dataLen, gzipLen,
		// encLen, crc}.
		newArgs[orgLen++] = String.valueOf(dataLen);
		newArgs[orgLen++] = String.valueOf(gzipLen);
		newArgs[orgLen++] = String.valueOf(encLen);
		newArgs[orgLen++] = String.valueOf(crc);
		return newArgs;
	}

	@Override
	public int getSendDataLen() {
		// The length of the bytes to send: encLen when encrypted, else gzipLen; 0 when len was 0.
		return enc != null ? enc.length : 0;
	}

	@Override
	public byte[] getSendData() {
		return enc;
	}
}
