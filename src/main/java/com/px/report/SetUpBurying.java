/*
 * Declares three c_ strings and seventeen b_ strings, then builds one BuryingEvent per b_ string,
 * with the b_ string first, a c_ string second and a type code third. Only C_ECO_JW5RFBCJ and
 * C_ECO_IIH97V3P get "PV" and "PD" events with a null first argument. C_ECO_177GMY5L appears only
 * as the second argument of two b_ events. Because the strings are compile-time constants, the
 * events can be declared in any order relative to them.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class SetUpBurying {

    public static final String C_ECO_IIH97V3P = "c_eco_iih97v3p";

    public static final String B_ECO_MX01MY68_MC = "b_eco_mx01my68_mc";

    public static final String B_ECO_SS2UVCNP_MC = "b_eco_ss2uvcnp_mc";

    /**
     * Second argument of fourteen of the seventeen b_ events below.
     */
    public static final String C_ECO_JW5RFBCJ = "c_eco_jw5rfbcj";

    public static final String B_ECO_6CJVX7D1_MC = "b_eco_6cjvx7d1_mc";

    public static final String B_ECO_T13CDBOB_MC = "b_eco_t13cdbob_mc";

    public static final String B_ECO_BKT695WU_MC = "b_eco_bkt695wu_mc";

    public static final String B_ECO_9GDRC7NU_MC = "b_eco_9gdrc7nu_mc";

    public static final String B_ECO_9I7ZMATV_MC = "b_eco_9i7zmatv_mc";

    public static final String B_ECO_0LTFZLM4_MC = "b_eco_0ltfzlm4_mc";

    public static final String B_ECO_EOTKG2JU_MC = "b_eco_eotkg2ju_mc";

    public static final String B_ECO_D7FMWJLD_MC = "b_eco_d7fmwjld_mc";

    public static final String B_ECO_FHDX6J3P_MC = "b_eco_fhdx6j3p_mc";

    public static final String B_ECO_KW1IROT1_MC = "b_eco_kw1irot1_mc";

    public static final String B_ECO_MEDE0TWY_MC = "b_eco_mede0twy_mc";

    public static final String B_ECO_1GI13SY9_MC = "b_eco_1gi13sy9_mc";

    public static final String B_ECO_LQYGKJJY_MV = "b_eco_lqygkjjy_mv";

    /**
     * Has no "PV" or "PD" event of its own; it is used only by B_ECO_LQYGKJJY_MV_EVENT and
     * B_ECO_T13CDBOB_MC_EVENT.
     */
    public static final String C_ECO_177GMY5L = "c_eco_177gmy5l";

    public static final String B_ECO_K42CH2HA_MC = "b_eco_k42ch2ha_mc";

    public static final String B_ECO_SS9UHO8Z_MC = "b_eco_ss9uho8z_mc";

    /**
     * The only "MV" event in this class, matching the _mv suffix of its string.
     */
    public static final BuryingEvent B_ECO_LQYGKJJY_MV_EVENT = new BuryingEvent(B_ECO_LQYGKJJY_MV, C_ECO_177GMY5L, "MV");

    public static final BuryingEvent B_ECO_T13CDBOB_MC_EVENT = new BuryingEvent(B_ECO_T13CDBOB_MC, C_ECO_177GMY5L, "MC");

    public static final BuryingEvent B_ECO_KW1IROT1_MC_EVENT = new BuryingEvent(B_ECO_KW1IROT1_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_9I7ZMATV_MC_EVENT = new BuryingEvent(B_ECO_9I7ZMATV_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_D7FMWJLD_MC_EVENT = new BuryingEvent(B_ECO_D7FMWJLD_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_1GI13SY9_MC_EVENT = new BuryingEvent(B_ECO_1GI13SY9_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_MX01MY68_MC_EVENT = new BuryingEvent(B_ECO_MX01MY68_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_SS2UVCNP_MC_EVENT = new BuryingEvent(B_ECO_SS2UVCNP_MC, C_ECO_JW5RFBCJ, "MC");

    /**
     * Each "PV"/"PD" event is a single object created during class initialization and shared by
     * every reader of the field.
     */
    public static final BuryingEvent C_ECO_JW5RFBCJ_PV_EVENT = new BuryingEvent(null, C_ECO_JW5RFBCJ, "PV");

    public static final BuryingEvent C_ECO_JW5RFBCJ_PD_EVENT = new BuryingEvent(null, C_ECO_JW5RFBCJ, "PD");

    /**
     * C_ECO_IIH97V3P has these two events and only one b_ event, B_ECO_BKT695WU_MC_EVENT.
     */
    public static final BuryingEvent C_ECO_IIH97V3P_PV_EVENT = new BuryingEvent(null, C_ECO_IIH97V3P, "PV");

    public static final BuryingEvent C_ECO_IIH97V3P_PD_EVENT = new BuryingEvent(null, C_ECO_IIH97V3P, "PD");

    public static final BuryingEvent B_ECO_6CJVX7D1_MC_EVENT = new BuryingEvent(B_ECO_6CJVX7D1_MC, C_ECO_JW5RFBCJ, "MC");

    /**
     * The only b_ event grouped under C_ECO_IIH97V3P.
     */
    public static final BuryingEvent B_ECO_BKT695WU_MC_EVENT = new BuryingEvent(B_ECO_BKT695WU_MC, C_ECO_IIH97V3P, "MC");

    public static final BuryingEvent B_ECO_9GDRC7NU_MC_EVENT = new BuryingEvent(B_ECO_9GDRC7NU_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_0LTFZLM4_MC_EVENT = new BuryingEvent(B_ECO_0LTFZLM4_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_EOTKG2JU_MC_EVENT = new BuryingEvent(B_ECO_EOTKG2JU_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_SS9UHO8Z_MC_EVENT = new BuryingEvent(B_ECO_SS9UHO8Z_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_MEDE0TWY_MC_EVENT = new BuryingEvent(B_ECO_MEDE0TWY_MC, C_ECO_JW5RFBCJ, "MC");

    public static final BuryingEvent B_ECO_FHDX6J3P_MC_EVENT = new BuryingEvent(B_ECO_FHDX6J3P_MC, C_ECO_JW5RFBCJ, "MC");

    /**
     * Last of the seventeen b_ events; each b_ string declared above has exactly one matching
     * _EVENT field.
     */
    public static final BuryingEvent B_ECO_K42CH2HA_MC_EVENT = new BuryingEvent(B_ECO_K42CH2HA_MC, C_ECO_JW5RFBCJ, "MC");
}
