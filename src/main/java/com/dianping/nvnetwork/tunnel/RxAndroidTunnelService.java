/*
 * Adapts a socket tunnel to the Rx HTTP service interface. exec wraps each Request in an
 * Observable; subscribing converts it into a TunnelRequest, pairs it with a MySession that holds
 * the subscriber, and hands both to send. The Tunnel base class later calls dispatchDone, which
 * turns the TunnelResponse into a Response and delivers it through MySession.post. Timed tunnel
 * work runs on one background Handler thread shared by all instances. The constructor feeds device
 * details and encryption-event callbacks into the inherited socketSecureManager, and send watches
 * the network type so connections opened on an earlier network are cleared.
 */
package com.dianping.nvnetwork.tunnel;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.dianping.networklog.NetWorkLog;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVGlobalConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;
import com.dianping.nvnetwork.tunnel.Encrypt.AndroidCacheSecureInfo;
import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureManager;
import com.dianping.nvnetwork.util.Log;
import com.dianping.nvnetwork.util.NetworkInfoHelper;
import com.dianping.nvnetwork.util.UtilTool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Each method first asks PatchProxy.isSupport whether the call should be dispatched elsewhere.
 * When it says yes, the method returns whatever PatchProxy.accessDispatch produces, and the body
 * below the check does not run.
 */
public class RxAndroidTunnelService extends Tunnel implements RxHttpService {
    /**
     * Static field that every PatchProxy check in this class passes in. Each anonymous class and
     * MySession declare their own copy of this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so every instance posts to the same looper thread. It is assigned only once, in the
     * static initializer, when the class loads.
     */
    private static Handler handler = null;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "18ab04a1cb3962900e6d3fca8818f238", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "18ab04a1cb3962900e6d3fca8818f238", new Class[0], Void.TYPE);
        } else {
            // The thread is started before its looper is read, so getLooper returns a live looper
            // for the Handler to post to.
            HandlerThread thread = new HandlerThread("tunnel_handler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    /**
     * Built from the application context. It is handed to socketSecureManager only when PFS is
     * off.
     */
    private AndroidCacheSecureInfo cacheSecureInfo;
    /**
     * Supplies the tunnel server list to getServers and receives servers that failed to connect.
     */
    private FetchIPListManager fetchIPListManager;
    private Context mContext;
    private NetworkInfoHelper networkInfo;
    /**
     * Network type recorded at the previous send. The value -1 means nothing has been sent yet.
     */
    private int lastSendNetwork;

    public RxAndroidTunnelService(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4f29082710a5d62db3c02b6674326f07", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4f29082710a5d62db3c02b6674326f07", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting at -1 lets the first send record the current network without treating it as a
        // change.
        lastSendNetwork = -1;
        networkInfo = new NetworkInfoHelper(context);
        fetchIPListManager = FetchIPListManager.newInstance(context);
        // The application context is kept rather than the caller's context. mContext is used for
        // cacheSecureInfo and for the connectivity check.
        mContext = context.getApplicationContext();
        cacheSecureInfo = new AndroidCacheSecureInfo(mContext);
        // With PFS open, this constructor never attaches the cached secure info, so the manager
        // goes without it from here.
        if (!NVGlobalConfig.instance().isPFSOpen()) {
            socketSecureManager.setCacheSecureInfo(cacheSecureInfo);
        }

        // Receives the caller's context rather than mContext, so the screen size and Android ID
        // come from that context.
        inflateDeviceInfo(context);

        // The listener only reports key events to the monitor, and only when the NIO tunnel is
        // off. With the NIO tunnel on, both callbacks do nothing.
        socketSecureManager.addOnSocketSecureManagerEventLisenter
                (new SocketSecureManager.OnSocketSecureManagerEventLisenter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCreateB2KeyInfoEvent(boolean success, String errorMes, int code) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), errorMes, new Integer(code)}, this, changeQuickRedirect, false, "a0a6f9c6ed978ee23792219f28dded8c", 6917529027641081856L, new Class[]{boolean.class, String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), errorMes, new Integer(code)}, this, changeQuickRedirect, false, "a0a6f9c6ed978ee23792219f28dded8c", new Class[]{boolean.class, String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        if (!NVGlobalConfig.instance().isUseNioTunnel()) {
                            // Reports status 200 on success and -145 on failure, passing the
                            // callback's code and error message through unchanged.
                            NVGlobal.monitorService().pv3(0, "tunnel_encrypt", 0, 1, success ? 200 : -145, 0, 0, code, errorMes);
                            if (success) {
                                log("encrypt > callback : get encrypt success");
                                // Posting with a 1 ms delay moves handlerEncryptSuccess off the
                                // callback's thread and onto the shared tunnel_handler thread.
                                scheduleRun(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79e043ef20f8ebfe101b20f27e779a50", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79e043ef20f8ebfe101b20f27e779a50", new Class[0], Void.TYPE);
                                            return;
                                        }
                                        handlerEncryptSuccess();
                                    }
                                }, 1);
                            } else {
                                log("encrypt > callback : get encrypt failure");
                            }
                        }
                    }

                    @Override
                    public void onSignB2KeyEvent(boolean success, String errorMes, int code) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), errorMes, new Integer(code)}, this, changeQuickRedirect, false, "a383fe1d461704c1a4dd6a41d48990ed", 6917529027641081856L, new Class[]{boolean.class, String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), errorMes, new Integer(code)}, this, changeQuickRedirect, false, "a383fe1d461704c1a4dd6a41d48990ed", new Class[]{boolean.class, String.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        if (!NVGlobalConfig.instance().isUseNioTunnel()) {
                            // Sign events report status 200 on success and -147 on failure. A sign
                            // event never schedules any follow-up work.
                            NVGlobal.monitorService().pv3(0, "tunnel_encrypt_sign", 0, 1, success ? 200 : -147, 0, 0, code, errorMes);
                        }
                    }
                });
    }

    /**
     * Collects the device model, SDK level, screen size and Android ID, then hands all four to
     * socketSecureManager in one call. With a null context, scale and androidId stay empty
     * strings, and only the model and SDK level carry values.
     */
    private void inflateDeviceInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "42e63cdb1e06f64dabc2620d51359197", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "42e63cdb1e06f64dabc2620d51359197", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        String model = Build.MODEL;
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String scale = "";
        String androidId = "";
        if (context != null) {
            if (context.getResources() != null) {
                // Screen size is written as height, then "*", then width. A 1920 by 1080 portrait
                // screen gives "1920*1080". Missing display metrics leave the value empty.
                scale = context.getResources().getDisplayMetrics() == null ? "" : (context.getResources().getDisplayMetrics().heightPixels + "*" + context.getResources().getDisplayMetrics().widthPixels);
            }
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                // Any exception from the settings lookup is printed and replaced by an empty
                // string, so it never stops construction.
                try {
                    androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                    androidId = "";
                }
            }
        }
        socketSecureManager.setDeviceInfo(model, osVersion, androidId, scale);
    }

    @Override
    public FetchIPListManager.IPServersModel getServers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a73ee11c257fec88edead5cd5efb11d", 6917529027641081856L, new Class[0], FetchIPListManager.IPServersModel.class)) {
            return (FetchIPListManager.IPServersModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a73ee11c257fec88edead5cd5efb11d", new Class[0], FetchIPListManager.IPServersModel.class);
        }
        if (fetchIPListManager == null) {
            return null;
        }
        FetchIPListManager.IPServersModel serversModel = fetchIPListManager.getTunnelIPList();
        if (serversModel.ipList == null) {
            throw new IllegalArgumentException("you must init server addresses first!!");
        }
        return serversModel;
    }

    @Override
    public void scheduleRun(Runnable task, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{task, new Long(delayMillis)}, this, changeQuickRedirect, false, "d403678e6a7ca89d46eea77e2e33d1e3", 6917529027641081856L, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, new Long(delayMillis)}, this, changeQuickRedirect, false, "d403678e6a7ca89d46eea77e2e33d1e3", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
            return;
        }
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void unscheduleRun(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "72cd719657db4a8e6a5e1e07d3c01955", 6917529027641081856L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "72cd719657db4a8e6a5e1e07d3c01955", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        handler.removeCallbacks(task);
    }

    @Override
    public boolean loggable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e59cfd38f486e8c5872fe29f439eed8", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e59cfd38f486e8c5872fe29f439eed8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return Log.isLoggable(3);
    }

    @Override
    public void log(String log) {
        if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "c8a096af92fd4e4b0514d6d49cc6c2e2", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "c8a096af92fd4e4b0514d6d49cc6c2e2", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Log.d("tunnel:" + log);
    }

    @Override
    public void dispatchDone(final Session session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "0d3fe83fa8c27915127cbb1d14f7cbba", 6917529027641081856L, new Class[]{Session.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "0d3fe83fa8c27915127cbb1d14f7cbba", new Class[]{Session.class}, Void.TYPE);
            return;
        }
        dispatchSessionResult(session);
    }

    /**
     * The session must be a MySession, otherwise the cast throws ClassCastException. Both branches
     * mark the Response with source 1 and the remote IP, then deliver it through MySession.post.
     */
    private void dispatchSessionResult(Session session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "e99009af00d2761e27130ee961539c36", 6917529027641081856L, new Class[]{Session.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "e99009af00d2761e27130ee961539c36", new Class[]{Session.class}, Void.TYPE);
            return;
        }
        final MySession mySession = (MySession) session;
        String ip = null;
        // The IP stays null when the session has no connection or the remote address is not an
        // InetSocketAddress.
        if (session.connection != null) {
            SocketAddress remoteSocketAddress = session.connection.getSocket().getRemoteSocketAddress();
            if (remoteSocketAddress instanceof InetSocketAddress) {
                ip = ((InetSocketAddress) remoteSocketAddress).getAddress().getHostAddress();
            }
        }
        // Only a positive status takes the success path. A status of 0 or below, or a missing
        // response, falls to the else branch.
        if (mySession.resp != null && mySession.resp.statusCode > 0) {
            if (mySession.resp.body != null && mySession.resp.body.length > NVGlobalConfig.instance().getMaxbodylength() && NVGlobal.monitorService() != null) {
                // Reports a response body longer than the configured maximum, together with the
                // elapsed time timestamp() minus startTime. A start at 1000 and a finish at 1350
                // report 350.
                NVGlobal.monitorService().pv4(0, "tunnel_big_request", networkInfo.getNetworkType(), 2, 200, 0, mySession.resp.body.length, (int) (timestamp() - mySession.startTime), null, mySession.request.url);
            }
            Response resp = transferResponse(mySession.resp);
            resp.source = 1;
            resp.ip = ip;
            mySession.post(resp);
        } else {
            // A missing TunnelResponse becomes status -150 with error "null". A response that
            // exists but has a status of 0 or below still goes through transferResponse, which
            // marks it as failed.
            Response resp = mySession.resp == null ? new Response.Builder().statusCode(-150).error("null").build() : transferResponse(mySession.resp);
            resp.source = 1;
            resp.ip = ip;
            mySession.post(resp);
        }
    }

    @Override
    public Session createSession(TunnelRequest request, Object userInfo) {
        MySession httpSession = (MySession) userInfo;
        httpSession.request = request;
        return httpSession;
    }

    @Override
    public boolean isNetworkConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e63b53a59b0b2aa917f383531d17bf1", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e63b53a59b0b2aa917f383531d17bf1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Uses the application context, so the check does not depend on the context given to the
        // constructor.
        return NetworkInfoHelper.isNetworkConnected(mContext);
    }

    @Override
    public void handlerFailConnect(FetchIPListManager.IPServersModel badServer) {
        if (PatchProxy.isSupport(new Object[]{badServer}, this, changeQuickRedirect, false, "8b234e2f0806cec8308b696b2eb16a3c", 6917529027641081856L, new Class[]{FetchIPListManager.IPServersModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{badServer}, this, changeQuickRedirect, false, "8b234e2f0806cec8308b696b2eb16a3c", new Class[]{FetchIPListManager.IPServersModel.class}, Void.TYPE);
            return;
        }
        fetchIPListManager.handlerFail2Connect(badServer);
    }

    @Override
    public void send(TunnelRequest request, int timeout, Object userInfo) {
        if (PatchProxy.isSupport(new Object[]{request, new Integer(timeout), userInfo}, this, changeQuickRedirect, false, "b11ff9e63c20e43ab83100e468c31b98", 6917529027641081856L, new Class[]{TunnelRequest.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, new Integer(timeout), userInfo}, this, changeQuickRedirect, false, "b11ff9e63c20e43ab83100e468c31b98", new Class[]{TunnelRequest.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        isNeedEncript(request);
        need2ChangeTunnelConnection();
        super.send(request,timeout,userInfo);
        int curSendNetwork = networkInfo.getNetworkType();
        // If the last type was 1 and the current type is 2, connections are cleared and 2 is
        // recorded. On the first send the last type is -1, so 2 is only recorded.
        if (curSendNetwork != lastSendNetwork) {
            if (lastSendNetwork != -1) {
                clearConnections(true);
            }
            lastSendNetwork = curSendNetwork;
        }
    }

    /**
     * Only ever sets isNeedEncrypt to true, for https URLs. A flag that is already true is never
     * reset here.
     */
    private void isNeedEncript(TunnelRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "9895707854e22f17e89fd6b922e5f70b", 6917529027641081856L, new Class[]{TunnelRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "9895707854e22f17e89fd6b922e5f70b", new Class[]{TunnelRequest.class}, Void.TYPE);
            return;
        }
        if (UtilTool.isHttps(request.url)) {
            request.isNeedEncrypt = true;
        }
    }

    @Override
    public Observable<Response> exec(final Request req) {
        if (PatchProxy.isSupport(new Object[]{req}, this, changeQuickRedirect, false, "515172e9e703988f8b650c1eb3d57211", 6917529027641081856L, new Class[]{Request.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{req}, this, changeQuickRedirect, false, "515172e9e703988f8b650c1eb3d57211", new Class[]{Request.class}, Observable.class);
        }
        return Observable.create(new Observable.OnSubscribe<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super Response> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "d14d44a7d714a5cdbd1536e8b2b44db3", 6917529027641081856L, new Class[]{Subscriber.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "d14d44a7d714a5cdbd1536e8b2b44db3", new Class[]{Subscriber.class}, Void.TYPE);
                    return;
                }
                // A subscriber that has already unsubscribed gets no events. Only the debug-only
                // unsubscribed report runs, with code 400.
                if (!subscriber.isUnsubscribed()) {
                    TunnelRequest r = createRequest(req);
                    Session session = new MySession(req, subscriber);
                    // The session travels as userInfo, and createSession later hands it back as
                    // the Session for this request.
                    send(r, defaultClientTimeout(), session);
                } else {
                    unsubscribed(400);
                }
            }
        });
    }

    /**
     * Builds a TunnelRequest with a freshly generated id, copying the method, URL, zip flag,
     * headers and body from the Request. A body longer than the configured maximum is reported to
     * the monitor with code 400.
     */
    private TunnelRequest createRequest(Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "64898d651d3007f127def16d950b0254", 6917529027641081856L, new Class[]{Request.class}, TunnelRequest.class)) {
            return (TunnelRequest) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "64898d651d3007f127def16d950b0254", new Class[]{Request.class}, TunnelRequest.class);
        }
        InputStream body = request.input();
        HashMap<String, String> headersMap = request.headers();
        JSONObject headers = null;
        TunnelRequest r = new TunnelRequest();
        r.id = TunnelUtils.generateHttpRequestId();
        r.method = request.method();
        r.url = request.url();
        r.zip = request.zip();
        if (NVGlobal.debug()) {
            // The debug header is added to the Request after headersMap has already been read at
            // the top of this method.
            request.addHeaders("MKTunnelType", "tcp");
        }
        if (headersMap != null) {
            headers = new JSONObject();
            // If a put throws, copying stops and the headers already copied are kept. r.headers is
            // still assigned.
            try {
                for (Map.Entry<String, String> en : headersMap.entrySet()) {
                    headers.put(en.getKey(), en.getValue());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            r.headers = headers;
        }
        // A null body or a failed read leaves buffer null. The length check below skips a null
        // buffer.
        r.buffer = transferBody(body);
        if (r.buffer != null && r.buffer.length > NVGlobalConfig.instance().getMaxbodylength()) {
            if (NVGlobal.monitorService() != null) {
                NVGlobal.monitorService().pv4(0, "tunnel_big_request", networkInfo.getNetworkType(), 2, 400, r.buffer.length, 0, 0, null, r.url);
            }
        }
        return r;
    }

    /**
     * Reads the whole stream into a byte array. A null stream gives null, and so does any
     * exception during the read, which also discards any bytes already read.
     */
    private byte[] transferBody(InputStream body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "b3612d5db184cf7088bfa4369815527b", 6917529027641081856L, new Class[]{InputStream.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "b3612d5db184cf7088bfa4369815527b", new Class[]{InputStream.class}, byte[].class);
        }
        if (body == null) {
            return null;
        }
        try {
            // Marking and resetting around the read lets a resettable stream be read again later,
            // such as on a retry. The largest read limit is passed, so reset stays valid after a
            // full read.
            if (body.markSupported()) {
                body.mark(Integer.MAX_VALUE);
            }
            // available() is only an estimate, used to size the output. When it returns 0 the
            // output starts at 4096 bytes and grows as needed, and the loop below reads until end
            // of stream.
            int count = body.available();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(count > 0 ? count : 4096);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = body.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            if (body.markSupported()) {
                body.reset();
            }
            return outputStream.toByteArray();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Copies the JSON headers into a HashMap using optString and maps the status to success.
     * Status 200 gives success with no error. Status 0 or below gives success false with error
     * "error".
     */
    private Response transferResponse(TunnelResponse tnlResponse) {
        if (PatchProxy.isSupport(new Object[]{tnlResponse}, this, changeQuickRedirect, false, "2d84cfdb0f5f87a21cf1bc7b06b12d9e", 6917529027641081856L, new Class[]{TunnelResponse.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{tnlResponse}, this, changeQuickRedirect, false, "2d84cfdb0f5f87a21cf1bc7b06b12d9e", new Class[]{TunnelResponse.class}, Response.class);
        }
        HashMap<String, String> headers = null;
        if (tnlResponse.headers != null) {
            headers = new HashMap<String, String>();
            Iterator<String> keys = tnlResponse.headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                headers.put(key, tnlResponse.headers.optString(key));
            }
        }
        return new Response.Builder().
                statusCode(tnlResponse.statusCode).
                result(tnlResponse.body).
                headers(headers).
                error(tnlResponse.statusCode <= 0 ? "error" : null).
                success(tnlResponse.statusCode > 0).
                build();
    }

    @Override
    public void onConnectResult(SocketAddress address, long costMillis) {
        if (PatchProxy.isSupport(new Object[]{address, new Long(costMillis)}, this, changeQuickRedirect, false, "269713b6a863fa76c97ea3357284a13c", 6917529027641081856L, new Class[]{SocketAddress.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, new Long(costMillis)}, this, changeQuickRedirect, false, "269713b6a863fa76c97ea3357284a13c", new Class[]{SocketAddress.class, Long.TYPE}, Void.TYPE);
            return;
        }
        super.onConnectResult(address, costMillis);
        if (address instanceof InetSocketAddress) {
            //tunnel connect
            try {
                if (NVGlobal.monitorService() != null) {
                    InetSocketAddress inetSocketAddress = (InetSocketAddress) address;
                    if (inetSocketAddress.getAddress() != null) {
                        String ip = inetSocketAddress.getAddress().getHostAddress();
                        int ipNode = TunnelUtils.ipHash(ip);
                        // The IP hash is negated on failure, so the sign carries the outcome. A
                        // hash of 37 with a cost of 0 is reported as -37.
                        ipNode = costMillis <= 0 ? ipNode * -1 : ipNode;
                        NVGlobal.monitorService().pv3(0, "tunnel_connect", 0, 1, ipNode,
                                0, 0, (int) costMillis, ip, 1);
                    }
                }
                if (costMillis > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("connect to:").append(address.toString()).append(" success in ").append(costMillis).append("ms.").append("network:").append(networkInfo.getDetailNetworkType()).append("\n").append("block request:");
                    // The loop breaks after its first pass, so at most one queued request URL is
                    // appended to the log line.
                    for (Iterator iterator = this.sendQueue.iterator(); iterator.hasNext(); ) {
                        Session httpSession = (Session) iterator.next();
                        sb.append("url:").append(httpSession.request.url).append("\n");
                        break;
                    }
                    NetWorkLog.w(sb.toString());
                } else {
                    NetWorkLog.w("connect to:" + address.toString() + " failed.");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void handlerTunnelDisconnect(TunnelConnection conn) {
        if (PatchProxy.isSupport(new Object[]{conn}, this, changeQuickRedirect, false, "2616782d8948d83664f21e41a3a05e7a", 6917529027641081856L, new Class[]{TunnelConnection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{conn}, this, changeQuickRedirect, false, "2616782d8948d83664f21e41a3a05e7a", new Class[]{TunnelConnection.class}, Void.TYPE);
            return;
        }
        super.handlerTunnelDisconnect(conn);
        if (conn != null) {
            NetWorkLog.w("tunnel " + conn.toString() + " disconnect." + "network:" + networkInfo.getDetailNetworkType());
        }
    }

    @Override
    public void handlerRequestAlreadySendToServer(Session session) {
        if (PatchProxy.isSupport(new Object[]{session}, this, changeQuickRedirect, false, "faabb9c182aaccb160c859d89b412554", 6917529027641081856L, new Class[]{Session.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect, false, "faabb9c182aaccb160c859d89b412554", new Class[]{Session.class}, Void.TYPE);
            return;
        }
        if (session instanceof MySession) {
            MySession s = (MySession) session;
            if (s.subscriber != null && !s.subscriber.isUnsubscribed()) {
                s.subscriber.onNext(new Response.Builder().statusCode(9999).build());
            }
        }
    }

    /**
     * Records an unsubscribed session only in debug mode. exec passes 400 and post passes 200, so
     * the code shows where the dropped subscriber was found.
     */
    private void unsubscribed(int code) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "c01916b3dd5e4325c3103818b4a248c8", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "c01916b3dd5e4325c3103818b4a248c8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (NVGlobal.debug()) {
            NVGlobal.monitorService().pv3(0, "tunnel_unsubscribed", 0, 1, code, 0, 0, 0, "");
            com.dianping.nvnetwork.util.Log.d("tunnel_unsubscribed");
        }
    }

    /**
     * Pairs the original Request with the Rx subscriber waiting for it. The inherited request
     * field holds the TunnelRequest that createSession sets before any result is posted.
     */
    protected class MySession extends Tunnel.Session {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Request httpReq;
        public Subscriber<? super Response> subscriber;

        public MySession(Request httpReq, Subscriber<? super Response> subscriber) {
            super();
            if (PatchProxy.isSupport(new Object[]{RxAndroidTunnelService.this, httpReq, subscriber}, this, changeQuickRedirect, false, "065960ad19f6f4daa5893f1d2878d327", 6917529027641081856L, new Class[]{RxAndroidTunnelService.class, Request.class, Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RxAndroidTunnelService.this, httpReq, subscriber}, this, changeQuickRedirect, false, "065960ad19f6f4daa5893f1d2878d327", new Class[]{RxAndroidTunnelService.class, Request.class, Subscriber.class}, Void.TYPE);
                return;
            }
            this.httpReq = httpReq;
            this.subscriber = subscriber;
        }

        /**
         * Delivers exactly one Response and then completes the stream. If the subscriber is gone,
         * it aborts the tunnel request by its id so the tunnel can stop work on it, then records
         * code 200. This relies on createSession having set request.
         */
        public void post(Response response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c13210f408cb5c94b5d0e3149eeae101", 6917529027641081856L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c13210f408cb5c94b5d0e3149eeae101", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(response);
                subscriber.onCompleted();
            } else {
                abort(request.id);
                unsubscribed(200);
            }
        }
    }
}
