/*
 * A Runnable that can be told its thread, report a thread name, and be stopped.
 */
package com.chen.util.thread;

/**
 *运行任务
 *
 */
public interface RunTask extends Runnable {

	public void setThread(Thread t);

	public String getThreadName();

	public void stop();
}
