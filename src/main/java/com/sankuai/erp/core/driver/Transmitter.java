/*
 * Two-call contract: transmit sends and release ends.
 */
package com.sankuai.erp.core.driver;

public interface Transmitter {
    void transmit();

    void release();
}
