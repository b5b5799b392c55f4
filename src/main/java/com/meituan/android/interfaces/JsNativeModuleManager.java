/*
 * Collects JsNativeModule instances, reports their ModuleInfo, and maps a JsMessage to the
 * JsNativeCommand handling it.
 */
package com.meituan.android.interfaces;

import java.util.List;

public interface JsNativeModuleManager
{
    
    void addModule(JsNativeModule module);
    
    List<JsNativeModule.ModuleInfo> getModuleInfo();
    
    JsNativeCommand getCommand(JsMessage message);
}
