package cn.quavedex.posmini.util;

import static org.junit.Assert.assertEquals;

import com.px.RSet;

import org.junit.After;
import org.junit.Test;

public class WipeMoneyTest {

    @After
    public void clearSettings() {
        // ServerEnv.settings is static; clearing it keeps one test's wipe setting out of the next.
        ServerEnv.settings = null;
    }

    @Test
    public void manualWipesDropTheFenTheJiaoOrTheYuan() {
        // The answer is the change to the amount: 12345 fen loses 5 to 123.40, 45 to 123.00, 345
        // to 120.00.
        assertEquals(-5, WipeMoney.wipeFen(12345));
        assertEquals(-45, WipeMoney.wipeJiao(12345));
        assertEquals(-345, WipeMoney.wipeYuan(12345));
        // Nothing below the jiao to drop gives 0.
        assertEquals(0, WipeMoney.wipeJiao(12300));
    }

    @Test
    public void theSystemWipeFollowsTheShopsWipeMethod() {
        // With no shop settings there is no wipe.
        assertEquals(0, WipeMoney.wipeValue(12345));
        ServerEnv.settings = new RSet();
        ServerEnv.settings.setWipe(400 | 2); // cut to whole yuan
        // Cutting 123.45 to whole yuan removes 45 fen.
        assertEquals(-45, WipeMoney.wipeValue(12345));
        ServerEnv.settings.setWipe(400 | 1); // round to whole yuan
        // Rounding: 123.50 goes up by 50 to 124.00, while 123.49 goes down by 49 to 123.00.
        assertEquals(50, WipeMoney.wipeValue(12350));
        assertEquals(-49, WipeMoney.wipeValue(12349));
    }
}
