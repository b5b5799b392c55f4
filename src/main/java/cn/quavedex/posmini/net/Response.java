/*
 * Holds a result code with a message, where code 0 means success. The factory methods and the copy
 * constructor build instances, and isSuccess tests the code.
 */
package cn.quavedex.posmini.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 响应码
 *
 */
public class Response {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and mutable; isSuccess reads it directly, so changing it after construction changes
     * the outcome.
     */
    public int code;
    public String message;

    public Response(int code, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "b414d800afeead2366d2a765b94bef7a", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "b414d800afeead2366d2a765b94bef7a", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.code = code;
        this.message = message;
    }

    /**
     * In the normal path, copies both fields from the given instance; a null argument throws
     * NullPointerException when its fields are read.
     */
    public Response(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5629f6912089c29757010454c9109e52", 6917529027641081856L, new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5629f6912089c29757010454c9109e52", new Class[]{Response.class}, Void.TYPE);
        } else {
            this.code = response.code;
            this.message = response.message;
        }
    }

    public static Response success(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "ff10d557489910ec77a5555eb4b7943b", 4611686018427387904L, new Class[]{String.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "ff10d557489910ec77a5555eb4b7943b", new Class[]{String.class}, Response.class);
        }
        // A success is always code 0, which is what isSuccess checks.
        return new Response(0, message);
    }

    public static Response fail(int code, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, null, changeQuickRedirect, true, "e577cc2b53c6916fa51a6fcd4159ada6", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, null, changeQuickRedirect, true, "e577cc2b53c6916fa51a6fcd4159ada6", new Class[]{Integer.TYPE, String.class}, Response.class);
        }
        // Passing 0 as the code yields a Response for which isSuccess returns true.
        return new Response(code, message);
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9df5f37b4f8fd21e23a17fe6a5cd2d3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9df5f37b4f8fd21e23a17fe6a5cd2d3", new Class[0], String.class);
        }
        // Example: fail(5, "busy") prints "code:5 message:busy", and a null message prints as
        // null.
        return "code:" + this.code + " message:" + this.message;
    }
}
