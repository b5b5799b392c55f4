/*
 * Holds one parsed request: the raw request line, from which method and URL are cut on demand, and
 * a header map filled by addHeader. clearHeader drops headers and cached values between requests
 * on the same session.
 */
package com.chen.http;

import com.chen.util.NumTool;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest implements IHttpRequest
{
	private static final String	TAG	= "HttpRequest";
	private String requestLine = "";
	private final HashMap<String, String> headers = new HashMap<String, String>();
	private final HttpSession session;
	/**
	 * Cached by getUrl and reset by clearHeader; setUrl overrides it.
	 */
	private String url = null;
	private boolean gzip = false;

	public HttpRequest(HttpSession session)
	{
		this.session = session;
	}

	public String getRequestLine()
	{
		return requestLine;
	}

	public HttpSession getSession()
	{
		return session;
	}

	public void setRequestLine(String requestLine)
	{
		this.requestLine = requestLine;
	}

	/**
	 * 获得HTTP 请求的方法
	 */
	public String getMethod()
	{
		// Text before the first space, or the whole line if it has no space or starts with one.
		int start = requestLine.indexOf(' ');
		if (start > 0)
		{
			return requestLine.substring(0, start);
		}
		return requestLine;
	}

	/**
	 * 获取 请求的URL
	 */
	public String getUrl()
	{
		if (url != null)
		{
			return url;
		}
		// For "GET /a?b=1 HTTP/1.1" the URL ends at the '?', giving "/a"; without a query it ends
		// at the last space. A line with no space, or with one space and no '?', yields the whole
		// line.
		int start = requestLine.indexOf(' ');
		if (start > 0)
		{
			int end1 = requestLine.lastIndexOf(' ');
			int end2 = requestLine.indexOf('?');
			int end = Math.min(end1, end2);
			int end3 = Math.max(end1, end2);

			if (end3 > start)
			{
				url = requestLine.substring(start + 1, end > start ? end : end3);
				return url;
			}
		}
		url = requestLine;
		return url;
	}

	/**
	 * 获取请求的头部信息 <br/>
	 * 注意:HTTP 请求的HEADER 忽略大小写
	 *
	 * @param key 请求头
	 * @return 请求头值 或为null
	 */
	public String getHead(String key)
	{
		return findHeader(key);
	}

	private String findHeader(String key)
	{
		// Exact match first; otherwise all keys are scanned case-insensitively and the first hit
		// in map order is returned.
		String value = headers.get(key);
		if (value != null || key == null)
		{
			return value;
		}
		for (Map.Entry<String, String> e : headers.entrySet())
		{
			if (key.equalsIgnoreCase(e.getKey()))
			{
				return e.getValue();
			}
		}
		return null;
	}

	/**
	 * 获得POST过来的 数据长度
	 */
	public long getContentLength()
	{
		String len = findHeader("Content-Length");
		if (len != null)
		{
			return NumTool.atol(len);
		}
		return 0;
	}

	public String getContentType()
	{
		return findHeader("Content-Type");
	}

	public void addHeader(String key, String value)
	{
		headers.put(key, value);
	}

	/**
	 * 重置该请求的头部数据信息
	 */
	public void clearHeader()
	{
		headers.clear();
		url = null;
		gzip = false;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public boolean isGzip() {
		return gzip;
	}

	public void setGzip(boolean gzip) {
		this.gzip = gzip;
	}

	public HashMap<String, String> getHeaders()
	{
		return headers;
	}
}
