/*
 * Collects one response for a session: the status, content type, extra headers and a body buffered
 * in content. writeToClient sends a header built from these values, followed by the body. The file
 * and stream variants send the header and then queue the file or stream on the session.
 */
package com.chen.http;

import com.chen.util.AccessOut;
import com.chen.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

public class HttpResponse implements IHttpResponse
{
	private final HttpSession	session;
	private static final String	TAG	= "HttpResponse";

	public static final int		HTTP_OK	= 200;

	private int status;

	private String contentType = "application/octet-stream";

	private final Map<String, String> headers = new HashMap<String, String>();
	private final AccessOut content;
	private final StringBuilder header;

	public HttpResponse(HttpSession session)
	{
		this.content = new AccessOut(1024);
		this.header = new StringBuilder(256);

		this.session = session;
		this.status = HTTP_OK;// 200
	}

	public HttpSession getSession()
	{
		return session;
	}

	/**
	 * Status, body and extra headers are cleared; contentType keeps its last value.
	 */
	public void reset()
	{
		status = HTTP_OK;
		content.reset();
		content.resetInput();
		headers.clear();
	}

	public PrintWriter getWriter()
	{
		return new PrintWriter(content);
	}

	public AccessOut getOutputStream()
	{
		return content;
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType(String contentType)
	{
		this.contentType = contentType;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	public void writeToClient()
	{
		// The header is queued before the body, and the session's writes keep their order, so
		// Content-Length matches the bytes that follow.
		int len = content.size();
		writeHeader(len);
		session.sendData(content);
	}

	public void writeHeader(long len)
	{

		header.setLength(0);

		// E.g. status 200 and length 5 give "HTTP/1.1 200\r\nContent-Length: 5\r\nContent-Type:
		// ...", then each extra header and a blank line.
		header.append("HTTP/1.1 ").append(status);
		header.append("\r\nContent-Length: ").append(len);
		header.append("\r\nContent-Type: ").append(contentType);
		if (!headers.isEmpty())
		{
			for (Map.Entry<String, String> entry : headers.entrySet())
			{
				header.append("\r\n").append(entry.getKey()).append(": ").append(entry.getValue());
			}
		}
		header.append("\r\n\r\n");

		session.sendData(header.toString().getBytes());
	}

	public void writeFileToClient(File f)
	{
		try
		{
			long len = f.length();
			writeHeader(len);
			session.writeFileData(f, 0, (int) len);
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
		}
	}

	/**
	 * 将一个流写给客户端
	 *
	 * @param is
	 * @param length
	 */
	public void writeInputStreamToClient(InputStream is, int length)
	{
		try
		{
			long len = length;
			writeHeader(len);
			session.writeInputStream(is, length);
		}
		catch (Exception e)
		{
			Log.e(TAG, e);
		}
	}
}
