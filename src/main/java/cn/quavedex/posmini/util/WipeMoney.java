package cn.quavedex.posmini.util;

import com.px.calc.BillCalc;

/**
 * Wiping (rounding down) an amount in fen. Each method returns the difference, 0 or negative:
 * for 12345 fen, wipeFen gives -5 (123.40), wipeJiao -45 (123.00), wipeYuan -345 (120.00).
 */
public class WipeMoney {

    public static int wipeFen(int money) {
        // Java's % keeps the sign of the dividend, so a negative amount gives a positive result.
        return -(money % 10);
    }

    public static int wipeJiao(int money) {
        return -(money % 100);
    }

    public static int wipeYuan(int money) {
        return -(money % 1000);
    }

    /**
     * The system wipe that the shop's settings (RSet wipe method) give for the amount; 0 while
     * the settings are not loaded.
     */
    public static int wipeValue(int money) {
        if (ServerEnv.settings == null) {
            return 0;
        }
        // BillCalc works in 1/100 fen.
        long wiped = BillCalc.calcWipe(money * 100L, ServerEnv.settings.getWipe());
        // The result drops back to fen, truncating, and is returned as the difference. If calcWipe
        // returns 1230000 for 1234500, this gives 12300 - 12345 = -45.
        return (int) (wiped / 100 - money);
    }
}
