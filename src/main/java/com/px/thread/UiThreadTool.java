/*
 * Static helper for moving work between threads. UI work goes through the UiService installed by
 * setUiService and is silently dropped while none is set. Background work goes to Schedulers
 * pools. Delayed background work waits on one daemon scheduler thread and is then handed to a
 * pool, so that thread only waits and forwards.
 */
package com.px.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class UiThreadTool {
	private static UiService uiService;
	/**
	 * Daemon, so this single timer thread never keeps the JVM alive; since it only forwards tasks,
	 * a long task cannot hold up later timers.
	 */
	private static final ScheduledExecutorService delayScheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "UiThreadTool-delay");
			t.setDaemon(true);
			return t;
		}
	});

	private UiThreadTool() {
	}

	public static void setUiService(UiService uiService) {
		UiThreadTool.uiService = uiService;
	}

	public static void runOnUiThread(Runnable runnable) {
		if (uiService != null) {
			uiService.invokeLater(runnable);
		}
	}
	public static void runOnUiThread(long delay,Runnable runnable) {
		if (uiService != null) {
			// The cast keeps only the low 32 bits of the delay, so only delays up to
			// Integer.MAX_VALUE ms (about 24.8 days) reach the service unchanged.
			uiService.invokeLater((int) delay, runnable);
		}
	}

	public static void runOnUiThread(String thread, long delay, Runnable runnable) {
		if (uiService != null) {
			uiService.invokeLater((int) delay, runnable);
		}
	}

	public static void runOnBackGround(Runnable runnable) {
		Schedulers.io().execute(runnable);
	}

	public static void runOnBackGround(Runnable runnable,String pool) {
		Schedulers.getExecutor(pool).execute(runnable);
	}

	/**
	 * The delay is waited out on a single scheduler thread, then the task is handed to an io thread.
	 */
	public static void runOnBackGround(final long delay, final Runnable task) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				Schedulers.io().execute(task);
			}
		};
		delayScheduler.schedule(delayTask, delay, TimeUnit.MILLISECONDS);
	}
	/**
	 * Waits on the scheduler thread, then hands the task to the named pool, falling back to io if
	 * the name is unknown.
	 */
	public static void runOnBackGround(final long delay, final Runnable task,String pool) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				// The pool is looked up only after the delay, so an executor registered under that
				// name in the meantime is used; an unknown name still falls back to io.
				runOnBackGround(task,pool);
			}
		};
		delayScheduler.schedule(delayTask, delay, TimeUnit.MILLISECONDS);
	}

	public static void runOnBackGround(String thread, final long delay, final Runnable task) {
		runOnBackGround(delay, task);
	}
	public static void runOnBackGround(String thread, final long delay, final Runnable task,String pool) {
		runOnBackGround(delay, task, pool);
	}

	public static boolean isUiThread() {
		if (uiService != null) {
			return uiService.isUiThread();
		}
		// With no service installed, no thread counts as the UI thread.
		return false;
	}

}
