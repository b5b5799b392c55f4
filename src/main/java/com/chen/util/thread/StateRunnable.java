package com.chen.util.thread;

/**
 * 基础任务，不带参数
 * 
 * 
 */
public interface StateRunnable{

	/**
	 * 执行任务
	 * 
	 * @param action 动作编码
	 *  
	 */
	public void run(int action);

}
