/*
 * Callback reporting a command string together with an integer status code.
 */
package com.dianping.networklog;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
