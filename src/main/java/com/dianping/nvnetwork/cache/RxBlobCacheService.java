/*
 * Decides whether a stored cache entry may answer a request, from the request's default cache type
 * and the entry's age, and turns the entry into a cached Response whose success flag carries that
 * verdict.
 */
package com.dianping.nvnetwork.cache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.util.DateUtil;

public class RxBlobCacheService extends RxBaseCacheService {
    public RxBlobCacheService(final ICacheOperate cacheOperate) {
        super(cacheOperate);
    }

    @Override
    public Response checkCache(final Request request, final Cache c) {
        // Starts as expired, so a missing entry or any type other than NORMAL, HOURLY or DAILY
        // skips the age check below.
        boolean expired = true;
        if (c != null && c.data != null &&
                (request.defaultCacheType() == CacheType.NORMAL ||
                        request.defaultCacheType() == CacheType.HOURLY ||
                        request.defaultCacheType() == CacheType.DAILY)) {
            long curTimeMillis = System.currentTimeMillis();
            // A negative offset means the entry's time is later than the clock; every branch
            // treats that as expired.
            long offset = curTimeMillis - c.time;
            long todayStartTime = DateUtil.today(curTimeMillis);
            // NORMAL lives 5 minutes, HOURLY one hour, DAILY until the start of the next day
            if (request.defaultCacheType() == CacheType.NORMAL) {
                // For example, an entry 200000 ms old gives 200000 ≤ 300000, so it is not expired
                // and success is true.
                expired = offset < 0 || offset > 300000L;
            } else if (request.defaultCacheType() == CacheType.HOURLY) {
                expired = offset < 0 || offset > 3600000L;
            } else if (request.defaultCacheType() == CacheType.DAILY) {
                expired = offset < 0 || c.time < todayStartTime;
            } else {
                throw new RuntimeException("unknown cache type " + request.defaultCacheType());
            }
        }
        // CRITICAL entries count as successful at any age, as long as they hold data.
        boolean success = (!expired) || (request.defaultCacheType() == CacheType.CRITICAL && c != null && c.data != null);
        // Without data the response carries only an error and no result, headers or time.
        return c != null && c.data != null ?
                new Response.Builder()
                        .statusCode(200)
                        .result(c.data)
                        .headers(jsonStringToHeaderList(c.header))
                        .isCache(true)
                        .lastCacheTime(c.time)
                        .success(success)
                        .build() :
                new Response.Builder()
                        .statusCode(200)
                        .isCache(true)
                        .error("error.")
                        .build();
    }

}
