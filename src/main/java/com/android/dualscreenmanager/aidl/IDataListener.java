/*
 * Defines a Binder interface with a single one-way call, onReceive(byte[]), so one process can
 * push byte data to a listener in another. The receiving side subclasses Stub, while callers use
 * asInterface to get either that local object or a Proxy that marshals the call into a Parcel. The
 * Proxy writes the interface token and then the byte array, and Stub.onTransact reads them back in
 * the same order, so both sides must change together.
 */
package com.android.dualscreenmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 副屏监听数据回调
 */
public interface IDataListener extends IInterface {
    public static abstract class Stub extends Binder implements IDataListener {
        private static final String DESCRIPTOR = "com.android.dualscreenmanager.aidl.IDataListener";
        /**
         * Both Proxy and Stub use this code, and it is the first code available for user calls.
         */
        static final int TRANSACTION_onReceive = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and listener share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDataListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the listener itself is returned and calls skip marshalling;
            // otherwise the remote binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDataListener))) {
                return ((IDataListener) iin);
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's query for which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReceive: {
                    // A parcel whose leading token is not this descriptor is rejected with a
                    // SecurityException.
                    data.enforceInterface(DESCRIPTOR);
                    byte[]
                            _arg0 = data.createByteArray();
                    onReceive(_arg0);
                    // No reply is written because the call is one-way.
                    return true;
                }
            }
            // Other codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDataListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onReceive(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    // FLAG_ONEWAY makes transact return without waiting for the listener, so no
                    // reply parcel is passed and a failure in the remote onReceive does not reach
                    // the caller.
                    mRemote.transact(Stub.TRANSACTION_onReceive, _data, null,
                            IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is returned to the pool even when transact throws.
                    _data.recycle();
                }
            }
        }
    }

    public void onReceive(byte[] data) throws RemoteException;
}
