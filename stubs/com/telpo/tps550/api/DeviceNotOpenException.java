/*
 * Stand-in for the Telpo device SDK's exception for a call on a device that is not opened.
 */
package com.telpo.tps550.api;

public class DeviceNotOpenException extends TelpoException {

    public DeviceNotOpenException() {
        super("device not open");
    }
}
