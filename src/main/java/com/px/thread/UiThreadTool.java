package com.px.thread;

import com.chen.util.IOTool;

/**
 * Static facade over the installed UiService and the Schedulers pools.
 */
public class UiThreadTool {
	private static UiService uiService;

	private UiThreadTool() {
	}

	public static void setUiService(UiService uiService) {
		UiThreadTool.uiService = uiService;
	}

	/**
	 * Before setUiService is called, UI tasks are silently dropped.
	 */
	public static void runOnUiThread(Runnable runnable) {
		if (uiService != null) {
			uiService.invokeLater(runnable);
		}
	}
	public static void runOnUiThread(long delay,Runnable runnable) {
		if (uiService != null) {
			// Casting to int wraps delays above Integer.MAX_VALUE into wrong or negative values.
			uiService.invokeLater((int) delay, runnable);
		}
	}

	/**
	 * The thread argument is ignored; this behaves like the two-argument overload.
	 */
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
	 * The delay is spent sleeping on an io thread, which holds one pool thread for the whole wait.
	 */
	public static void runOnBackGround(final long delay, final Runnable task) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				IOTool.safeSleep(delay);
				task.run();
			}
		};
		Schedulers.io().execute(delayTask);
	}
	/**
	 * Sleeps on an io thread, then hands the task to the named pool, falling back to io if the
	 * name is unknown.
	 */
	public static void runOnBackGround(final long delay, final Runnable task,String pool) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				IOTool.safeSleep(delay);
				runOnBackGround(task,pool);
			}
		};
		Schedulers.io().execute(delayTask);
	}

	/**
	 * The thread argument is ignored.
	 */
	public static void runOnBackGround(String thread, final long delay, final Runnable task) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				IOTool.safeSleep(delay);
				task.run();
			}
		};
		Schedulers.io().execute(delayTask);
	}
	public static void runOnBackGround(String thread, final long delay, final Runnable task,String pool) {
		final Runnable delayTask=new Runnable() {
			@Override
			public void run() {
				IOTool.safeSleep(delay);
				runOnBackGround(task,pool);
			}
		};
		Schedulers.io().execute(delayTask);
	}

	/**
	 * Returns false whenever no UiService has been installed.
	 */
	public static boolean isUiThread() {
		if (uiService != null) {
			return uiService.isUiThread();
		}
		return false;
	}

}
