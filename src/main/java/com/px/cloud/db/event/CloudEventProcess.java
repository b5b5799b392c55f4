/*
 * Callback contract for handling one QueryCloudEvent per call.
 */
package com.px.cloud.db.event;

public interface CloudEventProcess {
    void processEvent(QueryCloudEvent event);
}
