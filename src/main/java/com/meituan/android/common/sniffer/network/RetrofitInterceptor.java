/*
 * Captures request and response bodies of selected network calls in a Retrofit-style interceptor
 * chain and passes them on for recording. For URLs that NetworkProcessor.isNeedUrl selects, the
 * request body is copied to bytes and the request rebuilt from them, the response body is read in
 * full and decoded to a string, and both go with the status code to
 * NetworkProcessor.addNetworkInfo. The caller gets a response wrapper whose body replays the
 * buffered bytes; other URLs proceed untouched.
 */
package com.meituan.android.common.sniffer.network;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RetrofitInterceptor implements Interceptor {


    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        byte[] netSendData = null;
        final String url = request.url();
        // URLs that are not selected pass straight through with no buffering at all.
        if (!NetworkProcessor.isNeedUrl(url, this.hashCode())) {
            return chain.proceed(request);
        }
        RawResponse response = null;
        RequestBody requestbody = request.body();
        // A request with no body, such as a plain GET, leaves netSendData null.
        if (requestbody != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            requestbody.writeTo(baos);
            netSendData = baos.toByteArray();
            baos.close();
            // The request is rebuilt with a body made from the captured bytes and the same content
            // type, so the chain sends exactly the bytes that are recorded.
            request = request.newBuilder().body(RequestBodyBuilder.build(netSendData, requestbody.contentType())).build();
        }
        response = chain.proceed(request);
        // Reading the whole response body into bytes consumes the original stream. A large
        // response is therefore held in memory in full.
        final ResponseBody body = response.body();
        ByteArrayOutputStream rspBaos = new ByteArrayOutputStream();
        InputStream rspSource = body.source();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = rspSource.read(buffer)) != -1) {
            rspBaos.write(buffer, 0, len);
        }
        byte[] rspData = rspBaos.toByteArray();
        // The text is decoded with the platform default charset, whatever charset the response
        // declares.
        String string = new String(rspData);
        // The buffered bytes are served again so the caller can read the same content a second
        // time.
        final InputStream inputstream = new ByteArrayInputStream(rspData);
        // The original body has been consumed, so serve the buffered content instead.
        final ResponseBody tmpRspBody = new ResponseBody() {

            @Override
            public String contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // Reports the original body's length.
                return body.contentLength();
            }

            @Override
            public InputStream source() {
                return inputstream;
            }

            @Override
            public void close() {
                // Closing goes to the original body; the replay stream is in memory and needs no
                // closing.
                body.close();
            }
        };
        RawResponse tmpRawResponse = response;
        // Called after the response has been read in full, so the recorded text is the complete
        // body.
        NetworkProcessor.addNetworkInfo(url, response.code(), netSendData, string);
        // response is assigned twice, so Java needs this final copy before the anonymous class can
        // capture it.
        final RawResponse finalTmpRawResponse = tmpRawResponse;
        // Every member but body delegates to the real response, so callers see the same URL, code,
        // reason and headers.
        return new RawResponse() {
            @Override
            public String url() {
                return finalTmpRawResponse.url();
            }

            @Override
            public int code() {
                return finalTmpRawResponse.code();
            }

            @Override
            public String reason() {
                return finalTmpRawResponse.reason();
            }

            @Nullable
            @Override
            public List<Header> headers() {
                return finalTmpRawResponse.headers();
            }

            @Override
            public ResponseBody body() {
                return tmpRspBody;
            }
        };
    }
}
