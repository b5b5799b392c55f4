package com.meituan.android.common.moon.function.upload;

import com.meituan.metrics.traffic.hurl.HttpURLWrapper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The two requests of a file upload: ask the upload server for a signed link, then put the file
 * there.
 */
final class ReportRequest {
    /**
     * Milliseconds, applied to connect and read each: 15 s.
     */
    private static final int TIMEOUT = 15000;

    private ReportRequest() {
    }

    /**
     * A GET with the given headers; the body on 200, else null.
     */
    static String request(String url, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) HttpURLWrapper.wrapURLConnection(new URL(url).openConnection());
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // headers must not be null; a null map ends in a null answer via the catch.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only exactly 200 counts; other 2xx answers also give null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 whatever charset the server names.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, success or failure.
                conn.disconnect();
            }
        }
    }

    /**
     * PUTs the file to the signed link; true on a 2xx answer.
     */
    static boolean reportFile(String putUrl, String filePath) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) HttpURLWrapper.wrapURLConnection(new URL(putUrl).openConnection());
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("PUT");
            // Needed before getOutputStream for a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/zip");
            try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(filePath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // Asked only after the body stream is closed, which completes the upload.
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
