/*
 * Extends RequestHandler with callbacks when a request starts and as its progress advances.
 */
package com.dianping.nvnetwork;

public interface FullRequestHandler extends RequestHandler {

    /**
     * request progress
     */
    void onRequestProgress(Request request, int curProgress, int maxProgress);

    /**
     * request start
     */
    void onRequestStart(Request request);
}
