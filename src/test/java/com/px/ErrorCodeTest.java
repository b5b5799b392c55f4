package com.px;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Business error codes from the POS server mapped to their messages.
 */
public class ErrorCodeTest {

    @Test
    public void eachPrintCodeHasItsOwnMessage() {
        assertEquals("未找到打印机", ErrorCode.findMsg(119001));
        assertEquals("未生成打印任务", ErrorCode.findMsg(119002));
    }
}
