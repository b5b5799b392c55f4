/*
 * Tracks transfer progress as a value against a max and turns it into a percentage for the
 * overridable updateProcess(int) hook, throttling intermediate updates. It also lets a caller
 * cancel, which addValue reports back to the transfer loop.
 */
package com.chen.message;

import com.chen.util.Log;
import com.chen.util.TimeCount;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseProcessCallBack implements ProcessCallBack {

	private static final String TAG = "BaseProcessCallBack";

	private long value;
	private long max;
	private int updateWaitTime = 16;
	/**
	 * Starts a minute in the past so the first progress update is not throttled.
	 */
	private long lastUpdateTime = -60 * 1000;
	private final AtomicBoolean cancel = new AtomicBoolean();
	private final TimeCount timeCount = new TimeCount();

	public BaseProcessCallBack() {
		timeCount.startCount();
	}

	@Override
	public void setCRC(int crc) {

	}

	@Override
	public void setValue(int value) {
		this.value = value;
		updateProcess();
	}

	@Override
	public boolean isCancel() {
		return cancel.get();
	}

	@Override
	public boolean addValue(int val) {
		value += val;
		updateProcess();
		// Returns false once cancelled, so the reading or writing loop can stop.
		return !isCancel();
	}

	@Override
	public void setMax(int max) {
		this.max = max;
	}

	@Override
	public void setProcess(String process) {

	}

	/**
	 * 更新进度条
	 */
	protected void updateProcess() {
		// Reaching max reports 100 immediately. Other values are throttled by updateWaitTime
		// against getUseTime(); for example, value 250 of max 1000 reports 25.
		if (max > 0) {
			long useTime = getUseTime();
			if (max == value) {
				updateProcess(100);
			} else {
				if (useTime - lastUpdateTime >= updateWaitTime) {
					lastUpdateTime = useTime;
					updateProcess((int) (value * 100 / max));
				}
			}
		}
	}

	/**
	 * 更新进度条
	 * 
	 * @param p
	 */
	protected void updateProcess(int p) {
	}

	/**
	 * 设置最大的更新时间
	 * 
	 * @param updateWaitTime
	 */
	public BaseProcessCallBack setUpdateWaitTime(int updateWaitTime) {
		this.updateWaitTime = updateWaitTime;
		return this;
	}

	/**
	 * 从启动到当前的更新时间
	 * 
	 * @return
	 */
	public long getUseTime() {
		return timeCount.getUseTime();
	}

	/**
	 * 取消动作
	 */
	public void cancel() {
		cancel.set(true);
		Log.i(TAG, "cancel useTime=%d", getUseTime());
	}

	/**
	 * 重置动作
	 */
	public void reset() {
		value = 0;
		max = 0;
		lastUpdateTime = -60 * 1000;
		cancel.set(false);
		timeCount.startCount();
	}
}
