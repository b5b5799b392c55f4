/*
 * Response callback that draws a random UUID when constructed, which SocketIOClient uses as the
 * message id and reply event name.
 */
package com.sankuai.erp.print.support.printerapp.socketio;

import android.support.annotation.Keep;

import java.util.UUID;

@Keep
public abstract class UUIDResponseCallback<T> implements ResponseCallback<T> {

    private String uuid;

    public UUIDResponseCallback() {
        this.uuid = UUID.randomUUID().toString();
    }

    public String getUuid() {
        return uuid;
    }
}
