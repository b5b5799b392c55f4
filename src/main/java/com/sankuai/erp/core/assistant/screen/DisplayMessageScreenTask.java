/*
 * Builds the command that shows a multi-line message on the secondary screen. isValid splits the
 * message on newlines and rejects it when it is empty or when any line exceeds 32 GBK bytes. While
 * checking, it sums the line byte counts into mValidMessageSize, and buildInstruction reuses that
 * sum for the length byte, so isValid must run first, as the plugin's execute does. Each line is
 * then framed by a 1-based line number, an offset byte, its bytes and a zero terminator.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * 副屏消息展示的任务，按换行符分行显示消息
 *
 */
public class DisplayMessageScreenTask extends ScreenAssistantPlugin.ScreenTask {
    /** 显示信息用的内容 */
    private static final byte[] DISPLAY_MESSAGE_INSTRUCTION = {0x1B, 0x63, 0x42, 0x4F, 0x4C, 0x45, 0x44};
    /** 每行消息需要符合的长度 */
    private static final int VALID_LINE_BYTE_SIZE = 32;
    /** 换行符 */
    private static final String LINE_BREAK = "\n";
    /** 消息之间用到的分隔符 */
    private static final byte END_FLAG = 0x00;
    /** 行偏移量 */
    private static final int LINE_OFFSET = 0x00;
    /** 需要返回的数据长度 */
    private static int RESULT_SIZE = 5;

    /** 待发送的消息 */
    private String mMessage;

    /** 校验时统计的各行消息字节数之和 */
    private int mValidMessageSize;

    /**
     * 构造对象
     *
     * @param puid           打印机ID
     * @param message        要发送的消息
     */
    public DisplayMessageScreenTask(String puid, String message) {
        super(puid, RESULT_SIZE);
        this.mMessage = message;
        this.mValidMessageSize = 0;
    }

    @Override
    public boolean isValid() throws Exception {
        if (StringUtil.isEmpty(mMessage)) {
            return false;
        }

        // Reset before summing, so a second isValid call does not double the total that
        // buildInstruction writes as the length.
        mValidMessageSize = 0;

        //分割并校验
        String[] splitMessage = mMessage.split(LINE_BREAK);

        for (String message : splitMessage) {
            // Width is counted in GBK bytes, not characters: a Chinese character takes 2 bytes, so
            // 16 of them fill a 32-byte line exactly, and a 17th rejects the whole message.
            int length = message.getBytes(Charset.forName("GBK")).length;
            if (length > VALID_LINE_BYTE_SIZE) {
                return false;
            }
            mValidMessageSize += length;
        }

        return true;
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // Same split as in isValid, so the line count agrees with the summed sizes. The length
            // byte adds 3 framing bytes per line (number, offset, terminator): "ab\ncd" gives 4 +
            // 2*3 = 10. write(int) keeps only the low 8 bits of that value.
            String[] splitMessage = mMessage.split(LINE_BREAK);
            //write main instruction
            out.write(DISPLAY_MESSAGE_INSTRUCTION);
            //write message length
            out.write(mValidMessageSize + splitMessage.length * 3);
            // write each different line into buffer
            for (int index = 0; index < splitMessage.length; index++) {
                byte[] cachedByteMessage = splitMessage[index].getBytes(Charset.forName("GBK"));
                out.write(index + 1); //写行号
                out.write(LINE_OFFSET); //写偏移行
                out.write(cachedByteMessage);
                // Closes this line, so the screen can tell where one line's text ends.
                out.write(END_FLAG);
            }

            return out.toByteArray();
        } finally {
            CloseableUtil.close(out);
        }
    }

}
