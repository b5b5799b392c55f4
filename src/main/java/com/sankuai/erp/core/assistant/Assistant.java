/*
 * Routes assistant tasks to registered plugins. register stores each plugin under its runtime
 * class, and submit uses the task's tag class to find that plugin and hands it the task and
 * channel.
 */
package com.sankuai.erp.core.assistant;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

public class Assistant {

    private static final Logger LOGGER = LoggerFactory.getLogger("Assistant");

    private ConcurrentHashMap<Class, AssistantPlugin> mPluginHashMap;

    public Assistant() {
        mPluginHashMap = new ConcurrentHashMap<>();
    }

    public AssistantPlugin.Result submit(AssistantPlugin.Task task, Channel channel)
            throws PrinterException {
        if (task.getAssistantPluginTag() == null) {
            LOGGER.warn("submit task fail -> task.getAssistantPluginTag is null");
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        // The lookup is by exact class, so a tag naming a superclass or interface of the plugin
        // finds nothing.
        AssistantPlugin plugin = mPluginHashMap.get(task.getAssistantPluginTag());
        if (plugin == null) {
            LOGGER.warn("submit task fail -> plugin not find -> {}", task.getAssistantPluginTag());
            throw new PrinterException(PrinterException.ErrorCode.ASSISTANT_NOT_SUPPORT);
        }
        return plugin.execute(task, channel);
    }

    public void register(AssistantPlugin plugin) {
        if (plugin == null) {
            return;
        }
        // Registering a second plugin of the same class replaces the first; a null plugin is
        // ignored.
        mPluginHashMap.put(plugin.getClass(), plugin);
    }
}
