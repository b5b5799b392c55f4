/*
 * Stand-in for the cash drawer of a Telpo terminal: open energises the drawer, close releases it.
 * It counts the openings.
 */
package com.telpo.tps550.api.moneybox;

public final class MoneyBox {

    private static int openCount;

    private MoneyBox() {
    }

    public static synchronized void open() {
        openCount++;
    }

    public static synchronized void close() {
    }

    public static synchronized int getOpenCount() {
        return openCount;
    }
}
