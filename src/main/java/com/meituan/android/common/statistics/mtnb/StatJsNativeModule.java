/*
 * Sends bridge messages whose module name is "stat" to the statistics log command, and describes
 * that module to the bridge.
 */
package com.meituan.android.common.statistics.mtnb;

import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsNativeCommand;
import com.meituan.android.interfaces.JsNativeModule;

public class StatJsNativeModule implements JsNativeModule {
    private static final String MODULE_NAME = "stat";

    private static final String PROJECT_NAME = "mtalog";

    @Override
    public boolean isSupport(JsMessage message) {
        return message.getModuleName().equals(MODULE_NAME);
    }

    @Override
    public JsNativeCommand getCommand(JsMessage message) {
        // A new command is built for each message, so a bridge reference set on one command does
        // not carry over to the next.
        return new StatJsNativeCommand();
    }

    @Override
    public ModuleInfo getInfo() {
        ModuleInfo moduleInfo = new ModuleInfo();
        moduleInfo.setBusinessName(PROJECT_NAME);
        moduleInfo.setName(MODULE_NAME);
        moduleInfo.setVersion("2.2.0");
        return moduleInfo;
    }
}
