/*
 * Reads HTTP response text from a stream line by line. readLine collects bytes up to a line end,
 * and downLoad uses it to walk the header block, noting Content-Length and chunked transfer
 * encoding before it reads the body.
 */
package com.chen.http;

import com.chen.message.ProcessCallBack;
import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;

import java.io.InputStream;
import java.io.OutputStream;

public class HttpClient
{
	private static final int	BUF_SIZE	= 10240;
	private static final boolean	DEBUG	= true;
	private static final String	TAG	= "HttpClient";

	private InputStream in = null;
	private OutputStream out = null;
	private String host = null;
	private String url = null;
	private int port;

	/**
	 * A \r ends the line, and the byte after it is read and discarded, so CRLF counts as one
	 * terminator. Bytes past buf.length are dropped and logged once. The string is built with the
	 * platform default charset.
	 */
	static public String readLine(InputStream in, byte[] buf)
	{

		boolean logEmpty = true;
		int bufSize = buf.length;

		int ch = -1;
		int idx = 0;
		try
		{
			while (true)
			{
				ch = in.read();
				if (ch == -1)
				{
					break;
				}
				if (ch == '\n')
				{
					break;
				}
				if (ch == '\r')
				{
					in.read();
					break;
				}
				if (idx < bufSize)
				{
					buf[idx++] = (byte) ch;
				}
				else
				{
					if (logEmpty)
					{
						Log.e(TAG, "readLine buf size too small");
						logEmpty = false;
					}
				}

			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, e);
		}
		// Null only when the stream ended or failed before any byte was stored; an empty line
		// gives an empty string, which marks the end of headers.
		if (ch == -1 && idx == 0)
		{
			return null;
		}
		String s = new String(buf, 0, idx);
		return s;
	}

	/**
	 * Header lines are read until the first empty one; if a null line comes first, the stream
	 * ended early and the method returns null.
	 */
	public byte[] downLoad(String url, ProcessCallBack callback)
	{

		byte[] buffer = new byte[BUF_SIZE];

		int size = -1;
		boolean chunked = false;

		// Skip HTTP Header
		while (true)
		{
			String str = readLine(in, buffer);
			if (DEBUG)
				Log.d(TAG, "%s", str);

			if (str == null)
			{
				return null;
			}
			if (str.isEmpty())
			{
				break;
			}

			if (str.startsWith("Content-Length: "))
			{
				size = NumTool.atoi(str.substring("Content-Length: ".length()));
			}
			else if (str.equals("Transfer-Encoding: chunked"))
			{
				chunked = true;
			}
		}

		// A declared length from 1 byte up to just under 5 MiB is read into one array; otherwise,
		// unless chunked, bytes are collected until read returns 0 or less.
		if (size > 0 && size < 5 * 1024 * 1024)
		{
			byte[] data = new byte[size];
			IOTool.readFully(in, data);
		}
		else if (!chunked)
		{
			AccessOut writer = new AccessOut(1024);
			try
			{
				int read = -1;
				do
				{
					read = in.read(buffer);
					if (read > 0)
					{
						writer.write(buffer, 0, read);
					}
				}
				while (read > 0);
			}
			catch (Throwable e)
			{

			}
			writer.getBuf();
			writer.size();
		}
		return null;
	}
}
