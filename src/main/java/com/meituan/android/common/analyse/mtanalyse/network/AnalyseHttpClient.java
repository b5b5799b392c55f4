/*
 * Wraps another Apache HttpClient and hands every call on to it, but stamps each request with a
 * start time first. Each execute overload ensures there is an HttpContext, creating a
 * BasicHttpContext when none or null is given. It then puts a new HashMap holding "startTime" into
 * that context under MT_NETWORK_ANA and passes the same context to the wrapped client.
 * AnalyseHttpInterceptor looks up that map under the same key and adds its own timings. Every
 * method and the constructor first asks PatchProxy.isSupport whether a replacement is registered
 * for it. If one is, the call goes through PatchProxy.accessDispatch and the body below the check
 * is skipped.
 */
package com.meituan.android.common.analyse.mtanalyse.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Only execute gains behaviour here; getParams and getConnectionManager are pure delegation.
 */
public class AnalyseHttpClient implements HttpClient {

    /**
     * Static, so one value is consulted by the PatchProxy check of every method on every instance
     * of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Target of all delegation and never null-checked, so the client passed to the constructor
     * must be non-null or any delegated call throws NullPointerException.
     */
    private HttpClient realClient;

    public AnalyseHttpClient(HttpClient httpClient) {
        // When dispatch is taken, the return below skips the assignment, so realClient stays null
        // unless the dispatched code sets it.
        if (PatchProxy.isSupport(new Object[]{httpClient}, this, changeQuickRedirect, false,
                "e2711645b7f96cb64b1b3fd14299c152", 6917529027641081856L, new Class[]{HttpClient.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{httpClient}, this, changeQuickRedirect, false,
                    "e2711645b7f96cb64b1b3fd14299c152", new Class[]{HttpClient.class}, void.class);
            return;
        }
        realClient = httpClient;
    }

    /**
     * Calls made directly on the returned client skip the start-time stamping, so the interceptor
     * finds no map in their contexts.
     */
    public HttpClient getRealClient() {
        return realClient;
    }

    @Override
    public HttpParams getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "603180988fc8cb5ee219c5693b4be1b6", 6917529027641081856L, new Class[0], HttpParams.class)) {
            return (HttpParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "603180988fc8cb5ee219c5693b4be1b6", new Class[0], HttpParams.class);
        }
        // The params object is the wrapped client's own, so settings changed through it apply to
        // that client.
        return realClient.getParams();
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5381903b18d22e216f08e508b784e3c4", 6917529027641081856L, new Class[0], ClientConnectionManager.class)) {
            return (ClientConnectionManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5381903b18d22e216f08e508b784e3c4", new Class[0], ClientConnectionManager.class);
        }
        // Returns the wrapped client's manager, so shutting it down ends connections for the
        // wrapped client as well.
        return realClient.getConnectionManager();
    }

    /**
     * Context attribute name shared with AnalyseHttpInterceptor; both classes must use this same
     * constant or the interceptor finds no map and records nothing.
     */
    public static final String MT_NETWORK_ANA = "mt_network_ana";

    // Attaches a fresh statistics map holding the request start time to the context.
    private HttpContext logStartTime(HttpContext httpContext) {
        if (PatchProxy.isSupport(new Object[]{httpContext}, this, changeQuickRedirect,
                false, "60321977b4ff0f50b5eb3e07a9c397db", 6917529027641081856L, new Class[]{HttpContext.class},
                HttpContext.class)) {
            return (HttpContext) PatchProxy.accessDispatch(new Object[]{httpContext}, this, changeQuickRedirect,
                    false, "60321977b4ff0f50b5eb3e07a9c397db", new Class[]{HttpContext.class}, HttpContext.class);
        }
        // A new map is made on every call, so a context reused across requests has its earlier map
        // replaced rather than merged; the key holds wall-clock milliseconds that later timestamps
        // can be compared with.
        HashMap<String, Object> statusMap = new HashMap<>();
        statusMap.put("startTime", System.currentTimeMillis());
        httpContext.setAttribute(MT_NETWORK_ANA, statusMap);
        // The same context object comes back, so callers may ignore the return value, as the
        // context-taking overloads do.
        return httpContext;
    }

    @Override
    public HttpResponse execute(HttpUriRequest httpUriRequest) throws IOException, ClientProtocolException {

        if (PatchProxy.isSupport(new Object[]{httpUriRequest}, this, changeQuickRedirect,
                false, "752ff18ec4af3b7a6bddb3e4c49f1346", 6917529027641081856L, new Class[]{HttpUriRequest.class},
                HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{httpUriRequest}, this, changeQuickRedirect,
                    false, "752ff18ec4af3b7a6bddb3e4c49f1346", new Class[]{HttpUriRequest.class}, HttpResponse.class);
        }
        // With no caller context, a fresh one carries the map. The call goes to the wrapped
        // client's context overload, not this class's, so startTime is stamped exactly once.
        HttpContext httpContext = logStartTime(new BasicHttpContext());
        return realClient.execute(httpUriRequest, httpContext);
    }

    @Override
    public HttpResponse execute(HttpUriRequest httpUriRequest, HttpContext httpContext) throws IOException,
            ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpUriRequest, httpContext}, this,
                changeQuickRedirect, false, "2d1f49ad9ca3a732ad3c8c1b655910e3", 6917529027641081856L,
                new Class[]{HttpUriRequest.class, HttpContext.class}, HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{httpUriRequest, httpContext}, this,
                    changeQuickRedirect, false, "2d1f49ad9ca3a732ad3c8c1b655910e3", new Class[]{HttpUriRequest.class,
                            HttpContext.class}, HttpResponse.class);
        }
        // A null context is replaced so that logStartTime does not throw. A caller-supplied
        // context receives the map in place, so the caller can read the statistics from it after
        // the call returns.
        HttpContext requestContext = httpContext == null ? new BasicHttpContext() : httpContext;
        // The returned value is not needed because the map is written into requestContext itself.
        logStartTime(requestContext);
        return realClient.execute(httpUriRequest, requestContext);
    }

    /**
     * Follows the same pattern as the URI overload, with an explicit target host.
     */
    public HttpResponse execute(HttpHost httpHost, HttpRequest httpRequest) throws IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpHost, httpRequest}, this,
                changeQuickRedirect, false, "5ee162e23014e07838e4c1282bd1b11f", 6917529027641081856L, new Class[]{
                        HttpHost.class, HttpRequest.class}, HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{httpHost, httpRequest}, this,
                    changeQuickRedirect, false, "5ee162e23014e07838e4c1282bd1b11f", new Class[]{HttpHost.class,
                            HttpRequest.class}, HttpResponse.class);
        }
        // A fresh context is created here because the caller supplied none.
        HttpContext httpContext = logStartTime(new BasicHttpContext());
        return realClient.execute(httpHost, httpRequest, httpContext);
    }

    @Override
    public HttpResponse execute(HttpHost httpHost, HttpRequest httpRequest, HttpContext httpContext) throws
            IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpHost, httpRequest, httpContext}, this,
                changeQuickRedirect, false, "54e8fcc02c810d54aee3c4fb349cb315", 6917529027641081856L, new Class[]{
                        HttpHost.class, HttpRequest.class, HttpContext.class}, HttpResponse.class)) {
            return (HttpResponse) PatchProxy.accessDispatch(new Object[]{httpHost, httpRequest, httpContext}, this,
                    changeQuickRedirect, false, "54e8fcc02c810d54aee3c4fb349cb315",
                    new Class[]{HttpHost.class, HttpRequest.class, HttpContext.class}, HttpResponse.class);
        }
        // Same null handling as the URI overload: the caller's context is reused when given, so
        // the map lands in an object the caller still holds.
        HttpContext requestContext = httpContext == null ? new BasicHttpContext() : httpContext;
        logStartTime(requestContext);
        return realClient.execute(httpHost, httpRequest, requestContext);
    }

    @Override
    public <T> T execute(HttpUriRequest httpUriRequest, ResponseHandler<? extends T> responseHandler) throws
            IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpUriRequest, responseHandler}, this,
                changeQuickRedirect, false, "e68e96ea9e7e8d187e14eef1e16ab433", 6917529027641081856L, new Class[]{
                        HttpUriRequest.class, ResponseHandler.class}, Object.class)) {
            // The dispatched result arrives as Object and is cast unchecked to T; a wrong type
            // surfaces only where the caller uses it.
            return (T) PatchProxy.accessDispatch(new Object[]{httpUriRequest, responseHandler}, this, changeQuickRedirect,
                    false, "e68e96ea9e7e8d187e14eef1e16ab433", new Class[]{HttpUriRequest.class, ResponseHandler.class},
                    Object.class);
        }
        // The response handler is passed through unchanged. Whatever it returns is returned here,
        // with the stamped context attached to the request.
        HttpContext httpContext = logStartTime(new BasicHttpContext());
        return realClient.execute(httpUriRequest, responseHandler, httpContext);
    }

    @Override
    public <T> T execute(HttpUriRequest httpUriRequest, ResponseHandler<? extends T> responseHandler, HttpContext
            httpContext) throws IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpUriRequest, responseHandler,
                httpContext}, this, changeQuickRedirect, false, "58a261d9c6308642376485112712383b", 6917529027641081856L,
                new Class[]{HttpUriRequest.class, ResponseHandler.class, HttpContext.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{httpUriRequest, responseHandler, httpContext}, this,
                    changeQuickRedirect, false, "58a261d9c6308642376485112712383b", new Class[]{HttpUriRequest.class,
                            ResponseHandler.class, HttpContext.class}, Object.class);
        }
        // Handler and context are both forwarded. A null context becomes a new BasicHttpContext
        // before the map is attached.
        HttpContext requestContext = httpContext == null ? new BasicHttpContext() : httpContext;
        logStartTime(requestContext);
        return realClient.execute(httpUriRequest, responseHandler, requestContext);
    }

    public <T> T execute(HttpHost httpHost, HttpRequest httpRequest, ResponseHandler<? extends T> responseHandler)
            throws IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpHost, httpRequest, responseHandler},
                this, changeQuickRedirect, false, "a10165e12ece4f780df510372ecde259", 6917529027641081856L, new
                        Class[]{HttpHost.class, HttpRequest.class, ResponseHandler.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{httpHost, httpRequest, responseHandler}, this,
                    changeQuickRedirect, false, "a10165e12ece4f780df510372ecde259", new Class[]{HttpHost.class,
                            HttpRequest.class, ResponseHandler.class}, Object.class);
        }
        // With host, request and handler but no context, a new context is made so the map has
        // somewhere to live.
        HttpContext httpContext = logStartTime(new BasicHttpContext());
        return realClient.execute(httpHost, httpRequest, responseHandler, httpContext);
    }

    @Override
    public <T> T execute(HttpHost httpHost, HttpRequest httpRequest, ResponseHandler<? extends T> responseHandler,
                         HttpContext httpContext) throws IOException, ClientProtocolException {
        if (PatchProxy.isSupport(new Object[]{httpHost, httpRequest, responseHandler,
                httpContext}, this, changeQuickRedirect, false, "5fcca9d2c4945a11f6a0c6b0d76b62d5", 6917529027641081856L,
                new Class[]{HttpHost.class, HttpRequest.class, ResponseHandler.class, HttpContext.class}, Object.class
        )) {
            return (T) PatchProxy.accessDispatch(new Object[]{httpHost, httpRequest, responseHandler, httpContext},
                    this, changeQuickRedirect, false, "5fcca9d2c4945a11f6a0c6b0d76b62d5", new Class[]{HttpHost.class,
                            HttpRequest.class, ResponseHandler.class, HttpContext.class}, Object.class);
        }
        // The most general overload. It applies the same null-to-new-context rule before stamping
        // and delegating.
        HttpContext requestContext = httpContext == null ? new BasicHttpContext() : httpContext;
        logStartTime(requestContext);
        return realClient.execute(httpHost, httpRequest, responseHandler, requestContext);
    }
}
