/*
 * Carries one message from JavaScript as five strings (data, moduleName, businessName, methodName
 * and callbackId), each with a plain getter and setter and each null until set.
 * JsMessageParser.get builds it from a raw string. JsNativeModuleManager.getCommand uses it to
 * pick a JsNativeCommand, whose execute method and Listener then receive the same object.
 */
package com.meituan.android.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JsMessage
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private String data;
    private String moduleName;
    private String businessName;
    private String methodName;
    private String callbackId;
    
    public JsMessage()
    {
        // PatchProxy.isSupport checks changeQuickRedirect for a redirect registered for this
        // constructor; only then does accessDispatch run it, otherwise no field is assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "508e56cfd373f3de382575f73786719a",
                6917529027641081856L, new Class[0], void.class))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "508e56cfd373f3de382575f73786719a",
                    new Class[0], void.class);
        }
    }
    
    public void setData(String data)
    {
        this.data = data;
    }
    
    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }
    
    public void setBusinessName(String businessName)
    {
        this.businessName = businessName;
    }
    
    public void setMethodName(String methodName)
    {
        this.methodName = methodName;
    }
    
    public void setCallbackId(String callbackId)
    {
        this.callbackId = callbackId;
    }
    
    public String getData()
    {
        return data;
    }
    
    public String getModuleName()
    {
        return moduleName;
    }
    
    public String getBusinessName()
    {
        return businessName;
    }
    
    public String getMethodName()
    {
        return methodName;
    }
    
    public String getCallbackId()
    {
        return callbackId;
    }
}
