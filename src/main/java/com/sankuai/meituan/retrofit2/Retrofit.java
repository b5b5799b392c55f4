package com.sankuai.meituan.retrofit2;

import com.google.gson.Gson;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.POST;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Turns a service interface into calls over OkHttp. A method is annotated @POST with a path
 * relative to the base url and returns Call&lt;X&gt;; its parameters are a @FieldMap (sent as a form)
 * and @Header values. X is ResponseBody for the raw body, or any type Gson reads from JSON.
 */
public final class Retrofit {
    private final String baseUrl;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private Retrofit(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // The proxy implements only service. Each call to one of its methods builds a new Call.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString run on the handler itself and never build a
                // request.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return newCall(method, args);
            }
        });
    }

    private Call<Object> newCall(Method method, Object[] args) {
        // Checked on every invocation, so a wrong method fails when it is called, not at create.
        POST post = method.getAnnotation(POST.class);
        if (post == null) {
            throw new IllegalArgumentException(method.getName() + ": only @POST methods are supported");
        }
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != Call.class) {
            throw new IllegalArgumentException(method.getName() + ": must return Call<X>");
        }
        // For Call<User>, bodyType is User. Call<ResponseBody> keeps the body raw.
        Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        List<Header> headers = new ArrayList<>();
        FormBody.Builder form = new FormBody.Builder();
        // args is null for a method with no parameters. This array is then empty, so args is never
        // read.
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                // A null header argument adds no header. Other values go through String.valueOf,
                // so 5 becomes "5".
                if (a instanceof com.sankuai.meituan.retrofit2.http.Header && args[i] != null) {
                    headers.add(new Header(((com.sankuai.meituan.retrofit2.http.Header) a).value(), String.valueOf(args[i])));
                } else if (a instanceof FieldMap && args[i] != null) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                        // Null map values are skipped. Keys and values become text, so an entry n
                        // to 2 sends n=2.
                        if (e.getValue() != null) {
                            form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    }
                }
            }
        }
        // Built even with no fields, so every request is a POST with a form body, possibly an
        // empty one.
        final FormBody formBody = form.build();
        RequestBody body = new RequestBody() {
            @Override
            public String contentType() {
                return String.valueOf(formBody.contentType());
            }

            @Override
            public long contentLength() {
                return formBody.contentLength();
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                // Flushed so no buffered bytes are lost, but not closed, so out stays open for the
                // caller.
                okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(out));
                formBody.writeTo(sink);
                sink.flush();
            }
        };
        // Plain concatenation: base "a/" and path "b" give "a/b". No slash is added or removed.
        Request request = new Request(baseUrl + post.value(), "POST", headers, body);
        // The OkHttp form goes along so raw can send it directly instead of going through body.
        return new OkHttpCall(request, formBody, bodyType);
    }

    private final class OkHttpCall implements Call<Object> {
        private final Request request;
        private final okhttp3.RequestBody okBody;
        private final Type bodyType;

        OkHttpCall(Request request, okhttp3.RequestBody okBody, Type bodyType) {
            this.request = request;
            this.okBody = okBody;
            this.bodyType = bodyType;
        }

        @Override
        public Request request() {
            return request;
        }

        /**
         * Builds a fresh OkHttp call every time, from the same request and form.
         */
        private okhttp3.Call raw() {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url()).post(okBody);
            for (Header h : request.headers()) {
                builder.addHeader(h.getName(), h.getValue());
            }
            return client.newCall(builder.build());
        }

        @Override
        public Response<Object> execute() throws IOException {
            // Conversion errors reach the caller, including Gson's unchecked ones for bad JSON.
            return convert(raw().execute());
        }

        @Override
        public void enqueue(final Callback<Object> callback) {
            raw().enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    callback.onFailure(OkHttpCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    Response<Object> converted;
                    // A conversion error, such as bad JSON in a 2xx body, goes to the callback as
                    // a failure rather than out of OkHttp's thread.
                    try {
                        converted = convert(response);
                    } catch (Throwable t) {
                        callback.onFailure(OkHttpCall.this, t);
                        return;
                    }
                    callback.onResponse(OkHttpCall.this, converted);
                }
            });
        }

        /**
         * A raw body is handed on open; a converted one is read whole and closed.
         */
        private Response<Object> convert(okhttp3.Response response) throws IOException {
            List<Header> headers = new ArrayList<>();
            // Header pairs are copied in order, so repeated names stay separate entries.
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            final okhttp3.ResponseBody raw = response.body();
            ResponseBody body = raw == null ? null : new ResponseBody() {
                @Override
                public String contentType() {
                    MediaType type = raw.contentType();
                    return type == null ? null : type.toString();
                }

                @Override
                public long contentLength() {
                    return raw.contentLength();
                }

                @Override
                public InputStream source() {
                    return raw.byteStream();
                }

                @Override
                public void close() {
                    raw.close();
                }
            };
            Object converted = null;
            // Only a 2xx body is read. Any other body is closed right away and the response body
            // is null.
            if (body != null && response.isSuccessful()) {
                // A ResponseBody result is left open, so the caller must read and close it.
                // string() closes the others.
                converted = bodyType == ResponseBody.class ? body : gson.fromJson(body.string(), bodyType);
            } else if (body != null) {
                body.close();
            }
            return new Response<>(response.code(), response.message(), headers, converted);
        }
    }

    public static final class Builder {
        private String baseUrl;
        private OkHttpClient client;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("base url required");
            }
            // Without a client, each Retrofit gets its own new OkHttpClient.
            return new Retrofit(baseUrl, client == null ? new OkHttpClient() : client);
        }
    }
}
