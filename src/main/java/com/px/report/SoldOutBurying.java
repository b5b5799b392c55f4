/*
 * Holds fixed BuryingEvent instances for two pages, c_6sqlm80g and c_9vza1r4e, plus String
 * constants repeating the same ids. Each event takes an element id or null, the page id, and a
 * type code. Page-level entries pass null with "PV" or "PD", and element entries pass their own id
 * with "MC" or "ME". Callers can use the event objects directly or the String constants when only
 * the id text is needed.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class SoldOutBurying {
    
    /*
    *
    * -------------------
    * c_6sqlm80g
    *
    */
    public static final BuryingEvent C_6SQLM80G_PV_EVENT = new BuryingEvent(null, "c_6sqlm80g", "PV");
    /**
     * Shares the page id of the event above and differs only in its type code, "PD" instead of
     * "PV".
     */
    public static final BuryingEvent C_6SQLM80G_PD_EVENT = new BuryingEvent(null, "c_6sqlm80g", "PD");
    /**
     * This is the only element event on page c_6sqlm80g, and its id is passed first with the page
     * id second.
     */
    public static final BuryingEvent B_JDJRXWKY_EVENT = new BuryingEvent("b_jdjrxwky", "c_6sqlm80g", "MC");

    /*
    *
    * -------------------
    * c_9vza1r4e
    *
    */
    public static final BuryingEvent C_9VZA1R4E_PV_EVENT = new BuryingEvent(null, "c_9vza1r4e", "PV");
    public static final BuryingEvent C_9VZA1R4E_PD_EVENT = new BuryingEvent(null, "c_9vza1r4e", "PD");
    /**
     * Each b_eco_ id ends with its type code as a suffix, matching the third argument: _mc goes
     * with "MC".
     */
    public static final BuryingEvent B_ECO_EAM6S3J0_MC_EVENT = new BuryingEvent("b_eco_eam6s3j0_mc", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_ECO_RVPRPTJB_MC_EVENT = new BuryingEvent("b_eco_rvprptjb_mc", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_ECO_RAYFX1IH_MC_EVENT = new BuryingEvent("b_eco_rayfx1ih_mc", "c_9vza1r4e", "MC");
    /**
     * Has the same base id as the entry above but a separate id and the type "ME", so the two are
     * distinct events on the same page.
     */
    public static final BuryingEvent B_ECO_RAYFX1IH_ME_EVENT = new BuryingEvent("b_eco_rayfx1ih_me", "c_9vza1r4e", "ME");
    /**
     * The remaining element events on c_9vza1r4e all use "MC" and ids without a suffix.
     */
    public static final BuryingEvent B_C58KOF3D_EVENT = new BuryingEvent("b_c58kof3d", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_0TBBBM03_EVENT = new BuryingEvent("b_0tbbbm03", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_B3YD2MNW_EVENT = new BuryingEvent("b_b3yd2mnw", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_KD4R2V9X_EVENT = new BuryingEvent("b_kd4r2v9x", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_GCENQ6A8_EVENT = new BuryingEvent("b_gcenq6a8", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_SID64HCT_EVENT = new BuryingEvent("b_sid64hct", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_4AAG19KG_EVENT = new BuryingEvent("b_4aag19kg", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_IB8LR241_EVENT = new BuryingEvent("b_ib8lr241", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_3Q71A09T_EVENT = new BuryingEvent("b_3q71a09t", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_CQ74HXO7_EVENT = new BuryingEvent("b_cq74hxo7", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_RWH1K15P_EVENT = new BuryingEvent("b_rwh1k15p", "c_9vza1r4e", "MC");
    public static final BuryingEvent B_8TD74V1S_EVENT = new BuryingEvent("b_8td74v1s", "c_9vza1r4e", "MC");

    /**
     * The String ids below repeat the literals in the events above, so changing one without the
     * other makes them disagree.
     */
    public static final String C_6SQLM80G = "c_6sqlm80g";

    public static final String C_9VZA1R4E = "c_9vza1r4e";

    public static final String B_JDJRXWKY = "b_jdjrxwky";

    public static final String B_RWH1K15P = "b_rwh1k15p";

    public static final String B_GCENQ6A8 = "b_gcenq6a8";

    public static final String B_KD4R2V9X = "b_kd4r2v9x";

    public static final String B_C58KOF3D = "b_c58kof3d";

    public static final String B_B3YD2MNW = "b_b3yd2mnw";

    public static final String B_SID64HCT = "b_sid64hct";

    public static final String B_8TD74V1S = "b_8td74v1s";

    public static final String B_CQ74HXO7 = "b_cq74hxo7";

    public static final String B_4AAG19KG = "b_4aag19kg";

    public static final String B_IB8LR241 = "b_ib8lr241";

    public static final String B_3Q71A09T = "b_3q71a09t";

    public static final String B_0TBBBM03 = "b_0tbbbm03";

    /**
     * These two differ only by suffix and match the "MC" and "ME" events of the same element.
     */
    public static final String B_ECO_RAYFX1IH_MC = "b_eco_rayfx1ih_mc";

    public static final String B_ECO_RAYFX1IH_ME = "b_eco_rayfx1ih_me";

    public static final String B_ECO_RVPRPTJB_MC = "b_eco_rvprptjb_mc";

    public static final String B_ECO_EAM6S3J0_MC = "b_eco_eam6s3j0_mc";

}
