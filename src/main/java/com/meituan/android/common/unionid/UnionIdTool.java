/*
 * Sends a string by HTTP POST and returns the response text, and builds a JSONObject from a map to
 * serve as such a body. httpPost gets its connection from getConnection, which picks a plain or
 * TLS connection by the URL prefix and passes it through HttpURLWrapper. It then writes the data,
 * stores the response code in the caller's Status and reads the body only on success. Failures
 * inside the request are logged rather than thrown.
 */
package com.meituan.android.common.unionid;

import android.util.Log;

import com.meituan.metrics.traffic.hurl.HttpURLWrapper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionIdTool {
    private static final String TAG_LOG = UnionIdTool.class.getSimpleName();
    private static String sCharset = "UTF-8";
    /**
     * Connect timeout in milliseconds, so 300000 is five minutes; it bounds only the connect
     * phase.
     */
    private static Integer sConnectTimeout = 300000;
    private static String sContentType = "application/json;charset=UTF-8";

    /**
     * Out-parameter for the HTTP response code; it keeps its old value if the request fails before
     * a code is read.
     */
    public static class Status {
        public int mCode;
    }

    public static String httpPost(String url, String data, Status status) throws Exception {

        HttpURLConnection urlConnection = (HttpURLConnection) getConnection(url);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod("POST");

        urlConnection.setRequestProperty("Accept-Charset", sCharset);
        urlConnection.setRequestProperty("Content-Type", sContentType);
        urlConnection.setConnectTimeout(sConnectTimeout);

        OutputStream outputStream = null;
        BufferedOutputStream outputBuffer = null;
        InputStream inputStream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String tempLine = null;
        StringBuilder resultBuffer = new StringBuilder();

        try {
            outputStream = urlConnection.getOutputStream();
            outputBuffer = new BufferedOutputStream(outputStream);
            // The body is encoded as UTF-8 to match the charset in the Content-Type header.
            outputBuffer.write(data.getBytes("UTF-8"));
            outputBuffer.flush();
            status.mCode = urlConnection.getResponseCode();
            // Codes below 300 count as success, so a 204 returns an empty string, while a 404
            // reaches the throw below.
            if (urlConnection.getResponseCode() < 300) {
                inputStream = urlConnection.getInputStream();
                // No charset is passed here, so the platform default decodes the response rather
                // than sCharset.
                streamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(streamReader);
                // readLine drops line breaks, so a multi-line body comes back joined with no
                // separators.
                while ((tempLine = reader.readLine()) != null) {
                    resultBuffer.append(tempLine);
                }
            } else {
                throw new Exception("HTTP Request is not success, Response code is " + urlConnection.getResponseCode());
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "httpPost is error:" + e.getMessage(), e);
        } finally {
            // An IOException from any close call still escapes the method and skips the remaining
            // closes and the disconnect.
            if (outputBuffer != null) {
                outputBuffer.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            if (reader != null) {
                reader.close();
            }
            if (streamReader != null) {
                streamReader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            urlConnection.disconnect();
        }
        return resultBuffer.toString();
    }

    private static HttpURLConnection getConnection(String strURL) throws KeyManagementException, NoSuchAlgorithmException, IOException {
        HttpURLConnection conn;
        // The test ignores case, and any other URL, whatever its scheme, takes the plain-HTTP
        // path.
        if (strURL.toLowerCase().startsWith("https")) {
            conn = getHttpsConnection(strURL);
        } else {
            conn = getHttpConnection(strURL);
        }

        return conn;
    }

    private static HttpURLConnection getHttpConnection(String strURL) throws IOException {
        URL url = new URL(strURL);
        HttpURLConnection conn = (HttpURLConnection) HttpURLWrapper.wrapURLConnection(url.openConnection());

        return conn;
    }

    private static HttpsURLConnection getHttpsConnection(String strURL) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URL url = new URL(strURL);
        // The platform's default trust manager and hostname verifier apply.
        HttpsURLConnection conn = (HttpsURLConnection) HttpURLWrapper.wrapURLConnection(url.openConnection());

        return conn;
    }

    /**
     * A null map gives null. A JSONException stops the loop, leaving only the entries put so far,
     * in keySet order.
     */
    public static JSONObject mapToJSONObject(Map<String, ? extends Object> map) {
        if (map == null) {
            return null;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            for (final String key : map.keySet()) {
                jsonObj.put(key, map.get(key));
            }
        } catch (JSONException e) {
            Log.e(TAG_LOG, "mapToJSONObject is error:" + e.getMessage(), e);
        }
        return jsonObj;
    }
}
