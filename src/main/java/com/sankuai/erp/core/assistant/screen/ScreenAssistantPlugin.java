/*
 * Runs one secondary-screen task over a network channel. execute validates the task, builds its
 * bytes, opens the channel with the task's connect timeout and sets its read timeout. It then
 * sends the bytes, asks for getResultSize bytes back and lets the task parse them. The finally
 * block closes the channel once the null check has passed, on success or failure. ScreenTask holds
 * the timeouts, the expected reply size and the default "true" reply parsing that the concrete
 * tasks share.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.driver.network.NetworkChannel;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.net.SocketTimeoutException;

/**
 * 独立的副屏，对应的指令集是ESC/POS
 *
 */
public class ScreenAssistantPlugin implements AssistantPlugin<ScreenAssistantPlugin.ScreenTask, AssistantPlugin.Result,
        NetworkChannel> {
    private static final Logger LOGGER = LoggerFactory.getLogger("ScreenAssistantPlugin");

    @Override
    public Result execute(ScreenTask message, NetworkChannel channel) throws PrinterException {
        // Checked outside the try, so a null task fails before the channel is touched or closed.
        if (message == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        try {
            // Validation must precede buildInstruction: DisplayMessageScreenTask computes the
            // length byte it writes during isValid.
            if (!message.isValid()) {
                LOGGER.error("task is invalid", message.toString());
                throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
            }
            // 生成正确的指令
            byte[] instruction = message.buildInstruction();
            // 进行消息发送
            channel.open(message.getConnectTimeout());
            channel.setSoTimeout(message.getReadTimeout());
            // The task's result size tells the channel how many reply bytes to ask for; the reply
            // bytes are handed to the task's own parser.
            byte[] result = channel.transmitWithResult(instruction, message.getResultSize());
            return message.parseResult(result);
        } catch (PrinterException ex) {
            LOGGER.error("execute exception", ex);
            throw ex;
        } catch (Exception ex) {
            LOGGER.error("execute exception", ex);
            // Other failures are mapped by type: index errors count as bad parameters, socket read
            // timeouts as ASSISTANT_ACTION_TIMEOUT, and anything else becomes ASSISTANT_ERROR with
            // the cause attached.
            if (ex instanceof IndexOutOfBoundsException) {
                throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
            }
            if (ex instanceof SocketTimeoutException) {
                throw new PrinterException(PrinterException.ErrorCode.ASSISTANT_ACTION_TIMEOUT);
            }
            throw new PrinterException(PrinterException.ErrorCode.ASSISTANT_ERROR, ex);
        } finally {
            // Runs on every path after the null check, including when open itself threw.
            channel.close();
        }
    }

    /**
     * 副屏任务对象
     *
     */
    @KeepThis
    public static abstract class ScreenTask extends Task {
        /**
         * Public and mutable; the constructor sets both timeouts to 3000, and execute passes them
         * to open and setSoTimeout.
         */
        public int connectTimeout;
        public int readTimeout;
        public int resultSize;

        /** 成功是返回字符串 */
        public static final String SUCCESS_RESULT = "true";

        /**
         * 任务构造方法
         *
         * @param puid       打印机ID
         * @param resultSize 需要返回的数据长度
         */
        public ScreenTask(String puid, int resultSize) {
            super(puid);
            this.connectTimeout = 3000;
            this.readTimeout = 3000;
            this.resultSize = resultSize;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        public int getResultSize() {
            return resultSize;
        }

        /**
         * Ties every screen task to this plugin class.
         */
        @Override
        public Class getAssistantPluginTag() {
            return ScreenAssistantPlugin.class;
        }

        /**
         * 校验数据合法
         *
         * @return 是否合法
         * @throws Exception 校验失败的异常
         */
        public abstract boolean isValid() throws Exception;

        /**
         * 生成指定的指令
         *
         * @return 指令数据
         * @throws Exception 如果生成的过程中出现问题
         */
        public abstract byte[] buildInstruction() throws Exception;

        /**
         * 默认返回为一般的任务对应的结果，
         *
         * @param resultData 待解析的任务对应的结果信息
         * @return 发送的结果
         */
        public AssistantPlugin.Result parseResult(byte[] resultData) {
            // Used by tasks that do not override it: success only when the reply, decoded and
            // trimmed, is exactly "true".
            if (resultData == null) {
                return AssistantPlugin.Result.fail("设置失败");
            }
            String results = new String(resultData).trim();
            LOGGER.info("parseResult: {}", results);
            if (StringUtil.safeEquals(SUCCESS_RESULT, results)) {
                return Result.success();
            }
            return Result.fail("设置失败");
        }

        @Override
        public String toString() {
            // The message text is left out, so logs show only the routing and timeout settings.
            return "ScreenTask{" +
                    "puid='" + puid + '\'' +
                    ", connectTimeout=" + connectTimeout +
                    ", readTimeout=" + readTimeout +
                    ", resultSize=" + resultSize +
                    '}';
        }
    }

}
