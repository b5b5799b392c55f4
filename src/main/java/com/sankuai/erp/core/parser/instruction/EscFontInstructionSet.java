/*
 * Overrides font to send a single ESC ! mode byte built from the three flags, so bigSize plus
 * bigHeight gives 0x30; feedLine sends ESC d with a count of 1.
 */
package com.sankuai.erp.core.parser.instruction;

public class EscFontInstructionSet extends CommonEscInstrutionSet {

    @Override
    public byte[] font(boolean bigSize, boolean bigHeight, boolean doubleStrike) {
        return new byte[]{
                ESC,
                0x21,
                (byte) (((bigHeight ? 0x10 : 0) + (bigSize ? 0x20 : 0) + (doubleStrike ? 0x08 : 0)))
        };
    }

    @Override
    public byte[] feedLine() {
        return new byte[]{ESC, 0x64, 0x01};
    }
}
