/*
 * Logs memory info each time it runs, but TimeTask lets that happen only after more than 20000 ms
 * since the last run.
 */
package com.chen.util.thread;

import com.chen.util.DebugTool;

/**
 * JVM 信息打印任务，间隔20秒打印一次
 * 
 */
public class PrintJvmInfoTask extends TimeTask {

	public PrintJvmInfoTask() {
		super(null, 20 * 1000);
	}

	@Override
	protected void doRun() {
		DebugTool.printMemoryInfo("PrintJvmInfoTask");
	}

}
