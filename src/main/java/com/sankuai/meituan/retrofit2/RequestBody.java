package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    /**
     * Media type as text, such as application/x-www-form-urlencoded for a form.
     */
    public abstract String contentType();

    /**
     * -1 when unknown.
     */
    public abstract long contentLength();

    public abstract void writeTo(OutputStream out) throws IOException;
}
