/*
 * Gets readData's result code and buffer; the buffer is passed even on failure.
 */
package com.chen.message;

public interface ReadCallback
{
	void onReadEnd(int ret,byte[] buf);
}
