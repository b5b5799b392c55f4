package com.chen.util;

import java.net.Socket;

/**
 * Server polls end before and after each accept, passes each socket to onAccept, and calls
 * onRunEnd once its loop stops.
 */
public interface ServerCallback {

  /** 判断服务器是否结束。 */
  public boolean end();

  /**
   * 当一个用户连接上来。
   * @param s
   */
  public void onAccept(Server se, Socket s);

   public void onRunEnd(Server server);
}
