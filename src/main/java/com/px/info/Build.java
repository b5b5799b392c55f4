/*
 * Holds the app version string and build time as public mutable statics.
 */
package com.px.info;

public class Build {
    public static String version = "2.43.08";

    public static String time = "2020-05-06 18:00:00";

}
