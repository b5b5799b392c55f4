/*
 * Starts each task on its own new thread, wrapping StateRunnable and ArgumentRunnable tasks so
 * their throwables are logged, and counts the calls to each overload. It also tests for the AWT
 * thread by name and logs every thread's stack under its thread group name.
 */
package com.chen.util.thread;

import com.chen.util.Log;

/**
 * 线程工具
 * 
 */
public class ThreadTool {

	private static final String TAG = "ThreadTool";

	private static final Object LOCK = new Object();
	
	/**
	 * Call counters for each overload, incremented under LOCK: scount for Runnable, stcount for
	 * StateRunnable and sacount for ArgumentRunnable.
	 */
	public static int scount = 0;
	public static int stcount = 0;
	public static int sacount = 0;
	
	/**
	 * 执行
	 * 
	 * @param runnable 任务
	 * @return  线程
	 *  
	 */
	public static Thread excute(final Runnable runnable) {
		synchronized (LOCK) {
			scount++;
		}
		Log.i(TAG,"excute(final Runnable runnable)");
		final Thread t = new Thread(new SafeRunnable(runnable));
		t.start();
		return t;
	}
	
	/**
	 * 执行
	 * 
	 * @param srun StateRunnable
	 * @param action 动作编码
	 * @return Thread
	 *  
	 */
	public static Thread excute(StateRunnable srun, final int action) {
		synchronized (LOCK) {
			stcount++;
		}
		Log.i(TAG,"excute(StateRunnable srun, int action)");
		final Thread t = new Thread(new SafeStateRunnable(srun, action));
		t.start();
		return t;
	}
	
	/**
	 * 执行
	 * 
	 * @param arun ArgumentRunnable
	 * @param action 动作编码
	 * @param args 参数
	 * @return Thread
	 *  
	 */
	public static Thread excute(final ArgumentRunnable arun,
			final int action, final Object...args) {
		synchronized (LOCK) {
			sacount++;
		}
		Log.i(TAG,"excute(final ArgumentRunnable arun, final int action, final Object... args)");
		final Thread t = new Thread(new SafeArgumentRunnable(arun, action, args));
		t.start();
		return t;
	}
	
	public static boolean isUIThread(){
		Thread current = Thread.currentThread();
		String name = current.getName();
		// Matches any thread whose name starts with "AWT", such as the event queue thread
		// "AWT-EventQueue-0".
		if(name.startsWith("AWT")){
			return true;
		}
		return false;
	}
	
	public static void checkUIThread(){
		if(!isUIThread()){
			throw new RuntimeException("need run in ui Thread");
		}
	}
	
	public static void dumpThread(String tag) {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		ThreadGroup topGroup = group;

		/* 遍历线程组树，获取根线程组 */
		while (group != null) {
			topGroup = group;
			group = group.getParent();
		}
		/* 在激活的线程数上预留余量 */
		int estimatedSize = topGroup.activeCount() + 32;
		Thread[] slackList = new Thread[estimatedSize];

		/* 获取根线程组的所有线程 */
		topGroup.enumerate(slackList, true);
		
		StringBuilder sb = new StringBuilder(1024);
		for (int i = 0; i < slackList.length; i++) {
			Thread thread = slackList[i];
			if(thread == null){
				continue;
			}
			sb.append(thread.getThreadGroup().getName());
			sb.append("->").append(thread.getName()).append("\n");
			StackTraceElement[] steArr = thread.getStackTrace();
			if(steArr != null){
				for (int j = 0; j < steArr.length; j++) {
					StackTraceElement ste = steArr[j];
					sb.append(ste).append("\n");
				}
			}
			// Logs one entry per thread, then clears the builder for the next thread.
			Log.d(tag, "\n%s", sb);
			sb.setLength(0);
		}
	}
	
}
