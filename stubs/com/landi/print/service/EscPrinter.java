/*
 * Stand-in for the Landi ESC print service interface (AIDL com.landi.print.service.EscPrinter), with the
 * calls the print SDK makes: the printer status and printing raw ESC/POS bytes with a result callback.
 * In-process only: Stub.asInterface answers the local object (see LandiPrinterDevice).
 */
package com.landi.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface EscPrinter extends IInterface {

    int getStatus() throws RemoteException;

    void printCallBack(byte[] data, OnPrintResultListener listener) throws RemoteException;

    abstract class Stub extends Binder implements EscPrinter {
        private static final String DESCRIPTOR = "com.landi.print.service.EscPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EscPrinter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where generated AIDL stubs return a proxy.
            return local instanceof EscPrinter ? (EscPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
