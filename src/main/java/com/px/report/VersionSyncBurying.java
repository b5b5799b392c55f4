/*
 * Holds fixed BuryingEvent instances for two c_eco_ pages, followed by String copies of the same
 * ids grouped by page. Each page has a "PV" and "PD" pair passing null as the element id, plus
 * four "MV" element events.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class VersionSyncBurying {


    /*
     *
     * -------------------
     * c_eco_5mqnxlpq
     *
     */
    public static final BuryingEvent C_ECO_5MQNXLPQ_PV_EVENT = new BuryingEvent(null, "c_eco_5mqnxlpq", "PV");
    /**
     * "PD" twin of the "PV" event above, on the same page id.
     */
    public static final BuryingEvent C_ECO_5MQNXLPQ_PD_EVENT = new BuryingEvent(null,  "c_eco_5mqnxlpq", "PD");
    /**
     * Each element id here ends in _mv, matching the "MV" type passed third.
     */
    public static final BuryingEvent B_ECO_N9ABDFWH_MV_EVENT = new BuryingEvent("b_eco_n9abdfwh_mv","c_eco_5mqnxlpq", "MV");
    public static final BuryingEvent B_ECO_5UKPUMY3_MV_EVENT = new BuryingEvent("b_eco_5ukpumy3_mv","c_eco_5mqnxlpq", "MV");
    public static final BuryingEvent B_ECO_H3EJ2GM3_MV_EVENT = new BuryingEvent("b_eco_h3ej2gm3_mv","c_eco_5mqnxlpq", "MV");
    public static final BuryingEvent B_ECO_CY5QNQJT_MV_EVENT = new BuryingEvent("b_eco_cy5qnqjt_mv","c_eco_5mqnxlpq", "MV");
    /*
     *
     * -------------------
     * c_eco_b4fp0pcu
     *
     */
    public static final BuryingEvent C_ECO_B4FP0PCU_PV_EVENT = new BuryingEvent(null, "c_eco_b4fp0pcu", "PV");
    /**
     * Page pair for the second page, with the same layout as the first block.
     */
    public static final BuryingEvent C_ECO_B4FP0PCU_PD_EVENT = new BuryingEvent(null, "c_eco_b4fp0pcu", "PD");
    /**
     * These are the four "MV" elements of c_eco_b4fp0pcu.
     */
    public static final BuryingEvent B_ECO_GMTOXD42_MV_EVENT = new BuryingEvent("b_eco_gmtoxd42_mv","c_eco_b4fp0pcu", "MV");
    public static final BuryingEvent B_ECO_2183LYAG_MV_EVENT = new BuryingEvent("b_eco_2183lyag_mv","c_eco_b4fp0pcu", "MV");
    public static final BuryingEvent B_ECO_F48GQN4Q_MV_EVENT = new BuryingEvent("b_eco_f48gqn4q_mv","c_eco_b4fp0pcu", "MV");
    public static final BuryingEvent B_ECO_UBT1LRT5_MV_EVENT = new BuryingEvent("b_eco_ubt1lrt5_mv","c_eco_b4fp0pcu", "MV");

    /**
     * String ids follow the same per-page order as the events above and must stay equal to their
     * literals.
     */
    public static final String C_ECO_5MQNXLPQ = "c_eco_5mqnxlpq";
    public static final String B_ECO_N9ABDFWH_MV = "b_eco_n9abdfwh_mv";
    public static final String B_ECO_5UKPUMY3_MV = "b_eco_5ukpumy3_mv";
    public static final String B_ECO_H3EJ2GM3_MV = "b_eco_h3ej2gm3_mv";
    public static final String B_ECO_CY5QNQJT_MV = "b_eco_cy5qnqjt_mv";

    /**
     * The second page id and its four element ids.
     */
    public static final String C_ECO_B4FP0PCU = "c_eco_b4fp0pcu";
    public static final String B_ECO_GMTOXD42_MV = "b_eco_gmtoxd42_mv";
    public static final String B_ECO_2183LYAG_MV = "b_eco_2183lyag_mv";
    public static final String B_ECO_F48GQN4Q_MV = "b_eco_f48gqn4q_mv";
    public static final String B_ECO_UBT1LRT5_MV = "b_eco_ubt1lrt5_mv";
}
