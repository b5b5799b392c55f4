/*
 * Holds one lazily created Retrofit client for the report host and turns caller-built request
 * bodies into Call objects that return a ReportResponse. Metrics go to a path relative to the base
 * URL, while crash data goes to a separate absolute address passed with each call, so both kinds
 * share one call factory and Gson converter. As in the config client, each public method defers to
 * PatchProxy when a replacement is registered in changeQuickRedirect.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.net.report.ReportResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;

public class MetricsRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Retrofit retrofit;
    private static final String BASE_URL = "http://report.example/";
    private static final String CRASH_URL = "http://crash.example/data/collect.json";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile MetricsRetrofit sInstance;

    public MetricsRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ee6f6b37ca87a2ad2884b4f74e4950a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ee6f6b37ca87a2ad2884b4f74e4950a", new Class[0], Void.TYPE);
        } else {
            this.retrofit = new Retrofit.Builder().baseUrl(BASE_URL).callFactory(MetricsCallFactory.getCallFactory()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    public static MetricsRetrofit getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03fac4ce6f7377b54537f81c571bfa53", 6917529027641081856L, new Class[0], MetricsRetrofit.class)) {
            return (MetricsRetrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03fac4ce6f7377b54537f81c571bfa53", new Class[0], MetricsRetrofit.class);
        }
        if (sInstance == null) {
            synchronized (MetricsRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new MetricsRetrofit();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resolves to BASE_URL plus api/collect, and the body is sent as given, so the caller prepares
     * its content.
     */
    public Call<ReportResponse> postMetricsData(@Body RequestBody data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f6f32acf460067f37d02e03aa317de24", 6917529027641081856L, new Class[]{RequestBody.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f6f32acf460067f37d02e03aa317de24", new Class[]{RequestBody.class}, Call.class);
        }
        return this.retrofit.create(MetricsRetrofitService.class).postMetricsData(data);
    }

    public Call<ReportResponse> postCrashData(@Body RequestBody data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6fb7fcd18a949b035c9f5fcdc14f1dc0", 6917529027641081856L, new Class[]{RequestBody.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6fb7fcd18a949b035c9f5fcdc14f1dc0", new Class[]{RequestBody.class}, Call.class);
        }
        // Uses the same service interface but supplies CRASH_URL, so this request goes to the
        // crash address instead of any path under the report host.
        return this.retrofit.create(MetricsRetrofitService.class).postCrashData(CRASH_URL, data);
    }
}
