/*
 * Keeps a name-to-Executor registry, filled in the static block with a bounded io pool and a
 * newThread executor that starts a fresh thread for each task. getExecutor falls back to the io
 * pool for unknown names, and addExecutor can register more pools under new names.
 */
package com.px.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Schedulers {

	/**
	 * The pool keeps 10 core threads and adds threads up to 30 only once its 10-slot queue is
	 * full; with 30 busy threads and a full queue, the default AbortPolicy rejects the task with
	 * RejectedExecutionException.
	 */
	private static final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(10, 30, 60L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(10), new NameThreadFactory("io-"));

    private static final Map<String, Executor> executorMap=new HashMap<String, Executor>();
	private static Executor newThreadExecutor;
    static{
		executorMap.put("io", ioExecutor);
		newThreadExecutor=new Executor() {
			private final ThreadFactory threadFactory=new NameThreadFactory("newThread-");
			@Override
			public void execute(Runnable command) {
				threadFactory.newThread(command).start();
			}
		};
		executorMap.put("newThread", newThreadExecutor);
		// Lets core threads exit too after 60 idle seconds, so an idle pool can shrink to zero
		// threads.
		ioExecutor.allowCoreThreadTimeOut(true);
	}

	private Schedulers() {
	}

	// 可能找不到,用io
	public static Executor getExecutor(String name) {
		Executor executor=executorMap.get(name);
		if(executor==null){
			return io();
		}
		return executor;
	}
	public static synchronized void addExecutor(String name,Executor executor){
		executorMap.put(name, executor);
	}

	public static Executor io() {
		return ioExecutor;
	}
	public static Executor newThread() {
		return newThreadExecutor;
	}

}
