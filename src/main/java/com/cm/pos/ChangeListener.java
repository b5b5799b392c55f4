/*
 * Keeps one CM server event subscription alive on pool threads. A receive task registers the
 * listener, reads messages in a loop and hands event payloads to CmEventListener. A separate
 * heartbeat task sends a beat every 40 seconds on the same Message. When a receive fails, the
 * heartbeat stops and the client logs in again with growing waits and re-registers; a new
 * heartbeat starts if the old one has exited. close() ends both tasks by setting the shared end
 * flag, interrupting their threads and closing the client.
 */
package com.cm.pos;

import com.chen.message.Message;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.StringArrayList;
import com.chen.util.TimeTool;
import com.chen.util.thread.StateRunnable;
import com.chen.util.thread.ThreadTool;

import java.io.Closeable;

/**
 * CM消息监听
 */
public class ChangeListener implements StateRunnable, Closeable {
	private static final String TAG = ChangeListener.class.getSimpleName();
	private static final boolean DEBUG = false;
	/**
	 * Current connection's Message, replaced on each successful checkListener, so other threads
	 * copy it to a local before use.
	 */
	private Message msg;	
	private static final int CMD_BEAT = 1;
	public static final int CMD_RECV = 2;
	private Thread readThread;
	private volatile Thread beatThread;
	private volatile boolean end = false;
	/**
	 * Set when a receive fails so the heartbeat loop exits; cleared once the listener is
	 * registered again.
	 */
	private boolean receiveFail = false;
	private int errCount = 0;
	private final CmEventListener cmEventListener;
	private final CmClient cmClient;
	private final int id;
	/**
	 * Next id to hand out; ids only label thread names.
	 */
	private static int pid = 1;
	
	protected ChangeListener(CmClient cmClient,CmEventListener cmEventListener) {
		this.cmClient = cmClient;
		this.cmEventListener = cmEventListener;
		id = pid;
		pid++;
	}

	@Override
	public void run(int cmd) {
		if (end)
			return;
		switch (cmd) {
		case CMD_RECV:
			conn();
			return;
		case CMD_BEAT:
			beat();
			return;
		}
	}

	private int checkListener() {
		// Registration must succeed on the server and be accepted by the callback before the
		// Message is taken. The read timeout is 180000*2/3 = 120000 ms, three beat intervals.
		int ret = cmClient.addListener(7L);
		if (ret == 0)
			ret = cmEventListener.onListenerOk(cmClient);
		if (ret == 0) {
			errCount = 0;
			receiveFail = false;
			msg = cmClient.getClient().getMessage();
			msg.setReadTimeout(180 * 1000 * 2 / 3);
		}
		return ret;
	}

	private boolean reLogin(int c) {
		msg.close();
		// 请求失败，等待
		IOTool.safeSleep(5000L);
		if (end)
			return false;
		int ret = cmClient.reLogin();
		if (ret == 0) {
			ret = checkListener();
			if (ret == 0) {
				return true;
			}
		}
		if (ret != 0) {
			// A whitelist rejection closes the client and waits four hours (14400000 ms) before
			// the next attempt.
			if (ret == CmCommunication.NOT_IN_WHITELIST) {
				cmClient.close();
				IOTool.safeSleep(CmPosMain.WHITELIST_WAIT_TIME);
			} else {
				// Backoff grows with the attempt count and caps at 180 s: c=1 waits 45000 ms, c=2
				// 90000, c=3 135000, and c>=4 180000.
				IOTool.safeSleep(180000 * Math.min(4, c) / 4);
			}
		}
		return false;
	}

	private void conn() {
		readThread = Thread.currentThread();
		readThread.setName("CM消息监听线程-" + id);
		int ret = checkListener();
		if (ret != 0) {
			Log.w(TAG, "监听事件失败," + ret);
			cmClient.close();
			errCount++;
			// The callback may stop retries; otherwise the task sleeps 180 s and resubmits itself
			// rather than looping on this thread.
			if(null!=cmEventListener&&!cmEventListener.checkErrCount(errCount)){
				return;
			}
			IOTool.safeSleep(180 * 1000);
	        ThreadTool.excute(this, CMD_RECV);
			return;
		}
		StringArrayList list = new StringArrayList();
		// The heartbeat starts only after registration, since beat() does nothing while msg is
		// null.
		ThreadTool.excute(this, CMD_BEAT);
		while (!end) {
			list.clear();
			ret = msg.recvMsg(list);
			if (ret != 0) {
				Log.w(TAG, "接收消息失败," + ret);
				receiveFail = true;
				// Retries the login until it succeeds or close() sets end.
				for (int c = 1;; c++) {
					boolean ok = reLogin(c);
					if (end) {
						msg.close();
						return;
					}
					if (ok) {
						if (beatThread == null) {
							ThreadTool.excute(this, CMD_BEAT);
						}
						break;
					}
				}
				continue;
			}
			// Messages are string lists whose first item is the type; an event needs its event
			// type at index 1 and its payload at index 2.
			if (list.size() > 1) {
				int type = NumTool.atoi(list.get(0));
				// 服务器时间消息
				if (type == 129) {
					long serverTime = NumTool.atol(list.get(1));
					long localTime = System.currentTimeMillis();
					Log.d(TAG, "cm server time=%s localTime=%s",
							TimeTool.time3(serverTime),
							TimeTool.time3(localTime));
					continue;
				}
				if (type == CmCommunication.TYPE_EVENT) {
					if (list.size() > 2) {
						processMsg(NumTool.atoi(list.get(1)), list.get(2));
					} else {
						Log.e(TAG, "invalid event msg list=%s", list);
					}
				}
				continue;
			}
			Log.v(TAG, "invalid msg list=%s", list);
		}
		try {
			cmClient.close();
		} catch (Throwable e) {
		}
	}
	private void processMsg(int type, String data) {
		if (end)
			return;
		cmEventListener.onReceiveEvent(type, data);
	}
	
	// 心跳
	private static final int BEAT_TIME = 40 * 1000;

	private void beat() {
		beatThread = Thread.currentThread();
		beatThread.setName("CM监听心跳线程-" + id);
		{
			if (msg != null) {
				byte[] heartBuf = new byte[4];
				// The loop ends on a failed send, on close, or once a receive has failed; clearing
				// beatThread afterwards lets the receive loop start a fresh heartbeat.
				for (;;) {
					int ret;
					// Local copy, because reLogin can swap msg between beats.
					Message msg = this.msg;
					if (msg == null)
						ret = -1;
					else
						ret = msg.sendBeat(heartBuf);
					if (ret != 0) {
						Log.d(TAG, "发送心跳包失败 ret = %d", ret);
						break;
					}
					IOTool.safeSleep(BEAT_TIME);
					if (end)
						break;
					if (receiveFail)
						break;
				}
				beatThread = null;
			}
		}
	}

	@Override
	public void close() {
		end = true;
		// Fields are copied first so that a heartbeat clearing beatThread at the same time cannot
		// cause a null dereference between the check and the interrupt.
		Thread beatThread = this.beatThread;
		Thread readThread = this.readThread;
		CmClient cmClient = this.cmClient;
		try {
			if (beatThread != null) {
				beatThread.interrupt();
			}
			if (readThread != null) {
				readThread.interrupt();
			}
		} catch (Throwable e) {
			Log.e(TAG, e);
		} finally {
			if (cmClient != null) {
				cmClient.close();
			}
		}
	}
	
	/**
	 * Synchronized so concurrent senders do not interleave writes on the same Message; returns -1
	 * before the first registration.
	 */
	public synchronized int sendMessageToServer(Object[] objs) {
		Message msg = this.msg;
		if (msg != null) {
			return msg.sendMsg(objs);
		}
		return -1;
	}
}
