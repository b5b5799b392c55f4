/*
 * Uploads one log file as a Runnable task. run validates the UploadParams and hashes the file with
 * computeMd5, which fills params.md5 for the headers. It then either posts the file directly
 * (upload types 1 and 3) or, for type 2, first posts a form-encoded kick report and then posts the
 * file with a taskId header if the size check allows. Every request goes through post, which
 * streams the body through a pooled buffer and returns the response bytes only on HTTP 200. A task
 * id returned by the server is stored per file name, and its presence makes later non-forced runs
 * for that name send only a kick.
 */
package com.dianping.networklog;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;
import com.meituan.metrics.traffic.hurl.HttpURLWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method first asks PatchProxy.isSupport whether to redirect; when it does, the body is
 * skipped and accessDispatch's result is returned instead, so none of the logic below runs in that
 * case.
 */
public class UploadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Endpoint for the form-encoded kick report; set in the constructor and replaced when
     * Logan.beta is on.
     */
    private String kickUrl;
    /**
     * Endpoint that both upload paths post the raw file bytes to.
     */
    private String uploadUrl;

    /**
     * Static and shared by every task; post and computeMd5 each borrow a 1024-byte buffer from it
     * and give it back in their finally blocks.
     */
    private static BytePool bytePool;
    /**
     * Day-only pattern that getTodayMillis uses to truncate a timestamp to local midnight.
     */
    private static SimpleDateFormat dateFormat;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e25ddad37c035b1e2352fe5d3d45a1e", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e25ddad37c035b1e2352fe5d3d45a1e", new Class[0], void.class);
        } else {
            bytePool = new BytePool(1 << 10);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
    }

    private LoganEnvironment environment;
    /**
     * Holds the request inputs. run and computeMd5 write md5, fileSize, upload and kickCode into
     * it, and buildHeaders and sendKick read them back, so those writes must happen before the
     * requests are built.
     */
    private UploadParams params;
    /**
     * Notified only when Logan.debug is true, with the file date and one of the status codes -101
     * to -104, or 0.
     */
    private Logan.OnLisenterUploadStatus listener;
    /**
     * Called at the end of run on every exit path after the patch check.
     */
    private UploadCallback callback;
    private String appVersion;

    interface UploadCallback {
        void onResult(int isSuccess);
    }

    public UploadTask(UploadParams paramsparr) {
        if (PatchProxy.isSupport(new Object[]{paramsparr}, this, changeQuickRedirect, false, "61e8d1314601133e104d36f3bd5da196", 6917529027641081856L, new Class[]{UploadParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{paramsparr}, this, changeQuickRedirect, false, "61e8d1314601133e104d36f3bd5da196", new Class[]{UploadParams.class}, void.class);
            return;
        }
        // Default endpoints; the beta branch below overwrites both. paramsparr must not be null
        // here because its environment field is read at once.
        kickUrl = "https://logs.example/logger/kick.json";
        uploadUrl = "https://logs.example/logger/upload.file";
        params = paramsparr;
        environment = paramsparr.environment;
        if (Logan.beta) {
            kickUrl = "http://203.0.113.10:8080/logger/kick.json";
            uploadUrl = "http://203.0.113.10:8080/logger/upload.file";
        }
        // App version code as a string, sent in every header set that buildHeaders builds.
        appVersion = String.valueOf(NetworkLogUtils.getVersionCode(Logan.getContext()));
    }

    public void setListener(Logan.OnLisenterUploadStatus listener) {
        this.listener = listener;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds the common header set for both upload requests; post adds each entry as an HTTP
     * request property. md5 is read from params, so computeMd5 must run first or the header
     * carries whatever md5 held before.
     */
    private ArrayMap<String, String> buildHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80886d5f3a272f821515ec744b0cfb7d", 6917529027641081856L, new Class[0], ArrayMap.class)) {
            return (ArrayMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80886d5f3a272f821515ec744b0cfb7d", new Class[0], ArrayMap.class);
        }
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Content-Type", "binary/octet-stream");
        headers.put("unionId", params.unionId);
        headers.put("fileDate", params.fileDate);

        headers.put("client", "android");
        headers.put("md5", params.md5);
        headers.put("version", "3");
        headers.put("key", params.key);
        headers.put("fileName", params.fileName);

        headers.put("rv", "1");
        headers.put("appVersion", appVersion);
        return headers;

    }

    /**
     * Builds the headers for the direct upload (types 1 and 3): the common set plus appId,
     * uploadType and, when present, the environment map serialized as one JSON string header.
     */
    private ArrayMap<String, String> buildUploadParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f75ad69914e817ba97f6a24280b0a6d1", 6917529027641081856L, new Class[0], ArrayMap.class)) {
            return (ArrayMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f75ad69914e817ba97f6a24280b0a6d1", new Class[0], ArrayMap.class);
        }
        ArrayMap<String, String> headers = buildHeaders();
        headers.put("appId", String.valueOf(Logan.appid));
        headers.put("uploadType", String.valueOf(params.uploadType));
        JSONObject jsonObject = new JSONObject();
        if (environment != null) {
            Map<String, String> environmentMap = environment.getEnvironmentMap();
            for (Map.Entry<String, String> entry : environmentMap.entrySet()) {
                // A key that JSONObject.put rejects is logged and skipped, and the remaining
                // entries are still added.
                try {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // An empty or absent environment adds no header at all rather than "{}".
        if (jsonObject.length() > 0) {
            headers.put("environment", jsonObject.toString());
        }
        return headers;
    }

    /**
     * Builds the headers for the task-driven upload (type 2): the common set plus the taskId that
     * the kick also reports.
     */
    private ArrayMap<String, String> buildCheckParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "269df4a625a8669e3f90c0d1311dcf3b", 6917529027641081856L, new Class[0], ArrayMap.class)) {
            return (ArrayMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "269df4a625a8669e3f90c0d1311dcf3b", new Class[0], ArrayMap.class);
        }
        ArrayMap<String, String> headers = buildHeaders();
        headers.put("taskId", params.taskId);
        return headers;
    }

    /**
     * @des 向服务器发送kick请求，返回服务器是否确认成功
     */
    private boolean sendKick(boolean isOldTask) {
        // Reports task status to kickUrl as a form body. Returns true only when the reply is JSON
        // with success true; a null reply (non-200 or I/O error), empty text or unparsable JSON
        // all give false. isOldTask adds the task id stored for this file name, or "-1" if there
        // is none.
        if (PatchProxy.isSupport(new Object[]{new Byte(isOldTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "16f365fd402e146a45a1c9f9b6b2b05e", 6917529027641081856L, new Class[]{boolean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isOldTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "16f365fd402e146a45a1c9f9b6b2b05e", new Class[]{boolean.class}, boolean.class);
        }
        // Size is sent in whole kilobytes by integer division; for example, 5000 bytes gives 4,
        // and anything under 1024 gives 0.
        int fileSize = (int) (params.fileSize / 1024);
        StringBuilder sb = new StringBuilder("");
        // Values are appended as their plain string forms, without URL encoding.
        sb.append("taskId=").append(params.taskId);
        sb.append("&fileSize=").append(fileSize);
        sb.append("&upload=").append(params.upload);
        sb.append("&isWifi=").append(params.isWifi);
        sb.append("&client=").append("android");
        sb.append("&kickCode=").append(params.kickCode);
        if (isOldTask) {
            String oldTaskId = OldTaskStore.getOldTask(Logan.getContext(), params.fileName, "-1");
            sb.append("&oldtaskid=").append(oldTaskId);
        }
        InputStream bis = new ByteArrayInputStream(sb.toString().getBytes());
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        // post closes this stream after sending it.
        byte[] response = post(kickUrl, bis, headers);
        if (response != null) {
            String result = new String(response);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optBoolean("success", false)) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private boolean parseResponse(byte[] result) throws JSONException {
        // Reads the upload reply and returns its success flag, which is false when the flag is
        // missing or the reply is null or empty. If a data object carries a non-empty taskid, that
        // id is stored against params.fileName in OldTaskStore, which later makes run send only a
        // kick for this file name unless forceUpload is set. Malformed JSON throws JSONException
        // to the caller.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "9c94d8d00de4be21fa97d11ea0e58380", 6917529027641081856L, new Class[]{byte[].class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "9c94d8d00de4be21fa97d11ea0e58380", new Class[]{byte[].class}, boolean.class);
        }
        boolean isSuccess = false;
        if (result != null) {
            String response = new String(result);
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                isSuccess = jsonObject.optBoolean("success", false);
                String tempData = jsonObject.optString("data");
                // optString returns "" when data is absent and the text "null" when it is JSON
                // null, so both cases are filtered out before parsing; for example,
                // {"success":true,"data":null} stores nothing.
                if (!TextUtils.isEmpty(tempData) && !tempData.equalsIgnoreCase("null")) {
                    JSONObject jsonObject_taskid = new JSONObject(tempData);
                    String taskid = jsonObject_taskid.optString("taskid");
                    if (!TextUtils.isEmpty(taskid)) {
                        OldTaskStore.putOldTask(Logan.getContext(), params.fileName, taskid);
                    }
                }
            }
        }
        return isSuccess;
    }

    private byte[] post(String url, InputStream bis, Map<String, String> headers) {
        // Sends bis as a POST body with the given headers and returns the full response body on
        // HTTP 200, otherwise null. I/O, protocol and URL errors are logged and also give null. It
        // takes ownership of bis and closes it in its finally block, so callers must not reuse the
        // stream.
        if (PatchProxy.isSupport(new Object[]{url, bis, headers}, this, changeQuickRedirect, false, "f8f3cee79c9a390e186323e1f1604663", 6917529027641081856L, new Class[]{String.class, InputStream.class, Map.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{url, bis, headers}, this, changeQuickRedirect, false, "f8f3cee79c9a390e186323e1f1604663", new Class[]{String.class, InputStream.class, Map.class}, byte[].class);
        }
        HttpURLConnection connection = null;
        OutputStream bos = null;
        InputStream in = null;
        // Borrowed here and returned in finally; the same buffer carries the request body first
        // and then the response.
        byte[] buffer = bytePool.get(1 << 10);
        try {
            // The connection is passed through HttpURLWrapper before use, and the cast assumes an
            // http or https URL.
            connection = (HttpURLConnection) HttpURLWrapper.wrapURLConnection(new URL(url).openConnection());
            // HTTPS connections get a verifier that simply delegates to the platform default
            // hostname verifier.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                });
            }
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            // 15 seconds, applied to both connecting and each read.
            int timeout = 15 * 1000;
            connection.setReadTimeout(timeout);
            connection.setConnectTimeout(timeout);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            int temp;
            bos = connection.getOutputStream();
            // Copies the body in chunks of at most 1024 bytes until read returns -1.
            while ((temp = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, temp);
            }
            bos.flush();

            // Any status other than 200 falls through to return null without reading the body.
            int responseCode = connection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                ByteArrayOutputStream bas = new ByteArrayOutputStream();
                in = connection.getInputStream();
                while ((temp = in.read(buffer)) != -1) {
                    bas.write(buffer, 0, temp);
                }
                return bas.toByteArray();
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream and the connection are closed in separate steps, each with its own try,
            // so a failing close does not stop the others.
            bytePool.release(buffer);
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != connection) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * @des 上传文件（附带appId、uploadType和环境信息）
     */
    private boolean uploadLogFile() {
        // Direct upload for types 1 and 3: posts the file at params.filePath with the upload
        // headers and returns parseResponse's result. A missing file or a malformed reply gives
        // false, and the file stream is closed by post.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e06e7e0d4dfe547d1f8d85552ae0a654", 6917529027641081856L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e06e7e0d4dfe547d1f8d85552ae0a654", new Class[0], boolean.class);
        }
        try {
            InputStream bis = new FileInputStream(params.filePath);
            Map<String, String> headers = buildUploadParams();
            byte[] response = post(uploadUrl, bis, headers);
            return parseResponse(response);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @des 按任务上传文件（附带taskId）
     */
    private boolean uploadLogFileByTask() {
        // Task upload for type 2. It works like uploadLogFile but sends the taskId header and
        // omits appId, uploadType and environment.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cfb03e32290e9013fe47457f1e2c126", 6917529027641081856L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cfb03e32290e9013fe47457f1e2c126", new Class[0], boolean.class);
        }
        try {
            InputStream bis = new FileInputStream(params.filePath);
            Map<String, String> headers = buildCheckParams();
            byte[] result = post(uploadUrl, bis, headers);
            return parseResponse(result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private long getTodayMillis() {
        // Returns local midnight, in milliseconds, of the current SntpClock day by formatting the
        // time as yyyy-MM-dd and parsing it back. Any time during a day maps to 00:00:00.000 of
        // that day in the default time zone, and any error gives 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc78512e9f6c2fc3bb5ce54a02cce6f1", 6917529027641081856L, new Class[0], long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc78512e9f6c2fc3bb5ce54a02cce6f1", new Class[0], long.class);
        }
        long ntpTime = SntpClock.currentTimeMillis();
        long todayTime = 0l;
        try {
            String str = dateFormat.format(new Date(ntpTime));
            Date today = dateFormat.parse(str);
            todayTime = today.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return todayTime;
    }

    /**
     * @des 计算本地指定文件md5
     */
    public boolean computeMd5(String path) {
        // Hashes the file in 1024-byte chunks and, on success, stores the lowercase hex digest in
        // params.md5 and returns true. A missing path, a directory or any exception leaves
        // params.md5 unchanged and returns false.
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "0af1b2c22d513c7f7b41b54b3118cd33", 6917529027641081856L, new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "0af1b2c22d513c7f7b41b54b3118cd33", new Class[]{String.class}, boolean.class);
        }
        boolean isGeneratedMd5 = false;
        InputStream is = null;
        byte[] buffer = bytePool.get(1 << 10);
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                is = new FileInputStream(file);
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                int len;
                while ((len = is.read(buffer)) != -1) {
                    messagedigest.update(buffer, 0, len);
                }
                // Signum 1 keeps the value positive. BigInteger drops leading zero bytes, so %032x
                // pads the result back to 32 hex digits; for example, a digest starting 0x0a
                // prints as "0a…" rather than "a…".
                BigInteger bi = new BigInteger(1, messagedigest.digest());
                String md5 = String.format("%032x", bi);
                isGeneratedMd5 = true;
                params.md5 = md5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bytePool.release(buffer);
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isGeneratedMd5;
    }

    /**
     * Drives one upload attempt. It ends early on missing params or file name, on an existing old
     * task for the file name (unless forceUpload is set), or on an empty file path. Otherwise the
     * file must exist and hash successfully before anything is uploaded.
     */
    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "389e1dbcde7c84d657a584be03eebfc7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "389e1dbcde7c84d657a584be03eebfc7", new Class[0], void.class);
            return;
        }
        // Status passed to the debug listener: -101 and -102 for kick accepted or rejected, -103
        // and -104 for upload succeeded or failed, and 0 if neither step ran.
        int uploadResult = 0;
        if (params == null || TextUtils.isEmpty(params.fileName)) {
            if (callback != null) {
                callback.onResult(10002);
            }
            return;
        }
        // The record is handed to UploadManager only on the type 2 paths; types 1 and 3 never add
        // it.
        UploadRecord record = new UploadRecord();
        record.checkSize = params.checkSize;
        record.maxSize = params.maxSize;
        record.fileDate = params.fileDate;
        record.unionId = params.unionId;
        record.state = UploadRecord.UploadState.UPLOAD_ING;

        // 已有旧任务记录时只发送kick并结束
        if (!params.forceUpload && OldTaskStore.containsOldTask(Logan.getContext(), params.fileName)) {
            // sendKick(true) attaches the task id that parseResponse stored earlier for this file
            // name; the kick's result is ignored.
            sendKick(true);
            if (callback != null) {
                callback.onResult(10002);
            }
            return;
        }

        if (TextUtils.isEmpty(params.filePath)) {
            // With no file, only a type 2 task reports back: a kick with upload false and kickCode
            // 401, plus a NOFile record.
            if (params.uploadType == 2) {        //任务调度上报，未生成log文件
                params.upload = false;
                params.kickCode = 401;
                record.state = UploadRecord.UploadState.NOFile;
                UploadManager.getInstance().addRecord(record);
                sendKick(false);

            }
            if (callback != null) {
                callback.onResult(10002);
            }
            return;
        }
        File file = new File(params.filePath);
        // The short-circuit order matters: computeMd5 runs only for an existing regular file, and
        // its effect on params.md5 must happen before any headers are built.
        if (file.exists() && file.isFile() && computeMd5(params.filePath) && !TextUtils.isEmpty(params.md5)) {
            // Types other than 1, 2 and 3 upload nothing but still reach the today-file deletion
            // check below.
            if (params.uploadType == 1 || params.uploadType == 3) {
                uploadResult = -104;
                boolean isSuccess = uploadLogFile();
                if (isSuccess) {
                    uploadResult = -103;
                }
                if (Logan.debug && listener != null) {
                    listener.onLisenterUploadLogStatus(params.fileDate, uploadResult);
                }
            } else if (params.uploadType == 2) {
                //任务调度类型上报
                params.fileSize = file.length();
                // maxSize is compared with the byte length, while the kick reports kilobytes. For
                // example, with checkSize true, maxSize 1024 and a 2048-byte file, upload becomes
                // false and only the kick is sent. kickCode is 200 either way.
                if (params.checkSize && params.maxSize < params.fileSize) {
                    params.kickCode = 200;
                    params.upload = false;
                } else {
                    params.kickCode = 200;
                    params.upload = true;
                }
                boolean isSuccess = false;
                // With skipKick set, no kick is sent, and uploadResult stays 0 unless the upload
                // step changes it.
                if (!params.skipKick) {
                    isSuccess = sendKick(false);
                    uploadResult = isSuccess ? -101 : -102;
                    if (Logan.debug && listener != null) {
                        listener.onLisenterUploadLogStatus(params.fileDate, uploadResult);
                    }
                }
                // When the size check blocks the upload, the record is marked UPLOAD_FAIL even
                // though no upload was tried.
                if (params.upload) {
                    isSuccess = uploadLogFileByTask();
                    if (isSuccess) {
                        uploadResult = -103;
                        record.state = UploadRecord.UploadState.UPLOAD_SUCCESS;
                    } else {
                        uploadResult = -104;
                        record.state = UploadRecord.UploadState.UPLOAD_FAIL;
                    }
                } else {
                    record.state = UploadRecord.UploadState.UPLOAD_FAIL;
                }
                // For type 2 the listener can be called twice: once after the kick and again here
                // with the final status.
                UploadManager.getInstance().addRecord(record);
                if (Logan.debug && listener != null) {
                    listener.onLisenterUploadLogStatus(params.fileDate, uploadResult);
                }
            }
            // The file is deleted when its name equals today's midnight in milliseconds, whatever
            // the upload outcome. If getTodayMillis fails it returns 0, which matches only a file
            // named "0".
            if (params.fileName.equals(String.valueOf(getTodayMillis()))) {
                //delete today's log
                file.delete();
            }
        }
        // Also reached when the file is missing, is not a regular file or cannot be hashed; the
        // callback gets the same 10002 here as at every other exit.
        if (callback != null) {
            callback.onResult(10002);
        }
    }
}
