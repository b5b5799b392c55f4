/*
 * Declares one native command: set up by init, run by execute on a JsMessage, reporting results to
 * added Listeners.
 */
package com.meituan.android.interfaces;

public interface JsNativeCommand
{
    
    void init();
    
    public interface Listener
    {
        
        void onCommandResult(JsNativeCommandResult result, JsMessage message);
    }
    
    String execute(JsMessage message);
    
    void addListener(Listener listener);
    
    void setJsBridge(JsNativeBridge bridge);
    
    String getVersion();
}
