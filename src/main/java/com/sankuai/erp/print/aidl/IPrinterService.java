package com.sankuai.erp.print.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * 打印应用（com.sankuai.erp.print.app）对外的打印服务：提交打印任务、创建打印机、开钱箱、查询打印机与任务状态、
 * 注册打印机状态回调。跨进程时经下面的 Stub 与 Proxy 传递。
 */
public interface IPrinterService extends IInterface {

    void addJob(PrintJobTO printJob) throws RemoteException;

    void addNewJob(NewPrintJobTO printJob) throws RemoteException;

    void createPrinter(String puid, String brand, String modelVersion) throws RemoteException;

    void createPrinterWithModel(String puid, String brand, String modelId, String modelVersion) throws RemoteException;

    void openDrawer(IPrintjobCallback callback) throws RemoteException;

    List<PrinterTO> getPrinterList() throws RemoteException;

    int queryPrinterStatus(String puid) throws RemoteException;

    List<String> getAvailableSerialDevices() throws RemoteException;

    List<String> getUsbDevices() throws RemoteException;

    boolean isPrintAppSupportLocalCashBox() throws RemoteException;

    int queryPrintjobStatus(String jobId) throws RemoteException;

    PrinterHardWareInfoTO getPrinterHardwareInfoByPuid(String puid) throws RemoteException;

    void registerPrinterCallback(IPrinterCallback callback) throws RemoteException;

    /**
     * 服务端：子类实现各方法，onTransact 按调用编号取出参数并调用。
     */
    abstract class Stub extends Binder implements IPrinterService {
        private static final String DESCRIPTOR = "com.sankuai.erp.print.aidl.IPrinterService";

        static final int TRANSACTION_addJob = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_addNewJob = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_createPrinter = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_createPrinterWithModel = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_openDrawer = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getPrinterList = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryPrinterStatus = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getAvailableSerialDevices = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getUsbDevices = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_isPrintAppSupportLocalCashBox = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_queryPrintjobStatus = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getPrinterHardwareInfoByPuid = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_registerPrinterCallback = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 同进程时为服务对象本身，否则为 Proxy。
         */
        public static IPrinterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPrinterService) {
                return (IPrinterService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addJob: {
                    data.enforceInterface(DESCRIPTOR);
                    PrintJobTO _arg0 = 0 != data.readInt() ? PrintJobTO.CREATOR.createFromParcel(data) : null;
                    this.addJob(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addNewJob: {
                    data.enforceInterface(DESCRIPTOR);
                    NewPrintJobTO _arg0 = 0 != data.readInt() ? NewPrintJobTO.CREATOR.createFromParcel(data) : null;
                    this.addNewJob(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_createPrinter: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.createPrinter(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_createPrinterWithModel: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    String _arg3 = data.readString();
                    this.createPrinterWithModel(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openDrawer: {
                    data.enforceInterface(DESCRIPTOR);
                    IPrintjobCallback _arg0 = IPrintjobCallback.Stub.asInterface(data.readStrongBinder());
                    this.openDrawer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPrinterList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<PrinterTO> _result = this.getPrinterList();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_queryPrinterStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.queryPrinterStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getAvailableSerialDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getAvailableSerialDevices();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getUsbDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getUsbDevices();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_isPrintAppSupportLocalCashBox: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPrintAppSupportLocalCashBox();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_queryPrintjobStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _result = this.queryPrintjobStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPrinterHardwareInfoByPuid: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    PrinterHardWareInfoTO _result = this.getPrinterHardwareInfoByPuid(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerPrinterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IPrinterCallback _arg0 = IPrinterCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerPrinterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * 客户端：把每次调用写进 Parcel，经远端 binder 发送。
         */
        private static class Proxy implements IPrinterService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void addJob(PrintJobTO printJob) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (printJob != null) {
                        _data.writeInt(1);
                        printJob.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addJob, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addNewJob(NewPrintJobTO printJob) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (printJob != null) {
                        _data.writeInt(1);
                        printJob.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_addNewJob, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void createPrinter(String puid, String brand, String modelVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(puid);
                    _data.writeString(brand);
                    _data.writeString(modelVersion);
                    mRemote.transact(Stub.TRANSACTION_createPrinter, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void createPrinterWithModel(String puid, String brand, String modelId, String modelVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(puid);
                    _data.writeString(brand);
                    _data.writeString(modelId);
                    _data.writeString(modelVersion);
                    mRemote.transact(Stub.TRANSACTION_createPrinterWithModel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void openDrawer(IPrintjobCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_openDrawer, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<PrinterTO> getPrinterList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrinterList, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(PrinterTO.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryPrinterStatus(String puid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(puid);
                    mRemote.transact(Stub.TRANSACTION_queryPrinterStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getAvailableSerialDevices() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAvailableSerialDevices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<String> getUsbDevices() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsbDevices, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPrintAppSupportLocalCashBox() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPrintAppSupportLocalCashBox, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int queryPrintjobStatus(String jobId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(jobId);
                    mRemote.transact(Stub.TRANSACTION_queryPrintjobStatus, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public PrinterHardWareInfoTO getPrinterHardwareInfoByPuid(String puid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(puid);
                    mRemote.transact(Stub.TRANSACTION_getPrinterHardwareInfoByPuid, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt() ? PrinterHardWareInfoTO.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerPrinterCallback(IPrinterCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_registerPrinterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
