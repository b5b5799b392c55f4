/*
 * Stand-in for the Telpo device SDK's base exception.
 */
package com.telpo.tps550.api;

public class TelpoException extends Exception {

    public TelpoException() {
    }

    public TelpoException(String message) {
        super(message);
    }
}
