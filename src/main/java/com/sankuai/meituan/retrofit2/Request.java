package com.sankuai.meituan.retrofit2;

import java.util.Collections;
import java.util.List;

/**
 * A request as a service method made it: url, method, headers and body (null for none).
 */
public final class Request {
    private final String url;
    private final String method;
    private final List<Header> headers;
    private final RequestBody body;

    public Request(String url, String method, List<Header> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        // Wraps the given list as read-only without copying it, so later changes to that list
        // still show here.
        this.headers = Collections.unmodifiableList(headers);
        this.body = body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<Header> headers() {
        return headers;
    }

    /**
     * The first header of that name, ignoring case, or null.
     */
    public String header(String name) {
        // Headers are checked in list order, so with a repeated name the earliest one added wins.
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) {
                return h.getValue();
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }
}
