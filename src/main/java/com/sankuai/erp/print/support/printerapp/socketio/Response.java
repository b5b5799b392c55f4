/*
 * Generic holder pairing an integer action with typed content; SocketIOClient fills one from a
 * uuid reply and hands it to a ResponseCallback.
 */
package com.sankuai.erp.print.support.printerapp.socketio;

import android.support.annotation.Keep;

@Keep
public class Response<T> {

    private int mAction;

    private T mContent;

    public Response() {
    }

    public int getAction() {
        return mAction;
    }

    public void setAction(int mAction) {
        this.mAction = mAction;
    }

    public T getContent() {
        return mContent;
    }

    public void setContent(T mContent) {
        this.mContent = mContent;
    }

    /**
     * Copies both fields from another response, sharing the content object, and returns this so
     * calls can be chained.
     */
    public Response<T> copyFrom(Response<T> from) {
        this.mAction = from.getAction();
        this.mContent = from.getContent();
        return this;
    }
}
