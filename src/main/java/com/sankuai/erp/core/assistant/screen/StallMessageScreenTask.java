/*
 * Sends one line of scrolling text to the secondary screen. isValid accepts a non-empty message of
 * at most 32 GBK bytes. buildInstruction writes the fixed command prefix, the message bytes and a
 * zero terminator. The 4-byte reply is checked by the default parseResult against "true". The
 * build follows the same shape as the QR task; only the prefix's last byte and the size limit
 * differ.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 副屏消息滚动展示的任务，显示1行的消息
 *
 */
@KeepThis
public class StallMessageScreenTask extends ScreenAssistantPlugin.ScreenTask {
    /** 滚动显示用到的指令 */
    private static final byte[] STALL_MESSAGE_INSTRUCTION = {0x1B, 0x73, 0x42, 0x45, -0x6E, -0x67, 0x1D, 0x49, 0x48};
    /** 文字最大字节数 */
    private static int VALID_BYTE_SIZE = 32;
    /** 需要返回的数据长度 */
    private static int RESULT_SIZE = 4;
    /** 消息之后用到的结束符 */
    private static final byte END_FLAG = 0x00;
    /** 需要发送的消息 */
    private String mMessage;

    /**
     * 构造对象
     *
     * @param puid           打印机ID
     * @param message        要发送的消息
     */
    public StallMessageScreenTask(String puid, String message) {
        super(puid, RESULT_SIZE);
        this.mMessage = message;
    }

    @Override
    public boolean isValid() throws Exception {
        // Counted in GBK bytes: 16 Chinese characters (32 bytes) pass, 17 fail, and ASCII counts
        // one byte per character.
        return !StringUtil.isEmpty(mMessage) && mMessage.getBytes(Charset.forName("GBK")).length <= VALID_BYTE_SIZE;
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(STALL_MESSAGE_INSTRUCTION);
            // Encoded with the charset used in isValid, so the sent length matches the checked
            // one.
            out.write(mMessage.getBytes(Charset.forName("GBK")));
            out.write(END_FLAG);
            return out.toByteArray();
        } finally {
            CloseableUtil.close(out);
        }
    }
}
