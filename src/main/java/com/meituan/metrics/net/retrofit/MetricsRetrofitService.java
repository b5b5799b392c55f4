/*
 * Declares the two POST endpoints behind MetricsRetrofit: one relative to the client's base URL,
 * and one whose full address the caller supplies through @Url.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.net.report.ReportResponse;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.AUTODOWNGRADE;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

public interface MetricsRetrofitService {

    /**
     * Both endpoints send these same two headers along with the caller's request body.
     */
    @Headers({"Accept-Charset: UTF-8", "Content-Encoding: gzip"})
    @AUTODOWNGRADE
    @POST("api/collect")
    Call<ReportResponse> postMetricsData(@Body RequestBody requestBody);

    // 使用自己的地址
    @Headers({"Accept-Charset: UTF-8", "Content-Encoding: gzip"})
    @POST
    Call<ReportResponse> postCrashData(@Url String url, @Body RequestBody requestBody);
}
