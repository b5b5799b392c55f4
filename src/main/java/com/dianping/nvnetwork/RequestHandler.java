/*
 * Callback pair that reports a request's outcome together with its response.
 */
package com.dianping.nvnetwork;

public interface RequestHandler {
  
  void onRequestFinish(Request request, Response response);
  
  void onRequestFailed(Request request, Response response);
}
