/*
 * Checks whether a host is reachable by running the system ping binary for one packet and reading
 * its exit status.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.utils.NetworkMonitorUtil;

import java.io.IOException;

public class AndroidNetworkMonitorTools implements NetworkMonitorUtil.NetworkMonitorTools {
    public AndroidNetworkMonitorTools() {
    }

    @Override
    public boolean ICMPPing(String host) {
        Runtime runtime = Runtime.getRuntime();
        // A start failure or an interruption while waiting also yields false. String.valueOf
        // passes a null host as the text null.
        try {
            // host is passed as a single argument so it cannot add further ping options
            Process ping = runtime.exec(new String[]{"/system/bin/ping", "-c", "1", String.valueOf(host)});
            // waitFor blocks until ping exits, and only exit code 0 counts as reachable.
            if (ping.waitFor() == 0) {
                return true;
            }
        } catch (InterruptedException | IOException e) {
            return false;
        }

        return false;
    }
}
