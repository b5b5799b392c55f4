/*
 * Holds a text string and a jsResponse string, each read and written through its own getter and
 * setter and each null until set; JsViewListener.onSetIcon receives these objects as a list.
 */
package com.meituan.android.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IconResponseData
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private String text;
    private String jsResponse;
    
    public IconResponseData()
    {
        // If PatchProxy.isSupport reports a redirect through changeQuickRedirect, accessDispatch
        // runs it instead; otherwise the constructor leaves both fields null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8f32f3e19725c8a239bd732b2a7179d",
                6917529027641081856L, new Class[0], void.class))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8f32f3e19725c8a239bd732b2a7179d",
                    new Class[0], void.class);
        }
    }
    
    public String getText()
    {
        return text;
    }
    
    public void setText(String text)
    {
        this.text = text;
    }
    
    public String getJsResponse()
    {
        return jsResponse;
    }
    
    public void setJsResponse(String jsResponse)
    {
        this.jsResponse = jsResponse;
    }
}
