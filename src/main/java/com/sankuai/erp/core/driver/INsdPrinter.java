package com.sankuai.erp.core.driver;

/**
 * Lets a printer be told when its address changes, along with its port.
 */
public interface INsdPrinter {

    void onAddressChange(String address, int port);

    String getAddress();

}
