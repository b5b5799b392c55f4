/*
 * Declares an Rx-style HTTP service that turns one Request into an Observable Response.
 */
package com.dianping.nvnetwork.http;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import rx.Observable;

public interface RxHttpService {

    // rx版本
    Observable<Response> exec(Request request);

}
