/*
 * Stand-in for the Landi print service's result callback (AIDL com.landi.print.service.OnPrintResultListener),
 * written from the print SDK's calls: onFinish when a job is printed, onError with the service's error code.
 * In-process only.
 */
package com.landi.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnPrintResultListener extends IInterface {

    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    abstract class Stub extends Binder implements OnPrintResultListener {
        private static final String DESCRIPTOR = "com.landi.print.service.OnPrintResultListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
