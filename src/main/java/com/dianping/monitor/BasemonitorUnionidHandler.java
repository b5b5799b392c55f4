/*
 * Callback interface through which the monitor obtains a union id string.
 */
package com.dianping.monitor;

public interface BasemonitorUnionidHandler {
    public String basemonitorGetUnionid();
}
