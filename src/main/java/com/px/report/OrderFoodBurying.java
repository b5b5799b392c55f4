/*
 * Holds a fixed catalogue of string keys and prebuilt OrderFoodEvent objects, typed as
 * BuryingEvent, so callers can reference ready-made events instead of building them. Each key
 * beginning with c_ heads a group. The group has two events with a null first argument and kinds
 * "PV" and "PD", then one event per b_ key, with that c_ key as the second argument. All members
 * are static final and created once during class initialization, so no call order or setup is
 * needed before use. The six groups hold 57, 1, 1, 1, 19 and 8 b_ events, one for each of the 87
 * b_ keys.
 */
package com.px.report;

import com.chen.report.BuryingEvent;
import com.px.bury.OrderFoodEvent;

/**
 * Being final and holding only static members, the class works purely as a namespace. Callers read
 * fields as OrderFoodBurying.NAME and gain nothing from creating an instance.
 */
public final class OrderFoodBurying {

    /**
     * Each string constant's value is its own field name in lowercase; for example, B_GY05LGJ7
     * holds "b_gy05lgj7". Keep that pairing when adding keys so a logged value can be traced back
     * to its field. Within this class, these first 57 keys feed only the C_E75TFHQC group of
     * events.
     */
    public static final String B_GY05LGJ7 = "b_gy05lgj7";
    public static final String B_R1CSLPR9 = "b_r1cslpr9";
    public static final String B_Q4F4802T = "b_q4f4802t";
    public static final String B_PIKOF2JE = "b_pikof2je";
    public static final String B_U9R2ECIM = "b_u9r2ecim";
    public static final String B_UOAEHX7O = "b_uoaehx7o";
    public static final String B_DXBELVS0 = "b_dxbelvs0";
    public static final String B_GUW9LC7R = "b_guw9lc7r";
    /**
     * A b_eco_ key with an _mc suffix sits among plain keys here. Its suffix matches the "MC" kind
     * its event is built with, and it belongs to the C_E75TFHQC group like its neighbours.
     */
    public static final String B_ECO_Z6YP3EV9_MC = "b_eco_z6yp3ev9_mc";
    public static final String B_PUDXQJP5 = "b_pudxqjp5";
    public static final String B_4DZNUT5Z = "b_4dznut5z";
    public static final String B_DMLNVZ7W = "b_dmlnvz7w";
    public static final String B_ET8A842Q = "b_et8a842q";
    public static final String B_JCFYPEFK = "b_jcfypefk";
    public static final String B_0IVOUZCA = "b_0ivouzca";
    public static final String B_KCEA0WLZ = "b_kcea0wlz";
    public static final String B_LFRJMF1E = "b_lfrjmf1e";
    public static final String B_CTRVJMVC = "b_ctrvjmvc";
    public static final String B_BVKZT17N = "b_bvkzt17n";
    public static final String B_OET03HBO = "b_oet03hbo";
    public static final String B_J40YQXWE = "b_j40yqxwe";
    public static final String B_CILFBJSS = "b_cilfbjss";
    public static final String B_6641ANMX = "b_6641anmx";
    public static final String B_2Z9HJK72 = "b_2z9hjk72";
    public static final String B_X37WCJZS = "b_x37wcjzs";
    public static final String B_T1G7IE5V = "b_t1g7ie5v";
    public static final String B_BHPBSPR9 = "b_bhpbspr9";
    public static final String B_PGUOSQZR = "b_pguosqzr";
    public static final String B_HSV0ED73 = "b_hsv0ed73";
    public static final String B_21OPWCT5 = "b_21opwct5";
    public static final String B_TNXYHDEH = "b_tnxyhdeh";
    public static final String B_Z0G9F58S = "b_z0g9f58s";
    public static final String B_0DNCNW3B = "b_0dncnw3b";
    public static final String B_Y2WFAGHD = "b_y2wfaghd";
    public static final String B_TWTM6Z20 = "b_twtm6z20";
    public static final String B_82969TTR = "b_82969ttr";
    public static final String B_U0Q2S89F = "b_u0q2s89f";
    public static final String B_NZTG006R = "b_nztg006r";
    public static final String B_45V1YPTN = "b_45v1yptn";
    public static final String B_MIAJVS5F = "b_miajvs5f";
    public static final String B_J346P3DU = "b_j346p3du";
    public static final String B_WTGXACUK = "b_wtgxacuk";
    public static final String B_C63700XK = "b_c63700xk";
    public static final String B_7I14V72T = "b_7i14v72t";
    public static final String B_6TBN3V1C = "b_6tbn3v1c";
    public static final String B_F9V5Y5MF = "b_f9v5y5mf";
    public static final String B_YWYYJFF2 = "b_ywyyjff2";
    public static final String B_GF0SUM2I = "b_gf0sum2i";
    public static final String B_J6ATWA6O = "b_j6atwa6o";
    public static final String B_BYVVEV67 = "b_byvvev67";
    public static final String B_HDUQ7YXO = "b_hduq7yxo";
    public static final String B_ZTCRZEDO = "b_ztcrzedo";
    public static final String B_DSV57TA3 = "b_dsv57ta3";
    public static final String B_553WRZKY = "b_553wrzky";
    public static final String B_6W5N8VOV = "b_6w5n8vov";
    public static final String B_8W9PUEMO = "b_8w9puemo";
    public static final String B_8YYPUPJ3 = "b_8yypupj3";

    /**
     * These three keys each go to a separate single-event group further down. The _mc key pairs
     * with C_ECO_06IOH7HT and kind "MC". The two _mv keys pair with C_ECO_NK4LFXZ0 and
     * C_ECO_4YKW6IVC and kind "MV".
     */
    public static final String B_ECO_CZWWR1CT_MC = "b_eco_czwwr1ct_mc";
    public static final String B_ECO_5JYA69S1_MV = "b_eco_5jya69s1_mv";
    public static final String B_ECO_6B9OG9A5_MV = "b_eco_6b9og9a5_mv";

    /**
     * All 19 keys in this block, including the two b_eco_ ones, build events under C_PX2XHS2C. The
     * prefix alone therefore does not tell which c_ key an event belongs to.
     */
    public static final String B_5RM2Q8SD = "b_5rm2q8sd";
    public static final String B_07UZZ48N = "b_07uzz48n";
    public static final String B_ECO_P5THBQ2R_MC = "b_eco_p5thbq2r_mc";
    public static final String B_ECO_PSMHYMCJ_MC = "b_eco_psmhymcj_mc";
    public static final String B_OKUQZD7P = "b_okuqzd7p";
    public static final String B_6VX58MWA = "b_6vx58mwa";
    public static final String B_EU7LDQTI = "b_eu7ldqti";
    public static final String B_BKMVHW49 = "b_bkmvhw49";
    public static final String B_TV0GAP50 = "b_tv0gap50";
    public static final String B_44A4MVEQ = "b_44a4mveq";
    public static final String B_T7QFSCAW = "b_t7qfscaw";
    public static final String B_ASW32AMS = "b_asw32ams";
    public static final String B_BNIHRH68 = "b_bnihrh68";
    public static final String B_L0OVARB8 = "b_l0ovarb8";
    public static final String B_JCSJD0RB = "b_jcsjd0rb";
    public static final String B_EQ00EQN7 = "b_eq00eqn7";
    public static final String B_P0B1M8AC = "b_p0b1m8ac";
    public static final String B_VRZTZ0GV = "b_vrztz0gv";
    public static final String B_HW5HZJ32 = "b_hw5hzj32";

    /**
     * These eight keys all carry the b_eco_ prefix and _mc suffix, and they back the
     * C_ECO_HXX3YGYH group, the last group in the class.
     */
    public static final String B_ECO_IFPX05S0_MC = "b_eco_ifpx05s0_mc";
    public static final String B_ECO_CV10EDI8_MC = "b_eco_cv10edi8_mc";
    public static final String B_ECO_WD4QMRS6_MC = "b_eco_wd4qmrs6_mc";
    public static final String B_ECO_HIT2QE5T_MC = "b_eco_hit2qe5t_mc";
    public static final String B_ECO_TZOFTUNM_MC = "b_eco_tzoftunm_mc";
    public static final String B_ECO_N86T74HO_MC = "b_eco_n86t74ho_mc";
    public static final String B_ECO_2KP3TB68_MC = "b_eco_2kp3tb68_mc";
    public static final String B_ECO_02OI7I3D_MC = "b_eco_02oi7i3d_mc";

    /**
     * These String fields are compile-time constants, so javac copies their values into every
     * class that reads them. Changing a value means recompiling those readers as well. The
     * BuryingEvent fields are ordinary objects and are always read at run time. This c_ key is
     * shared by 59 events: its PV and PD pair plus 57 MC events.
     */
    public static final String C_E75TFHQC = "c_e75tfhqc";

    /**
     * The event for the c_ key itself passes null where a b_ key would go. Each group has exactly
     * one such PV event and one PD event.
     */
    public static final BuryingEvent C_E75TFHQC_PV_EVENT = new OrderFoodEvent(null, C_E75TFHQC, "PV");
    /**
     * The PD event differs from the PV event only in its third argument. Both use the same c_ key
     * and both leave the first argument null.
     */
    public static final BuryingEvent C_E75TFHQC_PD_EVENT = new OrderFoodEvent(null, C_E75TFHQC, "PD");
    /**
     * Each b_ event is built as OrderFoodEvent(bKey, cKey, kind) in that argument order. This one
     * receives "b_gy05lgj7", "c_e75tfhqc" and "MC". Each field holds a single instance created
     * when the class initializes, so every caller gets the same object.
     */
    public static final BuryingEvent B_GY05LGJ7_EVENT = new OrderFoodEvent(B_GY05LGJ7, C_E75TFHQC, "MC");
    public static final BuryingEvent B_R1CSLPR9_EVENT = new OrderFoodEvent(B_R1CSLPR9, C_E75TFHQC, "MC");
    public static final BuryingEvent B_Q4F4802T_EVENT = new OrderFoodEvent(B_Q4F4802T, C_E75TFHQC, "MC");
    public static final BuryingEvent B_PIKOF2JE_EVENT = new OrderFoodEvent(B_PIKOF2JE, C_E75TFHQC, "MC");
    public static final BuryingEvent B_U9R2ECIM_EVENT = new OrderFoodEvent(B_U9R2ECIM, C_E75TFHQC, "MC");
    public static final BuryingEvent B_UOAEHX7O_EVENT = new OrderFoodEvent(B_UOAEHX7O, C_E75TFHQC, "MC");
    public static final BuryingEvent B_DXBELVS0_EVENT = new OrderFoodEvent(B_DXBELVS0, C_E75TFHQC, "MC");
    public static final BuryingEvent B_GUW9LC7R_EVENT = new OrderFoodEvent(B_GUW9LC7R, C_E75TFHQC, "MC");
    /**
     * The _mc key in the middle of this run takes the same c_ key and "MC" kind as the plain keys
     * around it. The suffix does not change which group the event joins.
     */
    public static final BuryingEvent B_ECO_Z6YP3EV9_MC_EVENT = new OrderFoodEvent(B_ECO_Z6YP3EV9_MC, C_E75TFHQC, "MC");
    public static final BuryingEvent B_PUDXQJP5_EVENT = new OrderFoodEvent(B_PUDXQJP5, C_E75TFHQC, "MC");
    public static final BuryingEvent B_4DZNUT5Z_EVENT = new OrderFoodEvent(B_4DZNUT5Z, C_E75TFHQC, "MC");
    public static final BuryingEvent B_DMLNVZ7W_EVENT = new OrderFoodEvent(B_DMLNVZ7W, C_E75TFHQC, "MC");
    public static final BuryingEvent B_ET8A842Q_EVENT = new OrderFoodEvent(B_ET8A842Q, C_E75TFHQC, "MC");
    public static final BuryingEvent B_JCFYPEFK_EVENT = new OrderFoodEvent(B_JCFYPEFK, C_E75TFHQC, "MC");
    public static final BuryingEvent B_0IVOUZCA_EVENT = new OrderFoodEvent(B_0IVOUZCA, C_E75TFHQC, "MC");
    public static final BuryingEvent B_KCEA0WLZ_EVENT = new OrderFoodEvent(B_KCEA0WLZ, C_E75TFHQC, "MC");
    public static final BuryingEvent B_LFRJMF1E_EVENT = new OrderFoodEvent(B_LFRJMF1E, C_E75TFHQC, "MC");
    public static final BuryingEvent B_CTRVJMVC_EVENT = new OrderFoodEvent(B_CTRVJMVC, C_E75TFHQC, "MC");
    public static final BuryingEvent B_BVKZT17N_EVENT = new OrderFoodEvent(B_BVKZT17N, C_E75TFHQC, "MC");
    public static final BuryingEvent B_OET03HBO_EVENT = new OrderFoodEvent(B_OET03HBO, C_E75TFHQC, "MC");
    public static final BuryingEvent B_J40YQXWE_EVENT = new OrderFoodEvent(B_J40YQXWE, C_E75TFHQC, "MC");
    public static final BuryingEvent B_CILFBJSS_EVENT = new OrderFoodEvent(B_CILFBJSS, C_E75TFHQC, "MC");
    public static final BuryingEvent B_6641ANMX_EVENT = new OrderFoodEvent(B_6641ANMX, C_E75TFHQC, "MC");
    public static final BuryingEvent B_2Z9HJK72_EVENT = new OrderFoodEvent(B_2Z9HJK72, C_E75TFHQC, "MC");
    public static final BuryingEvent B_X37WCJZS_EVENT = new OrderFoodEvent(B_X37WCJZS, C_E75TFHQC, "MC");
    public static final BuryingEvent B_T1G7IE5V_EVENT = new OrderFoodEvent(B_T1G7IE5V, C_E75TFHQC, "MC");
    public static final BuryingEvent B_BHPBSPR9_EVENT = new OrderFoodEvent(B_BHPBSPR9, C_E75TFHQC, "MC");
    public static final BuryingEvent B_PGUOSQZR_EVENT = new OrderFoodEvent(B_PGUOSQZR, C_E75TFHQC, "MC");
    public static final BuryingEvent B_HSV0ED73_EVENT = new OrderFoodEvent(B_HSV0ED73, C_E75TFHQC, "MC");
    public static final BuryingEvent B_21OPWCT5_EVENT = new OrderFoodEvent(B_21OPWCT5, C_E75TFHQC, "MC");
    public static final BuryingEvent B_TNXYHDEH_EVENT = new OrderFoodEvent(B_TNXYHDEH, C_E75TFHQC, "MC");
    public static final BuryingEvent B_Z0G9F58S_EVENT = new OrderFoodEvent(B_Z0G9F58S, C_E75TFHQC, "MC");
    public static final BuryingEvent B_0DNCNW3B_EVENT = new OrderFoodEvent(B_0DNCNW3B, C_E75TFHQC, "MC");
    public static final BuryingEvent B_Y2WFAGHD_EVENT = new OrderFoodEvent(B_Y2WFAGHD, C_E75TFHQC, "MC");
    public static final BuryingEvent B_TWTM6Z20_EVENT = new OrderFoodEvent(B_TWTM6Z20, C_E75TFHQC, "MC");
    public static final BuryingEvent B_82969TTR_EVENT = new OrderFoodEvent(B_82969TTR, C_E75TFHQC, "MC");
    public static final BuryingEvent B_U0Q2S89F_EVENT = new OrderFoodEvent(B_U0Q2S89F, C_E75TFHQC, "MC");
    public static final BuryingEvent B_NZTG006R_EVENT = new OrderFoodEvent(B_NZTG006R, C_E75TFHQC, "MC");
    public static final BuryingEvent B_45V1YPTN_EVENT = new OrderFoodEvent(B_45V1YPTN, C_E75TFHQC, "MC");
    public static final BuryingEvent B_MIAJVS5F_EVENT = new OrderFoodEvent(B_MIAJVS5F, C_E75TFHQC, "MC");
    public static final BuryingEvent B_J346P3DU_EVENT = new OrderFoodEvent(B_J346P3DU, C_E75TFHQC, "MC");
    public static final BuryingEvent B_WTGXACUK_EVENT = new OrderFoodEvent(B_WTGXACUK, C_E75TFHQC, "MC");
    public static final BuryingEvent B_C63700XK_EVENT = new OrderFoodEvent(B_C63700XK, C_E75TFHQC, "MC");
    public static final BuryingEvent B_7I14V72T_EVENT = new OrderFoodEvent(B_7I14V72T, C_E75TFHQC, "MC");
    public static final BuryingEvent B_6TBN3V1C_EVENT = new OrderFoodEvent(B_6TBN3V1C, C_E75TFHQC, "MC");
    public static final BuryingEvent B_F9V5Y5MF_EVENT = new OrderFoodEvent(B_F9V5Y5MF, C_E75TFHQC, "MC");
    public static final BuryingEvent B_YWYYJFF2_EVENT = new OrderFoodEvent(B_YWYYJFF2, C_E75TFHQC, "MC");
    public static final BuryingEvent B_GF0SUM2I_EVENT = new OrderFoodEvent(B_GF0SUM2I, C_E75TFHQC, "MC");
    public static final BuryingEvent B_J6ATWA6O_EVENT = new OrderFoodEvent(B_J6ATWA6O, C_E75TFHQC, "MC");
    public static final BuryingEvent B_BYVVEV67_EVENT = new OrderFoodEvent(B_BYVVEV67, C_E75TFHQC, "MC");
    public static final BuryingEvent B_HDUQ7YXO_EVENT = new OrderFoodEvent(B_HDUQ7YXO, C_E75TFHQC, "MC");
    public static final BuryingEvent B_ZTCRZEDO_EVENT = new OrderFoodEvent(B_ZTCRZEDO, C_E75TFHQC, "MC");
    public static final BuryingEvent B_DSV57TA3_EVENT = new OrderFoodEvent(B_DSV57TA3, C_E75TFHQC, "MC");
    public static final BuryingEvent B_553WRZKY_EVENT = new OrderFoodEvent(B_553WRZKY, C_E75TFHQC, "MC");
    public static final BuryingEvent B_6W5N8VOV_EVENT = new OrderFoodEvent(B_6W5N8VOV, C_E75TFHQC, "MC");
    public static final BuryingEvent B_8W9PUEMO_EVENT = new OrderFoodEvent(B_8W9PUEMO, C_E75TFHQC, "MC");
    /**
     * This is the last of the 57 MC events for C_E75TFHQC. Adding a key to this group takes both a
     * string constant above and a matching event here, because nothing in the class derives one
     * from the other.
     */
    public static final BuryingEvent B_8YYPUPJ3_EVENT = new OrderFoodEvent(B_8YYPUPJ3, C_E75TFHQC, "MC");

    /**
     * This c_ key heads a group with a single b_ event. Besides its PV and PD pair, only
     * B_ECO_CZWWR1CT_MC_EVENT uses it.
     */
    public static final String C_ECO_06IOH7HT = "c_eco_06ioh7ht";

    public static final BuryingEvent C_ECO_06IOH7HT_PV_EVENT = new OrderFoodEvent(null, C_ECO_06IOH7HT, "PV");
    public static final BuryingEvent C_ECO_06IOH7HT_PD_EVENT = new OrderFoodEvent(null, C_ECO_06IOH7HT, "PD");
    /**
     * This is the only b_ event whose second argument is C_ECO_06IOH7HT. Its kind, "MC", matches
     * the _mc suffix of its key.
     */
    public static final BuryingEvent B_ECO_CZWWR1CT_MC_EVENT = new OrderFoodEvent(B_ECO_CZWWR1CT_MC, C_ECO_06IOH7HT, "MC");

    /**
     * This group, like the next one, has a PV/PD pair and one event with kind "MV" instead of
     * "MC".
     */
    public static final String C_ECO_NK4LFXZ0 = "c_eco_nk4lfxz0";

    public static final BuryingEvent C_ECO_NK4LFXZ0_PV_EVENT = new OrderFoodEvent(null, C_ECO_NK4LFXZ0, "PV");
    public static final BuryingEvent C_ECO_NK4LFXZ0_PD_EVENT = new OrderFoodEvent(null, C_ECO_NK4LFXZ0, "PD");
    /**
     * This event and B_ECO_6B9OG9A5_MV_EVENT are the only two events that pass "MV" as the kind.
     * In each, the kind matches the _mv suffix of the key.
     */
    public static final BuryingEvent B_ECO_5JYA69S1_MV_EVENT = new OrderFoodEvent(B_ECO_5JYA69S1_MV, C_ECO_NK4LFXZ0, "MV");

    /**
     * This group is laid out the same way as C_ECO_NK4LFXZ0's: two c_-level events followed by one
     * MV event for its single _mv key.
     */
    public static final String C_ECO_4YKW6IVC = "c_eco_4ykw6ivc";

    public static final BuryingEvent C_ECO_4YKW6IVC_PV_EVENT = new OrderFoodEvent(null, C_ECO_4YKW6IVC, "PV");
    public static final BuryingEvent C_ECO_4YKW6IVC_PD_EVENT = new OrderFoodEvent(null, C_ECO_4YKW6IVC, "PD");
    public static final BuryingEvent B_ECO_6B9OG9A5_MV_EVENT = new OrderFoodEvent(B_ECO_6B9OG9A5_MV, C_ECO_4YKW6IVC, "MV");

    /**
     * This c_ key is shared by 21 events: its PV and PD pair plus 19 MC events for the key block
     * declared with B_5RM2Q8SD first.
     */
    public static final String C_PX2XHS2C = "c_px2xhs2c";

    public static final BuryingEvent C_PX2XHS2C_PV_EVENT = new OrderFoodEvent(null, C_PX2XHS2C, "PV");
    public static final BuryingEvent C_PX2XHS2C_PD_EVENT = new OrderFoodEvent(null, C_PX2XHS2C, "PD");
    /**
     * The events in this group list their keys in the same order as the key block above. When the
     * two lists are compared side by side, a key without an event, or an event naming the wrong
     * key, stands out.
     */
    public static final BuryingEvent B_5RM2Q8SD_EVENT = new OrderFoodEvent(B_5RM2Q8SD, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_07UZZ48N_EVENT = new OrderFoodEvent(B_07UZZ48N, C_PX2XHS2C, "MC");
    /**
     * Like the plain keys around them, the two b_eco_ keys in this group pass "MC" and C_PX2XHS2C.
     * Their prefix has no effect on how the event is built.
     */
    public static final BuryingEvent B_ECO_P5THBQ2R_MC_EVENT = new OrderFoodEvent(B_ECO_P5THBQ2R_MC, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_ECO_PSMHYMCJ_MC_EVENT = new OrderFoodEvent(B_ECO_PSMHYMCJ_MC, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_OKUQZD7P_EVENT = new OrderFoodEvent(B_OKUQZD7P, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_6VX58MWA_EVENT = new OrderFoodEvent(B_6VX58MWA, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_EU7LDQTI_EVENT = new OrderFoodEvent(B_EU7LDQTI, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_BKMVHW49_EVENT = new OrderFoodEvent(B_BKMVHW49, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_TV0GAP50_EVENT = new OrderFoodEvent(B_TV0GAP50, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_44A4MVEQ_EVENT = new OrderFoodEvent(B_44A4MVEQ, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_T7QFSCAW_EVENT = new OrderFoodEvent(B_T7QFSCAW, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_ASW32AMS_EVENT = new OrderFoodEvent(B_ASW32AMS, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_BNIHRH68_EVENT = new OrderFoodEvent(B_BNIHRH68, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_L0OVARB8_EVENT = new OrderFoodEvent(B_L0OVARB8, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_JCSJD0RB_EVENT = new OrderFoodEvent(B_JCSJD0RB, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_EQ00EQN7_EVENT = new OrderFoodEvent(B_EQ00EQN7, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_P0B1M8AC_EVENT = new OrderFoodEvent(B_P0B1M8AC, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_VRZTZ0GV_EVENT = new OrderFoodEvent(B_VRZTZ0GV, C_PX2XHS2C, "MC");
    public static final BuryingEvent B_HW5HZJ32_EVENT = new OrderFoodEvent(B_HW5HZJ32, C_PX2XHS2C, "MC");

    /**
     * The last c_ key heads eight MC events, each on a b_eco_..._mc key.
     */
    public static final String C_ECO_HXX3YGYH = "c_eco_hxx3ygyh";

    /**
     * As in every group, the PV and PD events pass null first, so they are not tied to any b_ key.
     */
    public static final BuryingEvent C_ECO_HXX3YGYH_PV_EVENT = new OrderFoodEvent(null, C_ECO_HXX3YGYH, "PV");
    public static final BuryingEvent C_ECO_HXX3YGYH_PD_EVENT = new OrderFoodEvent(null, C_ECO_HXX3YGYH, "PD");
    /**
     * From here on, every event pairs one of the eight b_eco_ keys with C_ECO_HXX3YGYH, in the
     * same order as those keys are declared.
     */
    public static final BuryingEvent B_ECO_IFPX05S0_MC_EVENT = new OrderFoodEvent(B_ECO_IFPX05S0_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_CV10EDI8_MC_EVENT = new OrderFoodEvent(B_ECO_CV10EDI8_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_WD4QMRS6_MC_EVENT = new OrderFoodEvent(B_ECO_WD4QMRS6_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_HIT2QE5T_MC_EVENT = new OrderFoodEvent(B_ECO_HIT2QE5T_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_TZOFTUNM_MC_EVENT = new OrderFoodEvent(B_ECO_TZOFTUNM_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_N86T74HO_MC_EVENT = new OrderFoodEvent(B_ECO_N86T74HO_MC, C_ECO_HXX3YGYH, "MC");
    public static final BuryingEvent B_ECO_2KP3TB68_MC_EVENT = new OrderFoodEvent(B_ECO_2KP3TB68_MC, C_ECO_HXX3YGYH, "MC");
    /**
     * This is the final field. Static fields initialize in textual order, but every event above
     * reads only String constants, which are resolved at compile time. Moving these declarations
     * around therefore would not leave any event holding a null key.
     */
    public static final BuryingEvent B_ECO_02OI7I3D_MC_EVENT = new OrderFoodEvent(B_ECO_02OI7I3D_MC, C_ECO_HXX3YGYH, "MC");
}
