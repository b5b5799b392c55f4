/*
 * Wraps an HTTP response as a checked exception. The constructor copies the response's status code
 * and message into fields, so code() and message() keep them even when the response itself is
 * gone. A null response gives code -1, a null message and a superclass message of just "HTTP ". If
 * PatchProxy reports a patch for the constructor, it hands the call off and returns before any
 * field is set.
 */
package com.sankuai.meituan.retrofit2.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;

public final class HttpException  extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int code;
    private String message;
    /**
     * Marked transient, so Java serialization skips it: after deserialization response() returns
     * null, while code and message keep their copied values.
     */
    private transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + (response == null ? "" : response.code() + " " + response.message()));
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "30192feccf3bec46d6791933a59ab069", 6917529027641081856L, new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "30192feccf3bec46d6791933a59ab069", new Class[]{Response.class}, Void.TYPE);
            return;
        }
        if (response != null) {
            this.code = response.code();
            this.message = response.message();
        } else {
            // -1 stands for "no response".
            this.code = -1;
            this.message = null;
        }
        this.response = response;
    }

    public int code() {
        return this.code;
    }

    public String message() {
        return this.message;
    }

    public Response<?> response() {
        return this.response;
    }
}
