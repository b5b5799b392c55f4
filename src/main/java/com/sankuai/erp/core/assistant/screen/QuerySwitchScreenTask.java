/*
 * Asks the secondary screen whether its power is on. It sends a fixed command with no payload and
 * reads a 5-byte reply. parseResult trims the reply and compares it with "open". Any other reply,
 * or no reply at all, becomes a failed result carrying "close", so callers get a status instead of
 * an exception.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.assistant.AssistantPlugin;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.ByteArrayOutputStream;

/**
 * 副屏任务, 查询副屏的电源打开情况
 *
 */
public class QuerySwitchScreenTask extends ScreenAssistantPlugin.ScreenTask {

    private static final Logger LOGGER = LoggerFactory.getLogger("QuerySwitchScreenTask");

    private static final String OPEN_STATUS = "open";
    private static final String CLOSE_STATUS = "close";

    private static final byte[] QUERY_SWITCH_INSTRUCTION = {0x1B, 0x63, 0x40, 0x4F, 0x4C, 0x45, 0x44, 0x02};
    private static int RESULT_SIZE = 5;


    /**
     * 构造对象
     *
     * @param puid 打印机ID
     */
    public QuerySwitchScreenTask(String puid) {
        super(puid, RESULT_SIZE);
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(QUERY_SWITCH_INSTRUCTION);
            return out.toByteArray();
        } finally {
            CloseableUtil.close(out);
        }
    }

    @Override
    public boolean isValid() throws Exception {
        // The command carries no user input, so there is nothing to check.
        return true;
    }

    @Override
    public AssistantPlugin.Result parseResult(byte[] data) {
        // No reply data is reported the same way as a closed screen.
        if (data == null) {
            return AssistantPlugin.Result.fail(CLOSE_STATUS);
        }

        // 判断副屏的开启状态
        String result = new String(data).trim();
        LOGGER.info("parseResult: {}", result);
        // The reply is decoded with the platform default charset and trimmed first, so padding
        // around "open" does not prevent a match.
        if (StringUtil.safeEquals(OPEN_STATUS, result)) {
            return AssistantPlugin.Result.success();
        }

        return AssistantPlugin.Result.fail(CLOSE_STATUS);
    }
}
