/*
 * Runs a push-listening connection on pooled threads through run(cmd). CMD_RECV runs conn, which
 * copies the source client, registers listener 7, starts the heartbeat as CMD_BEAT, and then loops
 * receiving message lists and dispatching them. Table messages (142) go to tableChanged; other ids
 * are decoded through PosEventMap readers and passed to dataChanged. On receive failure, or on a
 * heartbeat flag other than "true", conn closes its copy, waits 3 s and resubmits CMD_RECV. close
 * sets the volatile end flag, which stops both loops and any later run.
 */
package com.px.listener;

import com.chen.message.Message;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.chen.util.TimeTool;
import com.chen.util.thread.StateRunnable;
import com.chen.util.thread.ThreadTool;
import com.px.PxErrCode;
import com.px.client.ClientTable;
import com.px.client.PxClient;
import com.px.order.Deposit;

import java.io.Closeable;

public class ChangeListener implements StateRunnable, Closeable {
	private static final String TAG = "ChangeListener";
	private static final int CMD_BEAT = 1;
	public static final int CMD_RECV = 2;
	/**
	 * Each new instance takes the current value and increments it; id only appears in thread
	 * names.
	 */
	private static int pid = 1;
	private final int id;
	
	private volatile boolean end = false;
	/**
	 * Set when a connection drops, so the next successful registration calls tableChanged(7, null,
	 * -1).
	 */
	private boolean recvFail = false;
	private Thread beatThread;
	private Thread readThread;
	private final PxClient srcClient;
	private PxClient pc;
	/**
	 * Shared by the read and beat threads; beat compares it to spot a newer connection.
	 */
	private volatile Message msg;
	private final StateChangeListener stateChangeListener;
	
	
	protected ChangeListener(PxClient srcClient, StateChangeListener stateChangeListener){
		this.srcClient = srcClient;
		this.stateChangeListener = stateChangeListener;
		this.id = pid;
		pid++;
	}
	
	@Override
	public void run(int cmd) {
		// Stops resubmissions queued before close from reconnecting.
		if(end){
			return;
		}
		switch(cmd){
		case CMD_BEAT:
			beat();
			break;
		case CMD_RECV:
			conn();
			break;
		}
	}
	
	private void conn() {
		Log.d(TAG, "客户端监听连接开始");
		readThread = Thread.currentThread();
		readThread.setName("客户端数据变化监听线程-" + id);
		// Each attempt works on a fresh copy held in pc; every exit path below closes it.
		pc = srcClient.copy(false);
		int ret = pc.getServiceClient().addListener(7);

		if (ret == 0) {
			Log.d(TAG, "监听事件成功！");
			if (recvFail) {
				recvFail = false;
				if (stateChangeListener != null) {
					stateChangeListener.tableChanged(7, null, -1);
				}
			}

			msg = pc.getClient().getMessage();
			// 50 s read timeout, while beat sends every 15 s.
			msg.setReadTimeout(50000);
			StringArrayList mlist = new StringArrayList();
			// Started only after msg is set, because beat reads msg once and does nothing if it is
			// null.
			ThreadTool.excute(this, CMD_BEAT);

			while (true) {
				if (end) {
					break;
				}
				mlist.clear();
				ret = msg.recvMsg(mlist);
				if (ret != 0) {
					Log.w(TAG, "接收消息失败," + ret);
					recvFail = true;
					pc.close();
					IOTool.safeSleep(3000);// 只要报错就要隔几秒钟再重播监听
					if (!end) {
						// Reconnects by queuing this runnable again and returning, so this thread
						// ends rather than nesting loops.
						ThreadTool.excute(this, CMD_RECV);
					}
					return;
				}

				if (mlist.size() > 1) {
					// Element 0 is the message id and element 1 the sub id, except for heartbeat
					// 129, where element 1 is the server time and element 2 an optional health
					// flag.
					int msgId = NumTool.atoi(mlist.get(0));
					int subId = NumTool.atoi(mlist.get(1));

					if (msgId == 129) {// 心跳
						long time = NumTool.atol(mlist.get(1));
						if (mlist.size() > 2) {
							if (!mlist.get(2).equals("true")) {// 服务端报告连接异常
								Log.w(TAG, "连接存在问题," + ret);
								recvFail = true;
								pc.close();
								IOTool.safeSleep(3000);// 只要报错就要隔几秒钟再重播监听
								if (!end) {
									ThreadTool.excute(this, CMD_RECV);
								}
								return;
							}
						}

						long local = System.currentTimeMillis();
						// Passes the server time together with the current System.nanoTime to
						// TimeTool.
						TimeTool.setNetTime(time, System.nanoTime());
						Log.d(TAG, "server time=%s localTime=%s", TimeTool.time3(time), TimeTool.time3(local));
					} else {
						processMsg(msgId, subId, mlist);
					}
				} else {
					// A lone element 54 is an acknowledgement that is only logged.
					if(mlist.size() == 1 && NumTool.atoi(mlist.get(0)) == 54){
						Log.d(TAG, "recieve reportPrintResult ok");
					}else{
						Log.v(TAG, "invalid msg list=%s", mlist);
					}
				}
			}

			try {
				pc.close();
			} catch (Throwable e) {
			}
		} else {
			Log.w(TAG, "监听事件失败," + ret);
			pc.close();

			if (ret == PxErrCode.USER_NO_PEMISSION) {
				return;
			}

			IOTool.safeSleep(10000);// 只要报错就要隔几秒钟再重播监听
			// No end check here; run drops the task if close happened meanwhile.
			ThreadTool.excute(this, CMD_RECV);
		}
	}

	private void processMsg(int msgId, int subId, StringArrayList mlist) {
		if(end){
			return;
		}
		
		// Payload count after id and sub id; for example, a 5-element list gives 3, at indices 2
		// to 4.
		int pcount = mlist.size() - 2;
		int version = pc.getClient().getVersion();
		switch (msgId) {
		case 142:// 桌台状态变化
			if (stateChangeListener != null) {
				switch (subId) {
				case 3:
					ClientTable table = new ClientTable();
					if (pcount > 0) {
						table.setId(mlist.get(2));
						int type = -1;
						if(pcount > 1){
							type = NumTool.atoi(mlist.get(3));
						}
						stateChangeListener.tableChanged(subId, table, type);
					}
					break;
					
				default:
					// Needs at least 10 payload items (indices 2 to 11). Later items are optional:
					// 13 elements give pcount 11, so type is read from index 12 but timeOutSize is
					// not. Without index 15, firstStartTime falls back to startTime.
					if (pcount > 9) {
						ClientTable fullTable = new ClientTable();
						fullTable.setId(mlist.get(2));
						fullTable.setAreaId(mlist.get(3));
						fullTable.setName(mlist.get(4));
						fullTable.setDisplayName(mlist.get(5));
						fullTable.setNum(NumTool.atoi(mlist.get(6)));
						fullTable.setUseNum(NumTool.atoi(mlist.get(7)));
						fullTable.setState(NumTool.atoi(mlist.get(8)));
						fullTable.setWaiter(mlist.get(9));

						fullTable.setStartTime(NumTool.atol(mlist.get(10)));
						fullTable.setMoney(NumTool.atof(mlist.get(11)));
						int type = -1;
						if(pcount > 10){
							type = NumTool.atoi(mlist.get(12));
						}
						
						if (pcount > 11) {
							fullTable.setTimeOutSize(NumTool.atoi(mlist.get(13)));
						}
						
						if(pcount > 12){
							fullTable.setDeposit(Deposit.READER.readBase64(mlist.get(14)));
						}
						
						if(pcount > 13){
							fullTable.setFirstStartTime(NumTool.atol(mlist.get(15)));
						}else{
							fullTable.setFirstStartTime(fullTable.getStartTime());
						}
						
						if(pcount > 14){
							fullTable.setOpenType(NumTool.atoi(mlist.get(16)));
						}
						
						
						stateChangeListener.tableChanged(subId, fullTable, type);
					}
					break;
					
				// Written after default but still matched by value 7.
				case 7:
					int type = -1;
					if(pcount > 0){
						type = NumTool.atoi(mlist.get(2));
					}
					stateChangeListener.tableChanged(subId, null, type);
					break;
				}
			}
			break;

		case 173:
			break;
			
		case 136:
			switch (subId) {
			case 16:
				break;
				
			default:
				Log.d(TAG, "收到无法处理CLIENT信息%d", subId);
			}
			
			break;

		default:
			// Reader chosen by the (msgId, subId) pair; payload index 2 is Base64 decoded with the
			// connection's version.
			Saveable reader = PosEventMap.getReader(msgId, subId);
			if(reader == null){
				Log.w(TAG, "unknown msg list=%s", mlist);
			}else{
				if(stateChangeListener != null && pcount > 0){
					Saveable obj = reader.readBase64(mlist.get(2), version);
					if(obj != null){
						int type = -1;
						if(pcount > 1){
							type = NumTool.atoi(mlist.get(3));
						}
						
						try{
							// Observer errors are caught so the receive loop keeps running.
							stateChangeListener.dataChanged(msgId, subId, type, obj);
						}catch(Throwable e){
							Log.e(TAG, e);
						}
					}else{
						Log.e(TAG, "decode %s fail", reader.toString());
					}
				}
			}
			
			break;
		}
	}
	
	private void beat() {
		beatThread = Thread.currentThread();
		beatThread.setName("监听心跳线程-" + id);
		
		// Captured once; the loop ends when end is set or conn replaces msg on reconnect.
		Message beatMsg = msg;
		if (beatMsg != null) {
			while (true) {
				int ret = sendMessageToServer(new Object[] { 128 });
				if (ret != 0) {
					Log.d(TAG, "发送心跳包失败 ret = %d", ret);
					break;
				}
				
				IOTool.safeSleep(15000);
				
				if(end || msg != beatMsg){
					return;
				}
			}
		}
	}
	
	@Override
	public void close(){
		end = true;
		Thread thread1 = beatThread;
		Thread thread2 = readThread;
		PxClient pc = this.pc;
		if(thread1 != null){
			thread1.interrupt();
		}
		if(thread2 != null){
			thread2.interrupt();
		}
		if(pc != null){
			pc.close();
		}
	}
	
	/**
	 * Synchronized so beat and outside callers do not send at the same time; returns -1 when there
	 * is no connection yet.
	 */
	public synchronized int sendMessageToServer(Object[] params) {
		Message msg = this.msg;
		if (msg != null) {
			return msg.sendMsg(params);
		}
		
		return -1;
	}
}
