/*
 * Builds one lazily created Retrofit client for the config host and hands out Call objects that
 * fetch a MetricsRemoteConfig, passing the query map straight to MetricsConfigRetrofitService. The
 * client uses the shared call factory from MetricsCallFactory and decodes JSON with Gson. Each
 * public method first asks PatchProxy whether a replacement is registered in changeQuickRedirect,
 * and if so returns that result instead of running its own body.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;

public class MetricsConfigRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Retrofit retrofit;
    private static final String CONFIG_BASE_URL = "https://config.example/";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MetricsConfigRetrofit sInstance;

    public MetricsConfigRetrofit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55482610c3c79e3ddbf237f13c75f820", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55482610c3c79e3ddbf237f13c75f820", new Class[0], Void.TYPE);
        } else {
            // The base URL ends with a slash, which Retrofit requires so that relative endpoint
            // paths resolve under it.
            this.retrofit = new Retrofit.Builder().baseUrl(CONFIG_BASE_URL).callFactory(MetricsCallFactory.getCallFactory()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    public static MetricsConfigRetrofit getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "feec23a2c68c9e3c6723feb93d4e3ece", 6917529027641081856L, new Class[0], MetricsConfigRetrofit.class)) {
            return (MetricsConfigRetrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "feec23a2c68c9e3c6723feb93d4e3ece", new Class[0], MetricsConfigRetrofit.class);
        }
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (MetricsConfigRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new MetricsConfigRetrofit();
                }
            }
        }
        return sInstance;
    }

    public Call<MetricsRemoteConfig> getConfig(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "f526a70c694cb5908dde65c360e32046", 6917529027641081856L, new Class[]{Map.class}, Call.class)) {
            return (Call) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "f526a70c694cb5908dde65c360e32046", new Class[]{Map.class}, Call.class);
        }
        // A new service proxy is made on each call, and the returned Call has not run yet, so the
        // caller chooses whether to execute or enqueue it.
        return this.retrofit.create(MetricsConfigRetrofitService.class).getConfig(params);
    }
}
