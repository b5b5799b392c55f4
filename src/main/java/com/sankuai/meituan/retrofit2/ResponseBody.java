package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class ResponseBody {
    public abstract String contentType();

    /**
     * -1 when unknown.
     */
    public abstract long contentLength();

    /**
     * The body as a stream; it can be read once.
     */
    public abstract InputStream source();

    public abstract void close();

    /**
     * Reads the whole body as UTF-8 text and closes it.
     */
    public String string() throws IOException {
        try {
            InputStream in = source();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is copied in 4096-byte chunks until read returns -1.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset contentType names.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Closes in finally, so the body is released even when reading throws.
            close();
        }
    }
}
