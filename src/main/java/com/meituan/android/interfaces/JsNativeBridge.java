/*
 * Bridges a WebView page and native code: it takes message strings from JavaScript, returns or
 * calls back responses, and holds its WebView, Activity, module manager and view listener.
 */
package com.meituan.android.interfaces;

import android.app.Activity;
import android.webkit.WebView;

public interface JsNativeBridge
{
    
    String handleMessageFromJs(String msg);
    
    void jsResponseCallback(String response);
    
    WebView getWebView();
    
    void setWebView(WebView webView);
    
    void setActivity(Activity activity);
    
    Activity getActivity();
    
    JsNativeModuleManager getModuleManager();
    
    void loadUrl(String url);
    
    void setJsViewListener(JsViewListener listener);
    
    JsViewListener getJsViewListener();
}
