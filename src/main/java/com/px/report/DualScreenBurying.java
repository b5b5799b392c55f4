/*
 * Holds one c_ key, one b_ key and a single shared BuryingEvent that pairs them with the type code
 * "MC"; no other events are built here.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * 双屏埋点
 */
public final class DualScreenBurying {

    /**
     * 主页标识Key
     */
    public static final String C_ECO_T60HLZID = "c_eco_t60hlzid";

    /**
     * 点击埋点
     */
    public static final String B_ECO_HPU6P7ES_MC = "b_eco_hpu6p7es_mc";

    public static final BuryingEvent B_ECO_HPU6P7ES_MC_EVENT = new BuryingEvent(B_ECO_HPU6P7ES_MC,C_ECO_T60HLZID,"MC");
}
