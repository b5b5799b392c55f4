package cn.quavedex.posmini.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP calls of the app (update check, apk download, coupon service), on OkHttp.
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Download progress: 0-100 while loading, 101 when the file is complete, -1 on failure.
     */
    public interface ProgressCallback {
        void callback(int progress);
    }

    /**
     * Posts the parameters as a form and returns the response text, or "" when the call fails.
     * Blocks: call it off the main thread.
     */
    public static String checkVersionUpgrade(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Parameters with a null value are left out of the form.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        return call(new Request.Builder().url(url).post(form.build()).build());
    }

    /**
     * GETs the url and returns the response text, or "" when the call fails. Blocks.
     */
    public String getResult(String url) {
        return call(new Request.Builder().url(url).get().build());
    }

    private static String call(Request request) {
        // try-with-resources closes the response on every path, returning its connection.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status gives "", the same as a failure, so callers cannot tell it from an
            // empty body.
            if (!response.isSuccessful() || body == null) {
                LogUtil.logE(TAG, request.url() + " -> " + response.code());
                return "";
            }
            return body.string();
        } catch (Exception e) {
            LogUtil.logE(TAG, request.url() + " failed: " + e);
            return "";
        }
    }

    /**
     * Downloads the url to the file on a worker thread, telling the progress as it goes.
     */
    public static void downLoadFile(final String url, final String path, final ProgressCallback callback) {
        // The callback runs on this worker thread, not the main thread.
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.callback(-1);
                    return;
                }
                File file = new File(path);
                // A path with no parent directory is written as given.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Example: 8192 of 100000 bytes gives 8. With an unknown length
                        // (contentLength is -1), progress stays at 0 until 101.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reports only when the percentage changes, not for every buffer.
                        if (progress != last) {
                            last = progress;
                            callback.callback(progress);
                        }
                    }
                }
                // Sent only after the file stream is closed, so the file is complete when 101
                // arrives.
                callback.callback(101);
            } catch (Exception e) {
                LogUtil.logE(TAG, "download " + url + " failed: " + e);
                callback.callback(-1);
            }
        }, "apk-download").start();
    }
}
