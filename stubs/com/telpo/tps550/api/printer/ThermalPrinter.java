/*
 * Stand-in for the printer of a Telpo terminal (com.telpo.tps550.api.printer.ThermalPrinter), with the calls
 * the print SDK makes: open (start), close (stop), reset, status, and raw ESC/POS commands. It keeps every
 * byte it is sent, so that a run can read what was printed. Status 0 is ready.
 */
package com.telpo.tps550.api.printer;

import com.telpo.tps550.api.DeviceAlreadyOpenException;
import com.telpo.tps550.api.DeviceNotOpenException;
import com.telpo.tps550.api.TelpoException;

import java.io.ByteArrayOutputStream;

public final class ThermalPrinter {

    public static final int STATUS_OK = 0;

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();
    private static boolean open;

    private ThermalPrinter() {
    }

    public static synchronized void start() throws TelpoException {
        if (open) {
            throw new DeviceAlreadyOpenException();
        }
        open = true;
    }

    public static synchronized void stop() {
        open = false;
    }

    public static synchronized void reset() throws TelpoException {
        checkOpen();
    }

    public static synchronized int checkStatus() throws TelpoException {
        checkOpen();
        return STATUS_OK;
    }

    public static synchronized void sendCommand(byte[] command, int length) throws TelpoException {
        checkOpen();
        PRINTED.write(command, 0, length);
    }

    public static synchronized byte[] printedBytes() {
        return PRINTED.toByteArray();
    }

    private static void checkOpen() throws DeviceNotOpenException {
        if (!open) {
            throw new DeviceNotOpenException();
        }
    }
}
