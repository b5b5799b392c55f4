/*
 * Network driver for an SNBC secondary screen that keeps all behaviour of SNBCNetworkDriver except
 * two hooks: getAssistant supplies an Assistant carrying a ScreenAssistantPlugin, and getLogger
 * returns this class's own logger.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.assistant.Assistant;
import com.sankuai.erp.core.assistant.screen.ScreenAssistantPlugin;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * SNBC 副屏网络打印驱动，使用副屏辅助插件。
 */

public class SNBCScreenNetworkDriver extends SNBCNetworkDriver {

    private static final Logger LOGGER = LoggerFactory.getLogger("SNBCScreenNetworkDriver");

    public SNBCScreenNetworkDriver(String puid,
                                   DriverParams driverConfig,
                                   DriverParameter parameter,
                                   DriverType driverType,
                                   DriverInstructionSet driverInstructionSet) {
        super(puid, driverConfig, parameter, driverType, driverInstructionSet);
    }

    @Override
    public Assistant getAssistant() {
        // A new Assistant is built and the screen plugin registered on every call, so callers
        // never share one assistant instance or its plugin list.
        Assistant assist = new Assistant();
        assist.register(new ScreenAssistantPlugin());
        return assist;
    }


    @Override
    public Logger getLogger() {
        return LOGGER;
    }
}
