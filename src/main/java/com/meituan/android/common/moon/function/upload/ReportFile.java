/*
 * Uploads a local file, zipping it first to a temporary copy. The missing-file check and
 * compression run on the caller's thread. The network work runs on a single-thread executor, so
 * uploads run one at a time in submission order. That work requests a signed upload address from
 * the server, sends the zip (or the original when compression fails) to the returned putFile
 * address, and reports through CallBack. The temporary zip is deleted after each attempt, whatever
 * the outcome.
 */
package com.meituan.android.common.moon.function.upload;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.utils.CommonUtils;
import com.meituan.android.common.moon.LuaRuntime;
import com.meituan.android.common.moon.ZipUtil;
import com.meituan.uuid.GetUUID;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传指定路径的文件
 * 文件上传会自动进行zip压缩
 */
public class ReportFile {

    private static final String FILE_NAME_PREFIX = "moon";
    /**
     * Used when the preferences hold no "upload_host" entry.
     */
    private static final String UPLOAD_HOST = "https://files.upload.example";
    public static final String PREFS = "moon";
    public static final String KEY_UPLOAD_HOST = "upload_host";
    private static final Executor mExecutor = Jarvis.newSingleThreadExecutor("Moon-ReportFile");

    /**
     * The upload server; the key "upload_host" ("http://host:port") of the "moon" preferences aims
     * uploads at another one.
     */
    private static String getUrl(Context context) {
        String host = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_UPLOAD_HOST, UPLOAD_HOST);
        return host + "/" + CommonUtils.obtainToken(context) + "/file-upload/signed-url";
    }

    public static void reportFile(final String originFilePath, final CallBack callBack) {
        final File file = new File(originFilePath);
        if (!file.exists()) {
            // Reported on the caller's thread, before anything is queued.
            callBack.onFailed(originFilePath + " is not exists.");
            return;
        }
        /**
         * 以指定后缀名命名
         */
        final String zipFilePath = file.getAbsolutePath() + "_" + System.nanoTime() + ".zip";
        // The nanoTime suffix gives repeated uploads of the same file distinct zip names.
        final boolean compressed = ZipUtil.compress(originFilePath, zipFilePath);
        // 压缩失败后删除文件
        if (!compressed) {
            // Drops a partial zip; the upload then falls back to sending the original file.
            File zipFile = new File(zipFilePath);
            if (zipFile.exists()) {
                zipFile.delete();
            }
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the runtime's context, not any context held by the caller.
                    Context context = LuaRuntime.handleContext();
                    if (context == null) {
                        callBack.onFailed("context is null.");
                        return;
                    }
                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put("contentType", "application/zip");
                    headerMap.put("fileNamePrefix", FILE_NAME_PREFIX);
                    headerMap.put("uuid", GetUUID.getInstance().getUUID(context));
                    // 获取链接租约失败，上报失败
                    String response = ReportRequest.request(getUrl(context), headerMap);
                    // A null or empty reply means no upload address was obtained, so the attempt
                    // fails.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject data;
                        try {
                            JSONObject responseJSON = new JSONObject(response);
                            // A missing "code" reads as 0 and passes the check below; a missing
                            // "data" throws and is reported through onFailed.
                            int code = responseJSON.optInt("code");
                            String message = responseJSON.optString("message");
                            data = responseJSON.getJSONObject("data");
                            String putFile = data.optString("putFile");
                            String getFile = data.optString("getFile");
                            if (code != 0 || TextUtils.isEmpty(putFile)) {
                                callBack.onFailed(message);
                            } else {
                                // 上传文件不报错，上报成功
                                if (ReportRequest.reportFile(putFile, compressed ? zipFilePath : originFilePath)) {
                                    // onSuccess receives the server's getFile value, not the local
                                    // path.
                                    callBack.onSuccess(getFile);
                                } else {
                                    callBack.onFailed("report file error.");
                                }
                            }
                        } catch (JSONException e) {
                            callBack.onFailed(e.getMessage());
                        }
                    } else {
                        callBack.onFailed("Fetch report info error.");
                    }
                } finally {
                    // 上传成功或失败后，删除zip文件
                    File zip = new File(zipFilePath);
                    // Runs after every outcome, including the early return for a null context; the
                    // original file is left for the caller.
                    if (zip.exists()) {
                        zip.delete();
                    }
                }
            }
        });
    }

    /**
     * Results of reportFile: onFailed gets a reason text, onSuccess the address returned by the
     * server.
     */
    public interface CallBack {
        void onSuccess(String filePath);
        void onFailed(String text);
    }
}
