/*
 * Stand-in for the Sunmi customer-display SDK's package names: the display app that receives the
 * packets, and the display service's own package.
 */
package sunmi.ds.data;

public final class SF {

    public static final String DSD_PACKNAME = "sunmi.dsd";
    public static final String SUNMI_DSD_PACKNAME = "com.sunmi.hcservice";

    private SF() {
    }
}
