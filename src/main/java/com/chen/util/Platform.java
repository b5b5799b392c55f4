/*
 * Keeps a list of tasks that close runs, answers OS and CPU checks from system properties, and
 * snapshots every thread with its stack into an AccessOut buffer, which dumpThreadInfo reads back
 * and logs. freeTasks is guarded by its own monitor in both addFreeTask and close.
 */
package com.chen.util;

import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * 平台。
 */
public class Platform {
  private static final String TAG = "Platform";

  public static void addFreeTask(final Runnable run) {
    synchronized (freeTasks) {
      freeTasks.add(run);
    }
  }

  public static void close() {
    synchronized (freeTasks) {
      // Tasks run in reverse order of adding. Each is removed after it runs even if it threw, so
      // one failing task does not stop the rest, and the list ends empty.
      for (int i = freeTasks.size() - 1; i >= 0; --i) {
        try {
          freeTasks.get(i).run();
        } catch (Throwable e) {
          Log.e(TAG, e);
        }
        freeTasks.remove(i);
      }
    }
  }

  public static String getOsName() {
    return System.getProperty("os.name");
  }

  /**
   * 是否为 Mac 系统。
   */
  public static boolean isMac() {
    String os = getOsName();
    return os != null && os.toLowerCase().startsWith("mac");
  }

  public static boolean isLinux() {
    String os = getOsName();
    return os != null && os.toLowerCase().contains("linux");
  }

  public static boolean isWindows() {
    String os = System.getProperty("os.name");
    return os != null && os.toLowerCase().contains("windows");
  }

  /** 是不是32位 */
  public static boolean is86() {
    String osName = System.getProperty("os.arch");
    // This matches os.arch values ending in "86", such as x86 or i386; amd64 and x86_64 give
    // false.
    return osName != null && osName.toLowerCase().endsWith("86");
  }

  /** 返回当前所有线程信息 */
  public static AccessOut listThread() {
    final AccessOut out = new AccessOut(10240);
    DataOutputStream dos = new DataOutputStream(out);
    ThreadGroup group = Thread.currentThread().getThreadGroup();
    // Climbs to the top thread group, so that enumerate with recurse set to true reaches every
    // group.
    for (ThreadGroup pg = group; (pg = pg.getParent()) != null; ) {
      group = pg;
    }
    Log.i("Platform-new Thread", "listThread - count = " + (group.activeCount() + 32));
    // The array has 32 spare slots because threads may start between activeCount and enumerate;
    // enumerate drops any threads beyond the array length.
    final Thread[] ts = new Thread[group.activeCount() + 32];
    group.enumerate(ts, true);
    int maxI = 0;
    for (int i = 0; i < ts.length; i++) {
      if (ts[i] != null) {
        maxI = i;
      }
    }
    final int len = maxI + 1;
    try {
      // Each record is laid out as group name, thread name, id and priority, then the stack depth
      // and one UTF line per frame, all after a leading thread count.
      dos.writeInt(len);
      for (int i = 0; i < len; ++i) {
        try {
          Thread t = ts[i];
          dos.writeUTF(t.getThreadGroup().getName());
          dos.writeUTF(t.getName());
          dos.writeLong(t.getId());
          dos.writeInt(t.getPriority());
          StackTraceElement[] st = ts[i].getStackTrace();
          if (st != null) {
            dos.writeInt(st.length);
            for (int j = 0; j < st.length; ++j) {
              dos.writeUTF(st[j].toString());
            }
          } else {
            dos.writeInt(0);
          }
        } catch (Throwable e) {}

      }

    } catch (Throwable e) {}

    return out;
  }

  public static void dumpThreadInfo() {
    AccessOut out = listThread();
    // The buffer just written is read back from here. ThreadInfo.readData parses one record per
    // thread, and a false return stops the loop.
    Log.d(TAG, "dumpThreadInfo=%s", BASE64.encode(out.toGzip()));
    if (out.size() <= 0) {
      return;
    }
    try {
      int count = out.readInt();
      ThreadInfo ti = new ThreadInfo();
      StringBuilder sb = new StringBuilder(1024);
      for (int i = 0; i < count; ++i) {
        if (!ti.readData(out)) {
          break;
        }
        sb.setLength(0);
        sb.append("\n").append(i).append(". 组名：").append(ti.getGroupName()).append(" 线程名：")
            .append(ti.getName()).append("线程ID：").append(ti.getId()).append(" 优先级：")
            .append(ti.getPri()).append("\n");
        String[] stacks = ti.getStacks();
        if (stacks != null) {
          for (int j = 0; j < stacks.length; ++j) {
            sb.append(stacks[j]).append("\n");
          }
        }
        Log.d(TAG, "%s", sb.toString());
      }
    } catch (Throwable e) {
      Log.e(TAG, e);
    }
  }

  private static final ArrayList<Runnable> freeTasks = new ArrayList<>(32);
}
