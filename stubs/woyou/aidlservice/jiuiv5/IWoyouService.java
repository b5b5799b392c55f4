/*
 * Stand-in for the Sunmi built-in printer service interface (AIDL woyou.aidlservice.jiuiv5.IWoyouService),
 * with the calls the print SDK makes: raw ESC/POS data, printer init, cash drawer and device info.
 * In-process only: Stub.asInterface answers the local object (see SunmiPrinterDevice).
 */
package woyou.aidlservice.jiuiv5;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void printerInit(ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void openDrawer(ICallback callback) throws RemoteException;

    String getPrinterModal() throws RemoteException;

    String getServiceVersion() throws RemoteException;

    String getPrinterSerialNo() throws RemoteException;

    int getOpenDrawerTimes() throws RemoteException;

    /**
     * Lacks the generated AIDL onTransact and proxy, so only in-process calls work.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWoyouService ? (IWoyouService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
