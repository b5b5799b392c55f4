/*
 * Declares the contract for one tunnel connection. It holds a socket and a model object, is bound
 * to a Tunnel, offers register, load-balance, ping and send steps, and reports ping timing and
 * round-trip time.
 */
package com.dianping.nvnetwork.tunnel;

import android.os.Message;

import java.net.Socket;

public interface TunnelConnection {
    int SUCCESS_PING = 1;
    int FAIL_PING = 2;
    Object getModel();
    void setModel(Object o);
    void setSocket(Socket s);
    Socket getSocket();
    void register() throws Exception;
    void loadbalance() throws Exception;
    void ping() throws Exception;
    void send(TunnelRequest r) throws Exception;
    int rtt();
    long getLastPingSendTime();
    long getLastPingRespTime();
    void startPing();
    void setTunnel(Tunnel t);
    void init();
    void close();
    void notifyConnectionMessage(Message msg);
}
