package com.sankuai.erp.core.driver;

/**
 * Lets a printer be told when its address changes, along with a status code.
 */
public interface INsdPrinter {

    void onAddressChange(String address, int status);

    String getAddress();

}
