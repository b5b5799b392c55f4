/*
 * Hooks for handling a parsed request with its response, and for a newly accepted session.
 */
package com.chen.http;

import com.chen.nio.NioServerCallback;

public interface HttpServerCallback extends NioServerCallback
{
	void doHttpRequest(HttpRequest request, HttpResponse response);

	void onAccept(HttpSession session);
}
