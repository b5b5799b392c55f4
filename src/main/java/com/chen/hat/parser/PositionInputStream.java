/*
 * Wraps a stream and counts the bytes it has consumed, so position() reports how far into the
 * stream the caller is. Reads add the number of bytes returned, skip adds the bytes actually
 * skipped, and end of stream (-1) adds nothing.
 */
package com.chen.hat.parser;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PositionInputStream extends FilterInputStream
{
	private long	position	= 0;

	public PositionInputStream(InputStream in)
	{
		super(in);
	}

	public int read() throws IOException
	{
		int r = super.read();
		if (r != -1)
		{
			position++;
		}
		return r;
	}

	public int read(byte[] buf, int offs, int len) throws IOException
	{

		int r = super.read(buf, offs, len);
		if (r != -1)
		{
			position += r;
		}
		return r;
	}

	public long skip(long org) throws IOException
	{
		long r = super.skip(org);
		position += r;
		return r;
	}

	/**
	 * Disabled so a rewind can never leave the counter out of step with the stream.
	 */
	public void mark(int readLimit)
	{
		throw new UnsupportedOperationException("mark");
	}

	public boolean markSupported()
	{
		return false;
	}

	public void reset()
	{
		throw new UnsupportedOperationException("reset");
	}

	/**
	 * 获得当前读取的位置
	 */
	public long position()
	{
		return position;
	}
}
