/*
 * Wraps an ArgumentRunnable with a fixed action code and argument array so it runs as a plain
 * Runnable, logging any Throwable from it instead of letting it escape.
 */
package com.chen.util.thread;

import com.chen.util.Log;

/**
 *安全的线程任务
 */
public class SafeArgumentRunnable implements Runnable {

	private static final String TAG = "SafeArgumentRunnable";
	
	private final ArgumentRunnable task;
	private final int action;
	private final Object[] args;

	public SafeArgumentRunnable(ArgumentRunnable task, int action, Object[] args){
		this.task = task;
		this.action = action;
		this.args = args;
	}

	@Override
	public void run(){
		try{
			task.run(action, args);
		}catch(Throwable t){
			Log.e(TAG, t);
		}
	}

}
