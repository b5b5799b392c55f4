/*
 * Turns every send request into an encoded message header, optionally followed by a data body, and
 * hands the bytes to the subclass's sendData(AccessOut, String). Payload sends wrap the bytes in a
 * CryptSendData or GzipCryptSendData built with the current crypt. They send a header through
 * sendMsg and then write the prepared body via writeData only if the header returned 0. Headers
 * are encoded by Message.encodeCryptMessage into a pooled AccessOut with the magic and crypt, and
 * the buffer is released in a finally block. Send paths are synchronized on the instance, so a
 * header and its body are not interleaved with other synchronized sends.
 */
package com.chen.message;

import com.chen.message.data.CryptSendData;
import com.chen.message.data.GzipCryptSendData;
import com.chen.message.data.SendData;
import com.chen.util.AccessOut;
import com.chen.util.Crypt;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;

import java.io.File;

/**
 * 消息发送器的一个基类, 统一进行所有消息的编码发送,
 * 子类只需要实现 sendData(AccessOut, String) 这个方法
 * 
 * 
 */
public abstract class BaseMessageSender implements MessageSender {

	private static final String TAG = "BaseMessageSender";

	/**
	 * Read at each send, so setCrypt changes how later headers and payloads are encoded.
	 */
	protected Crypt crypt;
	protected String magic;

	public BaseMessageSender(String magic) {
		this.magic = magic;
	}

	@Override
	public final String getMagic() {
		return magic;
	}

	public final void setMagic(String magic) {
		this.magic = magic;
	}

	@Override
	public final void setCrypt(Crypt crypt) {
		this.crypt = crypt;
	}

	@Override
	public final Crypt getCrypt() {
		return crypt;
	}

	/**
	 * sendMsg receives data.mergeEndArgs(xObjs). The body is written only when that header
	 * succeeded and the prepared body is non-empty, and both happen under one lock.
	 */
	private synchronized int sendData(SendData data, Object... xObjs) {
		int ret = sendMsg(data.mergeEndArgs(xObjs));
		if (ret == 0 && data.getSendDataLen() > 0) {
			ret = writeData(data.getSendData(), 0, data.getSendDataLen());
		}
		return ret;
	}

	/**
	 * 使用 Gzip 对数据进行压缩之后使用 Crypt 进行加密, 然后发送给服务器, 使用的时候需要注意, 客户端这边只使用一个必须要求服务器解析上也只能使用一个,否则会出错
	 * 
	 * @param cmd
	 *            命令码
	 * @return 0 成功, 其他 失败: 如果 -1 则表示连接本身的失败或者是初始化连接过程中失败, 需要关闭或者重连
	 */
	@Override
	public final int sendMsgWithDataGzip(int cmd, byte[] value, int offset, int len) {
		// The int command is passed on as its decimal string.
		return sendData(new GzipCryptSendData(value, offset, len, crypt), String.valueOf(cmd));
	}

	/**
	 * @param cmd
	 *            命令码
	 * @return
	 */
	@Override
	public final int sendMsgWithData(int cmd, byte[] value, int offset, int len) {
		return sendData(new CryptSendData(value, offset, len, crypt), String.valueOf(cmd));
	}

	/**
	 * 使用 AccessOut 的方式来发送数据, 效果和 {@link #sendMsgWithData(int, byte[], int, int)}
	 * 一样, 两个方法都是调用其中一个, 这里的提供这个方法的好处就是可以方便 AccessOut 和 byte[] 转换时的处理 (当空的时候的处理)
	 */
	@Override
	public final int sendMsgWithData(int cmd, AccessOut value) {
		// A null AccessOut is sent as a zero-length payload.
		if (value == null) {
			return sendMsgWithData(cmd, null, 0, 0);
		} else {
			return sendMsgWithData(cmd, value.getBuf(), 0, value.size());
		}
	}

	/**
	 * 使用 AccessOut 的方式来发送数据,效果和 {@link #sendMsgWithDataGzip(int, byte[], int, int)}
	 * 一样, 两个方法都是调用其中一个, 这里的提供这个方法的好处就是可以方便 AccessOut 和 byte[] 转换时的处理 (当空的时候的处理)
	 */
	@Override
	public final int sendMsgWithDataGzip(int cmd, AccessOut value) {
		if (value == null) {
			return sendMsgWithDataGzip(cmd, (byte[]) null, 0, 0);
		} else {
			return sendMsgWithDataGzip(cmd, value.getBuf(), 0, value.size());
		}
	}

	/**
	 * 将 Saveable 数组转换为 AccessOut 之后调用 {@link #sendMsgWithDataGzip(int, byte[], int, int)} 的
	 * 功能发送给服务器
	 */
	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int cmd, T[] datas, int version) {
		// The pooled AccessOut is released in finally even if sending throws. A serialisation
		// error is only logged, so whatever was written before it is still sent.
		AccessOut out = AccessOut.getFromPool();
		try {
			try {
				Saveable.writeSaveableArray(out, datas, version);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
			return sendMsgWithDataGzip(cmd, out.getBuf(), 0, out.size());
		} finally {
			IOTool.safeClose(out);
		}
	}

	/**
	 * 将 Saveable 转换为 AccessOut 之后调用 {@link #sendMsgWithDataGzip(int, byte[], int, int)} 的
	 * 功能发送给服务器
	 */
	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int cmd, T data, int version) {
		AccessOut out = AccessOut.getFromPool();
		try {
			try {
				data.write(out, version);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
			return sendMsgWithDataGzip(cmd, out.getBuf(), 0, out.size());
		} finally {
			IOTool.safeClose(out);
		}
	}

	/**
	 * 将 Saveable 数组转换为 AccessOut 之后调用 {@link #sendMsgWithDataGzip(int, byte[], int, int)} 的
	 * 功能发送给服务器
	 */
	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int cmd, T[] datas, int start, int end) {
		AccessOut out = AccessOut.getFromPool();
		try {
			try {
				Saveable.writeSaveableArray(out, datas, start, end);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
			return sendMsgWithDataGzip(cmd, out.getBuf(), 0, out.size());
		} finally {
			IOTool.safeClose(out);
		}
	}

	/**
	 * 将 Saveable 转换为 AccessOut 之后调用 {@link #sendMsgWithDataGzip(int, byte[], int, int)} 的
	 * 功能发送给服务器
	 */
	@Override
	public final <T extends Saveable<T>> int sendMsgWithDataGzip(int cmd, T data, int start, int end) {
		AccessOut out = AccessOut.getFromPool();
		try {
			try {
				data.write(out, start, end);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
			return sendMsgWithDataGzip(cmd, out.getBuf(), 0, out.size());
		} finally {
			IOTool.safeClose(out);
		}
	}

	@Override
	public final int sendMsgWithData(String cmd, byte[] value, int offset, int len) {
		// String commands carry an extra "0" argument after the command.
		return sendData(new CryptSendData(value, offset, len, crypt), cmd, "0");
	}

	@Override
	public final int sendMsgWithData(String cmd, AccessOut value) {
		if (value == null) {
			return sendMsgWithData(cmd, null, 0, 0);
		} else {
			return sendMsgWithData(cmd, value.getBuf(), 0, value.size());
		}
	}

	@Override
	public final int sendMsgWithDataGzip(String cmd, byte[] value, int offset, int len) {
		return sendData(new GzipCryptSendData(value, offset, len, crypt), cmd, "0");
	}

	@Override
	public final int sendMsgWithDataGzip(String cmd, AccessOut value) {
		if (value == null) {
			return sendMsgWithDataGzip(cmd, (byte[]) null, 0, 0);
		} else {
			return sendMsgWithDataGzip(cmd, value.getBuf(), 0, value.size());
		}
	}

	/**
	 * 将 StringArrayList 经 Message.encodeCryptMessage 加密编码之后发送
	 */
	@Override
	synchronized public int sendMsg(StringArrayList list) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			// The second argument names the calling method for the subclass's sendData.
			return sendData(Message.encodeCryptMessage(sbuf, crypt, magic, list), "sendMsg StringArrayList");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	@Override
	final synchronized public int sendMsg(Object... objs) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			return sendData(Message.encodeCryptMessage(sbuf, crypt, magic, null, objs), "sendMsg");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	/**
	 * 发送简单的数据
	 * 
	 * @param preArg
	 * @param objs
	 * @return
	 */
	synchronized public final int sendMsg(String[] preArg, Object... objs) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			return sendData(Message.encodeCryptMessage(sbuf, crypt, magic, preArg, objs), "sendMsgWithPreArg");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	/**
	 * 发送简单的数据
	 * 
	 * @param cmd
	 * @param subcmd
	 * @param objs
	 * @return
	 */
	synchronized public final int sendMsg2(int cmd, int subcmd, Object... objs) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			return sendData(Message.encodeCryptMessage2(sbuf, crypt, magic, cmd, subcmd, objs), "sendMsg2");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	/**
	 * 发送简单的数据
	 * 
	 * @param cmd
	 * @param subcmd
	 * @param objs
	 * @return
	 */
	synchronized public final int sendMsg2(String cmd, String subcmd, Object... objs) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			return sendData(Message.encodeCryptMessage2(sbuf, crypt, magic, cmd, subcmd, objs), "sendMsg2");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	@Override
	final synchronized public int sendCryptMsg(Crypt crypt, Object... objs) {
		AccessOut sbuf = AccessOut.getFromPool();
		try {
			// Encodes with the crypt passed here, which shadows the field and leaves it unchanged.
			return sendData(Message.encodeCryptMessage(sbuf, crypt, magic, objs), "sendCryptMsg");
		} finally {
			IOTool.safeClose(sbuf);
		}
	}

	/**
	 * Checks that the range from off to off + len lies inside an existing regular file. For
	 * example, a 100-byte file accepts off 90 with len 10 but rejects len 11, and it rejects any
	 * off of 100 or more. A null or non-file path throws.
	 */
	public static void checkFileData(File file, int off, int len) {
		if (off < 0 || len < 0) {
			throw new IllegalArgumentException("off and len need > 0, off=" + off + " len=" + len);
		}
		if (file != null && file.isFile()) {
			long fileSize = file.length();
			if (fileSize > off) {
				long restLen = fileSize - off;
				if (restLen < len) {
					throw new IllegalArgumentException("len need <= fileSize-off, len=" + len + " fileSize-off=" + restLen);
				}
			} else {
				throw new IllegalArgumentException("off need < fileSize, off=" + off + " fileSize=" + fileSize);
			}
		} else {
			throw new IllegalArgumentException("file ");
		}
	}

	/**
	 * 发送已编码好的消息数据
	 */
	protected abstract int sendData(AccessOut out, String method);
}
