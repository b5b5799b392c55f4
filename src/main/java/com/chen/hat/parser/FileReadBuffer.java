/*
 * Reads values and byte blocks from a file at absolute offsets. Each method seeks the shared
 * RandomAccessFile and then reads, and every public method is synchronized on the instance so
 * another thread's call cannot split a seek from its read.
 */
package com.chen.hat.parser;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileReadBuffer implements ReadBuffer
{
	private final RandomAccessFile	raf;

	FileReadBuffer(RandomAccessFile raf)
	{
		this.raf = raf;
	}

	private void seek(long pos) throws IOException
	{
		raf.seek(pos);
	}

	public synchronized void get(long offset, byte[] buffer) throws IOException
	{
		seek(offset);
		raf.read(buffer);
	}

	public synchronized char getChar(long offset) throws IOException
	{
		seek(offset);
		return raf.readChar();
	}

	public synchronized byte getByte(long offset) throws IOException
	{
		seek(offset);
		// At end of file read() returns -1, and the cast turns it into byte -1.
		return (byte) raf.read();
	}

	public synchronized short getShort(long offset) throws IOException
	{
		seek(offset);
		return raf.readShort();
	}

	public synchronized int getInt(long offset) throws IOException
	{
		seek(offset);
		return raf.readInt();
	}

	public synchronized long getLong(long offset) throws IOException
	{
		seek(offset);
		return raf.readLong();
	}
}
