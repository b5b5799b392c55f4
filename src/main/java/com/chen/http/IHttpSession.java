/*
 * Session contract: read a byte count through a callback, and close.
 */
package com.chen.http;

import com.chen.message.ReadCallback;

public interface IHttpSession {
    int readData(int length, ReadCallback callback);
    void close();
}
