/*
 * Defines the contract for auxiliary printer commands. A Task names, through its tag class, the
 * plugin meant to run it; the plugin executes it over a channel; and a Result reports success or a
 * failure reason.
 */
package com.sankuai.erp.core.assistant;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.driver.Channel;

/**
 * 打印机辅助执行插件
 */

public interface AssistantPlugin
        <T extends AssistantPlugin.Task, R extends AssistantPlugin.Result,
                C extends Channel> {

    /**
     * 执行打印机辅助指令
     */
    R execute(T task, C channel) throws PrinterException;


    abstract class Task{

        protected String puid;


        public Task(String puid) {
            this.puid = puid;
        }

        public String getPuid() {
            return puid;
        }

        /**
         * Must return the concrete class of the handling plugin, since Assistant looks plugins up
         * by that class; null makes submission fail with PARAM_ERROR.
         */
        public abstract Class getAssistantPluginTag();


    }

    /**
     * 执行结果
     */
    class Result {

        private boolean success;


        private String reason;

        /**
         * The reason stays null for a successful result.
         */
        public static Result success() {
            Result result = new Result();
            result.success = true;
            return result;
        }

        public static Result fail(String reason) {
            Result result = new Result();
            result.success = false;
            result.reason = reason;
            return result;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getReason() {
            return reason;
        }
    }

}
