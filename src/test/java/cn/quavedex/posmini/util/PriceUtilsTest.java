package cn.quavedex.posmini.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceUtilsTest {
    @Test
    public void amountsInFenShowInTheirShortestForm() {
        // Trailing zeros are dropped: 1200 fen → "12", 1290 → "12.9", while 1205 keeps both
        // digits.
        assertEquals("12", PriceUtils.toYuanSimple(1200));
        assertEquals("12.9", PriceUtils.toYuanSimple(1290));
        assertEquals("12.05", PriceUtils.toYuanSimple(1205));
    }
}
