/*
 * Extends the common ESC set. font writes the same size flags through ESC !, FS ! and GS ! in one
 * array, and printBeep clamps count and time into single bytes.
 */
package com.sankuai.erp.core.parser.instruction;

public class ProfessionInstructionSet extends CommonEscInstrutionSet {
    /**
     * Caps for the beep count and time bytes.
     */
    private static final int MAX_BEEP_TIME = 20;
    private static final int MAX_BEEP_COUNT = 20;

    @Override
    public byte[] font(boolean bigSize, boolean bigHeight, boolean doubleStrike) {
        return new byte[]{
                ESC,
                0x21,
                (byte) (((bigHeight ? 0x10 : 0) + (bigSize ? 0x20 : 0) + (doubleStrike ? 0x08 : 0))),
                FS,
                0x21,
                (byte) (((bigHeight ? 0x08 : 0) + (bigSize ? 0x04 : 0))),
                GS,
                0x21,
                (byte) (((bigHeight ? 0x01 : 0) + (bigSize ? 0x10 : 0)))
        };
    }

    @Override
    public byte[] printBeep(int count, int time) {
        time = time < 0 ? 0 : time;
        count = count < 0 ? 0 : count;
        byte finalCount = (byte) Math.min(count, MAX_BEEP_COUNT);
        // Time is divided by 50 and rounded, then capped. For example, 130 gives 2.6, which rounds
        // to 3, and 5000 gives 100, which is capped to 20.
        byte finalTime = (byte) Math.min(Math.round(time / 50f), MAX_BEEP_TIME);
        finalCount = finalCount == 0 ? 1 : finalCount;
        // A count of 0 is raised to 1, and a time that rounds to 0 becomes 3.
        finalTime = finalTime == 0 ? 3 : finalTime;
        return new byte[]{ESC, 0x43, finalCount, finalTime, 0x1};
    }
}
