package com.px.db;

/**
 * Data versions of the POS's records. A record's reader checks the version it is given with
 * {@code version > VERSION_CHECK_x}, which holds from version x on.
 */
public class DataVersion {
    public static final int VERSION_23700 = 23700;
    public static final int VERSION_23900 = 23900;
    public static final int VERSION_23905 = 23905;
    public static final int VERSION_24000 = 24000;

    /**
     * Each check is the version minus one, so version > 23699 holds for 23700 and above: 23700
     * passes and 23699 fails.
     */
    public static final int VERSION_CHECK_23700 = VERSION_23700 - 1;
    public static final int VERSION_CHECK_23800 = 23800 - 1;
    public static final int VERSION_CHECK_23900 = VERSION_23900 - 1;
    /**
     * 23901 has no plain version constant. Only the check is named, and it is 23900.
     */
    public static final int VERSION_CHECK_23901 = 23901 - 1;
    public static final int VERSION_CHECK_23905 = VERSION_23905 - 1;
    public static final int VERSION_CHECK_24000 = VERSION_24000 - 1;

    /**
     * The version with which data of version 23515 is read while it is turned into the 23600
     * layout.
     */
    public static final int VERSION_TRANSFORM_23515_23600 = 23515;
}
