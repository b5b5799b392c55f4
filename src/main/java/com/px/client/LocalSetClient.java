/*
 * Declares picture lookup by URL, a download start and its state.
 */
package com.px.client;

public interface LocalSetClient {

    byte[] findFoodPic(String url);

    String[] getDownState();

    int downFoodPic();
}
