/*
 * Reuses the common ESC command set and changes only the bytes sent for paper start.
 */
package com.sankuai.erp.core.parser.instruction;

public class LandiEscInstructionSet extends CommonEscInstrutionSet {

    /**
     * 以 ESC @ 初始化指令代替寻纸指令
     */
    @Override
    public byte[] paperStart() {
        return new byte[]{ESC, 0x40, 0x00};
    }
}
