/*
 * Contract for an HTTP service that also stores responses per request, with exec answering
 * requests and put, remove and clear managing entries.
 */
package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.RxHttpService;

import rx.Observable;

public interface RxCacheService extends RxHttpService {
    @Override
    Observable<Response> exec(Request request);

    boolean put(final Request request, final Response response);

    void clear();

    void remove(final Request request);
}
