package com.chen.nio;

/**
 * State of one NioWorker: its id, its connections and those waiting to be registered.
 */
public class AsyncWorkerInfo {

	/**
	 * Plain holder with no synchronization; the fields hold whatever the setters last stored.
	 */
	private int id;
	private int connNum;
	private int preConnNum;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getConnNum() {
		return connNum;
	}

	public void setConnNum(int connNum) {
		this.connNum = connNum;
	}

	public int getPreConnNum() {
		return preConnNum;
	}

	public void setPreConnNum(int preConnNum) {
		this.preConnNum = preConnNum;
	}

	@Override
	public String toString() {
		return "AsyncWorkerInfo{id=" + id + ", connNum=" + connNum + ", preConnNum=" + preConnNum + '}';
	}
}
