/*
 * Supplies the default call adapter: for a return type whose raw type is Call it returns the
 * incoming Call unchanged and reports the Call's type argument as the response type, while any
 * other type yields null to signal it is not handled. Each method first asks PatchProxy, through
 * changeQuickRedirect, whether a replacement is registered, and if so hands the work to it.
 */
package com.sankuai.meituan.retrofit2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CallAdapter.Factory INSTANCE;

    static {
        // stays null when the initializer is dispatched to a patch
        CallAdapter.Factory instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "28a12f3f52f24cde5fd248f9dc70f18f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "28a12f3f52f24cde5fd248f9dc70f18f", new Class[0], Void.TYPE);
        } else {
            instance = new DefaultCallAdapterFactory();
        }
        INSTANCE = instance;
    }

    public DefaultCallAdapterFactory() {
        // A dispatched patch here only runs side effects, and the object is constructed either
        // way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6be6b25c7c084c1a4ad5af52f1443e87", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6be6b25c7c084c1a4ad5af52f1443e87", new Class[0], Void.TYPE);
        }
    }

    @Override
    public CallAdapter<?> get(final Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // When a patch matches this signature, its result is returned and the type check below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{type, annotationArr, retrofit}, this, changeQuickRedirect, false, "ff582c63a6650d827830119333b26e47", 6917529027641081856L, new Class[]{Type.class, Annotation[].class, Retrofit.class}, CallAdapter.class)) {
            return (CallAdapter) PatchProxy.accessDispatch(new Object[]{type, annotationArr, retrofit}, this, changeQuickRedirect, false, "ff582c63a6650d827830119333b26e47", new Class[]{Type.class, Annotation[].class, Retrofit.class}, CallAdapter.class);
        }
        // For example, Call<User> passes this check, while List<User> returns null.
        if (getRawType(type) != Call.class) {
            return null;
        }
        // Computed once and captured, so responseType() gives the same value on every call.
        final Type callResponseType = Utils.getCallResponseType(type);
        return new CallAdapter<Call<?>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Type responseType() {
                return callResponseType;
            }

            @Override
            public <R> Call<R> adapt(Call<R> call) {
                // Identity adaptation, so the caller gets exactly the Call it passed in, with no
                // wrapping.
                return call;
            }
        };
    }
}
