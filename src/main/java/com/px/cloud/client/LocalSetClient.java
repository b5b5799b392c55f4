/*
 * Declares one call that returns food picture data as raw bytes.
 */
package com.px.cloud.client;

public interface LocalSetClient {
    byte[] getFoodPicData();
}
