/*
 * Builds the byte command that switches a customer display on or off, as a screen task handed to
 * its parent with a fixed result size. The command is a fixed seven-byte prefix followed by one
 * status byte chosen from the flag given at construction.
 */
package com.sankuai.erp.core.assistant.screen;

import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.KeepThis;

import java.io.ByteArrayOutputStream;

/**
 * 开关客显
 */
@KeepThis
public class SwitchScreenTask extends ScreenAssistantPlugin.ScreenTask {
    /**
     * 开启客显
     */
    private static final byte SWITCH_ON = 1;
    /**
     * 关闭客显
     */
    private static final byte SWITCH_OFF = 0;
    /**
     * 控制客显的指令
     */
    private static final byte[] SWITCH_INSTRUCTION;
    /**
     * Passed to the parent constructor as the result size by every instance of this task.
     */
    private static int RESULT_SIZE = 4;

    static {
        SWITCH_INSTRUCTION = new byte[]{0x1B, 0x63, 0x40, 0x4F, 0x4C, 0x45, 0x44};
    }

    /**
     * 开启/关闭客显
     */
    private boolean mSwitchStatus;

    public SwitchScreenTask(String name, boolean screenSwitch) {
        super(name, RESULT_SIZE);
        this.mSwitchStatus = screenSwitch;
    }

    @Override
    public byte[] buildInstruction() throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(SWITCH_INSTRUCTION);
            // Writes 1 when the flag is true and 0 when false, so the instruction is always eight
            // bytes: the seven prefix bytes plus this one.
            outputStream.write(mSwitchStatus ? SWITCH_ON : SWITCH_OFF);
            byte[] instruction = outputStream.toByteArray();
            return instruction;
        } finally {
            CloseableUtil.close(outputStream);
        }
    }

    @Override
    public boolean isValid() throws Exception {
        // There is no precondition to check; the task reports itself valid whatever the flag.
        return true;
    }

}
