/*
 * Services the host gives to event processors: type and platform checks, storage paths, cloud
 * clients and a place to register remote sockets.
 */
package com.cm.process;

import com.cm.pos.CmClient;

import java.nio.channels.SocketChannel;

public interface CmEventContext {
    int getType();

    String getDbRootDir();
    CmClient connCmCloud(String flag);

    String getDBPath();

    String getLogPath();
    void addRemoteConn(SocketChannel socket);

    boolean isQuited();

    boolean isAndroid();
}
