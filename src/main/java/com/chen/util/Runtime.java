/*
 * Keeps a lock-guarded, shared list of cleanup tasks, which close runs newest first and then
 * empties. Two helpers test JVM system properties for the OS name and the CPU architecture.
 */
package com.chen.util;

import java.util.ArrayList;

public class Runtime {

	private static final String TAG = "Runtime";

	private static final ArrayList<Runnable> freeTasks = new ArrayList<>(32);

	public static void addFreeTask(Runnable task) {
		synchronized (freeTasks) {
			freeTasks.add(task);
		}
	}

	public static void close() {
		synchronized (freeTasks) {
			// Walking backwards runs tasks in reverse order of registration; a task that throws is
			// logged and still removed, so one failure doesn't stop the rest.
			for (int i = freeTasks.size() - 1; i >= 0; --i) {
				try {
					Runnable task = freeTasks.get(i);
					task.run();
				} catch (Throwable e) {
					Log.e(TAG, e);
				}
				freeTasks.remove(i);
			}
		}
	}

	public static boolean isMac() {
		String sysName = System.getProperty("os.name");
		if (sysName != null) {
			sysName = sysName.toLowerCase();
			return sysName.startsWith("mac");
		}
		return false;
	}

	public static boolean is86() {
		String archName = System.getProperty("os.arch");
		if (archName != null) {
			archName = archName.toLowerCase();
			// Matches any arch name ending in 86, e.g. "x86" or "i386"; "amd64" and "x86_64" give
			// false.
			return archName.endsWith("86");
		}
		return false;
	}
}
