/*
 * Template for stoppable tasks: run clears the stopped flag and calls subRun. stop acts only while
 * the flag is clear; it runs the preStop hook and logs any failure, sets the flag, then interrupts
 * the thread given through setThread.
 */
package com.chen.util.thread;

import com.chen.util.Log;

/**
 *任务基类，主要负责记录和终止时特殊处理
 *
 */
public abstract class BaseRunTask implements RunTask{

	private static final String TAG = "BaseRunTask";

	protected volatile boolean stoped = false;

	protected Thread thread = null;

	@Override
	public final void stop(){
		if(!stoped){
			try{
				preStop();
			}catch (Throwable t){
				Log.e(TAG, t);
			}
			this.stoped = true;
			if(thread != null){
				thread.interrupt();
			}
		}
	}

	protected void preStop(){
	}

	@Override
	public final void run(){
		stoped = false;
		subRun();
	}

	protected abstract void subRun();

	@Override
	public final void setThread(Thread thread){
		this.thread = thread;
	}

}
