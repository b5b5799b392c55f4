/*
 * Callbacks for view changes: set icons, set a title or HTML title with its URL, close a URL, open
 * a URL.
 */
package com.meituan.android.interfaces;

import java.util.List;

public interface JsViewListener
{
    
    void onSetIcon(List<IconResponseData> icons);
    
    void onSetTitle(String title, String url);
    
    void onSetHtmlTitle(String htmlTitle, String url);
    
    void onClose(String url);
    
    void onOpen(String url, String title);
}
