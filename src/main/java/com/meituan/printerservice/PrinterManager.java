/*
 * Defines a Binder contract for querying a printer and sending it print jobs, together with both
 * ends of the channel. A client gets a PrinterManager through Stub.asInterface. That call returns
 * the service object itself when it is registered in the caller's process, and otherwise a Proxy
 * around the remote IBinder. Each Proxy method writes the interface token and its arguments into a
 * Parcel, sends it under one of the TRANSACTION_ codes, and reads the reply. On the service side,
 * Stub.onTransact matches the code, calls the concrete implementation and writes the result back
 * in the same order. Every method, constructors included, first asks PatchProxy.isSupport and,
 * when it reports true, returns what PatchProxy.accessDispatch gives instead of running its own
 * body.
 */
package com.meituan.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Operations the printer service exposes. Through a Proxy each one is a blocking cross-process
 * call, so each declares RemoteException.
 */
public interface PrinterManager extends IInterface {

    int getPrinterStatus() throws RemoteException;

    String getBrandName() throws RemoteException;

    int getFirmwareVersion() throws RemoteException;

    int getPrinterType() throws RemoteException;

    int getPaperType() throws RemoteException;

    boolean isPrinterExist() throws RemoteException;

    boolean checkPrinterConnection() throws RemoteException;

    /**
     * The job bytes travel as one array, and the callback travels as a binder object rather than
     * as copied data, so the service gets a PrintCallback it can invoke across the process
     * boundary.
     */
    void print(byte[] printTaskArray, PrintCallback cb) throws RemoteException;

    /**
     * Service-side base class: a concrete subclass implements the eight operations, and Stub turns
     * incoming transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements PrinterManager {
        /**
         * Token written first in every request and checked by enforceInterface on receipt; both
         * sides must use the same string or enforceInterface throws.
         */
        private static final String DESCRIPTOR = "com.meituan.printerservice.PrinterManager";

        public Stub() {
            // Only the non-delegated path below registers this object under DESCRIPTOR.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "367a9b97a22f39085532c2dc6465be90", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "367a9b97a22f39085532c2dc6465be90", new Class[0], Void.TYPE);
            } else {
                // Registering lets asInterface in the same process get this object back through
                // queryLocalInterface and call it directly, with no parceling.
                this.attachInterface(this, DESCRIPTOR);
            }
        }

        /**
         * A null binder gives null. A binder whose local interface is a PrinterManager is returned
         * cast as is; any other binder is wrapped in a new Proxy on each call.
         */
        public static PrinterManager asInterface(IBinder obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, (Object) null, changeQuickRedirect, true, "9d2d8d685d483f8e0925879fcb704339", 4611686018427387904L, new Class[]{IBinder.class}, PrinterManager.class)) {
                return (PrinterManager) PatchProxy.accessDispatch(new Object[]{obj}, (Object) null, changeQuickRedirect, true, "9d2d8d685d483f8e0925879fcb704339", new Class[]{IBinder.class}, PrinterManager.class);
            } else if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin == null || !(iin instanceof PrinterManager)) ? new Proxy(obj) : (PrinterManager) iin;
            }
        }

        /**
         * A Stub is itself the binder handed out to clients.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming transaction and returns true when the code
         * was handled here.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            // The patch check boxes code and flags as Integer objects; when it reports true, the
            // returned Boolean is unboxed and no case below runs.
            if (PatchProxy.isSupport(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "83809a85b5b197c86d1a9803306343d4", 4611686018427387904L, new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, "83809a85b5b197c86d1a9803306343d4", new Class[]{Integer.TYPE, Parcel.class, Parcel.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            switch (code) {
                case TRANSACTION_print:
                    // enforceInterface consumes the token the proxy wrote first, so the argument
                    // reads that follow start at the right position.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy.print wrote them: the byte array, then
                    // the callback binder.
                    this.print(data.createByteArray(), PrintCallback.Stub.asInterface(data.readStrongBinder()));
                    // The reply header must come before any result, because the proxy calls
                    // readException before it reads a value.
                    reply.writeNoException();
                    result = true;
                    break;
                case TRANSACTION_checkPrinterConnection:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.checkPrinterConnection();
                    reply.writeNoException();
                    // The boolean is sent as an int, with true as 1 and false as 0; the proxy
                    // turns any nonzero int back into true.
                    reply.writeInt(_result ? 1 : 0);
                    result = true;
                    break;
                case TRANSACTION_isPrinterExist:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result1 = this.isPrinterExist();
                    reply.writeNoException();
                    reply.writeInt(_result1 ? 1 : 0);
                    result = true;
                    break;
                case TRANSACTION_getPaperType:
                    data.enforceInterface(DESCRIPTOR);
                    int _result2 = this.getPaperType();
                    reply.writeNoException();
                    reply.writeInt(_result2);
                    result = true;
                    break;
                case TRANSACTION_getPrinterType:
                    data.enforceInterface(DESCRIPTOR);
                    int _result3 = this.getPrinterType();
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    result = true;
                    break;
                case TRANSACTION_getFirmwareVersion:
                    data.enforceInterface(DESCRIPTOR);
                    int _result4 = this.getFirmwareVersion();
                    reply.writeNoException();
                    reply.writeInt(_result4);
                    result = true;
                    break;
                case TRANSACTION_getBrandName:
                    data.enforceInterface(DESCRIPTOR);
                    String _result5 = this.getBrandName();
                    reply.writeNoException();
                    // writeString pairs with readString in the proxy, which carries a null name
                    // through as null.
                    reply.writeString(_result5);
                    result = true;
                    break;
                case TRANSACTION_getPrinterStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int _result6 = this.getPrinterStatus();
                    reply.writeNoException();
                    reply.writeInt(_result6);
                    result = true;
                    break;
                // Binder's built-in interface query: the reply holds only the descriptor, with no
                // exception header before it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    result = true;
                    break;
                default:
                    // Codes not listed here fall through to Binder's default handling.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        /**
         * Client-side implementation that forwards each operation over the binder held in mRemote
         * and decodes the reply.
         */
        private static class Proxy implements PrinterManager {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Set once in the constructor and returned by asBinder, so passing this proxy into
             * another binder call sends the remote object itself.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                // When the constructor is delegated, it returns before mRemote is assigned.
                if (PatchProxy.isSupport(new Object[]{remote}, this, changeQuickRedirect, false, "af67f57539fe681063a993658a2820a8", 6917529027641081856L, new Class[]{IBinder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{remote}, this, changeQuickRedirect, false, "af67f57539fe681063a993658a2820a8", new Class[]{IBinder.class}, Void.TYPE);
                    return;
                }
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of PrinterManager; reports the same token the proxy writes at the start of
             * each request.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void print(byte[] printTaskArray, PrintCallback cb) throws RemoteException {
                if (PatchProxy.isSupport(new Object[]{printTaskArray, cb}, this, changeQuickRedirect, false, "52d7942288bd0fc185c91aebf5675077", 4611686018427387904L, new Class[]{byte[].class, PrintCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{printTaskArray, cb}, this, changeQuickRedirect, false, "52d7942288bd0fc185c91aebf5675077", new Class[]{byte[].class, PrintCallback.class}, Void.TYPE);
                    return;
                }
                // Both parcels come from Android's pool and go back to it in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(printTaskArray);
                    // A null callback is written as a null binder instead of calling asBinder on
                    // null.
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Flags 0 make this a two-way call: the thread blocks until the service has
                    // run print and written its reply.
                    this.mRemote.transact(TRANSACTION_print, _data, _reply, 0);
                    // Rethrows on this side an exception the service recorded in the reply; it
                    // returns normally after the stub's writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean checkPrinterConnection() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbabdd4e2a416981a2d524d7da4f6a36", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbabdd4e2a416981a2d524d7da4f6a36", new Class[0], Boolean.TYPE)).booleanValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Starts false, so a reply int of 0 yields false; only a nonzero int sets it true.
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_checkPrinterConnection, _data, _reply, 0);
                    _reply.readException();
                    // For example, a reply of 1 from the stub gives true, and 0 leaves false.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    // The value is read before the finally block recycles the reply parcel, so
                    // returning from inside the try is safe for the read.
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isPrinterExist() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9a4ed3d5c2dc1d6f7b88df5a90707b3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9a4ed3d5c2dc1d6f7b88df5a90707b3", new Class[0], Boolean.TYPE)).booleanValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_isPrinterExist, _data, _reply, 0);
                    _reply.readException();
                    // Same int-to-boolean rule as checkPrinterConnection: any nonzero value means
                    // true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getPaperType() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b5b190c38315f27c37b8666ff9b3909", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b5b190c38315f27c37b8666ff9b3909", new Class[0], Integer.TYPE)).intValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPaperType, _data, _reply, 0);
                    _reply.readException();
                    // The int is read after readException, matching the stub's writeNoException
                    // followed by writeInt.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getPrinterType() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d5d10bbcbf3a81730cea50425a3e8a4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d5d10bbcbf3a81730cea50425a3e8a4", new Class[0], Integer.TYPE)).intValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinterType, _data, _reply, 0);
                    _reply.readException();
                    // The printer type is read the same way, header first, then one int.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getFirmwareVersion() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a5e417e641bb0450255f516ab44eaf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a5e417e641bb0450255f516ab44eaf", new Class[0], Integer.TYPE)).intValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getFirmwareVersion, _data, _reply, 0);
                    _reply.readException();
                    // The firmware version comes back as a single int, with no further decoding
                    // here.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getBrandName() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd4e2878c9c46b9df61c15d84ce654a2", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd4e2878c9c46b9df61c15d84ce654a2", new Class[0], String.class);
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getBrandName, _data, _reply, 0);
                    _reply.readException();
                    // Read with readString to match the stub's writeString; a null brand name on
                    // the service side arrives here as null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getPrinterStatus() throws RemoteException {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "897a64e95e85378db4a11a69f56092ec", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "897a64e95e85378db4a11a69f56092ec", new Class[0], Integer.TYPE)).intValue();
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinterStatus, _data, _reply, 0);
                    _reply.readException();
                    // The status int is passed through unchanged, so its meaning is whatever the
                    // service implementation assigns.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Transaction codes shared by Proxy and Stub, one per operation, each distinct from 1 to
         * 8; changing a value on only one side would route calls to the wrong case in onTransact.
         */
        public static final int TRANSACTION_checkPrinterConnection = 2;
        /**
         * Hook field read by the PatchProxy checks in Stub's own constructor and methods; Proxy
         * declares a separate field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TRANSACTION_getBrandName = 7;
        public static final int TRANSACTION_getFirmwareVersion = 6;
        public static final int TRANSACTION_getPaperType = 4;
        public static final int TRANSACTION_getPrinterStatus = 8;
        public static final int TRANSACTION_getPrinterType = 5;
        public static final int TRANSACTION_isPrinterExist = 3;
        public static final int TRANSACTION_print = 1;
    }
}
