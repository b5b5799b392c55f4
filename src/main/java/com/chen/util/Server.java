/*
 * Runs an accept loop on a given ServerSocket and hands each accepted socket to a ServerCallback.
 * The loop stops when the callback reports end, the socket closes or a runtime error occurs; then
 * the socket is closed, the optional thread pool is ended and onRunEnd is called. The pool exists
 * only after createThreadPool, and stop checks for it.
 */
package com.chen.util;

import com.chen.util.thread.ThreadPool;

import java.io.Closeable;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 服务器。
 */
public class Server implements Runnable, Closeable {
  private static final String TAG = "Server";

  /** 获取线程池。 */
  public ThreadPool getTp() {
    return tp;
  }

  public Server(ServerSocket sv, ServerCallback callback, int id, String threadName) {
    super();
    this.sv = sv;
    this.callback = callback;
    this.id = id;
    this.threadName = threadName;
  }

  /**
   * 获取Id。
   *
   * @return
   */
  public int getId() {
    return id;
  }

  /**
   * 设置Id。
   *
   * @param id
   */
  public void setId(int id) {
    this.id = id;
  }

  /** 创建线程池 */
  public void createThreadPool(int count, long timeout) {
    tp = new ThreadPool(count, timeout, threadName);
  }

  /** 停止监听 */
  public void stop() {
    try {
      if (!sv.isClosed()) {
        sv.close();
      }
    } catch (IOException e) {
      Log.e(TAG, e);
    }
    if (tp != null) {
      tp.endAllWorker();
    }
  }

  public ServerCallback getCallback() {
    return callback;
  }

  @Override
  public void run() {
    Thread.currentThread().setName(threadName);

    int connId = 0;
    Socket s = null;
    try {
      while (!callback.end()) {
        try {
          s = sv.accept();
          // end is checked again after accept returns, because accept may block for a long time. A
          // socket accepted after the end is closed without onAccept.
          if (callback.end()) {
            s.close();
            break;
          }
          // connId counts the connections accepted in this run and is used only in the log line.
          ++connId;
          Log.i(TAG, "%d %d 创建一个连接,IP地址为%s:%d 编号为%d", id, sv.getLocalPort(), s.getInetAddress().getHostAddress(),
              s.getPort(), connId);
          // An IOException from accept or onAccept is ignored and the loop goes on unless the
          // server socket is closed. A RuntimeException is logged and ends the loop.
          callback.onAccept(this, s);
        } catch (IOException e) {
          if (sv.isClosed()) {
            break;
          }
        } catch (RuntimeException e) {
          Log.e(TAG, e);
          break;
        }
      }
      // After the loop ends, by break or by end(), the listen socket is closed and the pool
      // workers are ended before onRunEnd is called.
      stop();
      Log.i(TAG, "end " + threadName);
      callback.onRunEnd(this);
    } catch (Throwable e) {
      Log.e(TAG, e);
    }
  }

  private final ServerSocket sv;

  /** 回调 */
  private final ServerCallback callback;

  /** Id */
  private int id;

  private final String threadName;
  private ThreadPool tp;

  @Override
  public void close() throws IOException {
    stop();
  }
}
