/*
 * A task whose run returns an int status; DONE and RETRY are the codes it declares.
 */
package com.chen.util.thread;

/**
 * 带返回值的线程任务
 *
 */
public interface IntRetRunnable {

	public final static int DONE = 1;
	public final static int RETRY = 2;
	
	int run();
	
}
