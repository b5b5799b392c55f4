package com.sankuai.meituan.retrofit2;

import java.util.List;

/**
 * The server's answer to a call: status, headers and the body converted to the method's type
 * (null when the status is not 2xx).
 */
public final class Response<T> {
    private final int code;
    private final String message;
    private final List<Header> headers;
    private final T body;

    public Response(int code, String message, List<Header> headers, T body) {
        this.code = code;
        this.message = message;
        // Kept as given, in the order the server sent them.
        this.headers = headers;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public List<Header> headers() {
        return headers;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        // Only 200 to 299 count: 299 succeeds, 300 and 199 do not.
        return code >= 200 && code < 300;
    }
}
