/*
 * Runs one socket-backed tunnel connection. Outgoing packets are framed by a SecureProtocol
 * writer, and a reader thread dispatches incoming packets by their flag. The expected order is
 * setTunnel and setSocket, then init to start the "tunnel_in" reader, then startPing. startPing
 * registers with the SocketSecureManager, may start its handshake, and launches a heartbeat thread
 * that wakes every 30 seconds. Register, load-balance, device-info, HTTP, shark and handshake
 * packets all end in one synchronized write on the shared output stream. Ping timestamps are
 * shared between the ping thread and the reader to compute rtt and detect timeouts, and close
 * reports failCode to the tunnel once.
 */
package com.dianping.nvnetwork.tunnel.impl;

import android.os.Message;
import android.text.TextUtils;

import com.dianping.networklog.NetWorkLog;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.tunnel.BlackWhiteList;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureCell;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvnetwork.tunnel.Tunnel;
import com.dianping.nvnetwork.tunnel.TunnelConnection;
import com.dianping.nvnetwork.tunnel.TunnelRequest;
import com.dianping.nvnetwork.tunnel.TunnelResponse;
import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol;
import com.dianping.nvnetwork.tunnel.tool.SecureTools;
import com.dianping.nvnetwork.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SocketSecureCell as well as TunnelConnection so the SocketSecureManager can send
 * handshake packets through writeSecure and receive this connection in handlerSecureProtocol
 * calls.
 */
public class SecureTunnelConnection implements TunnelConnection,SocketSecureCell {

    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private Tunnel tunnel;
    private Object tag;
    /**
     * -1 means no failure reason is recorded yet. The reader thread stores a specific code (-156,
     * -160, -167, -168) before it calls close, and close replaces -1 with -152, so a specific code
     * wins.
     */
    private int failCode = -1;
    private Exception error;
    /**
     * Set by ping. Zero means no ping was ever sent, and rtt then reports Integer.MAX_VALUE.
     */
    private long lastPingSendTime;
    /**
     * Set by the reader thread when a flag 0 packet arrives. While it is older than
     * lastPingSendTime, a ping is outstanding.
     */
    private long lastPingRespTime;
    private long lastPingRtt;
    private String headers;
    /**
     * Keeps init from starting a second reader thread on the same connection.
     */
    private boolean isInit;
    private Thread pingThread;

    /**
     * Volatile because close is usually called from the reader or ping thread, and the ping loop
     * must see the change.
     */
    private volatile boolean close;

    /**
     * One framer shared by every sender. It is only used inside the synchronized write, so frames
     * from different threads are not interleaved.
     */
    private  SecureProtocol protocolWrite;

    /**
     * Created per connection. startPing adds this cell as a handler and close removes it.
     */
    private SocketSecureManager secureManager;

    public SecureTunnelConnection() {
        headers = "{}";
        isInit = false;
        pingThread = null;
        close = false;

        // Forwards logging to the outer instance, which delegates to the tunnel, so the tunnel
        // must be set before anything logs.
        protocolWrite = new SecureProtocol() {
            @Override
            public boolean loggable() {
                return SecureTunnelConnection.this.loggable();
            }

            @Override
            public void log(String string) {
                SecureTunnelConnection.this.log(string);
            }
        };

        secureManager = SocketSecureManager.newInstance();
        // The B2 key signing setting is read from the global config once, here, and passed to this
        // connection's manager.
        secureManager.enableSignB2key(NVGlobalConfig.instance().isSignB2key());
    }

    @Override
    public void close() {
        // Checking and then setting the volatile flag makes repeated calls do nothing after the
        // first, so every failure path can call close freely.
        if (!close) {
            close = true;
            if (pingThread != null) {
                // Wakes the ping thread from its 30-second sleep so its loop sees close and exits
                // without sending another ping.
                pingThread.interrupt();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any exception here, including one from a socket that was never set, is swallowed so
            // the tunnel is still notified below.
            try {
                secureManager.removeSocketSecureHandler(this);
                socket.close();
            } catch (Exception e) {

            }
            // Example: a ping timeout closes without setting failCode, so the tunnel receives
            // -152, while a reader IOException has already set -156, which is kept.
            if (this.failCode == -1) {
                this.failCode = -152;
            }
            // postBroke is followed by a what = 2 notify message. Both need a non-null tunnel.
            tunnel.postBroke(this, failCode);
            Message message = new Message();
            message.what = 2;
            tunnel.postNotifyMessage(this, message);
        }
    }

    @Override
    public int rtt() {
        // Three cases. No ping sent gives MAX_VALUE. With an outstanding ping, e.g. send 5000,
        // response 1040, last rtt 40, now 5300, the result is max(40, 300) = 300, so rtt grows
        // with the wait and never drops below the last measurement. Otherwise, e.g. send 1000 and
        // response 1040, it is 40. Each case is clamped before the int cast.
        if (lastPingSendTime == 0) {
            return Integer.MAX_VALUE;
        } else if ((lastPingRespTime - lastPingSendTime) < 0) {
            long offset = timestamp() - lastPingSendTime;
            return (int) Math.min(Integer.MAX_VALUE, Math.max(lastPingRtt,offset));
        } else {
            return (int) Math.min(Integer.MAX_VALUE, lastPingRespTime - lastPingSendTime);
        }
    }

    @Override
    public void notifyConnectionMessage(Message message) {
        // Only what = 150 is handled. message.obj must be a byte array; a cast failure is caught
        // and the message dropped, while a write failure closes the connection.
        if (message!=null && message.what == 150) {
            SecureProtocolData secureProtocolData = new SecureProtocolData();
            boolean handleResult = true;
            try {
                byte [] shark = (byte[]) message.obj;
                secureProtocolData.flag = 150;
                // Marked secure whenever isPassEncrypt returns true, which this class's
                // implementation does unconditionally.
                secureProtocolData.isSecure = isPassEncrypt();
                secureProtocolData.source = shark;
            }catch (Exception e) {

                e.printStackTrace();
                handleResult = false;
            }
            if (handleResult) {
                try {
                    write(secureProtocolData);
                } catch (IOException e) {
                    close();
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public String toString() {
        // Used as the prefix in log(), so it needs the socket to be set. It falls back to the
        // socket's own string when no remote address is known.
        SocketAddress address = socket.getRemoteSocketAddress();
        return address == null ? socket.toString() : address.toString();
    }

    @Override
    public void ping() throws Exception {
        // The send time is recorded before the write, so a ping counts as outstanding even if the
        // write then throws.
        this.lastPingSendTime = timestamp();
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.HEARTBEAT.getType();
        write(secureProtocolData);
    }

    @Override
    public void register() throws Exception {
        // Builds an object with unquoted keys by hand, leaving out t when the token is null.
        // Example: dpid "abc", no token, version "9" gives {d:"abc",b:"1",v:"9"}.
        StringBuilder value = new StringBuilder();
        value.append("{d:\"");
        value.append(tunnel.getDpid());
        value.append("\",");
        String token = tunnel.getToken();
        if (token != null) {
            value.append("t:\"");
            value.append(token);
            value.append("\",");
        }
        value.append("b:\"1\",");
        value.append("v:\"");
        value.append(tunnel.getVersion());
        value.append("\"");
        value.append("}");
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        secureProtocolData.flag = SecureProtocol.DataPacketType.REGISTER.getType();
        secureProtocolData.securePayload = value.toString();
        write(secureProtocolData);
    }

    @Override
    public void startPing() {
        // The null check starts the handler registration, notify message and ping thread only
        // once, but submitDeviceInfo below runs on every call.
        if (pingThread == null) {
            secureManager.addSocketSecureHandler(this);
            Message message = new Message();
            message.what = 1;
            tunnel.postNotifyMessage(this, message);
            // Starts the handshake only if the manager is not already encrypted, so a second
            // startPing does not restart it.
            if (!secureManager.isEncrypted() && isPassEncrypt()) {
                secureManager.init();
            }
            pingThread = new Thread(new Runnable() {
                public void run() {
                    // On each wake, either judge the outstanding ping or send a new one, never
                    // both. If defaultClientTimeout is 0 or less, an unanswered ping never times
                    // out and no further ping is sent.
                    while (!close) {
                        try {
                            Thread.sleep(30 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (lastPingSendTime > lastPingRespTime) {
                            // Example: timeout 15000 and no reply; at the next wake 30000 ms have
                            // passed, which is more than 15000, so the timeout is reported and the
                            // connection closed.
                            if (tunnel.defaultClientTimeout() > 0 && timestamp() - lastPingSendTime > tunnel.defaultClientTimeout()) {
                                // Stays empty if the remote address can't be read, so the monitor
                                // call below still runs.
                                String remoteHost = "";
                                try {
                                    remoteHost = socket.getInetAddress().getHostAddress();
                                } catch (Exception e) {
                                }
                                Log.d("Tunnel ping timeout~");
                                // This path sets no failCode, so the close below reports -152 to
                                // the tunnel while the monitor records -158.
                                NVGlobal.monitorService().pv3(0L, "ping_timeout", 0, 1, -158, 0, 0, 0, remoteHost);
                                close();
                            }
                            continue;
                        }
                        try {
                            Log.d("Tunnel start ping~.");
                            ping();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed heartbeat write is treated as a dead connection.
                            close();
                        }
                    }
                }
            });
            pingThread.start();
        }
        submitDeviceInfo();
    }

    /**
     * Sends app id, version, platform 1, and unionid as a DISTRIBUTION_REQUEST. A JSON error only
     * skips the packet, while an I/O error closes the connection.
     */
    private void submitDeviceInfo() {
        try {
            JSONObject msg = new JSONObject();
            msg.put("i", NVGlobal.appId());
            msg.put("v", NVGlobal.appVersion());
            msg.put("p", 1);// 1是android
            msg.put("u", NVGlobal.unionid());
            SecureProtocolData protocolData = new SecureProtocolData();
            protocolData.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
            protocolData.securePayload = msg.toString();
            write(protocolData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }

    @Override
    public void loadbalance() throws Exception {
        // Builds the same d/t/b/v body as register but sends it under the DISTRIBUTION_REQUEST
        // flag.
        StringBuilder value = new StringBuilder();
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        value.append("{d:\"");
        value.append(tunnel.getDpid());
        value.append("\",");
        String token = tunnel.getToken();
        if (token != null) {
            value.append("t:\"");
            value.append(token);
            value.append("\",");
        }
        value.append("b:\"1\",");
        value.append("v:\"");
        value.append(tunnel.getVersion());
        value.append("\"");
        value.append("}");
        secureProtocolData.flag = SecureProtocol.DataPacketType.DISTRIBUTION_REQUEST.getType();
        secureProtocolData.securePayload = value.toString();
        write(secureProtocolData);
    }

    @Override
    public void send(TunnelRequest request) throws Exception {
        // A request that needs encryption is refused through postNoSecure before the handshake has
        // completed, and nothing is written.
        if (request.isNeedEncrypt && !secureManager.isEncrypted()) {
            this.tunnel.postNoSecure(request.id);
            return;
        }
        SecureProtocolData secureProtocolData = new SecureProtocolData();
        boolean isSupportSecure = isPassEncrypt();
        // Starts the handshake lazily on the first send. The current request still goes out, since
        // only requests that need encryption were refused above.
        if (!secureManager.isEncrypted() && isSupportSecure) {
            secureManager.init();
        }
        JSONObject msg = new JSONObject();
        msg.put("m", request.method);
        // Missing request headers become an empty object so the h key is always present.
        msg.put("h", request.headers == null ? new JSONObject() : request.headers);
        msg.put("u", request.url);
        msg.put("i", request.id);
        // A per-request timeout wins over the tunnel's server default, and t is left out when both
        // are 0 or less. Example: request timeout 0 and server default 10000 give t = 10000.
        if (request.timeout > 0) {
            msg.put("t", request.timeout);
        } else if (tunnel.defaultServerTimeout() > 0) {
            msg.put("t", tunnel.defaultServerTimeout());
        }

        secureProtocolData.flag = SecureProtocol.DataPacketType.HTTP_REQUEST.getType();
        secureProtocolData.securePayload = msg.toString();
        secureProtocolData.isSecure = isSupportSecure;
        secureProtocolData.id = request.id;
        secureProtocolData.source = request.buffer;
        secureProtocolData.zip = request.zip;
        write(secureProtocolData, request);
    }




    /**
     * The encryption check reads isSecure after SecureTools.createProtocolData has built the
     * packet. A request that needs encryption but ends up not secure gets a local -146 response
     * instead of being sent.
     */
    private void write(SecureProtocolData secureProtocolData, TunnelRequest request) throws IOException {

        SecureTools.createProtocolData(secureProtocolData);
        if (request.isNeedEncrypt && !secureProtocolData.isSecure) {
            TunnelResponse response = new TunnelResponse();
            response.id = request.id;
            response.statusCode = -146;
            this.tunnel.postResponse(response);
        } else {
            write(secureProtocolData.flag, secureProtocolData.payload, secureProtocolData.array, secureProtocolData.isSecure,secureProtocolData.totalLength,secureProtocolData.noSecureLength);
        }
    }

    /**
     * Used for control packets, with no per-request encryption check.
     */
    private void write(SecureProtocolData secureProtocolData) throws IOException {
        SecureTools.createProtocolData(secureProtocolData);
        write(secureProtocolData.flag, secureProtocolData.payload, secureProtocolData.array, secureProtocolData.isSecure,secureProtocolData.totalLength,secureProtocolData.noSecureLength);
    }

    /**
     * Synchronized on this, so the ping thread, reader handlers, request senders and the secure
     * manager never interleave frames. The output stream is fetched lazily if setSocket could not
     * get it.
     */
    private synchronized void write(int flag, String payload, byte[] data, boolean isSecure,int totalLength,int noSecureLength) throws IOException {
        if (outputStream == null) {
            outputStream = socket.getOutputStream();
        }
        protocolWrite.write(outputStream, flag, payload, data, isSecure,totalLength,noSecureLength);
    }



    /**
     * loggable, log and timestamp all delegate to the tunnel and need it to be set.
     */
    private boolean loggable() {
        return tunnel.loggable();
    }

    private void log(String message) {
        tunnel.log(this + " " + message);
    }

    private long timestamp() {
        return tunnel.timestamp();
    }

    @Override
    public void init() {
        // Silently does nothing until both socket and tunnel are set. isInit stays false in that
        // case, so a later call can still start the reader.
        if (this.isInit || this.socket == null || this.tunnel == null) {
            return;
        }
        this.isInit = true;

        // receiving part
        Thread th = new Thread("tunnel_in") {
            // The reader has its own SecureProtocol, separate from protocolWrite, so reading never
            // touches the writer's framer.
            private SecureProtocol protocolRead = new SecureProtocol() {
                @Override
                public boolean loggable() {
                    return SecureTunnelConnection.this.loggable();
                }

                @Override
                public void log(String string) {
                    SecureTunnelConnection.this.log(string);
                }
            };
            @Override
            public void run() {
                try {
                    if (inputStream ==null) {
                        inputStream = socket.getInputStream();
                    }
                    // Socket.isConnected stays true once connected, so in practice the loop ends
                    // on a null or -1 read, an exception, or the decode-failure return. The
                    // finally block closes the connection in every case.
                    while (socket.isConnected()) {
                        SecureProtocolData secureProtocolData = protocolRead.read(inputStream);
                        if (secureProtocolData == null || secureProtocolData.flag == -1) {
                            break;
                        }
                        // Secure packets with a payload are decrypted in place before dispatch. A
                        // decode exception returns from run, and with failCode untouched, close
                        // reports -152.
                        if (secureProtocolData.isSecure && !SecureTools.isEmpty(secureProtocolData.payload)) {
                            try {
                                handlerDecodeData(secureProtocolData);
                            }catch (Exception e) {
                                Log.d("fail to encrypt data by DES : " + e.getMessage());
                                return;
                            }
                        }
                        // Handshake packets go to the manager, with their flag copied into
                        // encryptFlag for it to use.
                        if (SecureProtocol.DataPacketType.isSecureProtocol(secureProtocolData.flag)) {
                            //加密协议转出
                            secureProtocolData.encryptFlag = secureProtocolData.flag;
                            secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);

                        } else if (secureProtocolData.flag == 0) {
                            // Answers the heartbeat and ends the outstanding-ping state that rtt
                            // and the ping loop check.
                            lastPingRespTime = timestamp();
                            lastPingRtt = lastPingRespTime - lastPingSendTime;
                            if (loggable()) {
                                log("ping in " + lastPingRtt + "ms");
                            }
                        } else if (secureProtocolData.flag == 2) {
                            handlerWhiteBlackList(secureProtocolData);
                        } else if (secureProtocolData.flag == 3) {
                            // failCode is set before throwing, and the exception is not an
                            // IOException, so the catch keeps -160 and close reports it. Flag 6
                            // works the same way with -167.
                            failCode = -160;
                            throw new Exception("tunnel server register fail");
                        } else if (secureProtocolData.flag == 6) {
                            failCode = -167;
                            throw new Exception("tunnel server has been full");
                        } else if (secureProtocolData.flag == 83) {
                            handlerIPList(secureProtocolData);
                        } else if (secureProtocolData.flag == 103) {
                            // A response packet with no body array is dropped without notifying
                            // anyone.
                            if (secureProtocolData.array != null) {
                                handlerResponse(secureProtocolData);
                            }
                        }else if (secureProtocolData.flag == 69) {
                            HandlerErrorStatus(secureProtocolData);
                        } else if (secureProtocolData.flag == 151) {
                            handlerSharkResponse(secureProtocolData);
                        } else if (secureProtocolData.flag == 70) {

                            // The global config is read for each flag 70 packet, so it can be
                            // switched while connected.
                            if (NVGlobalConfig.instance().getUseReceiptFailover()) {
                                handlerServerMiddleStatus(secureProtocolData);
                            }

                        } else if (loggable()){
                            log("unsupported tunnel type " + secureProtocolData);
                        }
                    }
                } catch (Exception e) {
                    String nWLog = android.util.Log.getStackTraceString(e);
                    if (loggable()) {
                        log("recv error :" + nWLog);
                    }
                    NetWorkLog.w("recv error :" + nWLog);
                    error = e;
                    // Only I/O errors overwrite failCode with -156. Other exceptions keep any code
                    // set just before they were thrown.
                    if (e instanceof IOException)
                        failCode = -156;
                } finally {
                    close();
                }
            }

            // Passes the raw bytes on to the tunnel as a what = 4 message. Only a null array is
            // dropped.
            private void handlerSharkResponse(SecureProtocolData secureProtocolData) {
                if (secureProtocolData.array == null) {
                    return;
                }
                Message message = new Message();
                message.what = 4;
                message.obj = secureProtocolData.array;
                tunnel.postNotifyMessage(SecureTunnelConnection.this,message);

            }

            // Expects an array of objects with s (host) and p (port), e.g. [{"s":"h1","p":80}]
            // gives one address. One bad entry makes the catch drop the whole list, so nothing is
            // posted.
            private void handlerIPList(SecureProtocolData secureProtocolData) {
                if (SecureTools.isEmpty(secureProtocolData.array)) {
                    return;
                }
                SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                if (SecureTools.isEmpty(parseData.secureLoad)) {
                    return;
                }
                try {
                    JSONArray ipArray = new JSONArray(parseData.secureLoad);
                    int len = ipArray.length();
                    SocketAddress[] addresses = new SocketAddress[len];
                    for (int i = 0; i < len; i++) {
                        JSONObject ip = ipArray.getJSONObject(i);
                        addresses[i] = new InetSocketAddress(ip.getString("s"), ip.getInt("p"));
                    }

                    tunnel.postLoadbalance(SecureTunnelConnection.this, addresses);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A t value of 0 or less, or a missing t, sets -168 and throws a plain Exception. That
            // exception escapes the JSONException catch and ends the reader, closing the
            // connection. wl and bl may be missing and are passed to BlackWhiteList as null.
            private void handlerWhiteBlackList(SecureProtocolData secureProtocolData) throws Exception {
                if (SecureTools.isEmpty(secureProtocolData.array)) {
                    return;
                }
                SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                if (SecureTools.isEmpty(parseData.secureLoad)) {
                    return;
                }
                try {
                    JSONObject whiteBalckList = new JSONObject(parseData.secureLoad);
                    if (whiteBalckList.optInt("t") <= 0) {
                        failCode = -168;
                        throw new Exception("tunnel does not support tunnel");
                    }
                    JSONArray whiteList = whiteBalckList.optJSONArray("wl");
                    JSONArray blackList = whiteBalckList.optJSONArray("bl");
                    BlackWhiteList blackWhiteList = new BlackWhiteList(whiteList, blackList);
                    if (loggable()) {
                        log("tunnel reged, wl=" + whiteList + ", bl=" + blackList);
                    }
                    // 通知注册权限成功
                    tunnel.postReged(SecureTunnelConnection.this, blackWhiteList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reads id i, code c and headers h from the decoded JSON, with the body bytes from
            // parseData.rsp. The response is posted first, and then the manager is told only if s
            // names a secure exception (default -1). A missing i or c drops the response but keeps
            // the connection.
            private void handlerResponse(SecureProtocolData secureProtocolData) {
                TunnelResponse resp = new TunnelResponse();
                JSONObject header;
                JSONObject body;
                try {
                    SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                    body = new JSONObject(parseData.secureLoad);
                    header = body;
                    resp.id = header.getString("i");
                    resp.statusCode = header.getInt("c");
                    resp.headers = header.optJSONObject("h");
                    resp.body = parseData.rsp;
                    secureProtocolData.encryptFlag = header.optInt("s",-1);
                    tunnel.postResponse(resp);
                    if (SecureProtocol.DataPacketType.isSecureException(secureProtocolData.encryptFlag)) {
                        secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The request id comes from the plain payload and the status from the decoded body.
            // Statuses are mapped to -140 through -143, and any other status leaves the response's
            // default code. A response is posted only when the id is non-empty, but the manager is
            // always told about the status. With no s, -144 is posted even without an id, and
            // parse errors are swallowed.
            private void HandlerErrorStatus(SecureProtocolData secureProtocolData) {

                if (SecureTools.isEmpty(secureProtocolData.payload)) {
                    return ;
                }
                SecureTools.ParseData parseData = SecureTools.parseData(secureProtocolData.zip, secureProtocolData.array);
                if (SecureTools.isEmpty(parseData.secureLoad)) {
                    return;
                }
                TunnelResponse response = new TunnelResponse();
                try {
                    JSONObject errorStatus = new JSONObject(parseData.secureLoad);
                    if (!SecureTools.isEmpty(secureProtocolData.payload)) {
                        JSONObject payloadObject = new JSONObject(secureProtocolData.payload);
                        if (payloadObject.has("i")) {
                            response.id = payloadObject.getString("i");
                        }
                    }
                    if (errorStatus.has("s")) {
                        int status = errorStatus.getInt("s");
                        secureProtocolData.encryptFlag = status;
                        if (status == SecureProtocol.DataPacketType.KEY_EXPIRED_RESPONSE.getType()) {
                            response.statusCode = -140;
                        } else if (status == SecureProtocol.DataPacketType.TID_NOEXIST_RESPONSE.getType()) {
                            response.statusCode = -141;
                        } else if (status == SecureProtocol.DataPacketType.KEY_NOEXIST_RESPONSE.getType()) {
                            response.statusCode = -142;
                        } else if (status == SecureProtocol.DataPacketType.KEY_TIMEOUT_RESPONSE.getType()) {
                            response.statusCode = -143;
                        }
                        if( !TextUtils.isEmpty( response.id) ) {
                            tunnel.postResponse(response);
                        }
                        secureManager.handlerSecureProtocol(SecureTunnelConnection.this, secureProtocolData);
                    } else {
                        response.statusCode = -144;
                        tunnel.postResponse(response);
                    }
                } catch (Exception e) {}
            }

            // Decrypts only when the payload has non-empty b and t and the manager returns a key
            // for them. Otherwise the array is left as received and dispatch goes on.
            private void handlerDecodeData(SecureProtocolData secureProtocolData) throws Exception{
                JSONObject jsonObject = new JSONObject(secureProtocolData.payload);
                if (jsonObject.has("b") && jsonObject.has("t")) {
                    String b = jsonObject.getString("b");
                    String t = jsonObject.getString("t");
                    if (!SecureTools.isEmpty(b) && !SecureTools.isEmpty(t)) {
                        String b2Key = secureManager.getB2keyByB2(t,b);
                        if (!SecureTools.isEmpty(b2Key)) {
                            secureProtocolData.array = secureManager.decryptData(secureProtocolData.array,b2Key);
                            log("decryptData,b2key value : " );
                        }
                    }
                }
            }

            // The array is decoded with the platform default charset. A missing s becomes 0 and a
            // missing i becomes null before both go to the tunnel.
            private void handlerServerMiddleStatus(SecureProtocolData secureProtocolData) {

                try {
                    String value = new String(secureProtocolData.array);
                    JSONObject jsonObject = new JSONObject(value);
                    int status = jsonObject.optInt("s",0);
                    String id = jsonObject.optString("i",null);
                    // 通知收到失败数据情况
                    tunnel.postServerMiddleStatus(SecureTunnelConnection.this,status,id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        th.start();
    }

    @Override
    public void setSocket(Socket sock) {
        if (sock != null)
            this.socket = sock;
        if (this.socket != null) {
            try {
                this.outputStream = this.socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                this.inputStream = this.socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Socket getSocket() {
        return this.socket;
    }

    @Override
    public void setModel(Object model) {
        this.tag = model;
    }

    @Override
    public Object getModel() {
        return this.tag;
    }

    @Override
    public void setTunnel(Tunnel tunnel) {
        if (tunnel != null)
            this.tunnel = tunnel;
    }

    @Override
    public long getLastPingSendTime() {
        return lastPingSendTime;
    }

    @Override
    public long getLastPingRespTime() {
        return lastPingRespTime;
    }

    @Override
    public boolean writeSecure(SecureProtocolData secureProtocolData) {

        try {
            write(secureProtocolData);
        } catch (IOException e) {
            e.printStackTrace();
            close();
            return false;
        }

        return true;
    }

    @Override
    public boolean isSocketConnected() {
        return socket.isConnected();
    }

    @Override
    public InetAddress getSecureSocketAddress() {
        // Returns null until a socket is set.
        return socket != null ? socket.getLocalAddress() : null;
    }

    /**
     * In this class it always returns true, so send and startPing start the handshake whenever the
     * manager is not yet encrypted.
     */
    public boolean isPassEncrypt() {
        return true;
    }

    @Override
    public void readSecure(SocketSecureCell socketSecureCell) {

    }

    @Override
    public void notifyMessage(Message message) {

    }
}
