package com.sankuai.erp.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 HTTP GET，失败或非 200 时为 null。响应按 GBK 解码（打印机内置网页的编码）。
 */
public final class HttpUtils {

    /**
     * Milliseconds, used for both connecting and reading.
     */
    private static final int TIMEOUT = 3000;

    private HttpUtils() {
    }

    public static String httpGet(String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any status other than 200 gives null and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as GBK whatever charset the response declares.
            return new String(out.toByteArray(), "GBK");
        } catch (Exception e) {
            return null;
        } finally {
            // This runs on every return path, including the early non-200 return where in is still
            // null.
            CloseableUtil.close(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
