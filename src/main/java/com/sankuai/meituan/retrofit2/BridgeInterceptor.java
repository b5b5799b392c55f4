/*
 * Adds transparent gzip to requests where the caller set neither Accept-Encoding nor Range, by
 * asking for gzip. If such a response reports gzip Content-Encoding and has a body, it is replaced
 * by a copy whose body decompresses as it is read. When the caller set Accept-Encoding itself, the
 * response is returned untouched and decoding is left to the caller.
 */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class BridgeInterceptor implements Interceptor {

    public BridgeInterceptor() {
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request userRequest = chain.request();
        boolean transparentGzip = false;
        // Range requests are left alone, because a partial gzip stream cannot be decoded on its
        // own.
        if (userRequest.header("Accept-Encoding") == null
                && userRequest.header("Range") == null) {
            transparentGzip = true;
            Request.Builder builder = userRequest.newBuilder();
            builder.header("Accept-Encoding", "gzip");
            userRequest = builder.build();
        }

        RawResponse response = chain.proceed(userRequest);
        // All three conditions must hold. For example, a response with gzip Content-Encoding to a
        // HEAD request has no body and passes through unchanged.
        if (transparentGzip
                && "gzip".equalsIgnoreCase(
                HttpHeaders.getValueFromHeaders("Content-Encoding", response.headers()))
                && (HttpHeaders.hasBody(userRequest.method(), response))) {
            return decompressGzipResponse(response);
        }
        return response;
    }

    private RawResponse decompressGzipResponse(RawResponse response) {
        final String url = response.url();
        final String reason = response.reason();
        final int code = response.code();

        // Both headers describe the compressed bytes, so they are removed. Once the body is
        // decompressed, its encoding and length no longer match them.
        final Headers strippedHeaders = Headers.of(response.headers())
                .newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build();
        final ResponseBody originalBody = response.body();
        final ResponseBody finalBody = new ResponseBody() {

            @Override
            public String contentType() {
                return originalBody.contentType();
            }

            @Override
            public long contentLength() {
                // The decompressed length is unknown, so -1 is returned.
                return (long) -1;
            }

            @Override
            public InputStream source() {
                InputStream inputStream;
                try {
                    // Each call wraps a fresh GZIPInputStream around the original source. The
                    // constructor reads the gzip header, and if that fails with an IOException an
                    // empty stream is returned, so the body reads as empty instead of raising an
                    // error.
                    inputStream = new GZIPInputStream(originalBody.source());
                } catch (IOException e) {
                    inputStream = new ByteArrayInputStream(new byte[0]);
                }
                return inputStream;
            }

            @Override
            public void close() {
                // Closing the wrapper closes the original body and its underlying stream.
                originalBody.close();
            }
        };
        return new RawResponse() {

            @Override
            public String url() {
                return url;
            }

            @Override
            public int code() {
                return code;
            }

            @Override
            public String reason() {
                return reason;
            }

            @Override
            public List<Header> headers() {
                return strippedHeaders.get();
            }

            @Override
            public ResponseBody body() {
                return finalBody;
            }
        };
    }
}
