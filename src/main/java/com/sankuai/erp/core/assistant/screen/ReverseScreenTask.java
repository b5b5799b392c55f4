/*
 * Sends the fixed rotation command to the secondary screen, with no payload. It expects a 4-byte
 * reply, which the default parseResult judges against "true".
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.KeepThis;

import java.io.ByteArrayOutputStream;

/**
 * 旋转异常情况对应的副屏任务
 *
 */
@KeepThis
public class ReverseScreenTask extends ScreenAssistantPlugin.ScreenTask {
    /** 旋转发送or恢复 */
    private static final byte[] REVERSE_INSTRUCTION = {0x1B, 0x63, 0x41, 0x4F, 0x4C, 0x45, 0x44};
    /** 需要返回的数据长度 */
    private static int RESULT_SIZE = 4;
    /**
     * 构造对象
     *
     * @param puid           打印机ID
     */
    public ReverseScreenTask(String puid) {
        super(puid, RESULT_SIZE);
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(REVERSE_INSTRUCTION);
            return out.toByteArray();
        } finally {
            CloseableUtil.close(out);
        }
    }

    @Override
    public boolean isValid() throws Exception {
        // The command is constant, so the task is always valid.
        return true;
    }
}
