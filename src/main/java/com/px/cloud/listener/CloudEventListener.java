/*
 * Callback through which a cloud event arrives together with its message.
 */
package com.px.cloud.listener;

import com.chen.cloud.async.CloudEvent;
import com.chen.message.Message;

public interface CloudEventListener
{
    public void onReceiveEvent(Message msg,CloudEvent event);
}
