/*
 * Builds the SNBC beep command as two ESC 0x08 sequences whose parameters differ for one beep
 * versus any other count. Negative inputs are clamped to zero, the duration is converted to 50 ms
 * units, and both the count and the units are capped.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * description: SNBC打印机esc指令集
 */
public class SNBCEscInstructionSet extends CommonEscInstrutionSet {

    private static final int MAX_BEEP_COUNT = 10;
    private static final int MAX_BEEP_TIME = 20;

    @Override
    public byte[] printBeep(int beepCount, int waveTime) {
        beepCount = beepCount < 0 ? 0 : beepCount;
        waveTime = waveTime < 0 ? 0 : waveTime;
        // Converts milliseconds to 50 ms units with rounding, e.g. 120 ms gives 2.4, which rounds
        // to 2, and 1100 ms gives 22, which the next line caps at 20.
        int waveUnits = Math.round((float) Math.round(((float) waveTime / 50))); // 50ms
        waveUnits = Math.min(waveUnits, MAX_BEEP_TIME); // 最大的时间
        beepCount = Math.min(MAX_BEEP_COUNT, beepCount);// 最大的蜂鸣声
        byte[] data = new byte[6];
        // For a single beep, byte 2 carries the duration units and the second sequence ends with
        // 0x00.
        if (beepCount == 1) {
            data[0] = ESC;
            data[1] = 0x08;
            data[2] = (byte) waveUnits;
            data[3] = ESC;
            data[4] = 0x08;
            data[5] = 0x00;
        } else {
            // A count of zero or of several beeps lands here; byte 2 is twice the count, e.g. 3
            // beeps gives 6, and the last byte is 0x20.
            data[0] = ESC;
            data[1] = 0x08;
            data[2] = (byte) (beepCount * 2);
            data[3] = ESC;
            data[4] = 0x08;
            data[5] = 0x20;
        }
        return data;
    }

}
