package com.chen.util.thread;

import com.chen.util.Log;

/**
 * 执行 task, 记下其抛出的异常而不让线程因此结束
 */
public class SafeRunnable implements Runnable {

	private static final String TAG = "SafeRunnable";

	private final Runnable task;

	public SafeRunnable(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			// Errors are caught too, and so is the NullPointerException of a null task.
			task.run();
		} catch (Throwable t) {
			Log.e(TAG, t);
		}
	}
}
