/*
 * Mutable value holder for one printer endpoint: an identifier string, a DriverModel, an IP
 * address and port, and a beep-support flag. It is either built empty and filled through setters,
 * or built as a field-by-field copy of another instance, and toString renders every field for
 * logging.
 */
package com.sankuai.erp.core.nsd;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class NsdPrintInfo {
    /**
     * Patch hook shared by all instances: when PatchProxy.isSupport reports a redirect for a
     * method, accessDispatch runs that instead, and methods that return early or yield a result
     * skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String puid;
    private DriverModel driverModel;
    private String ip;
    private int port; // the port
    private boolean supportBeep;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public DriverModel getDriverModel() {
        return driverModel;
    }

    public void setDriverModel(DriverModel driverModel) {
        this.driverModel = driverModel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public NsdPrintInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b1429de9612a67bc1df496e9c76a7a8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b1429de9612a67bc1df496e9c76a7a8", new Class[0], Void.TYPE);
        }
    }

    /**
     * Copies all five fields from bleInfo; the DriverModel reference is shared, not cloned, and a
     * null argument throws NullPointerException at the first field read unless a patch takes the
     * call first.
     */
    public NsdPrintInfo(NsdPrintInfo bleInfo) {
        if (PatchProxy.isSupport(new Object[]{bleInfo}, this, changeQuickRedirect, false, "579e7d9ce01c652b0fdc1c60a26a0baa", 6917529027641081856L, new Class[]{NsdPrintInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bleInfo}, this, changeQuickRedirect, false, "579e7d9ce01c652b0fdc1c60a26a0baa", new Class[]{NsdPrintInfo.class}, Void.TYPE);
            return;
        }
        this.driverModel = bleInfo.driverModel;
        this.ip = bleInfo.ip;
        this.port = bleInfo.port;
        this.puid = bleInfo.puid;
        this.supportBeep = bleInfo.supportBeep;
    }

    public boolean isSupportBeep() {
        return supportBeep;
    }

    public void setSupportBeep(boolean supportBeep) {
        this.supportBeep = supportBeep;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "808a705917298dd73e2e370566ad5c87", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "808a705917298dd73e2e370566ad5c87", new Class[0], String.class);
        }
        // Fields go through string concatenation, so null fields print as "null"; only ip and puid
        // are wrapped in single quotes.
        return "NsdPrintInfo{" +
                "ip='" + ip + '\''+
                ", port=" + port +
                ", puid='" + puid + '\'' +
                ", driverModel=" + driverModel +
                ", supportBeep=" + supportBeep +
                '}';
    }
}
