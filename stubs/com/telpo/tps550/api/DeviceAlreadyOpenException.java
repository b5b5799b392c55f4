/*
 * Stand-in for the Telpo device SDK's exception for opening a device that is already open.
 */
package com.telpo.tps550.api;

public class DeviceAlreadyOpenException extends TelpoException {

    public DeviceAlreadyOpenException() {
        super("device already open");
    }
}
