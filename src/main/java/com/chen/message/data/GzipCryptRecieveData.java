/*
 * Describes an incoming payload that was compressed and possibly encrypted, built from four header
 * fields in the order data length, compressed length, encrypted length, CRC. The caller reads
 * getRecieveDataLen bytes and passes them to decode. decode decrypts when encLen is positive,
 * requires the result to be gzipLen long, decompresses it to dataLen bytes and verifies the CRC of
 * the decompressed data. The first failing step is reported as an error code on the result.
 */
package com.chen.message.data;

import com.chen.message.ClientResult;
import com.chen.message.ErrCode;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.NumTool;

/**
 * 接收压缩并加密的数据
 *
 */
public class GzipCryptRecieveData implements RecieveData {

	private static final boolean DEBUG = false;
	private static final String TAG = "GzipCryptRecieveData";
	private final int dataLen;
	private final int gzipLen;
	private final int encLen;
	private final int crc;

	/**
	 * A null array or any count other than four yields null.
	 */
	public static GzipCryptRecieveData parse(ClientResult<String[]> result) {
		String[] values = result.getResult();
		if (values != null && values.length == 4) {
			return new GzipCryptRecieveData(NumTool.atoi(values[0]), NumTool.atoi(values[1]), NumTool.atoi(values[2]), NumTool.atoi(values[3]));
		} else {
			return null;
		}
	}

	private GzipCryptRecieveData(int dataLen, int gzipLen, int encLen, int crc) {
		this.dataLen = dataLen;
		this.gzipLen = gzipLen;
		this.encLen = encLen;
		this.crc = crc;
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
	 * @return 加密后的数据的长度(为0表示无加密)
	 */
	public int getEncLen() {
		return encLen;
	}

	@Override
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
	public int getRecieveDataLen() {
		// Without encryption the wire carries the compressed bytes, so e.g. gzipLen 40 with encLen
		// 0 means 40 bytes are read.
		return encLen == 0 ? gzipLen : encLen;
	}

	@Override
	public byte[] decode(byte[] data, Crypt crypt, ClientResult<?> result) {
		if (encLen > 0 && crypt != null) {
			data = crypt.decrypt(data);
		}
		int err = ErrCode.CRYPT_DEC_ERR;
		// The decrypted size must equal gzipLen; otherwise decompression is skipped and
		// CRYPT_DEC_ERR is reported.
		if (data != null && data.length == gzipLen) {
			data = Gzip.decrypt2(data, dataLen);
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
			} else {
				// Decompression returned null.
				err = ErrCode.UNGZIP_ERR;
			}
		}
		result.setErrCode(err);
		return null;
	}
}
