/*
 * Random-access read contract: each method reads a value at an absolute byte offset, independent
 * of any earlier call.
 */
package com.chen.hat.parser;

import java.io.IOException;

public interface ReadBuffer
{
	void get(long offset, byte[] buffer) throws IOException;

	char getChar(long offset) throws IOException;

	byte getByte(long offset) throws IOException;

	short getShort(long offset) throws IOException;

	int getInt(long offset) throws IOException;

	long getLong(long offset) throws IOException;
}
