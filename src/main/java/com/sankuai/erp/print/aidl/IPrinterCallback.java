/*
 * Defines a binder interface that carries a printer status, as a command string plus an int, from
 * one process to another, in the shape AIDL generates. Stub is the receiving side: it registers
 * itself under the descriptor, and onTransact unpacks each incoming parcel and calls the
 * implementer's onStatus. Proxy is the sending side: asInterface wraps a remote binder in it, and
 * its onStatus writes the token, the string and the int, then sends transaction 1. The write order
 * in Proxy must match the read order in onTransact. Each class has its own static
 * changeQuickRedirect, and a call that PatchProxy supports is dispatched through it instead of
 * running the body.
 */
package com.sankuai.erp.print.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打印机状态回调对象
 */

public interface IPrinterCallback extends IInterface{

    /**
     * 回调接口
     *
     * @param printCommand 打印数据
     * @param statusInfo   状态
     */
    void onStatus(String printCommand, int statusInfo) throws RemoteException;

    abstract class Stub extends Binder implements IPrinterCallback {
        /**
         * Proxy writes this name as the interface token, Stub checks it with enforceInterface, and
         * INTERFACE_TRANSACTION returns it. If the two sides differ, enforceInterface throws
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.sankuai.erp.print.aidl.IPrinterCallback";

        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION and is shared by Proxy.onStatus and the
         * switch in onTransact, so changing it on one side alone breaks the call.
         */
        public static final int TRANSACTION_onStatus = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        public Stub() {
            // When the call is dispatched, the return also skips attachInterface below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f6dab693d04057f9a0c9a15b2d1b1dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f6dab693d04057f9a0c9a15b2d1b1dd", new Class[0], Void.TYPE);
                return;
            }
            // Registering this object under the descriptor lets queryLocalInterface return it, so
            // a caller in the same process gets the Stub itself from asInterface, with no parcels.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that implements the interface is
         * returned cast, and any other binder is wrapped in a new Proxy.
         */
        public static IPrinterCallback asInterface(IBinder obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "f6cb5ac2658cad22ad03e49b2643a9ad", 4611686018427387904L, new Class[]{IBinder.class}, IPrinterCallback.class)) {
                return (IPrinterCallback) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "f6cb5ac2658cad22ad03e49b2643a9ad", new Class[]{IBinder.class}, IPrinterCallback.class);
            } else if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // If an object is registered under the descriptor but is not an IPrinterCallback,
                // it falls back to a Proxy instead of failing the cast.
                if (iin == null || !(iin instanceof IPrinterCallback)) {
                    return new IPrinterCallback.Stub.Proxy(obj);
                }
                return (IPrinterCallback) iin;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "3d79ed3ff1d0f621a364c1abf161ce14", 4611686018427387904L, new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "3d79ed3ff1d0f621a364c1abf161ce14", new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            switch (code) {
                // Answers a descriptor query with the interface name so that callers can tell
                // which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStatus: {
                    // enforceInterface consumes the token written by Proxy, and then the fields
                    // are read in the order they were written. Example: Proxy sends ("cmd", 3), so
                    // _arg0 is "cmd" and _arg1 is 3.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    this.onStatus(_arg0, _arg1);
                    // Marks the reply as clean so that Proxy's readException returns normally; if
                    // onStatus throws, this line is never reached.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder, which handles its own codes and returns false
                    // for unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPrinterCallback {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Every call goes through this remote binder, and asBinder returns it unchanged.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                if (PatchProxy.isSupport(new Object[]{remote}, this, changeQuickRedirect, false, "60c4f82b6e4e8492ef73f535eb134b72", 6917529027641081856L, new Class[]{IBinder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{remote}, this, changeQuickRedirect, false, "60c4f82b6e4e8492ef73f535eb134b72", new Class[]{IBinder.class}, Void.TYPE);
                    return;
                }
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onStatus(String printCommand, int status) throws RemoteException {
                if (PatchProxy.isSupport(new Object[]{printCommand, new Integer(status)}, this, changeQuickRedirect, false, "0a10f6bf9f4303e5483657f86a75b43e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{printCommand, new Integer(status)}, this, changeQuickRedirect, false, "0a10f6bf9f4303e5483657f86a75b43e", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Both parcels come from the pool, and the finally block recycles them even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printCommand);
                    _data.writeInt(status);
                    // Flag 0 makes the call synchronous, so the caller waits until the remote
                    // onTransact finishes. readException then rethrows any exception the remote
                    // side wrote into the reply.
                    mRemote.transact(TRANSACTION_onStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
