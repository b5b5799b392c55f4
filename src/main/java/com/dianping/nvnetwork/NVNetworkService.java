/*
 * Extends RxHttpService with request abort, handler-based execution and synchronous execution
 * returning a Response.
 */
package com.dianping.nvnetwork;

import com.dianping.nvnetwork.http.RxHttpService;

public interface NVNetworkService extends RxHttpService {
    void abort(Request request);

    void exec(Request request, RequestHandler requestHandler);

    Response execSync(Request request);
}
