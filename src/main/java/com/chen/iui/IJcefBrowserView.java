/*
 * Embedded browser view with loading, back navigation, closing and a shutdown hook.
 */
package com.chen.iui;

public interface IJcefBrowserView {
    void loadUrl(String url);

    void updateView();

    void close();

    boolean canGoBack();

    void goBack();

    void whenShutDown();
}
