/*
 * Constant ids and prebuilt BuryingEvent objects for five C_ ids. Each C_ id has a PV and a PD
 * event with a null first argument, followed by MC events that each pair one B_ id with that C_
 * id. All events refer to the constants by name, so changing a constant's value changes its event
 * too. Everything is static and final and is built once when the class loads.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class DataReprotBurying {
    /**
     * Listed in alphabetical order, not by group. Each of these 37 ids is used by exactly one MC
     * event below.
     */
    public final static String B_0WZGEA50 = "b_0wzgea50";
    public final static String B_1BA5TVE9 = "b_1ba5tve9";
    public final static String B_1CSM2KKY = "b_1csm2kky";
    public final static String B_1DMRRWQ7 = "b_1dmrrwq7";
    public final static String B_2DVMPKDL = "b_2dvmpkdl";
    public final static String B_4HZ2KGV6 = "b_4hz2kgv6";
    public final static String B_63MGXT67 = "b_63mgxt67";
    public final static String B_6G2HXHHB = "b_6g2hxhhb";
    public final static String B_AJLC4J46 = "b_ajlc4j46";
    public final static String B_AJLEJNMY = "b_ajlejnmy";
    public final static String B_BIGLV7BI = "b_biglv7bi";
    public final static String B_CE2Z7M6B = "b_ce2z7m6b";
    /**
     * These three values already end in _mc; their event fields still add _EVENT to the full
     * constant name.
     */
    public final static String B_ECO_0TZZQDH2_MC = "b_eco_0tzzqdh2_mc";
    public final static String B_ECO_6V947R7G_MC = "b_eco_6v947r7g_mc";
    public final static String B_ECO_RHDN8E5X_MC = "b_eco_rhdn8e5x_mc";
    public final static String B_ECZ6KM83 = "b_ecz6km83";
    public final static String B_ED0AFLJV = "b_ed0afljv";
    public final static String B_EY5QET53 = "b_ey5qet53";
    public final static String B_GMACRRMZ = "b_gmacrrmz";
    public final static String B_HB5ESAX1 = "b_hb5esax1";
    public final static String B_I1CG6KA2 = "b_i1cg6ka2";
    public final static String B_J8HJXP7V = "b_j8hjxp7v";
    public final static String B_JZ0UZJOB = "b_jz0uzjob";
    public final static String B_K5MJDITW = "b_k5mjditw";
    public final static String B_LA60U9ST = "b_la60u9st";
    public final static String B_MEM6C20K = "b_mem6c20k";
    public final static String B_PHTZRWBF = "b_phtzrwbf";
    public final static String B_S9HCRP6R = "b_s9hcrp6r";
    public final static String B_SGXF935W = "b_sgxf935w";
    public final static String B_U40RS470 = "b_u40rs470";
    public final static String B_U5HFEM7S = "b_u5hfem7s";
    public final static String B_UVVM2BAG = "b_uvvm2bag";
    public final static String B_V5EN4W0X = "b_v5en4w0x";
    public final static String B_VDRGZFQD = "b_vdrgzfqd";
    public final static String B_VHQ5W33O = "b_vhq5w33o";
    public final static String B_WW4AR2O5 = "b_ww4ar2o5";
    public final static String B_Y3L6BCJZ = "b_y3l6bcjz";

    /**
     * First group: 5 MC events.
     */
    public final static String C_1Y2JEKPS = "c_1y2jekps";
    /**
     * PV and PD events differ only in the type string; both have a null first argument.
     */
    public final static BuryingEvent C_1Y2JEKPS_PV_EVENT = new BuryingEvent(null, C_1Y2JEKPS, "PV");
    public final static BuryingEvent C_1Y2JEKPS_PD_EVENT = new BuryingEvent(null, C_1Y2JEKPS, "PD");

    public final static BuryingEvent B_6G2HXHHB_EVENT = new BuryingEvent(B_6G2HXHHB, C_1Y2JEKPS, "MC");
    public final static BuryingEvent B_WW4AR2O5_EVENT = new BuryingEvent(B_WW4AR2O5, C_1Y2JEKPS, "MC");
    public final static BuryingEvent B_HB5ESAX1_EVENT = new BuryingEvent(B_HB5ESAX1, C_1Y2JEKPS, "MC");
    public final static BuryingEvent B_63MGXT67_EVENT = new BuryingEvent(B_63MGXT67, C_1Y2JEKPS, "MC");
    public final static BuryingEvent B_EY5QET53_EVENT = new BuryingEvent(B_EY5QET53, C_1Y2JEKPS, "MC");

    /**
     * Second group: 10 MC events, the largest of the five.
     */
    public final static String C_EIOWCHJM = "c_eiowchjm";
    public final static BuryingEvent C_EIOWCHJM_PV_EVENT = new BuryingEvent(null, C_EIOWCHJM, "PV");
    public final static BuryingEvent C_EIOWCHJM_PD_EVENT = new BuryingEvent(null, C_EIOWCHJM, "PD");

    /**
     * Each group starts with its _mc id where it has one; the first and last groups have none.
     */
    public final static BuryingEvent B_ECO_6V947R7G_MC_EVENT = new BuryingEvent(B_ECO_6V947R7G_MC, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_VHQ5W33O_EVENT = new BuryingEvent(B_VHQ5W33O, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_1DMRRWQ7_EVENT = new BuryingEvent(B_1DMRRWQ7, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_S9HCRP6R_EVENT = new BuryingEvent(B_S9HCRP6R, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_UVVM2BAG_EVENT = new BuryingEvent(B_UVVM2BAG, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_4HZ2KGV6_EVENT = new BuryingEvent(B_4HZ2KGV6, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_V5EN4W0X_EVENT = new BuryingEvent(B_V5EN4W0X, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_BIGLV7BI_EVENT = new BuryingEvent(B_BIGLV7BI, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_I1CG6KA2_EVENT = new BuryingEvent(B_I1CG6KA2, C_EIOWCHJM, "MC");
    public final static BuryingEvent B_VDRGZFQD_EVENT = new BuryingEvent(B_VDRGZFQD, C_EIOWCHJM, "MC");

    /**
     * Third group: 8 MC events.
     */
    public final static String C_INJ3LOMA = "c_inj3loma";

    public final static BuryingEvent C_INJ3LOMA_PV_EVENT = new BuryingEvent(null, C_INJ3LOMA, "PV");
    public final static BuryingEvent C_INJ3LOMA_PD_EVENT = new BuryingEvent(null, C_INJ3LOMA, "PD");

    public final static BuryingEvent B_ECO_0TZZQDH2_MC_EVENT = new BuryingEvent(B_ECO_0TZZQDH2_MC, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_U5HFEM7S_EVENT = new BuryingEvent(B_U5HFEM7S, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_ECZ6KM83_EVENT = new BuryingEvent(B_ECZ6KM83, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_K5MJDITW_EVENT = new BuryingEvent(B_K5MJDITW, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_MEM6C20K_EVENT = new BuryingEvent(B_MEM6C20K, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_1BA5TVE9_EVENT = new BuryingEvent(B_1BA5TVE9, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_1CSM2KKY_EVENT = new BuryingEvent(B_1CSM2KKY, C_INJ3LOMA, "MC");
    public final static BuryingEvent B_ED0AFLJV_EVENT = new BuryingEvent(B_ED0AFLJV, C_INJ3LOMA, "MC");

    /**
     * Fourth group: 6 MC events.
     */
    public final static String C_6ZAPJC3V = "c_6zapjc3v";

    public final static BuryingEvent C_6ZAPJC3V_PV_EVENT = new BuryingEvent(null, C_6ZAPJC3V, "PV");
    public final static BuryingEvent C_6ZAPJC3V_PD_EVENT = new BuryingEvent(null, C_6ZAPJC3V, "PD");

    public final static BuryingEvent B_AJLEJNMY_EVENT = new BuryingEvent(B_AJLEJNMY, C_6ZAPJC3V, "MC");
    public final static BuryingEvent B_GMACRRMZ_EVENT = new BuryingEvent(B_GMACRRMZ, C_6ZAPJC3V, "MC");
    public final static BuryingEvent B_CE2Z7M6B_EVENT = new BuryingEvent(B_CE2Z7M6B, C_6ZAPJC3V, "MC");
    public final static BuryingEvent B_SGXF935W_EVENT = new BuryingEvent(B_SGXF935W, C_6ZAPJC3V, "MC");
    public final static BuryingEvent B_LA60U9ST_EVENT = new BuryingEvent(B_LA60U9ST, C_6ZAPJC3V, "MC");
    public final static BuryingEvent B_Y3L6BCJZ_EVENT = new BuryingEvent(B_Y3L6BCJZ, C_6ZAPJC3V, "MC");


    /**
     * Fifth group: 8 MC events.
     */
    public final static String C_U5SRHUGE = "c_u5srhuge";

    public final static BuryingEvent C_U5SRHUGE_PV_EVENT = new BuryingEvent(null, C_U5SRHUGE, "PV");
    public final static BuryingEvent C_U5SRHUGE_PD_EVENT = new BuryingEvent(null, C_U5SRHUGE, "PD");

    /**
     * As in every group, the third argument is MC and the second is this group's C_ id.
     */
    public final static BuryingEvent B_ECO_RHDN8E5X_MC_EVENT = new BuryingEvent(B_ECO_RHDN8E5X_MC, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_0WZGEA50_EVENT = new BuryingEvent(B_0WZGEA50, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_J8HJXP7V_EVENT = new BuryingEvent(B_J8HJXP7V, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_PHTZRWBF_EVENT = new BuryingEvent(B_PHTZRWBF, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_2DVMPKDL_EVENT = new BuryingEvent(B_2DVMPKDL, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_AJLC4J46_EVENT = new BuryingEvent(B_AJLC4J46, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_JZ0UZJOB_EVENT = new BuryingEvent(B_JZ0UZJOB, C_U5SRHUGE, "MC");
    public final static BuryingEvent B_U40RS470_EVENT = new BuryingEvent(B_U40RS470, C_U5SRHUGE, "MC");

}
