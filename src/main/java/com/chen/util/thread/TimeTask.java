/*
 * Rate-limits a task: each call to run executes doRun only if more than waitTime ms have passed
 * since construction or the last execution, so run must be called repeatedly. With waitTime 20000
 * and a last run at 1000, the next execution happens on a call after 21000.
 */
package com.chen.util.thread;

import com.chen.util.Log;
import com.chen.util.TimeTool;

public class TimeTask implements Runnable{

	private static final String TAG = "TimeTask";

	private final Runnable task;
	private long time;
	private long waitTime;

	public TimeTask(Runnable task){
		this(task, 0);
	}

	public TimeTask(Runnable task_, long waitTime_){
		task = task_;
		waitTime = waitTime_;
		time = TimeTool.localTime();
	}

	public long getWaitTime(){
		return waitTime;
	}

	public void setWaitTime(long millis){
		waitTime = millis;
	}

	@Override
	public final void run(){
		long now = TimeTool.localTime();
		if(now - time > getWaitTime()){
			try{
				doRun();
			}catch(Throwable t){
				Log.e(TAG, t);
			}
			time = now;
		}
	}

	protected void doRun(){
		if(task != null){
			task.run();
		}
	}

}
