/*
 * Groups one c_ string with four b_ strings and builds their BuryingEvent constants. The c_ string
 * gets a "PV" and a "PD" event with a null first argument, and each b_ string gets one "MC" event
 * that takes that c_ string second.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class ReoptOrderBurying {

    public static final String C_ECO_GBO5U65A = "c_eco_gbo5u65a";

    public static final String B_ECO_NPNIAWR4_MC = "b_eco_npniawr4_mc";

    public static final String B_ECO_CEKXOWGI_MC = "b_eco_cekxowgi_mc";

    public static final String B_ECO_XC3WMGTJ_MC = "b_eco_xc3wmgtj_mc";

    public static final String B_ECO_BXMAIRTU_MC = "b_eco_bxmairtu_mc";

    public static final BuryingEvent C_ECO_GBO5U65A_PV_EVENT = new BuryingEvent(null, C_ECO_GBO5U65A, "PV");

    public static final BuryingEvent C_ECO_GBO5U65A_PD_EVENT = new BuryingEvent(null, C_ECO_GBO5U65A, "PD");

    /**
     * All four b_ events pass C_ECO_GBO5U65A as their second argument; the order of these fields
     * differs from the order of the strings above but has no effect.
     */
    public static final BuryingEvent B_ECO_NPNIAWR4_MC_EVENT = new BuryingEvent(B_ECO_NPNIAWR4_MC, C_ECO_GBO5U65A, "MC");

    public static final BuryingEvent B_ECO_XC3WMGTJ_MC_EVENT = new BuryingEvent(B_ECO_XC3WMGTJ_MC, C_ECO_GBO5U65A, "MC");

    public static final BuryingEvent B_ECO_CEKXOWGI_MC_EVENT = new BuryingEvent(B_ECO_CEKXOWGI_MC, C_ECO_GBO5U65A, "MC");

    public static final BuryingEvent B_ECO_BXMAIRTU_MC_EVENT = new BuryingEvent(B_ECO_BXMAIRTU_MC, C_ECO_GBO5U65A, "MC");
}
