/*
 * Read-only view of a cloud print job, implemented by CloudPrintTask.
 */
package com.px.print;

public interface ICloudPrintTask {
    String getIp();
    int getType();
    int getOption();
    int getCount();
    byte[] getData();
}
