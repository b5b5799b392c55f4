/*
 * A pool worker that runs its own task, then keeps taking tasks from the pool queue. When none is
 * left it marks itself idle, sleeps for the pool's keep time and removes itself, unless acceptTask
 * handed it a task in the meantime. The interrupt from acceptTask cuts the sleep short.
 */
package com.chen.util.thread;

import com.chen.util.IOTool;
import com.chen.util.Log;

import java.io.Closeable;

public class WorkThread extends Thread {

	private static final String TAG = "WorkThread";

	public static int count = 0;

	private static final Object LOCK = new Object();
	private boolean working = false;
	private boolean end = false;
	private volatile Runnable task = null;
	private final ThreadPool pool;

	public WorkThread(ThreadPool pool_, Runnable task_){
		this.pool = pool_;
		this.task = task_;
		synchronized(LOCK){
			count++;
		}
	}

	/**
	 * Refuses while running or while holding an unrun task; the interrupt wakes the idle sleep so
	 * the loop picks up the new task.
	 */
	public synchronized boolean acceptTask(Runnable t){
		if(working){
			return false;
		}
		if(task != null){
			return false;
		}
		if(t != null){
			this.task = t;
			interrupt();
			return true;
		}
		return false;
	}

	public void end(){
		end = true;
		interrupt();
		if(this.task != null){
			if(task instanceof Closeable){
				IOTool.safeClose((Closeable)task);
			}
		}
	}

	@Override
	public void run(){
		Runnable t = null;
		final long keepTime = pool.getKeepTime();
		while(!end){
			if(task == null){
				t = pool.getTask();
			}else{
				t = task;
			}
			if(t != null){
				working = true;
				task = t;
			}
			pool.checkMax(this);
			if(t != null){
				try{
					t.run();
				}catch(Throwable t1){
					Log.e(TAG, t1);
				}
				task = null;
			}else{
				pool.workerWait();
				// Clearing working and task under this object's lock is what lets acceptTask hand
				// over a task from this point on.
				synchronized(this){
					task = null;
					working = false;
				}
				try{
					Thread.sleep(keepTime);
				}catch(Exception e1){
					// 被分配新任务时会被中断，继续循环执行
					continue;
				}
				synchronized(this){
					if(task != null){
						// Accepted after the sleep ended: the interrupt from acceptTask is still pending
						// and is cleared, so the task does not run interrupted.
						Thread.interrupted();
						continue;
					}
					// Set before leaving so that acceptTask refuses tasks while the worker removes
					// itself.
					working = true;
				}
				pool.removeWorker(this);
				break;
			}
		}
	}

	public boolean isBusy(){
		return this.working || this.task != null;
	}

}
