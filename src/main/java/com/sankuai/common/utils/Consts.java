/*
 * Fallback distance and coordinate values shared through this interface.
 */
package com.sankuai.common.utils;

public interface Consts {
    /**
     * Float value of about 2.15 billion.
     */
    public static final float DEFAULT_DISTANCE = 2.1474836E09F;
    public static final double DEFAULT_LAT = 0.0d;
    public static final double DEFAULT_LNG = 0.0d;
}
