/*
 * Defines the binder interface through which a print job's outcome is reported across processes:
 * onSuccess with the job id, or onError with the job id, an int error code and a message. Stub
 * receives: asInterface and attachInterface give a caller in the same process the implementer
 * directly, and onTransact turns each incoming parcel into a call on onSuccess or onError
 * according to its transaction code. Proxy sends: each method writes the token and its arguments,
 * makes a blocking transact with its code, and rethrows any exception the remote side reported.
 * The argument order written by Proxy must match what onTransact reads. As in the sibling
 * printer-status interface, every method first lets PatchProxy redirect the call through the
 * class's static changeQuickRedirect.
 */
package com.sankuai.erp.print.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IPrintjobCallback extends IInterface{

    /**
     * 打印成功回调
     *
     * @param jobId
     * @throws RemoteException
     */
    void onSuccess(String jobId) throws RemoteException;

    /**
     * 打印失败回调
     *
     * @param jobId
     * @param errorCode
     * @param errorMessage
     * @throws RemoteException
     */
    void onError(String jobId, int errorCode, String errorMessage) throws RemoteException;

    abstract class Stub extends Binder implements IPrintjobCallback {
        /**
         * The descriptor differs from IPrinterCallback's. Although both use code 1, a parcel meant
         * for one interface fails enforceInterface in the other's Stub.
         */
        private static final String DESCRIPTOR = "com.sankuai.erp.print.aidl.IPrintjobCallback";
        /**
         * Codes 1 and 2 select the method on both sides. Proxy and onTransact must agree on each
         * one, or a success would be delivered as an error, or the reverse.
         */
        public static final int TRANSACTION_onSuccess = 1;
        public static final int TRANSACTION_onError = 2;
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            // When dispatched, the constructor returns before attachInterface, so the binder then
            // has no local interface registered.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68037fe4f97637b52f6ab2a3c88f8061", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68037fe4f97637b52f6ab2a3c88f8061", new Class[0], Void.TYPE);
                return;
            }
            // With this binder registered under the descriptor, asInterface called in the same
            // process returns this Stub rather than a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when queryLocalInterface
         * yields an IPrintjobCallback, and otherwise a new Proxy that marshals each call.
         */
        public static IPrintjobCallback asInterface(IBinder obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "e83ab5abb496e5c6f06bce32abd43cbc", 4611686018427387904L, new Class[]{IBinder.class}, IPrintjobCallback.class)) {
                return (IPrintjobCallback) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "e83ab5abb496e5c6f06bce32abd43cbc", new Class[]{IBinder.class}, IPrintjobCallback.class);
            } else if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // An object registered under this descriptor but of another type is wrapped in a
                // Proxy instead of being cast.
                if (iin == null || !(iin instanceof IPrintjobCallback)) {
                    return new IPrintjobCallback.Stub.Proxy(obj);
                }
                return (IPrintjobCallback) iin;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "2e39e91349d6d62634e545bdccc265f5", 4611686018427387904L, new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "2e39e91349d6d62634e545bdccc265f5", new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            switch (code) {
                // Descriptor queries are answered with the interface name and need no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // Reads only the job id after the token. A null id written by Proxy is read
                    // back as null.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.onSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    // Reads in the order Proxy.onError writes. Example: onError("a", 5, "b") gives
                    // _arg0 "a", _arg1 5 and _arg2 "b"; reading the int before the first string
                    // would misparse the parcel.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    this.onError(_arg0, _arg1, _arg2);
                    // A reply with no exception lets the caller's readException return normally.
                    // An exception thrown by onError leaves onTransact before this line.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than 1, 2 and the descriptor query are passed to Binder, which
                    // returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPrintjobCallback {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * The remote binder behind every call, returned as is by asBinder.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                if (PatchProxy.isSupport(new Object[]{remote}, this, changeQuickRedirect, false, "efa1b35a04750f4d511178914a18c261", 6917529027641081856L, new Class[]{IBinder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{remote}, this, changeQuickRedirect, false, "efa1b35a04750f4d511178914a18c261", new Class[]{IBinder.class}, Void.TYPE);
                    return;
                }
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(String jobId) throws RemoteException {
                if (PatchProxy.isSupport(new Object[]{jobId}, this, changeQuickRedirect, false, "9a7bf3238854c438d509cad2df4af8cb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jobId}, this, changeQuickRedirect, false, "9a7bf3238854c438d509cad2df4af8cb", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Both parcels come from the pool and are recycled in the finally block whether
                // transact succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jobId);
                    // Flag 0 blocks the caller until the remote onSuccess has run. readException
                    // rethrows an exception that the remote Stub recorded in the reply.
                    mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(String jobId, int errorCode, String errorMsg) throws RemoteException {
                if (PatchProxy.isSupport(new Object[]{jobId, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "8a2c547b0663d8544a38534757bc2939", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jobId, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "8a2c547b0663d8544a38534757bc2939", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first so that the remote enforceInterface can check it before
                    // any argument is read.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jobId);
                    _data.writeInt(errorCode);
                    _data.writeString(errorMsg);
                    // Like onSuccess this call is synchronous, so a slow remote onError holds the
                    // caller until it finishes.
                    mRemote.transact(TRANSACTION_onError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }
}
