/*
 * Callback contract taking an integer event type with its JSON value.
 */
package com.px.cloud.db.event;

import com.chen.json.JsonValue;

/**
 * 观察每个Mq推过来的事件
 */
public interface CloudMqEventProcess {
    void processEvent(int type, JsonValue value);
}
