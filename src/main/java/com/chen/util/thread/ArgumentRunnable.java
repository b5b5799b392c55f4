package com.chen.util.thread;

/**
 *线程封装
 *
 */
public interface ArgumentRunnable{

	/**
	 * 执行任务
	 *
	 * @param action    动作编码
	 * @param args      参数
	 *
	 */
	public void run(int action, Object[] args);

}
