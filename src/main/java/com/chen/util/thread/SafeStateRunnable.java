/*
 * Wraps a StateRunnable with a fixed action code as a plain Runnable and logs any Throwable it
 * throws instead of letting it escape.
 */
package com.chen.util.thread;

import com.chen.util.Log;

/**
 *线程封装
 * 
 */
public class SafeStateRunnable implements Runnable {

	private static final String TAG = "SafeStateRunnable";

	private final StateRunnable task;
	private final int action;
	
	public SafeStateRunnable(StateRunnable task, int action){
		this.task = task;
		this.action = action;
	}

	@Override
	public void run(){
		try{
			task.run(action);
		}catch(Throwable t){
			Log.e(TAG, t);
		}
	}

}
