/*
 * A bounded worker pool. addTask gives a task to an idle worker, starts a new WorkThread while the
 * pool is under maxSize, or otherwise queues the task. Workers pull queued tasks with getTask.
 * When none remain, a worker reports itself idle through workerWait, sleeps keepTime and, if
 * nothing arrives, leaves through removeWorker. freeSize counts idle workers and, like the queue
 * and the worker list, is changed only under the pool's own lock.
 */
package com.chen.util.thread;

import com.chen.util.Log;

import java.util.LinkedList;

public class ThreadPool {
	private static final String TAG = "ThreadPool";

	private int freeSize = 0;
	private final LinkedList<Runnable> tasks;
	private final LinkedList<WorkThread> workers;
	private int maxSize;
	private final long keepTime;
	private int workerId = 0;
	private final String name;
	private boolean end = false;

	/**
	 * Values below 1 are raised to 1, so ThreadPool(0, 0) allows one worker that stays idle for 1
	 * ms.
	 */
	public ThreadPool(int size, long keepms, String name){
		if(keepms < 1){
			keepms = 1;
		}
		if(size < 1){
			size = 1;
		}
		this.maxSize = size;
		this.keepTime = keepms;
		tasks = new LinkedList<Runnable>();
		workers = new LinkedList<WorkThread>();
		this.name = name;
	}

	public ThreadPool(int size, long keepms){
		this(size, keepms, "");
	}

	public int getTaskSize(){
		return tasks.size();
	}

	public int getWorkerSize(){
		return workers.size();
	}

	public int getFreeSize(){
		return freeSize;
	}

	public void addTask(Runnable task){
		if(end){
			return;
		}
		synchronized(this){
			int count = workers.size();
			// acceptTask can still refuse a worker that is mid-run or already holds a task, so the
			// task then goes to the queue for getTask.
			if(freeSize > 0){
				WorkThread s = null;
				boolean ok = false;
				for(int i = 0; i < count; i++){
					s = workers.get(i);
					if(s.acceptTask(task)){
						ok = true;
						break;
					}else{
						s = null;
					}
				}
				if(ok){
					freeSize--;
				}else{
					Log.e(TAG, "err Task not accepted");
					tasks.add(task);
				}
			}else if(count < maxSize){
				// The new worker runs this task from its constructor argument; it is not idle, so
				// freeSize is left unchanged.
				WorkThread worker = new WorkThread(this, task);
				worker.setName(name + "-worker-" + (++workerId));
				workers.add(worker);
				worker.start();
			}else{
				tasks.add(task);
			}
		}
	}

	public void workerWait(){
		synchronized(this){
			freeSize++;
		}
	}

	public long getKeepTime(){
		return this.keepTime;
	}

	public Runnable getTask(){
		Runnable task = null;
		synchronized(this){
			if(tasks.size() > 0){
				task = tasks.removeFirst();
			}
		}
		return task;
	}

	/**
	 * Reached from WorkThread after workerWait, so the decrement undoes that worker's idle count.
	 */
	void removeWorker(WorkThread worker){
		synchronized(this){
			this.freeSize--;
			this.workers.remove(worker);
		}
	}

	public void endAllWorker(){
		synchronized(this){
			int size = workers.size();
			WorkThread s = null;
			for(int i = 0; i < size; i++){
				s = workers.get(i);
				s.end();
			}
		}
	}

	public void addTask(StateRunnable task, int action){
		addTask(new SafeStateRunnable(task, action));
	}

	public void addTask(ArgumentRunnable task, int action, Object[] args){
		addTask(new SafeArgumentRunnable(task, action, args));
	}

	public int getMaxSize(){
		return maxSize;
	}

	public void setMaxSize(int maxSize){
		this.maxSize = maxSize;
	}

	/**
	 * Each worker calls this on every loop pass; after setMaxSize lowers the limit, the calling
	 * worker is dropped from the list.
	 */
	public void checkMax(WorkThread worker){
		synchronized(this){
			if(workers.size() > maxSize){
				this.freeSize--;
				this.workers.remove(worker);
			}
		}
	}

	public boolean isBusy(){
		if(tasks.size() > 0){
			return true;
		}
		synchronized(this){
			int count = workers.size();
			boolean isBusy = false;
			for(int i = 0; i < count; i++){
				if(workers.get(i).isBusy()){
					isBusy = true;
					break;
				}
			}
			return isBusy;
		}
	}

	public void clearTask(){
		synchronized(this){
			tasks.clear();
		}
	}

	public boolean isEnd(){
		return end;
	}

	/**
	 * end only makes addTask ignore new tasks; endAllWorker is what stops the workers.
	 */
	public void setEnd(boolean end){
		this.end = end;
	}

}
