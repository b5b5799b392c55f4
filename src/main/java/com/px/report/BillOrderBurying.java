/*
 * Constant ids and prebuilt BuryingEvent objects, in two groups. Each group shares one C_ id: an
 * event with type PV has a null first argument, and each B_ id has one event with type MC. All
 * members are static and final, so the events are created once when the class loads.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class BillOrderBurying {

    /**
     * Each of these 22 ids is the first argument of exactly one MC event below: the first 13 are
     * paired with C_P2RHKN0G and the last 9 with C_PZN5DC78.
     */
    public final static String B_MFCEBV9K = "b_mfcebv9k";
    public final static String B_ZX6G2YD3 = "b_zx6g2yd3";
    public final static String B_5XJ9QC4N = "b_5xj9qc4n";
    public final static String B_QH5I89BU = "b_qh5i89bu";
    public final static String B_BBBGI9GW = "b_bbbgi9gw";
    public final static String B_AS5I3FZD = "b_as5i3fzd";
    public final static String B_NV1Y81L9 = "b_nv1y81l9";
    public final static String B_WMRYEAF2 = "b_wmryeaf2";
    public final static String B_7WR6ZE65 = "b_7wr6ze65";
    public final static String B_VD8S3TK5 = "b_vd8s3tk5";
    public final static String B_FL5N79VR = "b_fl5n79vr";
    public final static String B_9TRP7NIN = "b_9trp7nin";
    public final static String B_ISRO466X = "b_isro466x";
    public final static String B_V0AQVD89 = "b_v0aqvd89";
    public final static String B_56HGKTXH = "b_56hgktxh";
    public final static String B_0O2JO5P4 = "b_0o2jo5p4";
    public final static String B_RFG39GXQ = "b_rfg39gxq";
    public final static String B_U7ISN22G = "b_u7isn22g";
    public final static String B_OFBIB7EP = "b_ofbib7ep";
    public final static String B_2SQPMEHE = "b_2sqpmehe";
    public final static String B_T64ZWV14 = "b_t64zwv14";
    public final static String B_8I6EPI73 = "b_8i6epi73";

    public static final String C_P2RHKN0G = "c_p2rhkn0g";
    /**
     * The only event in this group whose first argument is null.
     */
    public static final BuryingEvent C_P2RHKN0G_PV_EVENT = new BuryingEvent(null, C_P2RHKN0G, "PV");
    public static final BuryingEvent B_MFCEBV9K_EVENT = new BuryingEvent(B_MFCEBV9K, C_P2RHKN0G, "MC");
    /**
     * From here on, the id is written as a literal rather than by naming the constant above it.
     * Changing a constant's value therefore does not change its event.
     */
    public static final BuryingEvent B_ZX6G2YD3_EVENT = new BuryingEvent("b_zx6g2yd3", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_5XJ9QC4N_EVENT = new BuryingEvent("b_5xj9qc4n", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_QH5I89BU_EVENT = new BuryingEvent("b_qh5i89bu", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_BBBGI9GW_EVENT = new BuryingEvent("b_bbbgi9gw", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_AS5I3FZD_EVENT = new BuryingEvent("b_as5i3fzd", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_NV1Y81L9_EVENT = new BuryingEvent("b_nv1y81l9", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_WMRYEAF2_EVENT = new BuryingEvent("b_wmryeaf2", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_7WR6ZE65_EVENT = new BuryingEvent("b_7wr6ze65", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_VD8S3TK5_EVENT = new BuryingEvent("b_vd8s3tk5", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_FL5N79VR_EVENT = new BuryingEvent("b_fl5n79vr", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_9TRP7NIN_EVENT = new BuryingEvent("b_9trp7nin", C_P2RHKN0G, "MC");
    public static final BuryingEvent B_ISRO466X_EVENT = new BuryingEvent("b_isro466x", C_P2RHKN0G, "MC");

    public static final String C_PZN5DC78 = "c_pzn5dc78";
    /**
     * The second group follows the same pattern: one PV event with a null first argument, then MC
     * events for the remaining 9 ids.
     */
    public static final BuryingEvent C_PZN5DC78_PV_EVENT = new BuryingEvent(null, C_PZN5DC78, "PV");
    public static final BuryingEvent B_V0AQVD89_EVENT = new BuryingEvent("b_v0aqvd89", C_PZN5DC78, "MC");
    public static final BuryingEvent B_56HGKTXH_EVENT = new BuryingEvent("b_56hgktxh", C_PZN5DC78, "MC");
    public static final BuryingEvent B_0O2JO5P4_EVENT = new BuryingEvent("b_0o2jo5p4", C_PZN5DC78, "MC");
    public static final BuryingEvent B_RFG39GXQ_EVENT = new BuryingEvent("b_rfg39gxq", C_PZN5DC78, "MC");
    public static final BuryingEvent B_U7ISN22G_EVENT = new BuryingEvent("b_u7isn22g", C_PZN5DC78, "MC");
    public static final BuryingEvent B_OFBIB7EP_EVENT = new BuryingEvent("b_ofbib7ep", C_PZN5DC78, "MC");
    public static final BuryingEvent B_2SQPMEHE_EVENT = new BuryingEvent("b_2sqpmehe", C_PZN5DC78, "MC");
    public static final BuryingEvent B_T64ZWV14_EVENT = new BuryingEvent("b_t64zwv14", C_PZN5DC78, "MC");
    public static final BuryingEvent B_8I6EPI73_EVENT = new BuryingEvent("b_8i6epi73", C_PZN5DC78, "MC");
}
