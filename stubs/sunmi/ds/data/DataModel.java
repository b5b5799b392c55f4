/*
 * Stand-in for the Sunmi customer-display SDK's display commands (the dataModel of a packet).
 */
package sunmi.ds.data;

public enum DataModel {
    TEXT_SINGLE,
    SHOW_IMG_WELCOME,
    SET_BRIGHTNESS,
    CLEAN_FILES,
    REBOOT,
    SHUTDOWN
}
