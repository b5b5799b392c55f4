/*
 * Apache request and response interceptors that fill in the statistics map AnalyseHttpClient
 * stores in the HttpContext under MT_NETWORK_ANA. The request hook adds the send time, method and
 * URI. The response hook adds the receive time and, for JSON bodies only, buffers the entity. It
 * then records end time, status code and body length, lets subclasses add fields, and logs the map
 * as a "network" event through MtAnalyzer. Nothing is recorded when the context lacks that map,
 * for example when the request did not go through the wrapping client.
 */
package com.meituan.android.common.analyse.mtanalyse.network;

import com.meituan.android.common.analyse.MtAnalyzer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.protocol.HttpContext;

public class AnalyseHttpInterceptor implements HttpRequestInterceptor, HttpResponseInterceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the PatchProxy dispatch check, the constructor does nothing; the class has no
     * fields.
     */
    public AnalyseHttpInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "070b27cc89d080047dfd55c9ab1cdac9", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "070b27cc89d080047dfd55c9ab1cdac9", new Class[0], void.class);
        }
    }

    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        if (PatchProxy.isSupport(new Object[]{request, context}, this,
                changeQuickRedirect, false, "f4bd13e2ba804700cabe7167fa337bdf", 6917529027641081856L,
                new Class[]{HttpRequest.class, HttpContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{request, context}, this, changeQuickRedirect, false,
                    "f4bd13e2ba804700cabe7167fa337bdf", new Class[]{HttpRequest.class, HttpContext.class}, void.class);
            return;
        }

        // A null context, a missing attribute or a non-HashMap value all leave the request
        // untouched.
        Object object = context == null ? null : context.getAttribute(AnalyseHttpClient.MT_NETWORK_ANA);
        if (object instanceof HashMap) {
            HashMap<String, Object> statusMap = (HashMap<String, Object>) object;
            // Taken when the interceptor runs, so the gap from startTime is the time spent before
            // request interceptors reached this one.
            statusMap.put("requestTime", System.currentTimeMillis());
            statusMap.put("method", request.getRequestLine().getMethod());
            statusMap.put("URL", request.getRequestLine().getUri());
        }
    }

    @Override
    public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
        if (PatchProxy.isSupport(new Object[]{response, context}, this,
                changeQuickRedirect, false, "a36d77efafa9efc3976d1d5166fabc8e", 6917529027641081856L,
                new Class[]{HttpResponse.class, HttpContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response, context}, this, changeQuickRedirect, false,
                    "a36d77efafa9efc3976d1d5166fabc8e", new Class[]{HttpResponse.class, HttpContext.class}, void.class);
            return;
        }
        // Same lookup as the request hook; without the map no response data is kept.
        Object object = context == null ? null : context.getAttribute(AnalyseHttpClient.MT_NETWORK_ANA);
        if (object instanceof HashMap) {
            HashMap<String, Object> statusMap = (HashMap<String, Object>) object;
            statusMap.put("responseTime", System.currentTimeMillis());

            HttpEntity entity = response.getEntity();
            // Without an entity or Content-Type, responseTime stays in the map but no event is
            // logged.
            if (entity == null || entity.getContentType() == null) {
                return;
            }
            for (HeaderElement he : entity.getContentType().getElements()) {
                // Parameters are split from the element name, so "application/json; charset=utf-8"
                // matches, in any letter case.
                if (he.getName().equalsIgnoreCase("application/json")) {
                    // Buffering lets the body length be measured. The response then gets the
                    // buffered entity so the caller can still read the body.
                    BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);
                    response.setEntity(bufferedEntity);
                    statusMap.put("endTime", System.currentTimeMillis());
                    statusMap.put("statusCode", response.getStatusLine().getStatusCode());
                    statusMap.put("length", bufferedEntity.getContentLength());
                    attachOtherAnalyseInfo(statusMap);

                    // The break means at most one event is logged per response, even if several
                    // elements match.
                    MtAnalyzer.getInstance().logEvent("network", statusMap);
                    break;
                }
            }
        }
    }

    // Hook for subclasses to add extra fields before the network event is logged.
    public void attachOtherAnalyseInfo(Map<String, Object> map) {

    }

}
