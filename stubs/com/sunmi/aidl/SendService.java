/*
 * Stand-in for the Sunmi display service (AIDL com.sunmi.aidl.SendService): sends bytes or a file to
 * an app on the customer display. In-process only: Stub.asInterface answers the local object.
 */
package com.sunmi.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SendService extends IInterface {

    void sendByteToMemory(String packageName, byte[] data, SendServiceCallback callback) throws RemoteException;

    void sendFileToFile(String packageName, String path, boolean cover, long taskId, SendServiceCallback callback)
            throws RemoteException;

    abstract class Stub extends Binder implements SendService {
        private static final String DESCRIPTOR = "com.sunmi.aidl.SendService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SendService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null; AIDL's generated Stub returns a Proxy.
            return local instanceof SendService ? (SendService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
