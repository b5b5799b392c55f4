/*
 * Fetches a remote configuration over HTTP GET on a background thread and hands the result to
 * every callback waiting for it. sendReportRequest is the entry point: it lets one request run at
 * a time through the mIsOnSending flag, and callers who arrive while a request is running are
 * queued in mCfgCallBackMap instead. send builds the query from the beta or production base URL,
 * the app id and the version code, then adds headers from AppUtils. It reads the body, gunzips it,
 * stores the JSON through MemoryUtils and passes the "hertz" array to exeCallBack, which notifies
 * the queued callbacks and empties the queue; failures pass null.
 */
package com.dianping.logreportswitcher.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dianping.logreportswitcher.IHertzCfgGetCallBack;
import com.dianping.logreportswitcher.IInitParameter;
import com.dianping.logreportswitcher.LogReportSwitcher;
import com.dianping.logreportswitcher.XLog;
import com.meituan.metrics.traffic.hurl.HttpURLWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HttpsUtils {

    public HttpsUtils() {
        // empty constructor
    }

    private static String TAG = HttpsUtils.class.getSimpleName();
    private static final String URL_Beta = "https://config-beta.example/broker-service/api/config?op=all&v=3&";
    private static final String URL_PRODUCT = "https://config.example/broker-service/api/config?op=all&v=3&";
    private static AtomicBoolean mIsOnSending;
    /**
     * getUrl reads this when send runs, so a change only affects requests started afterwards.
     */
    private static boolean isBetaUrl = false;

    public static void setIsBetaUrl(boolean isBetaUrl) {
        HttpsUtils.isBetaUrl = isBetaUrl;
    }

    private static String getUrl() {
        return isBetaUrl ? URL_Beta : URL_PRODUCT;
    }

    /**
     * Callbacks are keyed by toString, so a second callback with the same string replaces the
     * first. The weak references let a callback with no other strong reference be collected, and
     * exeCallBack then skips it.
     */
    private static ConcurrentHashMap<String, WeakReference<IHertzCfgGetCallBack>> mCfgCallBackMap = new ConcurrentHashMap<>();

    /**
     * Returns the live map rather than a copy, so changes made through it alter who gets notified.
     */
    public static ConcurrentMap<String, WeakReference<IHertzCfgGetCallBack>> getCfgCallBackList() {
        return mCfgCallBackMap;
    }

    /**
     * Being synchronized keeps the lazy flag creation and the busy check to one caller at a time.
     * The network work runs on a new thread, so this returns before any result arrives.
     */
    public static synchronized void sendReportRequest(final IInitParameter parameter,
                                                      final IHertzCfgGetCallBack cfgGetCallBack) {

        // Without a parameter no URL can be built, so the callback gets null at once and is not
        // queued.
        if (null == parameter) {
            if (null != cfgGetCallBack) {
                cfgGetCallBack.onCallBack(null);
            }
            return;
        }
        if (null == mIsOnSending) {
            mIsOnSending = new AtomicBoolean(false);
        }
        // While a request is running, the caller is only queued, and it receives that running
        // request's result.
        if (mIsOnSending.get()) {
            if (null != cfgGetCallBack) {
                mCfgCallBackMap.put(cfgGetCallBack.toString(), new WeakReference<IHertzCfgGetCallBack>(cfgGetCallBack));
            }
            return;
        }
        if (mIsOnSending.compareAndSet(false, true)) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Registering before send puts the starting caller in the map by the time
                        // exeCallBack iterates it.
                        if (null != cfgGetCallBack) {
                            mCfgCallBackMap.put(cfgGetCallBack.toString(), new WeakReference<>(cfgGetCallBack));
                        }
                        HttpsUtils.send(parameter);
                        // send catches everything itself, so this reset runs after every completed
                        // request, whether it succeeded or failed.
                        mIsOnSending.set(false);
                    }
                }).start();
            } catch (Exception e) {
                // If the thread cannot be created or started, the flag is reset so a later call
                // can try again; this caller's callback is not notified.
                mIsOnSending.set(false);
                XLog.e(TAG, e);
            } catch (AssertionError | InternalError e) {
                mIsOnSending.set(false);
                XLog.e(TAG, e);
            }
        }
    }

    private static void send(final IInitParameter parameter) {
        Log.e(TAG, "start request config.");
        String ttString = getUrl();
        Log.i(TAG, "URL Path : " + ttString);
        // For example, appId "a" with version code 5 on production gives the production base
        // followed by "appId=a&appVersion=5&compress=false".
        String queryString = ttString + "appId=" + parameter.getAppId() + "&appVersion=" + Utils.getVersionCode(LogReportSwitcher.instance().getApplicationContext()) + "&compress=false";

        InputStream is = null;
        URLConnection url = null;
        HttpURLConnection urlConnection = null;


        try {
            url = HttpURLWrapper.wrapURLConnection(new URL(queryString).openConnection());
            // The cast relies on the wrapper returning an HttpURLConnection for an https URL.
            urlConnection = (HttpURLConnection) url;
            final Set<Map.Entry<String, String>> headers = AppUtils.getHeader(LogReportSwitcher.instance().getApplicationContext(), parameter).entrySet();
            XLog.e(TAG, "header:" + headers.toString());
            for (final Map.Entry<String, String> header : headers) {

                if (null != header) {
                    urlConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }

            // Reads time out after 15 seconds and connecting after 20 seconds.
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(20000);
            urlConnection.setRequestMethod("GET");
            is = urlConnection.getInputStream();
            int responseCode = urlConnection.getResponseCode();
            // saveConfigModifyKey also runs in both catch blocks, so it is called whether or not
            // the fetch succeeds.
            MemoryUtils.newInstance().saveConfigModifyKey();
            // Integer division accepts any code from 200 to 299.
            if (responseCode / 100 == 2) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the copy.
                while ((len = is.read(buffer)) >= 0) {
                    baos.write(buffer, 0, len);
                }
                byte[] data = baos.toByteArray();

                if (!Utils.isEmptyArray(data)) {
                    // The body is gunzipped before decoding, and an empty result sends null to the
                    // callbacks.
                    byte[] buf = Utils.ungzip(data);
                    XLog.d("LogReportSwitcher", "1 > fetch config form net");
                    if (!Utils.isEmptyArray(buf)) {

                        // The bytes are decoded with the platform default charset.
                        String json = new String(buf);
                        responseCode = urlConnection.getResponseCode();
                        XLog.e(TAG, json);
                        if (responseCode / 100 == 2) {
                            XLog.e(TAG, json);
                            if (!TextUtils.isEmpty(json)) {
                                // The full JSON is stored, but callbacks receive only the "hertz"
                                // array as a string.
                                JSONObject jsonObject = new JSONObject(json);
                                MemoryUtils.newInstance().saveConfigInfoFromNet(json);
                                exeCallBack(jsonObject.optJSONArray("hertz").toString());
                            } else {
                                exeCallBack(null);
                            }
                        } else {
                            XLog.e(TAG, "responseCode:" + responseCode);
                            exeCallBack(null);
                        }
                    } else {
                        exeCallBack(null);
                    }
                } else {
                    exeCallBack(null);
                }
            } else {
                exeCallBack(null);
            }
        } catch (Exception e) {
            MemoryUtils.newInstance().saveConfigModifyKey();
            exeCallBack(null);
            XLog.e(TAG, e);
        } catch (Error error) {
            MemoryUtils.newInstance().saveConfigModifyKey();
            exeCallBack(null);
            XLog.e(TAG, error);
        } finally {
            // Closing and disconnecting are each guarded, so a failure in one does not skip the
            // other.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (AssertionError assertionError) {
                    assertionError.printStackTrace();
                }
            }
        }
    }

    /**
     * Each reachable callback gets json, which is null on failure, and then the map is cleared so
     * each registration is answered at most once.
     */
    private static void exeCallBack(String json) {
        if (null != mCfgCallBackMap) {
            for (Map.Entry<String, WeakReference<IHertzCfgGetCallBack>> mapEntry : mCfgCallBackMap.entrySet()) {
                if (null == mapEntry) {
                    continue;
                }
                WeakReference<IHertzCfgGetCallBack> weakReference = mapEntry.getValue();
                if (null != weakReference && null != weakReference.get()) {
                    weakReference.get().onCallBack(json);
                }
            }
            mCfgCallBackMap.clear();
        }
    }
}
