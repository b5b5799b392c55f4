/*
 * Adapts a blocking Interceptor so it can run inside the reactive RxInterceptor chain. intercept
 * wraps the incoming RxChain in a TransferChain. It returns an Observable that, once subscribed,
 * calls the blocking interceptor and emits its single Response. When that interceptor calls
 * proceed, TransferChain waits for the next reactive stage's first Response and turns errors into
 * a status -170 Response rather than throwing. Every method first asks PatchProxy whether a patch
 * handles the call, and if so returns that result instead of running its own body.
 */
package com.dianping.nvnetwork;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TransferInterceptor implements RxInterceptor {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The blocking interceptor being adapted; it is assigned only in the constructor and invoked
     * on every subscription.
     */
    private Interceptor interceptor;

    public TransferInterceptor(Interceptor interceptor) {
        if (PatchProxy.isSupport(new Object[]{interceptor}, this, changeQuickRedirect, false, "57e1563377a83773426ebdbe7e74d2d4", 6917529027641081856L, new Class[]{Interceptor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{interceptor}, this, changeQuickRedirect, false, "57e1563377a83773426ebdbe7e74d2d4", new Class[]{Interceptor.class}, Void.TYPE);
            return;
        }
        this.interceptor = interceptor;
    }

    @Override
    public Observable<Response> intercept(final RxChain rxChain) {
        if (PatchProxy.isSupport(new Object[]{rxChain}, this, changeQuickRedirect, false, "a5c8cae08f23ccb7b702ddc92e67f2d6", 6917529027641081856L, new Class[]{RxChain.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{rxChain}, this, changeQuickRedirect, false, "a5c8cae08f23ccb7b702ddc92e67f2d6", new Class[]{RxChain.class}, Observable.class);
        }
        // One TransferChain is made per intercept call and is shared by every subscription to the
        // returned Observable.
        final Interceptor.Chain chain = new TransferChain(rxChain);
        // defer holds back the blocking work until subscription and repeats it for each new
        // subscriber, so calling intercept alone runs nothing.
        Observable<Response> observable = Observable.defer(new Func0<Observable<Response>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public Observable<Response> call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f270c7c34cba13242b242c8d74f6335a", 6917529027641081856L, new Class[0], Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f270c7c34cba13242b242c8d74f6335a", new Class[0], Observable.class);
                }
                // just emits exactly one Response and then completes; an exception thrown by
                // interceptor.intercept escapes this factory, and defer delivers it to the
                // subscriber as onError.
                return Observable.just(interceptor.intercept(chain));
            }
        });
        // Sync requests run on the subscribing thread. Other requests subscribe on the io
        // scheduler, so the blocking interceptor and the blocking proceed below do not hold the
        // caller's thread.
        return rxChain.request().isSync() ? observable : observable.subscribeOn(Schedulers.io());
    }

    /**
     * Presents an RxChain through the blocking Chain interface: it passes request through
     * unchanged and turns proceed's Observable into a plain Response.
     */
    public class TransferChain implements Interceptor.Chain {

        public static ChangeQuickRedirect changeQuickRedirect;
        public RxChain rxChain;

        public TransferChain(RxChain rxChain) {
            if (PatchProxy.isSupport(new Object[]{TransferInterceptor.this, rxChain}, this, changeQuickRedirect, false, "bcbd824bf6b96d21bbe14ba2931e0033", 6917529027641081856L, new Class[]{TransferInterceptor.class, RxChain.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TransferInterceptor.this, rxChain}, this, changeQuickRedirect, false, "bcbd824bf6b96d21bbe14ba2931e0033", new Class[]{TransferInterceptor.class, RxChain.class}, Void.TYPE);
                return;
            }
            this.rxChain = rxChain;
        }

        @Override
        public Request request() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4884fe3a9b991c7ce3104dc525f35e7f", 6917529027641081856L, new Class[0], Request.class)) {
                return (Request) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4884fe3a9b991c7ce3104dc525f35e7f", new Class[0], Request.class);
            }
            return rxChain.request();
        }

        @Override
        public Response proceed(Request request) {
            if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "7b6c2e5d360fab72106bd160242fe56a", 6917529027641081856L, new Class[]{Request.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "7b6c2e5d360fab72106bd160242fe56a", new Class[]{Request.class}, Response.class);
            }
            // Blocks the current thread until the next stage emits, then returns only its first
            // Response and ignores any later ones. An error becomes a -170 Response carrying the
            // Throwable. A stream that completes without emitting gives the default -170 Response
            // with a message string, which is built on every call even when unused.
            return rxChain.proceed(request).onErrorReturn(new Func1<Throwable, Response>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Response call(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "cdf0e859796b2f94159bc9c2b0789c3b", 6917529027641081856L, new Class[]{Throwable.class}, Response.class)) {
                        return (Response) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "cdf0e859796b2f94159bc9c2b0789c3b", new Class[]{Throwable.class}, Response.class);
                    }
                    if (e != null) {
                        e.printStackTrace();
                    }
                    return new Response.Builder().statusCode(-170).error(e).build();
                }
            }).toBlocking().firstOrDefault(new Response.Builder().statusCode(-170).error("inner error TransferChain proceed.").build());
        }
    }

}
