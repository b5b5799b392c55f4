/*
 * Wraps a Client and builds a data-transfer layer on top of it. The send methods compress and/or
 * encrypt a payload, announce its sizes and CRC through client.op or op2, and stream the body with
 * writeData only when that header call returns 0. The parse methods run the other way. They read
 * numeric fields from a String[] reply, read the announced byte count from the client, decrypt
 * when an encrypted length is present, inflate where the format is compressed, and check length
 * and CRC, returning null on any mismatch. The protected op, op2 and clientList helpers derive
 * command codes from cmd and arg for subclasses.
 */
package com.chen.message;

import com.chen.io.DataInput;
import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;

/**
 * 用于适配最底层的 Client端, 增加对数据或者对象的读取和传输
 * 
 * 
 */
public class AdaptClient implements BaseClient {

	private static final boolean DEBUG = false;
	private static final String TAG = "AdaptClient";

	/**
	 * The wrapped connection; every operation here delegates to it, and subclasses can reach it
	 * directly.
	 */
	protected final Client client;

	public AdaptClient(Client client) {
		this.client = client;
	}

	@Override
	public final void close() {
		client.close();
	}

	@Override
	public final int getState() {
		return client.getState();
	}

	@Override
	public Client getClient() {
		return client;
	}

	/**
	 * 发送传数据的简单解析, 用于Client设置成 msd5 的返回时简单处理
	 * 
	 * @param ret
	 * @param infos
	 * @return
	 */
	protected final byte[] parseRet(String[] ret, int[] infos) {
		// Expects exactly five fields: total length, crc, inflated length, decrypted length and
		// the byte count to read. Each stage must produce exactly its announced size or null is
		// returned. A crc of zero or less also yields null. When infos is non-null it receives len
		// and crc in slots 0 and 1, so it needs at least two entries.
		if (ret != null && ret.length == 5) {
			int len = NumTool.atoi(ret[0]);
			int crc = NumTool.atoi(ret[1]);
			int dataLen = NumTool.atoi(ret[2]);
			int cryptLen = NumTool.atoi(ret[3]);
			int mlen = NumTool.atoi(ret[4]);

			if (mlen > 0) {
				byte[] old = new byte[mlen];
				// Only a 0 result from readData is taken as success.
				if (client.readData(old, 0, mlen) == 0) {
					if (crc > 0 && (old = client.getCrypt().decrypt(old)) != null) {
						if (old.length == cryptLen) {
							if ((old = Gzip.decrypt2(old, dataLen)) != null) {
								if (old.length == dataLen) {
									if (infos != null) {
										infos[0] = len;
										infos[1] = crc;
									}
									return old;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * 解析压缩的数据
	 * 
	 * @param ret
	 * @return
	 */
	protected final byte[] parseGzipDataRet(String[] ret) {
		// Four fields: uncompressed length, compressed length, encrypted length (0 when no
		// encryption was applied) and the CRC of the uncompressed bytes.
		if (ret != null && ret.length == 4) {
			int len = NumTool.atoi(ret[0]);
			int dataLen = NumTool.atoi(ret[1]);
			int mlen = NumTool.atoi(ret[2]);
			int crc = NumTool.atoi(ret[3]);

			// The size to read is mlen when encryption was used, otherwise the compressed size.
			// For example, fields 1000, 300, 0 read 300 bytes, which must then inflate to exactly
			// 1000 bytes.
			int needReadLen = mlen == 0 ? dataLen : mlen;
			if (needReadLen <= 0) {
				return null;
			}

			byte[] value = new byte[needReadLen];
			if (client.readData(value, 0, needReadLen) == 0) {

				// mlen > 0 时， 表示使用了加密机
				if (mlen > 0 && client.getCrypt() != null) {
					value = client.getCrypt().decrypt(value);
				}
				// After optional decryption the buffer must equal the compressed size before
				// inflating; the inflated bytes must then match both len and the CRC.
				if (value != null && value.length == dataLen) {
					if ((value = Gzip.decrypt2(value, len)) != null) {

						int getCRC = IOTool.getCrc(value);
						if (len == value.length && getCRC == crc) {
							return value;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * 解析压缩的数据
	 * 
	 * @param ret
	 * @return
	 */
	protected final byte[] parseGzipDataRet(String[] ret, ProcessCallBack callBack) {
		// Same field layout and checks as the overload without a callback. Reading goes through
		// client.getMessage() so the callback can follow progress, and the callback is primed with
		// the CRC and the read size as its maximum before reading starts.
		if (ret != null && ret.length == 4) {
			int len = NumTool.atoi(ret[0]);
			int dataLen = NumTool.atoi(ret[1]);
			int mlen = NumTool.atoi(ret[2]);
			int crc = NumTool.atoi(ret[3]);

			int needReadLen = mlen == 0 ? dataLen : mlen;
			if (needReadLen < 0) {
				return null;
			}

			byte[] value = new byte[needReadLen];
			// 设置进度条
			if (callBack != null) {
				callBack.setCRC(crc);
				callBack.setMax(needReadLen);
				callBack.setValue(0);
			}

			if (client.getMessage().readData(value, 0, needReadLen, callBack) == 0) {

				// mlen > 0 时， 表示使用了加密机
				if (mlen > 0 && client.getCrypt() != null) {
					value = client.getCrypt().decrypt(value);
				}
				if (value != null && value.length == dataLen) {
					if ((value = Gzip.decrypt2(value, len)) != null) {

						int getCRC = IOTool.getCrc(value);
						if (len == value.length && getCRC == crc) {
							return value;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * 解析压缩的数据, 并转换为 AccessOut 返回
	 * 
	 * @param ret
	 * @return
	 */
	protected final AccessOut parseGzipDataRetAsInput(String[] ret) {
		// Wraps the verified bytes in an AccessOut so callers can read them as a DataInput; null
		// when parsing fails.
		byte[] value = parseGzipDataRet(ret);
		if (value != null) {
			return new AccessOut(value);
		}
		return null;
	}

	/**
	 * 解析数据
	 * 
	 * @param ret
	 * @return
	 */
	protected final byte[] parseDataRet(String[] ret) {
		// Three fields: plain length, encrypted length (0 when unencrypted) and CRC. There is no
		// inflate step, so the decrypted or raw bytes themselves must match len and the CRC.
		if (ret != null && ret.length == 3) {
			int len = NumTool.atoi(ret[0]);
			int mlen = NumTool.atoi(ret[1]);
			int crc = NumTool.atoi(ret[2]);

			// For example, len 500 with mlen 512 reads 512 bytes, decrypts them and expects 500
			// bytes back; with mlen 0 exactly 500 bytes are read.
			int needReadLen = mlen == 0 ? len : mlen;
			if (needReadLen < 0) {
				return null;
			}

			byte[] value = new byte[needReadLen];
			if (client.readData(value, 0, needReadLen) == 0) {
				// mlen > 0 时， 表示使用了加密机
				if (mlen > 0) {
					Crypt crypt = client.getCrypt();
					if (crypt != null) {
						value = crypt.decrypt(value);
					}
				}
				if (value != null) {
					int getCRC = IOTool.getCrc(value);
					if (len == value.length && getCRC == crc) {
						return value;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 解析数据
	 * 
	 * @param ret
	 * @return
	 */
	protected final byte[] parseDataRet(String[] ret, ProcessCallBack callBack) {
		// Callback variant of the plain-data parser: same fields and checks, with progress
		// reported while reading through client.getMessage().
		if (ret != null && ret.length == 3) {
			int len = NumTool.atoi(ret[0]);
			int mlen = NumTool.atoi(ret[1]);
			int crc = NumTool.atoi(ret[2]);

			int needReadLen = mlen == 0 ? len : mlen;
			if (needReadLen < 0) {
				return null;
			}

			byte[] value = new byte[needReadLen];

			// 设置进度条
			if (callBack != null) {
				callBack.setCRC(crc);
				callBack.setMax(needReadLen);
				callBack.setValue(0);
			}

			if (client.getMessage().readData(value, 0, needReadLen, callBack) == 0) {
				// mlen > 0 时， 表示使用了加密机
				if (mlen > 0) {
					Crypt crypt = client.getCrypt();
					if (crypt != null) {
						value = crypt.decrypt(value);
					}
				}
				if (value != null) {
					int getCRC = IOTool.getCrc(value);
					if (len == value.length && getCRC == crc) {
						return value;
					}
				}
			}
		}
		return null;
	}

	public long getServerTime() {
		// Only a reply with exactly one field is parsed as a long; any other field count gives 0.
		String[] time = client.list(Communication.GET_TIME_OK, Communication.GET_TIME);
		if (time.length == 1) {
			Log.i(TAG, "serverTime=%s time=%d", time[0], System.currentTimeMillis());
			return NumTool.atol(time[0]);
		}
		return 0;
	}

	/**
	 * <B>注意: 这个方法用于大数据传输的时候只需要调用一次, 用于取代原先同时调用 Crypt.encrypt() 和 Gzip.encrypt2() 方法 <B>
	 * 使用 Gzip 对数据进行压缩之后使用 Crypt 进行加密, 然后发送给服务器, 使用的时候需要注意, 客户端这边只使用一个必须要求服务器解析上也只能使用一个,否则会出错
	 * 
	 * @param cmd
	 *            命令码
	 * @param subcmd
	 *            子命令码
	 * @param xsubcmd
	 *            新的子命令码
	 * @return 0 成功, 其他 失败: 如果 -1 则表示连接本身的失败或者是初始化连接过程中失败, 需要关闭或者重连
	 */
	public final int sendMsgWithDataGzip(int cmd, int subcmd, int xsubcmd, String md5, byte[] value, int offset, int len) {
		// The header passes md5, the raw length, the compressed size, the encrypted size (0
		// without a crypt) and the CRC. With len 0 nothing is compressed and all of these are
		// zero.
		int sLen = 0;
		byte[] sValue = null;
		int crc = 0;
		int crypLen = 0;
		if (len > 0) {
			AccessOut out = Gzip.encrypt2(value, offset, len);
			Crypt crypt = client.getCrypt();
			if (crypt != null) {
				sValue = crypt.encrypt(out.getBuf(), 0, out.size());
				crypLen = sValue.length;
			} else {
				sValue = out.getBuf();
			}
			sLen = out.size();
			// The CRC covers the uncompressed input, so the receiver has to inflate before
			// checking it.
			crc = IOTool.getCrc(value, offset, len);
		}
		int r = client.op(cmd, subcmd, xsubcmd, md5, len, sLen, crypLen, crc);
		if (r == 0 && len > 0) {
			// The encrypted length takes precedence; otherwise out.size(), not the buffer length,
			// bounds the write.
			r = client.writeData(sValue, 0, crypLen > 0 ? crypLen : sLen);
		}
		return r;
	}

	/**
	 * <B>注意: 这个方法用于大数据传输的时候只需要调用一次, 用于取代原先同时调用 Crypt.encrypt() 和 Gzip.encrypt2() 方法 <B>
	 * 使用 Gzip 对数据进行压缩之后使用 Crypt 进行加密, 然后发送给服务器, 使用的时候需要注意, 客户端这边只使用一个必须要求服务器解析上也只能使用一个,否则会出错
	 * 
	 * @param cmd
	 *            命令码
	 * @param subcmd
	 *            子命令码
	 * @param xsubcmd
	 *            新的子命令码
	 * @return 0 成功, 其他 失败: 如果 -1 则表示连接本身的失败或者是初始化连接过程中失败, 需要关闭或者重连
	 */
	public final int sendMsgWithDataGzip(int cmd, int subcmd, int xsubcmd, String md5, byte[] value, int offset, int len, ProcessCallBack callBack, int timeOut) {
		// Same encoding as the overload above. The body goes through
		// client.getMessage().writeData, so callBack follows the bytes actually sent, and timeOut
		// is passed to that write. callBack is used unchecked whenever there is data.
		int sLen = 0;
		byte[] sValue = null;
		int crc = 0;
		int crypLen = 0;
		if (len > 0) {
			AccessOut out = Gzip.encrypt2(value, offset, len);
			Crypt crypt = client.getCrypt();
			if (crypt != null) {
				sValue = crypt.encrypt(out.getBuf(), 0, out.size());
				crypLen = sValue.length;
			} else {
				sValue = out.getBuf();
			}
			sLen = out.size();
			crc = IOTool.getCrc(value, offset, len);
		}
		int r = client.op(cmd, subcmd, xsubcmd, md5, len, sLen, crypLen, crc);
		if (r == 0 && len > 0) {
			int sendLen = crypLen > 0 ? crypLen : sLen;
			callBack.setMax(sendLen);
			callBack.setValue(0);
			r = client.getMessage().writeData(sValue, 0, sendLen, callBack, timeOut);
		}
		return r;
	}

	/**
	 * <B>注意: 这个方法用于大数据传输的时候只需要调用一次, 用于取代原先同时调用 Crypt.encrypt() 方法 <B>
	 * 使用 Crypt 进行加密, 然后发送给服务器, 使用的时候需要注意, 客户端这边只使用一个必须要求服务器解析上也只能使用一个,否则会出错
	 * 
	 * @param cmd
	 *            命令码
	 * @param subcmd
	 *            子命令码
	 * @param xsubcmd
	 *            新的子命令码
	 * @return 0 成功, 其他 失败: 如果 -1 则表示连接本身的失败或者是初始化连接过程中失败, 需要关闭或者重连
	 */
	public final int sendMsgWithData(int cmd, int subcmd, int xsubcmd, byte[] value, int offset, int len, Object... objs) {
		// Sends without compression. The op2 arguments start with the raw length, the encrypted
		// length (0 without a crypt) and the CRC of the raw bytes, followed by any extra objs in
		// order.
		byte[] sValue = value;
		int crc = 0;
		int crypLen = 0;
		if (len > 0) {
			Crypt crypt = client.getCrypt();
			if (crypt != null) {
				sValue = crypt.encrypt(value, offset, len);
				crypLen = sValue.length;
			}
			crc = IOTool.getCrc(value, offset, len);
		}
		// For example, two extra objs give the five slots len, crypLen, crc, objs[0], objs[1].
		Object[] xObjs = new Object[(objs != null ? objs.length : 0) + 3];
		xObjs[0] = len;
		xObjs[1] = crypLen;
		xObjs[2] = crc;
		if (objs != null) {
			System.arraycopy(objs, 0, xObjs, 3, objs.length);
		}
		int r = client.op2(cmd, subcmd, xsubcmd, xObjs);
		if (r == 0 && len > 0) {
			// 如果crypLen > 0 , 那么直接使用加密后的 sValue发送数据, 否则直接使用未加密的value, len就写 , 同时也避免了多余的数据拷贝操作
			r = client.writeData(sValue, 0, crypLen > 0 ? crypLen : len);
		}
		return r;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////processRet////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	protected final int parseIntRet(String[] ret, int defaultValue) {
		// Only the first reply field is read; a null or empty reply gives defaultValue.
		if (ret != null && ret.length > 0) {
			return NumTool.atoi(ret[0]);
		}
		return defaultValue;
	}

	/**
	 * Same as above, with 0 as the default.
	 */
	protected final int parseIntRet(String[] ret) {
		if (ret != null && ret.length > 0) {
			return NumTool.atoi(ret[0]);
		}
		return 0;
	}

	protected final double parseDoubleRet(String[] ret, double defaultValue) {
		if (ret != null && ret.length > 0) {
			return NumTool.atod(ret[0]);
		}
		return defaultValue;
	}

	protected final double parseDoubleRet(String[] ret) {
		if (ret != null && ret.length > 0) {
			return NumTool.atod(ret[0]);
		}
		return 0;
	}

	protected final String parseStringRet(String[] ret) {
		if (ret != null && ret.length > 0) {
			return ret[0];
		}
		return null;
	}

	protected final String[] parseStringArrayRet(String[] ret) {
		// Treats the reply as a compressed-data header, reads and verifies the body, then decodes
		// a string array from it. Decode errors are logged and give null.
		DataInput input = parseGzipDataRetAsInput(ret);
		if (input != null) {
			try {
				return IOTool.readStringArray(input);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		return null;
	}

	protected final String[] parseSmallStringArrayRet(String[] ret) {
		if (ret != null && ret.length > 0) {
			try {
				// Small arrays arrive inline as base64 in the first reply field, so no body is
				// read.
				return IOTool.base64ToStringArray(ret[0]);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		return null;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////client////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	protected int op(int arg, int cmd, Saveable data) {
		// Each helper passes cmd + 1 as the command, arg as the subcommand and cmd itself as the
		// extra subcommand. For example, op(2, 100, d) calls client.op(101, 2, 100, ...) with d
		// serialised for the client's version.
		return client.op(cmd + 1, arg, cmd, Saveable.saveableToString(client.getVersion(), data));
	}

	protected int op2(int arg, int cmd, Object... datas) {
		return client.op2(cmd + 1, arg, cmd, datas);
	}

	/**
	 * The list variants return the reply fields for the same derived codes.
	 */
	protected String[] clientList(int arg, int cmd) {
		return client.list(cmd + 1, arg, cmd);
	}

	protected String[] clientList(int arg, int cmd, Saveable data) {
		return client.list(cmd + 1, arg, cmd, Saveable.saveableToString(client.getVersion(), data));
	}

	protected String[] clientList2(int arg, int cmd, Object... datas) {
		return client.list2(cmd + 1, arg, cmd, datas);
	}

}
