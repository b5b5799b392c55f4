package com.common.pos.api.switchs;

/**
 * Talk with drivers to switch serial port.
 */
public class Switchs {

    static {
        // The native method can only be bound once this library is loaded, and a load failure
        // makes the first use of this class throw an error.
        System.loadLibrary("switch");
    }

    /**
     * Switches the native serial port over to the QR code scanner.
     * It will throw an exception if the serial switch failed.
     *
     * @throws Exception if the native switch reports an error code.
     */
    public synchronized static void switchSeria() throws Exception {
        // The method is static synchronized, so concurrent callers run the native switch one at a
        // time.
        int err= switch_seria();
        if(err!=0) {
            switch (err) {
                case -1:
                    throw new Exception("unknown device");
                case -2:
                    throw new Exception("invalid baudrate");
                case -3:
                    throw new Exception("cannot open port");
                case -4:
                    throw new Exception("tcgetattr() failed");
                case -5:
                    throw new Exception("tcsetattr() failed");
                case -6:
                    throw new Exception("externcard already opened");
                case -7:
                    throw new Exception("cannot open externcard");
                case -8:
                    throw new Exception("switch to qrcode error");
                case -9:
                    throw new Exception("switch error");
		// A nonzero code outside -1 to -9 throws nothing, so the caller sees the same result as a
		// successful switch.
		default:
		    break;
            }
        }
    }

    /**
     * Switch interface.
     *
     * @return The number of  switch error, 0 means successful.
     */
    private native static int switch_seria();
}
