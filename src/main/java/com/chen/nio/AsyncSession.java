/*
 * Connection that reads framed messages from a non-blocking SocketChannel and writes replies
 * through a queue. processRead appends channel bytes to buf and, once need is no longer positive,
 * runs processReadEvent on a pool thread or inline. That loop alternates readHead and readBody and
 * passes each message's string arguments to the AsyncSessionCallback. Writes are tried directly,
 * any remainder is queued in outs, and onWrite drains it. A session can also forward raw bytes to
 * a proxy peer or serve one raw read of a fixed length through readData.
 */
package com.chen.nio;

import com.chen.message.BaseMessageSender;
import com.chen.message.ErrCode;
import com.chen.message.ReadCallback;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.StringArrayList;
import com.chen.util.TimeTool;
import com.chen.util.thread.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;

public class AsyncSession extends BaseMessageSender implements Runnable,IAsyncSession,NioSession {
	private static final boolean DEBUG = false;
	private static final String TAG = "AsyncSession";
	/** nio服务器 */
	private AsyncServer server;
	private final int pid;
	/**channel*/
	private SocketChannel so;
	private SelectionKey selectKey;
	/** 缓冲区 */
	private AccessOut buf = new AccessOut(1024, false);
	/**
	 * Bytes still required before the next parse step, minus bytes buffered but not yet parsed. It
	 * starts at 4 for the two unsigned-short head fields and goes negative when several frames
	 * arrive together.
	 */
	private int need = 4;
	private int state = 0;
	private AsyncSessionCallback callBack;
	private static final int STATE_READ_MSG_HEAD = 0;
	private static final int STATE_READ_MSG_BODY = 1;
	/**
	 * Internal writeBuffer result meaning every byte went out at once and nothing was queued;
	 * writeData and sendData turn it into 0.
	 */
	private static final int BUF_SENDED=3;
	/**
	 * Pending writes in send order, guarded by synchronizing on the list itself in every method
	 * that touches it.
	 */
	private final LinkedList<WriteTask> outs = new LinkedList<WriteTask>();
	/** 读取器 */
	private ByteBuffer reader = null;
	/** 读取器关联的回调 */
	private ReadCallback rb = null;
	/** 是否有后台线程在运行 */
	private volatile boolean isRunning = false;
	/** 客户端的ip或id */
	private String ipid = "";
	/** 作为两个session绑定时使用 */
	private AsyncSession proxy = null;
	private long totalRead = 0;
	private long totalWrite = 0;
	private boolean closed = false;
	/**
	 * Head fields of the current frame; a nonzero msgEncLen means the body is encrypted and msgLen
	 * is then not used for the body size.
	 */
	private int msgLen;
	private int msgEncLen;
	private NioWorker worker;
	private final long startTime;
	public static final int READ_BUF_OK = 0;
	public static final int READ_BUF_FAIL = 1;
	public static final int READ_BUF_NO = 2;
	public AsyncSession(AsyncServer server, NioWorker worker, SocketChannel so, SelectionKey selectKey, int pid) {
		super(null);
		this.server = server;
		this.worker=worker;
		this.so = so;
		this.selectKey=selectKey;
		this.pid = pid;
		startTime= System.currentTimeMillis();
		this.ipid = pid  + "";
		init();
	}

	private void init() {
		if (null != selectKey) {
			selectKey.attach(this);
		}
	}

	/**
	 * Returns the channel's socket in the requested blocking mode. Clearing so first makes later
	 * writeBuffer calls return SEND_MSG_FAIL.
	 */
	public Socket detach(boolean block) {
		SocketChannel so = this.so;
		this.so = null;
		selectKey.cancel();
		if (null != so) {
			try {
				so.configureBlocking(block);
			} catch (Throwable e) {
				Log.e(TAG, e);
			}
		}
		worker.remove(this);
		return null != so ? so.socket() : null;
	}

	public AsyncSession getProxy() {
		return proxy;
	}

	public void setProxy(AsyncSession proxy) {
		this.proxy = proxy;
	}

	public SocketChannel getSo() {
		return so;
	}

	public SelectionKey getSelectKey() {
		return selectKey;
	}

	public void setIpid(String ipid) {
		this.ipid = ipid;
	}

	public AsyncServer getServer() {
		return server;
	}

	/**
	 * 读取消息并处理回调<br>
	 * 如果返回值大于0则会断开连接
	 */
	protected int onProcessInput() {
		switch (state) {
		case STATE_READ_MSG_HEAD:
			int ret = readHead();
			if (ret != 0) {
				return ret;
			}
			// The head asked for more body bytes than are buffered, so this stays in
			// STATE_READ_MSG_BODY and waits; otherwise it falls through and parses the body now.
			if (need > 0) {
				return ret;
			}
		case STATE_READ_MSG_BODY:
			StringArrayList args = new StringArrayList(8);
			ret = readBody(args);
			// INVALID_MSG is returned before callBack.process so bad magic or unparsable bodies
			// never reach the callback.
			if (ret == ErrCode.INVALID_MSG) {
				return ret;
			}
			// Other readBody failures such as NEED_CRYPT or CRYPT_DEC_ERR reach process as its
			// first argument, and the callback decides.
			ret = callBack.process(ret, this, args);
			// Adding 4 keeps any surplus: with 12 bytes buffered and a 6-byte body, need goes 4,
			// -8, -2, then 2, so only 2 more bytes complete the next head.
			if (ret == 0) {
				need += 4;
				state = STATE_READ_MSG_HEAD;
			} else if (ret > 0) {
				return ret;
			} else {
				// A negative result is only logged; the message counts as consumed and parsing
				// moves on to the next head.
				Log.e(TAG, "process ret=%d", ret);
				need += 4;
				state = STATE_READ_MSG_HEAD;
			}
			return ret;
		}
		return 0;
	}

	private int readHead() {
		//读取消息头
		msgLen = buf.readUnsignedShortNoCheck();
		msgEncLen = buf.readUnsignedShortNoCheck();
		if (msgEncLen > 0) {
			if (null == crypt) {
				Log.w(TAG, "msgEncLen=%d crypt==null", msgEncLen);
				return ErrCode.NEED_CRYPT;
			}
			need += msgEncLen;
		} else {
			need += msgLen;
		}
		state = STATE_READ_MSG_BODY;
		return 0;
	}

	private int readBody(StringArrayList args) {
		//读取消息体
		String smagic;
		AccessOut data;
		int oldCount = 0;
		int oldPos = 0;
		if (msgEncLen > 0) {
			if (null == crypt) {
				return ErrCode.NEED_CRYPT;
			}
			// 读取加密消息
			byte dec[] = this.crypt.decrypt(buf.getBuf(), buf.getPos(),
					msgEncLen);
			// The ciphertext is skipped whether or not decryption succeeds, so buf stays aligned
			// on the next frame.
			buf.skip(msgEncLen);
			if (null == dec) {
				return ErrCode.CRYPT_DEC_ERR;
			}
			data = new AccessOut(dec);
		} else {
			data = buf;
			oldCount = data.getCount();
			oldPos = data.getPos() + msgLen;
			// Lowering count to the body end stops readUTF and available() at this frame's
			// boundary. Afterwards count is restored and pos set to that end, which also skips
			// argument bytes left unparsed.
			data.setCount(oldPos);
		}
		// 解析消息
		// 第一参数是消息magic
		try {
			smagic = data.readUTF();
			if (!smagic.equals(magic)) {
				Log.e(TAG, "invalid magic need=%s real=%s",magic,smagic);
				if (data != buf) {
					data.close();
				}
				return ErrCode.INVALID_MSG;
			}
			// 其它参数
			while (data.available() > 1) {
				try {
					args.add(data.readUTF());
				} catch (Throwable e) {
					Log.e(TAG, e);
					Log.e(TAG, "isRunning = %s", isRunning ? "true" : "false");
					break;
				}
			}
			data.setCount(oldCount);
			data.setPos(oldPos);
			if (data != buf) {
				data.close();
			}
			return 0;
		} catch (Throwable e) {
			// 读取出错
			Log.e(TAG, this + " ReadBodyFail", e);
			if (data != buf) {
				data.close();
			}
			return ErrCode.INVALID_MSG;
		}
	}

	/** 读取异步数据 */
	public int readBuffer(ThreadPool pool) {
		// Active only while readData has a pending reader; otherwise READ_BUF_NO sends processRead
		// down the framed path.
		if (null != reader) {
			try {
				// 填充读取器读取数据
				int len = so.read(reader);
				if (len < 1) {
					Log.d(TAG, "len<1 conn closed");
					return READ_BUF_FAIL;
				}
				need -= len;
				totalRead += len;
				// 如果数据已经填满就回调
				if (reader.remaining() == 0) {
					// 回调
					final ReadCallback mrb = rb;
					final ByteBuffer mReader = reader;
					reader = null;
					rb = null;
					if (null == pool) {
						mrb.onReadEnd(0, mReader.array());
					} else {
						pool.addTask(new Runnable() {
							@Override
							public void run() {
								mrb.onReadEnd(0, mReader.array());
							}
						});
					}
				}
				return 0;
			} catch (Throwable e) {
				return READ_BUF_FAIL;
			}
		}
		return READ_BUF_NO;
	}

	public int getPid() {
		return this.pid;
	}

	@Override
	public String toString() {
		return "AsyncSession{" +
				"server=" + server +
				", pid=" + pid + " " +
				"连接时长="+TimeTool.getTime(System.currentTimeMillis()-startTime) +
				'}';
	}

	public long getStartTime() {
		return startTime;
	}

	public Socket getSocket(){
		return so.socket();
	}
	@Override
	public void close() {
		if(closed){
			return;
		}
		// Set first so re-entrant calls, such as a proxied peer closing this session back, return
		// at once.
		closed = true;
		Log.d(TAG, "关闭连接 %s", ipid);
		IOTool.safeClose(so);
		synchronized (outs) {
			for (WriteTask task : outs) {
				try {
					task.close();
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
			}
			outs.clear();
		}
		try {
			IOTool.safeClose(callBack);
			if (null != selectKey) {
				selectKey.cancel();
				worker.remove(this);
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		AsyncSession proxy = this.proxy;
		this.proxy = null;
		if (null != proxy) {
			proxy.close();
		}
	}

	public AsyncSessionCallback getCallBack() {
		return callBack;
	}

	public void setCallBack(AsyncSessionCallback callBack) {
		this.callBack = callBack;
	}

	public int writeData(byte buf[], int offset, int len) {
		int ret = writeBuffer(ByteBuffer.wrap(buf, offset, len), "writeData");
		return ret == BUF_SENDED ? 0 : ret;
	}
	public int writeFileData(File file, int offset, int len) {
		if (len == 0) {
			return 0;
		}
		checkFileData(file, offset, len);
		synchronized (outs) {
			// File data is queued rather than written inline and is not subject to the 64-entry
			// cap; a task with nothing remaining yields SEND_MSG_FAIL.
			FileWriteTask task = new FileWriteTask(file, offset, len);
			if (task.remaining() > 0) {
				outs.add(task);
				//准备好关注写事件
				selectKey.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
				return 0;
			}
		}
		return ErrCode.SEND_MSG_FAIL;
	}
	private int writeBuffer(ByteBuffer writer,String method){
		// 如果连接已经关闭返回异常码
		if (null == so) {
			return ErrCode.SEND_MSG_FAIL;
		}
		try {
			int need = writer.remaining();
			totalWrite += need;
			LinkedList<WriteTask> outs = this.outs;
			synchronized (outs) {
				int wait = outs.size();
				// Backpressure: with 64 writes queued, new data is refused with SEND_BUF_TOO_MUCH
				// rather than buffered.
				if (wait >= 64) {
					return ErrCode.SEND_BUF_TOO_MUCH;
				}
				// Queued data must go out first, so new data joins the queue instead of jumping
				// ahead with a direct write.
				if (wait > 0) {
					outs.add(new BytebufferWriteTask(writer));
					return 0;
				}
				// 尝试发送
				if (so.write(writer) == need) {
					return BUF_SENDED;
				}
				// 加入发送队列
				outs.add(new BytebufferWriteTask(writer));
			}
			// 准备好关注写事件
			selectKey.interestOps(SelectionKey.OP_READ
					| SelectionKey.OP_WRITE);
			return 0;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return ErrCode.SEND_MSG_FAIL;
	}
	public boolean onWrite() {
		// 参考发送消息结果
		synchronized (outs) {
			LinkedList<WriteTask> outs = this.outs;
			// 如果有剩余数据 继续发送直至发送失败或者把数据全部发送完
			if (!outs.isEmpty()) {
				try {
					while (!outs.isEmpty()) {
						WriteTask task = outs.peek();
						// 尝试发送数据
						int remaining =task.remaining();
						// A short write means the socket took only part of the data; the task
						// stays at the head and returning true keeps OP_WRITE interest for the
						// rest.
						int ret = task.write(so);
						// 发送失败后 继续关注写事件 下次继续尝试发送
						if (ret != remaining) {
							return true;
						}
						task.close();
						outs.removeFirst();
					}
					Log.d(TAG, "send all outs %s", ipid);
				} catch (Throwable e) {
				Log.e(TAG, e);
				return false;
				}
			}
			// 如果数据已经发送完了 取消写事件
			if (outs.isEmpty()) {
				Log.d(TAG, "outs empty cancel write listener");
				// With nothing left to send, dropping OP_WRITE stops the selector from reporting
				// the writable socket again and again.
				selectKey.interestOps(SelectionKey.OP_READ);
			}
			return true;
		}
	}
	public int readData(int need, ReadCallback rb) {
		if (need < 0) {
			return ErrCode.INVALID_ARGUMENT;
		}
		if (need == 0) {
			rb.onReadEnd(0, new byte[0]);
			return 0;
		}
		if (null != reader) {
			Log.e(TAG, "pre Reader != null");
			return ErrCode.INVALID_MSG;
		}
		this.need += need;
		// 如果缓存够用 则立即读取返回
		if (buf.available() >= need) {
			byte data[] = new byte[need];
			buf.read(data);
			if (buf.available() == 0) {
				buf.reset();
				buf.resetInput();
			}
			// 调用回调
			rb.onReadEnd(0, data);
			return 0;
		}
		// 否则 将缓存里的数据初始化进数据容器
		reader = ByteBuffer.allocate(need);
		// 设置回调
		this.rb = rb;
		// 读取缓存返回的数据
		if (buf.available() > 0) {
			// Buffered bytes seed the reader, so readBuffer only pulls the rest from the channel.
			reader.put(buf.getBuf(), buf.getPos(), buf.available());
			// 重置读缓存
			buf.reset();
			buf.resetInput();
		}
		return 0;
	}
	public boolean isWriteBusy() {
		synchronized (outs) {
			return !outs.isEmpty();
		}
	}

	public boolean isClosed() {
		return closed;
	}
	public boolean processProxyRead(ByteBuffer readMark) {
		readMark.clear();
		try {
			int len = so.read(readMark);
			if (len < 1) {
				Log.d(TAG, "len<1 conn closed");
				close();
				return false;
			}
			totalRead += len;
			// Bytes pass through buf unparsed, are forwarded whole to the proxy peer, and buf is
			// then emptied.
			buf.write(readMark.array(), 0, len);
			byte[] tmp = buf.toByteArray();
			int ret = proxy.writeData(tmp, 0, tmp.length);
			if (ret != 0) {
				close();
			}
			buf.reset();
			return true;
		} catch (IOException e) {
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		close();
		return false;
	}
	public boolean processRead(ThreadPool pool,ByteBuffer readMark) {
		if (null != proxy) {
			return processProxyRead(readMark);
		}
		// Reading is skipped while processReadEvent runs, so this method never appends to buf
		// during parsing.
		if (isRunning) {
			return true;
		}
		int ret=readBuffer(pool);
		switch(ret){
			case READ_BUF_OK:
				return true;
			case READ_BUF_FAIL:
				close();
				return false;
		}
		readMark.clear();
		try {
			int len = so.read(readMark);
			if (len < 1) {
				Log.d(TAG, "len<1 conn closed");
				close();
				return false;
			}
			totalRead += len;
			// 写缓存
			buf.write(readMark.array(), 0, len);
			need -= len;
			if(need>0){
				return true;
			}
			// 切换到后台线程处理
			isRunning = true;
			if (null != pool) {
				pool.addTask(this);
			} else {
				this.run();
			}
		} catch (IOException e) {
			close();
			return false;
		} catch (Throwable e) {
			Log.e(TAG, e);
			close();
			return false;
		}
		return true;
	}
	public void processReadEvent(){
		// Loops while the buffered data covers the next step, so several frames from one read are
		// all parsed; a positive result closes the session.
		while (need <= 0) {
			//读取数据,直到数据读完
			int ret = this.onProcessInput();
			if (ret > 0) {
				// 遇到错误 关闭连接
				this.close();
				return;
			}
		}
		// buf is null after free; once fully consumed it is rewound so its storage is reused from
		// the start.
		if (null != buf && buf.available() == 0) {
			buf.reset();
			buf.resetInput();
		}
	}
	@Override
	public void run() {
		try {
			processReadEvent();
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		isRunning = false;
	}


	@Override
	protected int sendData(AccessOut data, String method) {
		if (null == data || data.size() <= 0) {
			return 0;
		}
		int ret = writeBuffer(ByteBuffer.wrap(data.toByteArray()), method);
		return ret == BUF_SENDED ? 0 : ret;
	}

	@Override
	public InetAddress getInetAddress() {
		return so.socket().getInetAddress();
	}

	/**
	 * Drops the references to server, worker, channel, buffers, callback and peer and detaches the
	 * key; reads and writes through this session no longer work afterwards.
	 */
	public void free() {
		this.server = null;
		worker=null;
		this.so = null;
		this.buf = null;
		this.callBack = null;
		this.reader = null;
		this.rb = null;
		this.ipid = null;
		this.proxy = null;
		try {
			if (null != selectKey) {
				selectKey.attach(null);
				selectKey.cancel();
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		this.selectKey = null;
	}

	@Override
	public boolean isAsync() {
		return true;
	}
}
