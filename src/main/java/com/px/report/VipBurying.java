/*
 * Defines a fixed catalogue of string identifiers and prebuilt BuryingEvent values, so callers can
 * refer to them by field name instead of repeating literals. The strings come in two families: 137
 * prefixed B_ and 20 prefixed C_. Each event is built from an optional B_ identifier, a C_
 * identifier and one of four two-letter codes: "PV", "PD", "MC" or "MV". The events are laid out
 * in twenty runs, one per C_ identifier. Each run opens with a PV and a PD event whose first
 * argument is null, followed by events for that identifier's B_ entries. The class declares no
 * mutable fields; every field is static final and is set once.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * Has only static members and is final, so it cannot be subclassed. It declares no constructor, so
 * Java supplies a default public one, although no member needs an instance.
 */
public final class VipBurying {
    /**
     * Each String field below is a compile-time constant whose value is its own name in lowercase,
     * for example B_0942QHA3 holds "b_0942qha3". Java inlines such constants into the class files
     * of the code that reads them. A changed value therefore reaches existing callers only after
     * they are recompiled, and reading one of these fields never triggers initialization of this
     * class.
     */
    public static final String B_0942QHA3 = "b_0942qha3";
    public static final String B_0EZ99LH1 = "b_0ez99lh1";
    public static final String B_0WZ7BDBD = "b_0wz7bdbd";
    public static final String B_19MWVSSE = "b_19mwvsse";
    public static final String B_1HQU7I57 = "b_1hqu7i57";
    public static final String B_1Y35HWGN = "b_1y35hwgn";
    public static final String B_2BIB6KHO = "b_2bib6kho";
    public static final String B_2GB5T4Z6 = "b_2gb5t4z6";
    public static final String B_2RT555GG = "b_2rt555gg";
    public static final String B_3QTEIW6X = "b_3qteiw6x";
    public static final String B_3RX55LF4 = "b_3rx55lf4";
    public static final String B_41NIAY52 = "b_41niay52";
    public static final String B_4ENGST9L = "b_4engst9l";
    public static final String B_4IAG17O7 = "b_4iag17o7";
    public static final String B_5DA7B89S = "b_5da7b89s";
    public static final String B_5DBS65HT = "b_5dbs65ht";
    public static final String B_636TV4SM = "b_636tv4sm";
    public static final String B_6HRXJ3R4 = "b_6hrxj3r4";
    public static final String B_6K2O5J1J = "b_6k2o5j1j";
    public static final String B_7ABRV4HU = "b_7abrv4hu";
    public static final String B_7B3Q8TPN = "b_7b3q8tpn";
    public static final String B_7M8V7HBD = "b_7m8v7hbd";
    public static final String B_7T9ZGA4J = "b_7t9zga4j";
    public static final String B_8DZMKFH7 = "b_8dzmkfh7";
    public static final String B_8SQ0H5ZX = "b_8sq0h5zx";
    public static final String B_9E194SYI = "b_9e194syi";
    public static final String B_9IJJHOUR = "b_9ijjhour";
    public static final String B_9J1IORWV = "b_9j1iorwv";
    public static final String B_9PDO38JN = "b_9pdo38jn";
    public static final String B_9RSVHTYV = "b_9rsvhtyv";
    public static final String B_9S7TQPKH = "b_9s7tqpkh";
    public static final String B_9SDQAVSA = "b_9sdqavsa";
    public static final String B_A4CQQ1UC = "b_a4cqq1uc";
    public static final String B_AJBT0EXY = "b_ajbt0exy";
    public static final String B_AKXNSLGF = "b_akxnslgf";
    public static final String B_AQEP5NKP = "b_aqep5nkp";
    public static final String B_AT4O57AH = "b_at4o57ah";
    public static final String B_BE53D9GB = "b_be53d9gb";
    public static final String B_BPM6CHM7 = "b_bpm6chm7";
    public static final String B_C0DW23IP = "b_c0dw23ip";
    public static final String B_CAWFE6S0 = "b_cawfe6s0";
    public static final String B_CI1ZL4UL = "b_ci1zl4ul";
    public static final String B_CKKSQBL4 = "b_ckksqbl4";
    public static final String B_CU69TI3U = "b_cu69ti3u";
    public static final String B_D7F5OSTF = "b_d7f5ostf";
    public static final String B_D9AJGK52 = "b_d9ajgk52";
    public static final String B_DF7O2JPD = "b_df7o2jpd";
    /**
     * The B_ECO_ names carry a trailing _MV or _MC that is also part of the value, as in
     * B_ECO_26DLZZQV_MV holding "b_eco_26dlzzqv_mv". In the events below, each _MV one is paired
     * with the "MV" code and the _MC one with "MC". So the suffix always matches the code its
     * event uses.
     */
    public static final String B_ECO_26DLZZQV_MV = "b_eco_26dlzzqv_mv";
    public static final String B_ECO_8TZK5420_MC = "b_eco_8tzk5420_mc";
    public static final String B_ECO_NF3FA472_MV = "b_eco_nf3fa472_mv";
    public static final String B_ECO_TVPE23L8_MV = "b_eco_tvpe23l8_mv";
    public static final String B_ECO_VV2YGP11_MV = "b_eco_vv2ygp11_mv";
    /**
     * Sorting is by the full name, underscores included. That is why the five B_ECO_ entries fall
     * between B_DF7O2JPD and B_EKLWKYLW, since "ECO_" sorts before "EKL".
     */
    public static final String B_EKLWKYLW = "b_eklwkylw";
    public static final String B_EUC47B9M = "b_euc47b9m";
    public static final String B_FI7WIJ6Q = "b_fi7wij6q";
    public static final String B_G538DCOS = "b_g538dcos";
    public static final String B_GRP9EYX4 = "b_grp9eyx4";
    public static final String B_GVU080D2 = "b_gvu080d2";
    public static final String B_H2J5C2RB = "b_h2j5c2rb";
    public static final String B_HBLEXBF0 = "b_hblexbf0";
    public static final String B_HCTL7V3Y = "b_hctl7v3y";
    public static final String B_HGJUJ6C7 = "b_hgjuj6c7";
    public static final String B_HH8F1A5S = "b_hh8f1a5s";
    public static final String B_HQK1GTZN = "b_hqk1gtzn";
    public static final String B_I890186B = "b_i890186b";
    public static final String B_I9F9R2BX = "b_i9f9r2bx";
    public static final String B_IRJ91HZF = "b_irj91hzf";
    public static final String B_J2RXUS3K = "b_j2rxus3k";
    public static final String B_J613XO16 = "b_j613xo16";
    public static final String B_JDRD97VS = "b_jdrd97vs";
    public static final String B_JNKR7PR2 = "b_jnkr7pr2";
    public static final String B_JNXXUW5E = "b_jnxxuw5e";
    public static final String B_K12MIA2Z = "b_k12mia2z";
    public static final String B_K9WXS6FZ = "b_k9wxs6fz";
    public static final String B_KEH0TM2T = "b_keh0tm2t";
    public static final String B_KMOB9JW3 = "b_kmob9jw3";
    public static final String B_KO9R1NTE = "b_ko9r1nte";
    public static final String B_KZ91R9YQ = "b_kz91r9yq";
    public static final String B_L45II1SP = "b_l45ii1sp";
    public static final String B_LH9HX4AP = "b_lh9hx4ap";
    public static final String B_LM45F3CG = "b_lm45f3cg";
    public static final String B_MABGDTUM = "b_mabgdtum";
    public static final String B_MKVA8MH2 = "b_mkva8mh2";
    public static final String B_MMFN94N4 = "b_mmfn94n4";
    public static final String B_MXKZDESI = "b_mxkzdesi";
    public static final String B_NDCIPW01 = "b_ndcipw01";
    public static final String B_O6BN70RQ = "b_o6bn70rq";
    public static final String B_O79PWCOH = "b_o79pwcoh";
    public static final String B_OEWF6MJC = "b_oewf6mjc";
    public static final String B_OHZ4EHBJ = "b_ohz4ehbj";
    public static final String B_P3430HWU = "b_p3430hwu";
    public static final String B_PG61JHOU = "b_pg61jhou";
    public static final String B_PQOX6OLZ = "b_pqox6olz";
    public static final String B_QMZB8VYM = "b_qmzb8vym";
    public static final String B_R8UFSTLD = "b_r8ufstld";
    public static final String B_RJOBCTVS = "b_rjobctvs";
    public static final String B_RKI3KNIN = "b_rki3knin";
    public static final String B_RKNDJS8L = "b_rkndjs8l";
    public static final String B_RMBJTL6D = "b_rmbjtl6d";
    public static final String B_RVI6NK1H = "b_rvi6nk1h";
    public static final String B_SBEB0FIR = "b_sbeb0fir";
    public static final String B_SCE5GF4V = "b_sce5gf4v";
    public static final String B_SF1LWSG0 = "b_sf1lwsg0";
    public static final String B_SK3F9C7E = "b_sk3f9c7e";
    public static final String B_STAAUHBH = "b_staauhbh";
    public static final String B_STBSH50F = "b_stbsh50f";
    public static final String B_T1Z90XAT = "b_t1z90xat";
    public static final String B_T74UAFDH = "b_t74uafdh";
    public static final String B_TA94G6ZR = "b_ta94g6zr";
    public static final String B_THPBMUEH = "b_thpbmueh";
    public static final String B_TN7VROKS = "b_tn7vroks";
    public static final String B_TSDPZXAM = "b_tsdpzxam";
    public static final String B_TTRNARDF = "b_ttrnardf";
    public static final String B_U5WUTRL7 = "b_u5wutrl7";
    public static final String B_UCDA5TKQ = "b_ucda5tkq";
    public static final String B_UJLXF3H6 = "b_ujlxf3h6";
    public static final String B_UNSWN4GI = "b_unswn4gi";
    public static final String B_VC3XPIJD = "b_vc3xpijd";
    public static final String B_VG0FFY9M = "b_vg0ffy9m";
    public static final String B_VTZ8AQDZ = "b_vtz8aqdz";
    public static final String B_VZI7M5JG = "b_vzi7m5jg";
    public static final String B_WAH7DA11 = "b_wah7da11";
    public static final String B_WDP44MNR = "b_wdp44mnr";
    public static final String B_WFS60G58 = "b_wfs60g58";
    public static final String B_WSTL5XSZ = "b_wstl5xsz";
    public static final String B_WUQHJF6M = "b_wuqhjf6m";
    public static final String B_X80U7XE9 = "b_x80u7xe9";
    public static final String B_XMHIBFK7 = "b_xmhibfk7";
    public static final String B_XNVYHBB9 = "b_xnvyhbb9";
    public static final String B_Y665MZPE = "b_y665mzpe";
    public static final String B_Y9TWHKLA = "b_y9twhkla";
    public static final String B_YIZCIXUT = "b_yizcixut";
    public static final String B_YLAW3ZT0 = "b_ylaw3zt0";
    public static final String B_YU67FCFS = "b_yu67fcfs";
    public static final String B_Z5PWF9M2 = "b_z5pwf9m2";
    public static final String B_ZC71O4QQ = "b_zc71o4qq";
    public static final String B_ZVQTYWPO = "b_zvqtywpo";
    /**
     * There are twenty C_ identifiers, and each keys exactly one run of events below. Every one of
     * them gets one PV and one PD event, so adding or removing a C_ entry here means adding or
     * removing a whole run there.
     */
    public static final String C_1287XENR = "c_1287xenr";
    public static final String C_2E4ZMPBJ = "c_2e4zmpbj";
    public static final String C_7QYPQ9VR = "c_7qypq9vr";
    public static final String C_9MOHCF2O = "c_9mohcf2o";
    public static final String C_BOL2BIJI = "c_bol2biji";
    public static final String C_C8GQAKMI = "c_c8gqakmi";
    public static final String C_DG92DY5D = "c_dg92dy5d";
    /**
     * The full-name sort places the three C_ECO_ entries between C_DG92DY5D and C_FHQT1VSD. Their
     * event runs, however, come last in the event section, because runs are not sorted by name.
     */
    public static final String C_ECO_NST6OPQS = "c_eco_nst6opqs";
    public static final String C_ECO_NZNYJRKW = "c_eco_nznyjrkw";
    public static final String C_ECO_ZHG3BTJ8 = "c_eco_zhg3btj8";
    public static final String C_FHQT1VSD = "c_fhqt1vsd";
    public static final String C_ICIRNFP9 = "c_icirnfp9";
    public static final String C_MS9DHXDS = "c_ms9dhxds";
    public static final String C_PBF5VVZM = "c_pbf5vvzm";
    public static final String C_Q6ZJFKCK = "c_q6zjfkck";
    public static final String C_QHYVKDN5 = "c_qhyvkdn5";
    public static final String C_QXVMI60S = "c_qxvmi60s";
    public static final String C_R1YMK1VU = "c_r1ymk1vu";
    public static final String C_S5SAXNEQ = "c_s5saxneq";
    public static final String C_VIKXUIKE = "c_vikxuike";
    /**
     * Unlike the strings, these fields are not compile-time constants. The first active use of the
     * class, such as reading any of them, runs the static initializer, which builds all 177 events
     * in the order written. Each field then holds that single instance for every reader.
     */
    public static final BuryingEvent C_QHYVKDN5_PV_EVENT = new BuryingEvent(null, C_QHYVKDN5, "PV");
    public static final BuryingEvent C_QHYVKDN5_PD_EVENT = new BuryingEvent(null, C_QHYVKDN5, "PD");
    /**
     * The run for C_QHYVKDN5 has 14 element events, all using "MC". This one amounts to new
     * BuryingEvent("b_rjobctvs", "c_qhyvkdn5", "MC"). Each element field is named after its B_
     * constant plus _EVENT, so a caller finds the event for an identifier by name.
     */
    public static final BuryingEvent B_RJOBCTVS_EVENT = new BuryingEvent(B_RJOBCTVS, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_YU67FCFS_EVENT = new BuryingEvent(B_YU67FCFS, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_T1Z90XAT_EVENT = new BuryingEvent(B_T1Z90XAT, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_0WZ7BDBD_EVENT = new BuryingEvent(B_0WZ7BDBD, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_OHZ4EHBJ_EVENT = new BuryingEvent(B_OHZ4EHBJ, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_H2J5C2RB_EVENT = new BuryingEvent(B_H2J5C2RB, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_O6BN70RQ_EVENT = new BuryingEvent(B_O6BN70RQ, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_HQK1GTZN_EVENT = new BuryingEvent(B_HQK1GTZN, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_UCDA5TKQ_EVENT = new BuryingEvent(B_UCDA5TKQ, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_1Y35HWGN_EVENT = new BuryingEvent(B_1Y35HWGN, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_D7F5OSTF_EVENT = new BuryingEvent(B_D7F5OSTF, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_5DBS65HT_EVENT = new BuryingEvent(B_5DBS65HT, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_K12MIA2Z_EVENT = new BuryingEvent(B_K12MIA2Z, C_QHYVKDN5, "MC");
    public static final BuryingEvent B_7M8V7HBD_EVENT = new BuryingEvent(B_7M8V7HBD, C_QHYVKDN5, "MC");
    /**
     * The run for C_1287XENR is the first to hold an "MV" event. After the PV and PD pair it has
     * one MV entry and then 16 MC entries, tying with the C_VIKXUIKE run as the longest.
     */
    public static final BuryingEvent C_1287XENR_PV_EVENT = new BuryingEvent(null, C_1287XENR, "PV");
    public static final BuryingEvent C_1287XENR_PD_EVENT = new BuryingEvent(null, C_1287XENR, "PD");
    /**
     * This is one of four "MV" events in the catalogue. In all four runs that have one, the MV
     * entry comes straight after the PD event and before any MC entry. The other three are at the
     * C_2E4ZMPBJ, C_VIKXUIKE and C_ECO_ZHG3BTJ8 runs.
     */
    public static final BuryingEvent B_ECO_26DLZZQV_MV_EVENT = new BuryingEvent(B_ECO_26DLZZQV_MV, C_1287XENR, "MV");
    /**
     * The MC entries from here to the end of the run all pass C_1287XENR as the second argument.
     * For example, B_RKI3KNIN_EVENT carries "b_rki3knin" together with "c_1287xenr".
     */
    public static final BuryingEvent B_RKI3KNIN_EVENT = new BuryingEvent(B_RKI3KNIN, C_1287XENR, "MC");
    public static final BuryingEvent B_9J1IORWV_EVENT = new BuryingEvent(B_9J1IORWV, C_1287XENR, "MC");
    public static final BuryingEvent B_EUC47B9M_EVENT = new BuryingEvent(B_EUC47B9M, C_1287XENR, "MC");
    public static final BuryingEvent B_DF7O2JPD_EVENT = new BuryingEvent(B_DF7O2JPD, C_1287XENR, "MC");
    public static final BuryingEvent B_WSTL5XSZ_EVENT = new BuryingEvent(B_WSTL5XSZ, C_1287XENR, "MC");
    public static final BuryingEvent B_Y9TWHKLA_EVENT = new BuryingEvent(B_Y9TWHKLA, C_1287XENR, "MC");
    public static final BuryingEvent B_LH9HX4AP_EVENT = new BuryingEvent(B_LH9HX4AP, C_1287XENR, "MC");
    public static final BuryingEvent B_MMFN94N4_EVENT = new BuryingEvent(B_MMFN94N4, C_1287XENR, "MC");
    public static final BuryingEvent B_TSDPZXAM_EVENT = new BuryingEvent(B_TSDPZXAM, C_1287XENR, "MC");
    public static final BuryingEvent B_SCE5GF4V_EVENT = new BuryingEvent(B_SCE5GF4V, C_1287XENR, "MC");
    public static final BuryingEvent B_NDCIPW01_EVENT = new BuryingEvent(B_NDCIPW01, C_1287XENR, "MC");
    public static final BuryingEvent B_1HQU7I57_EVENT = new BuryingEvent(B_1HQU7I57, C_1287XENR, "MC");
    public static final BuryingEvent B_2GB5T4Z6_EVENT = new BuryingEvent(B_2GB5T4Z6, C_1287XENR, "MC");
    public static final BuryingEvent B_JNKR7PR2_EVENT = new BuryingEvent(B_JNKR7PR2, C_1287XENR, "MC");
    public static final BuryingEvent B_LM45F3CG_EVENT = new BuryingEvent(B_LM45F3CG, C_1287XENR, "MC");
    public static final BuryingEvent B_SBEB0FIR_EVENT = new BuryingEvent(B_SBEB0FIR, C_1287XENR, "MC");
    /**
     * The run for C_PBF5VVZM has only the PV/PD pair plus four MC events, with no MV entry.
     */
    public static final BuryingEvent C_PBF5VVZM_PV_EVENT = new BuryingEvent(null, C_PBF5VVZM, "PV");
    public static final BuryingEvent C_PBF5VVZM_PD_EVENT = new BuryingEvent(null, C_PBF5VVZM, "PD");
    public static final BuryingEvent B_8DZMKFH7_EVENT = new BuryingEvent(B_8DZMKFH7, C_PBF5VVZM, "MC");
    public static final BuryingEvent B_ZVQTYWPO_EVENT = new BuryingEvent(B_ZVQTYWPO, C_PBF5VVZM, "MC");
    public static final BuryingEvent B_0EZ99LH1_EVENT = new BuryingEvent(B_0EZ99LH1, C_PBF5VVZM, "MC");
    public static final BuryingEvent B_CU69TI3U_EVENT = new BuryingEvent(B_CU69TI3U, C_PBF5VVZM, "MC");
    /**
     * The run for C_R1YMK1VU has the PV/PD pair followed by seven MC events.
     */
    public static final BuryingEvent C_R1YMK1VU_PV_EVENT = new BuryingEvent(null, C_R1YMK1VU, "PV");
    public static final BuryingEvent C_R1YMK1VU_PD_EVENT = new BuryingEvent(null, C_R1YMK1VU, "PD");
    public static final BuryingEvent B_L45II1SP_EVENT = new BuryingEvent(B_L45II1SP, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_7B3Q8TPN_EVENT = new BuryingEvent(B_7B3Q8TPN, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_HBLEXBF0_EVENT = new BuryingEvent(B_HBLEXBF0, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_VZI7M5JG_EVENT = new BuryingEvent(B_VZI7M5JG, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_4ENGST9L_EVENT = new BuryingEvent(B_4ENGST9L, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_X80U7XE9_EVENT = new BuryingEvent(B_X80U7XE9, C_R1YMK1VU, "MC");
    public static final BuryingEvent B_BPM6CHM7_EVENT = new BuryingEvent(B_BPM6CHM7, C_R1YMK1VU, "MC");
    /**
     * The run for C_2E4ZMPBJ is the second run with an "MV" event. After the pair it has one MV
     * entry for B_ECO_NF3FA472_MV, then nine MC entries.
     */
    public static final BuryingEvent C_2E4ZMPBJ_PV_EVENT = new BuryingEvent(null, C_2E4ZMPBJ, "PV");
    public static final BuryingEvent C_2E4ZMPBJ_PD_EVENT = new BuryingEvent(null, C_2E4ZMPBJ, "PD");
    public static final BuryingEvent B_ECO_NF3FA472_MV_EVENT = new BuryingEvent(B_ECO_NF3FA472_MV, C_2E4ZMPBJ, "MV");
    /**
     * From this line, the nine MC events in this run each pair a plain B_ identifier with
     * "c_2e4zmpbj".
     */
    public static final BuryingEvent B_RMBJTL6D_EVENT = new BuryingEvent(B_RMBJTL6D, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_CKKSQBL4_EVENT = new BuryingEvent(B_CKKSQBL4, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_19MWVSSE_EVENT = new BuryingEvent(B_19MWVSSE, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_RKNDJS8L_EVENT = new BuryingEvent(B_RKNDJS8L, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_GRP9EYX4_EVENT = new BuryingEvent(B_GRP9EYX4, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_KZ91R9YQ_EVENT = new BuryingEvent(B_KZ91R9YQ, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_AT4O57AH_EVENT = new BuryingEvent(B_AT4O57AH, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_U5WUTRL7_EVENT = new BuryingEvent(B_U5WUTRL7, C_2E4ZMPBJ, "MC");
    public static final BuryingEvent B_OEWF6MJC_EVENT = new BuryingEvent(B_OEWF6MJC, C_2E4ZMPBJ, "MC");
    /**
     * The run for C_9MOHCF2O has three MC events after its pair.
     */
    public static final BuryingEvent C_9MOHCF2O_PV_EVENT = new BuryingEvent(null, C_9MOHCF2O, "PV");
    public static final BuryingEvent C_9MOHCF2O_PD_EVENT = new BuryingEvent(null, C_9MOHCF2O, "PD");
    public static final BuryingEvent B_VTZ8AQDZ_EVENT = new BuryingEvent(B_VTZ8AQDZ, C_9MOHCF2O, "MC");
    public static final BuryingEvent B_K9WXS6FZ_EVENT = new BuryingEvent(B_K9WXS6FZ, C_9MOHCF2O, "MC");
    public static final BuryingEvent B_P3430HWU_EVENT = new BuryingEvent(B_P3430HWU, C_9MOHCF2O, "MC");
    /**
     * The run for C_FHQT1VSD has eight MC events after its pair.
     */
    public static final BuryingEvent C_FHQT1VSD_PV_EVENT = new BuryingEvent(null, C_FHQT1VSD, "PV");
    public static final BuryingEvent C_FHQT1VSD_PD_EVENT = new BuryingEvent(null, C_FHQT1VSD, "PD");
    public static final BuryingEvent B_J2RXUS3K_EVENT = new BuryingEvent(B_J2RXUS3K, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_I890186B_EVENT = new BuryingEvent(B_I890186B, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_SK3F9C7E_EVENT = new BuryingEvent(B_SK3F9C7E, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_0942QHA3_EVENT = new BuryingEvent(B_0942QHA3, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_A4CQQ1UC_EVENT = new BuryingEvent(B_A4CQQ1UC, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_2BIB6KHO_EVENT = new BuryingEvent(B_2BIB6KHO, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_QMZB8VYM_EVENT = new BuryingEvent(B_QMZB8VYM, C_FHQT1VSD, "MC");
    public static final BuryingEvent B_9PDO38JN_EVENT = new BuryingEvent(B_9PDO38JN, C_FHQT1VSD, "MC");
    /**
     * The run for C_BOL2BIJI has three MC events after its pair.
     */
    public static final BuryingEvent C_BOL2BIJI_PV_EVENT = new BuryingEvent(null, C_BOL2BIJI, "PV");
    public static final BuryingEvent C_BOL2BIJI_PD_EVENT = new BuryingEvent(null, C_BOL2BIJI, "PD");
    public static final BuryingEvent B_C0DW23IP_EVENT = new BuryingEvent(B_C0DW23IP, C_BOL2BIJI, "MC");
    public static final BuryingEvent B_YLAW3ZT0_EVENT = new BuryingEvent(B_YLAW3ZT0, C_BOL2BIJI, "MC");
    public static final BuryingEvent B_WDP44MNR_EVENT = new BuryingEvent(B_WDP44MNR, C_BOL2BIJI, "MC");
    /**
     * The run for C_Q6ZJFKCK has four MC events after its pair.
     */
    public static final BuryingEvent C_Q6ZJFKCK_PV_EVENT = new BuryingEvent(null, C_Q6ZJFKCK, "PV");
    public static final BuryingEvent C_Q6ZJFKCK_PD_EVENT = new BuryingEvent(null, C_Q6ZJFKCK, "PD");
    public static final BuryingEvent B_RVI6NK1H_EVENT = new BuryingEvent(B_RVI6NK1H, C_Q6ZJFKCK, "MC");
    public static final BuryingEvent B_2RT555GG_EVENT = new BuryingEvent(B_2RT555GG, C_Q6ZJFKCK, "MC");
    public static final BuryingEvent B_JNXXUW5E_EVENT = new BuryingEvent(B_JNXXUW5E, C_Q6ZJFKCK, "MC");
    public static final BuryingEvent B_EKLWKYLW_EVENT = new BuryingEvent(B_EKLWKYLW, C_Q6ZJFKCK, "MC");
    /**
     * The run for C_MS9DHXDS has five MC events after its pair.
     */
    public static final BuryingEvent C_MS9DHXDS_PV_EVENT = new BuryingEvent(null, C_MS9DHXDS, "PV");
    public static final BuryingEvent C_MS9DHXDS_PD_EVENT = new BuryingEvent(null, C_MS9DHXDS, "PD");
    public static final BuryingEvent B_3QTEIW6X_EVENT = new BuryingEvent(B_3QTEIW6X, C_MS9DHXDS, "MC");
    public static final BuryingEvent B_KO9R1NTE_EVENT = new BuryingEvent(B_KO9R1NTE, C_MS9DHXDS, "MC");
    public static final BuryingEvent B_IRJ91HZF_EVENT = new BuryingEvent(B_IRJ91HZF, C_MS9DHXDS, "MC");
    public static final BuryingEvent B_WAH7DA11_EVENT = new BuryingEvent(B_WAH7DA11, C_MS9DHXDS, "MC");
    public static final BuryingEvent B_HGJUJ6C7_EVENT = new BuryingEvent(B_HGJUJ6C7, C_MS9DHXDS, "MC");
    /**
     * The run for C_QXVMI60S also has five MC events after its pair.
     */
    public static final BuryingEvent C_QXVMI60S_PV_EVENT = new BuryingEvent(null, C_QXVMI60S, "PV");
    public static final BuryingEvent C_QXVMI60S_PD_EVENT = new BuryingEvent(null, C_QXVMI60S, "PD");
    public static final BuryingEvent B_THPBMUEH_EVENT = new BuryingEvent(B_THPBMUEH, C_QXVMI60S, "MC");
    public static final BuryingEvent B_TN7VROKS_EVENT = new BuryingEvent(B_TN7VROKS, C_QXVMI60S, "MC");
    public static final BuryingEvent B_TTRNARDF_EVENT = new BuryingEvent(B_TTRNARDF, C_QXVMI60S, "MC");
    public static final BuryingEvent B_9E194SYI_EVENT = new BuryingEvent(B_9E194SYI, C_QXVMI60S, "MC");
    public static final BuryingEvent B_KEH0TM2T_EVENT = new BuryingEvent(B_KEH0TM2T, C_QXVMI60S, "MC");
    /**
     * The run for C_DG92DY5D has two MC events, the fewest MC entries of any run except
     * C_ECO_ZHG3BTJ8, which has none.
     */
    public static final BuryingEvent C_DG92DY5D_PV_EVENT = new BuryingEvent(null, C_DG92DY5D, "PV");
    public static final BuryingEvent C_DG92DY5D_PD_EVENT = new BuryingEvent(null, C_DG92DY5D, "PD");
    public static final BuryingEvent B_3RX55LF4_EVENT = new BuryingEvent(B_3RX55LF4, C_DG92DY5D, "MC");
    public static final BuryingEvent B_7T9ZGA4J_EVENT = new BuryingEvent(B_7T9ZGA4J, C_DG92DY5D, "MC");
    /**
     * The run for C_S5SAXNEQ has nine MC events after its pair, for 11 events in all.
     */
    public static final BuryingEvent C_S5SAXNEQ_PV_EVENT = new BuryingEvent(null, C_S5SAXNEQ, "PV");
    public static final BuryingEvent C_S5SAXNEQ_PD_EVENT = new BuryingEvent(null, C_S5SAXNEQ, "PD");
    public static final BuryingEvent B_SF1LWSG0_EVENT = new BuryingEvent(B_SF1LWSG0, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_5DA7B89S_EVENT = new BuryingEvent(B_5DA7B89S, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_I9F9R2BX_EVENT = new BuryingEvent(B_I9F9R2BX, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_4IAG17O7_EVENT = new BuryingEvent(B_4IAG17O7, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_MKVA8MH2_EVENT = new BuryingEvent(B_MKVA8MH2, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_9RSVHTYV_EVENT = new BuryingEvent(B_9RSVHTYV, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_ZC71O4QQ_EVENT = new BuryingEvent(B_ZC71O4QQ, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_UNSWN4GI_EVENT = new BuryingEvent(B_UNSWN4GI, C_S5SAXNEQ, "MC");
    public static final BuryingEvent B_CAWFE6S0_EVENT = new BuryingEvent(B_CAWFE6S0, C_S5SAXNEQ, "MC");
    /**
     * The run for C_7QYPQ9VR has eight MC events after its pair.
     */
    public static final BuryingEvent C_7QYPQ9VR_PV_EVENT = new BuryingEvent(null, C_7QYPQ9VR, "PV");
    public static final BuryingEvent C_7QYPQ9VR_PD_EVENT = new BuryingEvent(null, C_7QYPQ9VR, "PD");
    public static final BuryingEvent B_9S7TQPKH_EVENT = new BuryingEvent(B_9S7TQPKH, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_CI1ZL4UL_EVENT = new BuryingEvent(B_CI1ZL4UL, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_BE53D9GB_EVENT = new BuryingEvent(B_BE53D9GB, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_HH8F1A5S_EVENT = new BuryingEvent(B_HH8F1A5S, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_AQEP5NKP_EVENT = new BuryingEvent(B_AQEP5NKP, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_STBSH50F_EVENT = new BuryingEvent(B_STBSH50F, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_KMOB9JW3_EVENT = new BuryingEvent(B_KMOB9JW3, C_7QYPQ9VR, "MC");
    public static final BuryingEvent B_O79PWCOH_EVENT = new BuryingEvent(B_O79PWCOH, C_7QYPQ9VR, "MC");
    /**
     * The run for C_ICIRNFP9 has three MC events after its pair.
     */
    public static final BuryingEvent C_ICIRNFP9_PV_EVENT = new BuryingEvent(null, C_ICIRNFP9, "PV");
    public static final BuryingEvent C_ICIRNFP9_PD_EVENT = new BuryingEvent(null, C_ICIRNFP9, "PD");
    public static final BuryingEvent B_AKXNSLGF_EVENT = new BuryingEvent(B_AKXNSLGF, C_ICIRNFP9, "MC");
    public static final BuryingEvent B_TA94G6ZR_EVENT = new BuryingEvent(B_TA94G6ZR, C_ICIRNFP9, "MC");
    public static final BuryingEvent B_9IJJHOUR_EVENT = new BuryingEvent(B_9IJJHOUR, C_ICIRNFP9, "MC");
    /**
     * The run for C_VIKXUIKE has the PV/PD pair, one MV event and then 16 MC events, making it the
     * longest run at 19 events.
     */
    public static final BuryingEvent C_VIKXUIKE_PV_EVENT = new BuryingEvent(null, C_VIKXUIKE, "PV");
    public static final BuryingEvent C_VIKXUIKE_PD_EVENT = new BuryingEvent(null, C_VIKXUIKE, "PD");
    /**
     * This is the third "MV" event, following the same placement as the others: right after the PD
     * event.
     */
    public static final BuryingEvent B_ECO_TVPE23L8_MV_EVENT = new BuryingEvent(B_ECO_TVPE23L8_MV, C_VIKXUIKE, "MV");
    /**
     * This is the only B_ECO_ identifier passed with "MC". It is still built like every other MC
     * entry, so B_ECO_8TZK5420_MC_EVENT amounts to new BuryingEvent("b_eco_8tzk5420_mc",
     * "c_vikxuike", "MC").
     */
    public static final BuryingEvent B_ECO_8TZK5420_MC_EVENT = new BuryingEvent(B_ECO_8TZK5420_MC, C_VIKXUIKE, "MC");
    /**
     * The remaining fifteen MC events in this run use plain B_ identifiers.
     */
    public static final BuryingEvent B_MXKZDESI_EVENT = new BuryingEvent(B_MXKZDESI, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_GVU080D2_EVENT = new BuryingEvent(B_GVU080D2, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_6HRXJ3R4_EVENT = new BuryingEvent(B_6HRXJ3R4, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_R8UFSTLD_EVENT = new BuryingEvent(B_R8UFSTLD, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_J613XO16_EVENT = new BuryingEvent(B_J613XO16, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_HCTL7V3Y_EVENT = new BuryingEvent(B_HCTL7V3Y, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_YIZCIXUT_EVENT = new BuryingEvent(B_YIZCIXUT, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_XMHIBFK7_EVENT = new BuryingEvent(B_XMHIBFK7, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_VC3XPIJD_EVENT = new BuryingEvent(B_VC3XPIJD, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_WUQHJF6M_EVENT = new BuryingEvent(B_WUQHJF6M, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_UJLXF3H6_EVENT = new BuryingEvent(B_UJLXF3H6, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_JDRD97VS_EVENT = new BuryingEvent(B_JDRD97VS, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_MABGDTUM_EVENT = new BuryingEvent(B_MABGDTUM, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_PQOX6OLZ_EVENT = new BuryingEvent(B_PQOX6OLZ, C_VIKXUIKE, "MC");
    public static final BuryingEvent B_T74UAFDH_EVENT = new BuryingEvent(B_T74UAFDH, C_VIKXUIKE, "MC");
    /**
     * The run for C_C8GQAKMI has four MC events after its pair.
     */
    public static final BuryingEvent C_C8GQAKMI_PV_EVENT = new BuryingEvent(null, C_C8GQAKMI, "PV");
    public static final BuryingEvent C_C8GQAKMI_PD_EVENT = new BuryingEvent(null, C_C8GQAKMI, "PD");
    public static final BuryingEvent B_Z5PWF9M2_EVENT = new BuryingEvent(B_Z5PWF9M2, C_C8GQAKMI, "MC");
    public static final BuryingEvent B_Y665MZPE_EVENT = new BuryingEvent(B_Y665MZPE, C_C8GQAKMI, "MC");
    public static final BuryingEvent B_41NIAY52_EVENT = new BuryingEvent(B_41NIAY52, C_C8GQAKMI, "MC");
    public static final BuryingEvent B_D9AJGK52_EVENT = new BuryingEvent(B_D9AJGK52, C_C8GQAKMI, "MC");
    /**
     * The run for C_ECO_ZHG3BTJ8 is the shortest, at three events. It has the PV/PD pair and one
     * "MV" event, and it is the only run with no MC entry.
     */
    public static final BuryingEvent C_ECO_ZHG3BTJ8_PV_EVENT = new BuryingEvent(null, C_ECO_ZHG3BTJ8, "PV");
    public static final BuryingEvent C_ECO_ZHG3BTJ8_PD_EVENT = new BuryingEvent(null, C_ECO_ZHG3BTJ8, "PD");
    /**
     * This is the fourth and last "MV" event, built from "b_eco_vv2ygp11_mv" and "c_eco_zhg3btj8".
     */
    public static final BuryingEvent B_ECO_VV2YGP11_MV_EVENT = new BuryingEvent(B_ECO_VV2YGP11_MV, C_ECO_ZHG3BTJ8, "MV");
    /**
     * The run for C_ECO_NZNYJRKW has five MC events after its pair. Its identifiers are plain B_
     * names, even though the C_ identifier carries the ECO_ prefix.
     */
    public static final BuryingEvent C_ECO_NZNYJRKW_PV_EVENT = new BuryingEvent(null, C_ECO_NZNYJRKW, "PV");
    public static final BuryingEvent C_ECO_NZNYJRKW_PD_EVENT = new BuryingEvent(null, C_ECO_NZNYJRKW, "PD");
    public static final BuryingEvent B_FI7WIJ6Q_EVENT = new BuryingEvent(B_FI7WIJ6Q, C_ECO_NZNYJRKW, "MC");
    public static final BuryingEvent B_XNVYHBB9_EVENT = new BuryingEvent(B_XNVYHBB9, C_ECO_NZNYJRKW, "MC");
    public static final BuryingEvent B_AJBT0EXY_EVENT = new BuryingEvent(B_AJBT0EXY, C_ECO_NZNYJRKW, "MC");
    public static final BuryingEvent B_6K2O5J1J_EVENT = new BuryingEvent(B_6K2O5J1J, C_ECO_NZNYJRKW, "MC");
    public static final BuryingEvent B_VG0FFY9M_EVENT = new BuryingEvent(B_VG0FFY9M, C_ECO_NZNYJRKW, "MC");
    /**
     * The run for C_ECO_NST6OPQS has eight MC events after its pair. It is the final run, so the
     * static initializer builds these events last.
     */
    public static final BuryingEvent C_ECO_NST6OPQS_PV_EVENT = new BuryingEvent(null, C_ECO_NST6OPQS, "PV");
    public static final BuryingEvent C_ECO_NST6OPQS_PD_EVENT = new BuryingEvent(null, C_ECO_NST6OPQS, "PD");
    public static final BuryingEvent B_WFS60G58_EVENT = new BuryingEvent(B_WFS60G58, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_8SQ0H5ZX_EVENT = new BuryingEvent(B_8SQ0H5ZX, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_636TV4SM_EVENT = new BuryingEvent(B_636TV4SM, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_STAAUHBH_EVENT = new BuryingEvent(B_STAAUHBH, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_9SDQAVSA_EVENT = new BuryingEvent(B_9SDQAVSA, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_G538DCOS_EVENT = new BuryingEvent(B_G538DCOS, C_ECO_NST6OPQS, "MC");
    public static final BuryingEvent B_PG61JHOU_EVENT = new BuryingEvent(B_PG61JHOU, C_ECO_NST6OPQS, "MC");
    /**
     * This is the last field initialized. Any new run or event written after it is built after all
     * existing ones, since static initializers run in textual order.
     */
    public static final BuryingEvent B_7ABRV4HU_EVENT = new BuryingEvent(B_7ABRV4HU, C_ECO_NST6OPQS, "MC");
}
