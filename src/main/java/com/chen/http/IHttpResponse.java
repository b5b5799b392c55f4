/*
 * Declares the response an HTTP handler fills in: status, content type, a writer or raw stream,
 * and whole-file or stream sends.
 */
package com.chen.http;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public interface IHttpResponse {

    void writeToClient();

    void writeFileToClient(File file);

    void writeInputStreamToClient(InputStream is, int length);

    PrintWriter getWriter();

    OutputStream getOutputStream();

    void setStatus(int code);

    void setContentType(String type);
}
