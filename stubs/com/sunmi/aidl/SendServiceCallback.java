/*
 * Stand-in for the Sunmi display service's send callback (AIDL): progress, success and error of one
 * transfer, by process id. In-process only.
 */
package com.sunmi.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SendServiceCallback extends IInterface {

    void sendProcess(int processId, long currProcess, long totalProcess) throws RemoteException;

    void sendSuccess(int processId) throws RemoteException;

    void sendError(int processId, int errorCode, String errorInfo) throws RemoteException;

    /**
     * Unlike AIDL's Stub, no onTransact serves remote calls.
     */
    abstract class Stub extends Binder implements SendServiceCallback {
        private static final String DESCRIPTOR = "com.sunmi.aidl.SendServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
