/*
 * Handles each parsed message; a positive return closes the session, and close runs when the
 * session closes.
 */
package com.chen.nio;

import com.chen.message.MessageSender;
import com.chen.util.StringArrayList;

import java.io.Closeable;

public interface AsyncSessionCallback extends Closeable{
	int process(int ret, MessageSender out, StringArrayList args);
}
