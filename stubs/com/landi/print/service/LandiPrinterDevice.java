/*
 * Stand-in for the printer of a Landi terminal behind its ESC print service. It keeps every byte it is
 * sent, in order, so that a run can read what was printed; status is 0 (ready) and each job finishes at once.
 */
package com.landi.print.service;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;

public class LandiPrinterDevice extends EscPrinter.Stub {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void printCallBack(byte[] data, OnPrintResultListener listener) throws RemoteException {
        synchronized (printed) {
            printed.write(data, 0, data.length);
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    public byte[] printedBytes() {
        synchronized (printed) {
            return printed.toByteArray();
        }
    }
}
