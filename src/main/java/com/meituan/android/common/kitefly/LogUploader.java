/*
 * Uploads a batch of log text to a fixed report endpoint: triggerNetOpt gzips the text, sends it
 * as an octet-stream body through a Retrofit service that obtainService builds lazily, and retries
 * with pauses chosen by sleepForNext. When KiteFly.isMock is set, the service's interceptor sends
 * each request over plain http to a proxy host and moves the original host and scheme into
 * headers. The result pairs a success flag with the request body's length, and null comes back
 * whenever an attempt ends without a usable response.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

public class LogUploader {
    private static final String BASEURL = "https://report.example/";
    /**
     * Copied from Babel when the class loads; if it is empty, the interceptor falls back to its
     * built-in mock host. It is public and static, so replacing it affects every instance.
     */
    public static String PROXYHOST = Babel.PROXYHOST;
    /**
     * May be null, in which case obtainService uses a URL-connection call factory.
     */
    private RawCall.Factory mFactory;
    /**
     * Created on the first non-empty upload that compresses successfully, then reused for later
     * uploads.
     */
    private LogUploadService mRetrofitService;
    private Context mContext;

    public LogUploader(Context context, RawCall.Factory factory) {
        mContext = context;
        mFactory = factory;
    }

    /**
     * Builds the Retrofit service against BASEURL and parses the reply with Gson; the interceptor
     * changes requests only while KiteFly.isMock is true.
     */
    private LogUploadService obtainService() {
        RawCall.Factory callFactory = mFactory == null ? UrlConnectionCallFactory.create() : mFactory;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .callFactory(callFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new Interceptor() {
                    @Override
                    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
                        Request request = null;
                        try {
                            request = chain.request();
                        } catch (Throwable e) {
                            return chain.proceed(request);
                        }
                        // Any failure while rewriting is swallowed, so the request then goes out
                        // unchanged to its original URL.
                        try {
                            if (KiteFly.isMock) {
                                String url = request.url();
                                URI uri = new URI(url);
                                String host = TextUtils.isEmpty(PROXYHOST) ? "appmock.example" : PROXYHOST;
                                // Only the raw path and query of the original URL are kept. For
                                // example, a request for path /a with query b=1 keeps /a?b=1 but
                                // is sent over http to the mock host, while the original host and
                                // scheme travel in the MKOriginHost and MKScheme headers.
                                HttpUrl httpUrl = new HttpUrl.Builder().scheme("http").host(host).encodedPath(uri.getRawPath()).query(uri.getRawQuery()).build();
                                Request.Builder requestBuilder = request.newBuilder()
                                        .url(httpUrl.toString())
                                        .addHeader("MKOriginHost", uri.getHost())
                                        .addHeader("MKScheme", uri.getScheme())
                                        .addHeader("MKTunnelType", "http")
                                        .addHeader("MKAppID", "10");
                                // The id header is added only when a non-empty id is available for
                                // this context.
                                String unionId = GetUUID.getInstance().getUUID(mContext);
                                if (!TextUtils.isEmpty(unionId)) {
                                    requestBuilder.addHeader("mkunionid", unionId);
                                }
                                request = requestBuilder.build();
                            }
                        } catch (Throwable e) {
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return retrofit.create(LogUploadService.class);
    }

    /**
     * 上传日志
     *
     * @param content 日志内容
     * @return 上传结果，未完成上传时为 null
     */
    public UploaderResult triggerNetOpt(String content)  {
        // Empty or null content sends nothing and yields null, the same result as a failed upload.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        byte[] bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream os = null;
        try {
            os = new GZIPOutputStream(bos);
            os.write(content.getBytes("UTF-8"));
            os.flush();
            // Closing the gzip stream writes the gzip trailer, so it has to happen before
            // toByteArray; otherwise the bytes would be an incomplete gzip stream.
            os.close();
            bos.close();
            bytes = bos.toByteArray();
        } catch (Throwable e) {
            bytes = null;
            Logw.e("FLY_DEBUG", "LogUploader triggerNetOpt", e);
        } finally {
            try {
                bos.close();
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Logw.e("FLY_DEBUG", "LogUploader triggerNetOpt", e);
            }
        }

        if (bytes == null) {
            return null;
        }

        RequestBody requestBodyPost = RequestBodyBuilder.build(bytes, "application/octet-stream");

        // Measured once, before any attempt, so the reported value is the same whatever the number
        // of retries.
        long reportTraffic = requestBodyPost.contentLength();

        if (mRetrofitService == null) {
            mRetrofitService = obtainService();
        }

        Call<ReportResponse> request = mRetrofitService.postLogData(requestBodyPost);

        if (request == null) {
            return null;
        }

        int uploadFlag = -1;
        int httpCode = -1;
        // Starts at 3. The count also picks the pause length, so successive pauses grow from 500
        // ms to 5 s to 50 s.
        int remainTimes = obtainRetryTimes();
        boolean isResult = false;
        while (true) {
            boolean bodyMissing;
            try {
                // Each attempt executes a fresh clone of the call instead of reusing one that was
                // already executed.
                request = request.clone();
                Response<ReportResponse> response = request.execute();
                if (response == null) {
                    sleepForNext(remainTimes);
                    return null;
                }
                httpCode = response.code();
                Logw.d("FLY_DEBUG", "loguploader url:" + response.url());
                Logw.d("FLY_DEBUG", "loguploader httpCode:" + httpCode);
                Logw.d("FLY_DEBUG", "loguploader message:" + response.message());
                // An HTTP 200 reply with no parsed body is treated as a failure: after a pause the
                // method returns null.
                bodyMissing = httpCode == 200 && response.body() == null;
                if (httpCode == 200 && !bodyMissing) {
                    uploadFlag = response.body().status;
                    Logw.d("FLY_DEBUG", "loguploader statusCode:" + uploadFlag);
                }
            } catch (Throwable e) {
                // httpCode and uploadFlag keep the last values read, so the pause is skipped only
                // if this or an earlier attempt already saw both HTTP 200 and body status 200.
                // Either way, an exception ends the upload with null.
                if (httpCode != 200 || uploadFlag != 200) {
                    sleepForNext(remainTimes);
                }
                return null;
            }
            if (bodyMissing) {
                sleepForNext(remainTimes);
                return null;
            }
            if (httpCode == 200) {
                // 请求已送达，状态码非200时仍视为已上传
                if (uploadFlag != 200) {
                    sleepForNext(remainTimes);
                }
                isResult = true;
                break;
            }
            // These codes stop the loop at once with isResult still false, so the caller gets a
            // result with a false flag rather than null.
            if (httpCode >= 500 || httpCode == 413) {
                // 5xx和超过上传空间时不进行重试
                sleepForNext(remainTimes);
                break;
            }
            // Any other code is retried. For example, three 404 replies pause 500 ms, 5000 ms and
            // 50000 ms, take remainTimes from 3 down to 0, and return a result with isResult
            // false.
            sleepForNext(remainTimes);
            remainTimes--;
            if (remainTimes <= 0) {
                break;
            }
        }

        // Reached only by breaking out of the loop; traffic holds the body length even when the
        // upload failed.
        UploaderResult uploaderResult = new UploaderResult();
        uploaderResult.isResult = isResult;
        uploaderResult.traffic = reportTraffic;

        return uploaderResult;
    }

    private int obtainRetryTimes() {
        return retryTimes();
    }

    private int retryTimes() {
        return 3;
    }

    /**
     * Maps the count of remaining attempts to a pause: 3 gives 500 ms, 2 gives 5000 ms, 1 gives
     * 50000 ms, and any other value gives the one-minute default. An interrupt cuts the pause
     * short and is only printed, so the caller carries on.
     */
    private void sleepForNext(int times) {
        try {
            long sleepDuration = retryDuration();
            switch (times) {
                case 1:
                    sleepDuration = 50000L;
                    break;
                case 2:
                    sleepDuration = 5000L;
                    break;
                case 3:
                    sleepDuration = 500L;
                    break;
                default:
                    break;
            }
            Thread.sleep(sleepDuration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private long retryDuration() {
        return 1 * 60 * 1000; // 1 minutes
    }

}
