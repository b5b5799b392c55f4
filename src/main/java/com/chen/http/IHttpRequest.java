/*
 * Read view of a parsed request's method, URL and headers, plus a gzip flag.
 */
package com.chen.http;

public interface IHttpRequest
{

	IHttpSession getSession();

	String getMethod();

	String getUrl();

	String getHead(String key);

	long getContentLength();

	boolean isGzip();

	void setGzip(boolean gzip);
}
