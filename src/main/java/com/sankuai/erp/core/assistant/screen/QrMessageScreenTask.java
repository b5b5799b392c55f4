/*
 * Builds the command that asks the secondary screen to show a QR code. isValid accepts a non-empty
 * message of at most 64 GBK bytes. buildInstruction writes the fixed command prefix, the message
 * bytes and one zero terminator. The 4-byte reply is judged by the default parseResult, which
 * compares it with "true".
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 副屏二维码的生成任务
 *
 */
public class QrMessageScreenTask extends ScreenAssistantPlugin.ScreenTask {
    /** 二维码用到的指令 */
    private static final byte[] QR_MESSAGE_INSTRUCTION = {0x1B, 0x73, 0x42, 0x45, -0x6E, -0x67, 0x1D, 0x49, 0x49};
    /** 文字最大字节数 */
    private static int VALID_BYTE_SIZE = 64;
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
    public QrMessageScreenTask(String puid, String message) {
        super(puid, RESULT_SIZE);
        this.mMessage = message;
    }

    @Override
    public boolean isValid() throws Exception {
        // The limit is in GBK bytes, e.g. 32 Chinese characters (64 bytes) is the longest
        // accepted, while 64 ASCII characters also fit.
        return !StringUtil.isEmpty(mMessage) && mMessage.getBytes(Charset.forName("GBK")).length <= VALID_BYTE_SIZE;
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(QR_MESSAGE_INSTRUCTION);
            // Same charset as the check, so the bytes sent are exactly the ones whose length was
            // validated.
            out.write(mMessage.getBytes(Charset.forName("GBK")));
            out.write(END_FLAG);
            return out.toByteArray();
        } finally {
            CloseableUtil.close(out);
        }
    }
}
