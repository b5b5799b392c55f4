/*
 * Builds ESC command byte sequences for alignment, fonts, paper feed and cutting, beeping and
 * opening the cash box, on top of the capability settings kept by CommonInstructionSet. Fixed
 * commands come from static arrays. Font, beep and line spacing commands are assembled on each
 * call from their arguments, and printBeep clamps its arguments to the printer's limits first.
 * Querying printer info is not supported and fails at once.
 */
package com.sankuai.erp.core.parser.instruction;

/**
 * @Des 标准ESC指令集合
 */
public class CommonEscInstrutionSet extends CommonInstructionSet implements EscInstructionSet {

    protected static final byte ESC = 0x1B;
    protected static final byte GS = 0x1D;
    protected static final byte FS = 0x1C;

    protected static final byte DEFAULT_BEEP_COUNT = 1;
    protected static final byte DEFAULT_BEEP_TIME = 3;
    /**
     * Divisor that turns milliseconds into the duration unit written by printBeep, so 150 ms
     * becomes 3.
     */
    protected static final int BEEP_TIME_CONVERT_TO_INSTRUCTION = 50;
    protected static final int MAX_BEEP_TIME = 9;
    protected static final int MAX_BEEP_COUNT = 9;
    private static final byte[] LEFT = new byte[]{ESC, 'a', (byte) 0x00};
    private static final byte[] CENTER = new byte[]{ESC, 'a', (byte) 0x01};
    private static final byte[] RIGHT = new byte[]{ESC, 'a', (byte) 0x02};
    private static final byte[] PAPER_START = new byte[]{ESC, 'L'};
    private static final byte[] PAPER_END = new byte[]{(byte) 0x0C};
    private static final byte[] FEED_CUT_PAPER = new byte[]{GS, 'V', '\1'};
    private static final byte[] OPEN_BOX = new byte[]{ESC, 'p', '\0', '\20', '\20'};
    private static final byte[] INIT = new byte[]{ESC, '@'};
    private static final byte[] FEED_LINE = new byte[]{0x0A};

    /**
     * 初始化一个新创建的 CommonEscInstrutionSet 对象实例
     */
    public CommonEscInstrutionSet() {
    }

    @Override
    public byte[] initPrinter() {
        return INIT;
    }

    @Override
    public byte[] left() {
        return LEFT;
    }

    @Override
    public byte[] center() {
        return CENTER;
    }

    @Override
    public byte[] right() {
        return RIGHT;
    }

    @Override
    public byte[] font(boolean doubleWidth, boolean doubleHeight, boolean bold) {
        // Double width sets bit 0x10 and double height sets bit 0x01 of one size byte, followed by
        // the bold on/off command, so both doubled gives 0x11.
        return new byte[]{
                GS, '!', (byte) ((doubleWidth ? (byte) 0x10 : (byte) 0x00) + (doubleHeight ? (byte) 0x01 : (byte) 0x00)),
                ESC, 'E', bold ? (byte) 1 : (byte) 0
        };
    }

    @Override
    public byte[] font(int widthTimes, int heightTimes, boolean bold) {
        // Zero or negative multipliers fall back to 1, so the subtraction below never goes
        // negative.
        widthTimes = widthTimes > 0 ? widthTimes : 1;
        heightTimes = heightTimes > 0 ? heightTimes : 1;
        // Width minus one goes into the high nibble and height minus one into the low nibble, so
        // width 2 and height 3 give 1*0x10+2 = 0x12.
        return new byte[]{
                GS, '!', (byte) ((widthTimes - 1) * 0x10 + (heightTimes - 1)),
                ESC, 'E', bold ? (byte) 1 : (byte) 0
        };
    }

    @Override
    public byte[] openBox() {
        return OPEN_BOX;
    }

    @Override
    public byte[] feedLine() {
        return FEED_LINE;
    }


    @Override
    public byte[] printBeep(int times, int ms) {
        // Negative inputs are clamped to zero before the caps, so both values end up between 0 and
        // 9.
        if (ms < 0) {
            ms = 0;
        }
        if (times < 0) {
            times = 0;
        }
        times = Math.min(times, MAX_BEEP_COUNT);
        // Milliseconds are divided by 50, rounded and capped at 9, so 175 ms gives 3.5, rounded to
        // 4, while 1000 ms gives 20, capped to 9.
        int time = Math.min(Math.round(ms / (BEEP_TIME_CONVERT_TO_INSTRUCTION * 1.0f)), MAX_BEEP_TIME);
        // A zero count or duration is replaced by the defaults, so printBeep(0, 0) still beeps
        // once with duration 3.
        return new byte[]{ESC, 'B', times == 0 ? (byte) DEFAULT_BEEP_COUNT : (byte) times, time == 0 ? (byte) DEFAULT_BEEP_TIME : (byte) time};
    }

    @Override
    public byte[] lineSpace(int space) {
        // The byte cast keeps only the low eight bits of space.
        return new byte[]{ESC, '3', (byte) space};
    }

    @Override
    public byte[] defaultLineSpace() {
        return new byte[]{ESC, '2'};
    }

    @Override
    public byte[] feedCutPaper() {
        return FEED_CUT_PAPER;
    }


    @Override
    public byte[] paperStart() {
        return PAPER_START;
    }

    @Override
    public byte[] paperEnd() {
        return PAPER_END;
    }

    /**
     * 文字放大几倍.
     */
    @Override
    public byte[] setFontSize(int size) {
        // The same multiplier fills both nibbles, so size 1 gives 0x11 and size 2 gives 0x22,
        // while zero or negative size writes 0x00.
        return new byte[]{GS, '!', (byte) (size > 0 ? size | (size << 4) : 0)};
    }

    @Override
    public byte[] bitmapAndFeedLine() {
        return new byte[]{ESC, 0x4A, 0};
    }

    @Override
    public byte[] queryPrinterInfo() {
        // Always throws, so callers cannot read printer info through this set.
        throw new UnsupportedOperationException("can not query info");
    }

}
