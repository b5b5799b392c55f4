/*
 * Stand-in for the printer of a Sunmi handheld: the built-in print service the SDK binds to
 * (action woyou.aidlservice.jiuiv5.IWoyouService). It keeps every byte it is sent, in order, so that a run
 * can read what was printed; each call succeeds at once. Bind it in a test, e.g. with Robolectric's
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent.
 */
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;

public class SunmiPrinterDevice extends IWoyouService.Stub {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private int drawerOpens;

    @Override
    public void printerInit(ICallback callback) throws RemoteException {
        synchronized (printed) {
            printed.write(0x1B);
            printed.write(0x40);
        }
        reply(callback);
    }

    @Override
    public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
        synchronized (printed) {
            printed.write(data, 0, data.length);
            printed.notifyAll();
        }
        reply(callback);
    }

    @Override
    public void openDrawer(ICallback callback) throws RemoteException {
        synchronized (printed) {
            drawerOpens++;
        }
        reply(callback);
    }

    /**
     * Model, version and serial below are fixed here; the real service reports the device's own.
     */
    @Override
    public String getPrinterModal() {
        return "T1mini ";
    }

    @Override
    public String getServiceVersion() {
        return "1.0.0 ";
    }

    @Override
    public String getPrinterSerialNo() {
        return "STANDIN0000001 ";
    }

    @Override
    public int getOpenDrawerTimes() {
        synchronized (printed) {
            return drawerOpens;
        }
    }

    /**
     * All bytes received so far.
     */
    public byte[] printedBytes() {
        synchronized (printed) {
            return printed.toByteArray();
        }
    }

    /**
     * Waits until at least one job has arrived or timeoutMillis have passed, then answers the bytes.
     */
    public byte[] awaitPrinted(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (printed) {
            while (printed.size() == 0 && System.currentTimeMillis() < end) {
                printed.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return printed.toByteArray();
        }
    }

    private static void reply(ICallback callback) throws RemoteException {
        if (callback != null) {
            callback.onRunResult(true, 0, "");
        }
    }
}
