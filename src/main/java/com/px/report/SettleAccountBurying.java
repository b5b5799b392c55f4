/*
 * Defines fixed id strings and prebuilt BuryingEvent objects for the report package, held in
 * static final fields that callers read directly; there are no methods and nothing changes once
 * the class is initialized. The first block holds the b_ ids and the c_ ids as String constants.
 * The second block builds BuryingEvent objects grouped by the c_ id passed as their second
 * argument. Every group opens with a PV entry and then a PD entry, both with null as the first
 * argument. The entries that follow pass a b_ id and a tag of MC, MV or ME.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * The class has only static final fields, so it never needs an instance. The String fields are
 * constant variables in the Java sense: the compiler copies their values into every class that
 * uses them, so an edited value reaches those callers only after they are recompiled. The
 * BuryingEvent fields are not constants. The first read of any one of them runs class
 * initialization, which constructs all of the event objects in the order they are written,
 * including groups the caller never touches.
 */
public final class SettleAccountBurying {

    /**
     * The b_ id constants start here, and a field name is its value upper-cased with the same
     * underscores. The event fields further down do not refer to these constants; they repeat the
     * same text as literals. Changing an id therefore means editing both the constant and the
     * literal in its event, or the two will stop matching.
     */
    public final static String B_09D5IWWC = "b_09d5iwwc";
    public final static String B_07B5D1S2 = "b_07b5d1s2";
    public final static String B_0DNCNW3B = "b_0dncnw3b";
    public final static String B_0FBL7IC2 = "b_0fbl7ic2";
    public final static String B_0H5NY6JK = "b_0h5ny6jk";
    public final static String B_0IVOUZCA = "b_0ivouzca";
    public final static String B_0NMWQF21 = "b_0nmwqf21";
    public final static String B_0OTYNLL0 = "b_0otynll0";
    public final static String B_0RYLI5XC = "b_0ryli5xc";
    public final static String B_0V11RB2S = "b_0v11rb2s";
    public final static String B_0VLUZVFZ = "b_0vluzvfz";
    public final static String B_100DVDBK = "b_100dvdbk";
    public final static String B_12AZCIBG = "b_12azcibg";
    public final static String B_164WA06J = "b_164wa06j";
    public final static String B_1D5UY7LR = "b_1d5uy7lr";
    public final static String B_1K6IJYGV = "b_1k6ijygv";
    public final static String B_1Q7KZK9O = "b_1q7kzk9o";
    public final static String B_20OJP9OE = "b_20ojp9oe";
    public final static String B_21OPWCT5 = "b_21opwct5";
    public final static String B_25BJPB8C = "b_25bjpb8c";
    public final static String B_2CB77M3F = "b_2cb77m3f";
    public final static String B_2QPO214F = "b_2qpo214f";
    public final static String B_2Z9HJK72 = "b_2z9hjk72";
    public final static String B_359G0WB2 = "b_359g0wb2";
    public final static String B_3BCDXOKE = "b_3bcdxoke";
    public final static String B_3DTKRXQB = "b_3dtkrxqb";
    public final static String B_45V1YPTN = "b_45v1yptn";
    public final static String B_4DZNUT5Z = "b_4dznut5z";
    public final static String B_4LGNU2F6 = "b_4lgnu2f6";
    public final static String B_4NA81XVH = "b_4na81xvh";
    public final static String B_4OWL5877 = "b_4owl5877";
    public final static String B_4Q44FM1E = "b_4q44fm1e";
    public final static String B_54TNMH3E = "b_54tnmh3e";
    public final static String B_553WRZKY = "b_553wrzky";
    public final static String B_5VLDTNAJ = "b_5vldtnaj";
    public final static String B_636TV4SM = "b_636tv4sm";
    public final static String B_6641ANMX = "b_6641anmx";
    public final static String B_6DQDLRGK = "b_6dqdlrgk";
    public final static String B_6K2O5J1J = "b_6k2o5j1j";
    public final static String B_6NGD6ZUR = "b_6ngd6zur";
    public final static String B_6NRRZP34 = "b_6nrrzp34";
    public final static String B_6TBN3V1C = "b_6tbn3v1c";
    public final static String B_6VS5SWKU = "b_6vs5swku";
    public final static String B_6W5N8VOV = "b_6w5n8vov";
    public final static String B_7ABRV4HU = "b_7abrv4hu";
    public final static String B_7I14V72T = "b_7i14v72t";
    public final static String B_7PJFWQ40 = "b_7pjfwq40";
    public final static String B_82969TTR = "b_82969ttr";
    public final static String B_82OST3LE = "b_82ost3le";
    public final static String B_85H6YZCY = "b_85h6yzcy";
    public final static String B_8E56T0CV = "b_8e56t0cv";
    public final static String B_8EZYB82J = "b_8ezyb82j";
    public final static String B_8SQ0H5ZX = "b_8sq0h5zx";
    public final static String B_8W9PUEMO = "b_8w9puemo";
    public final static String B_8YYPUPJ3 = "b_8yypupj3";
    public final static String B_9EM0NQ6C = "b_9em0nq6c";
    public final static String B_9SDQAVSA = "b_9sdqavsa";
    public final static String B_AJBT0EXY = "b_ajbt0exy";
    public final static String B_ANS7NVSQ = "b_ans7nvsq";
    public final static String B_AX5O7MUX = "b_ax5o7mux";
    public final static String B_BFZ45YPR = "b_bfz45ypr";
    public final static String B_BH7P5KBY = "b_bh7p5kby";
    public final static String B_BHPBSPR9 = "b_bhpbspr9";
    public final static String B_BUT4I31P = "b_but4i31p";
    public final static String B_BVKZT17N = "b_bvkzt17n";
    public final static String B_BYVVEV67 = "b_byvvev67";
    public final static String B_C457CAW2 = "b_c457caw2";
    public final static String B_C63700XK = "b_c63700xk";
    public final static String B_CILFBJSS = "b_cilfbjss";
    public final static String B_CPJSH2NZ = "b_cpjsh2nz";
    public final static String B_CTRVJMVC = "b_ctrvjmvc";
    public final static String B_CZRWYXQJ = "b_czrwyxqj";
    public final static String B_DLD4FUZJ = "b_dld4fuzj";
    public final static String B_DMLNVZ7W = "b_dmlnvz7w";
    public final static String B_DSV57TA3 = "b_dsv57ta3";
    public final static String B_DXBELVS0 = "b_dxbelvs0";
    public final static String B_DYRMO0UT = "b_dyrmo0ut";
    public final static String B_DZ9O60C3 = "b_dz9o60c3";
    public final static String B_E5KQ0KZR = "b_e5kq0kzr";
    /**
     * The b_eco_ ids carry a trailing segment of _mc, _mv or _me. In the events below, that
     * segment, upper-cased, is the tag passed with the id. For example, b_eco_t30dmhg7_mc is built
     * with MC.
     */
    public final static String B_ECO_0EFQYL84_MC = "b_eco_0efqyl84_mc";
    public final static String B_ECO_0LGLGUCT_MC = "b_eco_0lglguct_mc";
    public final static String B_ECO_1CULBY4G_MC = "b_eco_1culby4g_mc";
    public final static String B_ECO_1QDB1119_MC = "b_eco_1qdb1119_mc";
    public final static String B_ECO_1ZSAO5R0_MC = "b_eco_1zsao5r0_mc";
    public final static String B_ECO_25L7P9QD_MC = "b_eco_25l7p9qd_mc";
    public final static String B_ECO_2EN4425N_MC = "b_eco_2en4425n_mc";
    public final static String B_ECO_2LSGBGD0_MC = "b_eco_2lsgbgd0_mc";
    public final static String B_ECO_4F4CWIEH_MC = "b_eco_4f4cwieh_mc";
    public final static String B_ECO_4FBITU3V_MC = "b_eco_4fbitu3v_mc";
    public final static String B_ECO_54WN79HE_MC = "b_eco_54wn79he_mc";
    /**
     * This is the first id ending in _mv. Its event, in the c_eco_nz8pykgl group, is tagged MV to
     * match that ending.
     */
    public final static String B_ECO_5JMT15CQ_MV = "b_eco_5jmt15cq_mv";
    public final static String B_ECO_5QXVCYS9_MC = "b_eco_5qxvcys9_mc";
    public final static String B_ECO_5UGD9T3E_MV = "b_eco_5ugd9t3e_mv";
    public final static String B_ECO_658CBZ9J_MC = "b_eco_658cbz9j_mc";
    public final static String B_ECO_6MPYAT4E_MC = "b_eco_6mpyat4e_mc";
    public final static String B_ECO_78S5EJ36_MC = "b_eco_78s5ej36_mc";
    public final static String B_ECO_8EOSRYXA_MC = "b_eco_8eosryxa_mc";
    public final static String B_ECO_8J63A35E_MC = "b_eco_8j63a35e_mc";
    public final static String B_ECO_9EIFTNHN_MC = "b_eco_9eiftnhn_mc";
    public final static String B_ECO_AJQURJ3M_MC = "b_eco_ajqurj3m_mc";
    public final static String B_ECO_AR99NNUQ_MV = "b_eco_ar99nnuq_mv";
    public final static String B_ECO_AX3KFCWA_MC = "b_eco_ax3kfcwa_mc";
    public final static String B_ECO_AXV2QLK1_MC = "b_eco_axv2qlk1_mc";
    public final static String B_ECO_BW2MFRC3_MC = "b_eco_bw2mfrc3_mc";
    public final static String B_ECO_C3CHKC8U_MC = "b_eco_c3chkc8u_mc";
    public final static String B_ECO_CDR3Y8VM_MC = "b_eco_cdr3y8vm_mc";
    public final static String B_ECO_DJPY207C_MC = "b_eco_djpy207c_mc";
    public final static String B_ECO_DV2QVXK8_MC = "b_eco_dv2qvxk8_mc";
    public final static String B_ECO_ETEKEUAE_MC = "b_eco_etekeuae_mc";
    public final static String B_ECO_FJVAFA8U_MC = "b_eco_fjvafa8u_mc";
    public final static String B_ECO_FVJQPQJN_MC = "b_eco_fvjqpqjn_mc";
    public final static String B_ECO_GDCXG5BC_MC = "b_eco_gdcxg5bc_mc";
    public final static String B_ECO_GQUZ5GEQ_MC = "b_eco_gquz5geq_mc";
    public final static String B_ECO_HHDDDP6W_MC = "b_eco_hhdddp6w_mc";
    public final static String B_ECO_HPDQ1LCK_MC = "b_eco_hpdq1lck_mc";
    public final static String B_ECO_HS01A25L_MC = "b_eco_hs01a25l_mc";
    public final static String B_ECO_I35WRAKP_MC = "b_eco_i35wrakp_mc";
    public final static String B_ECO_IVIXFA3C_MC = "b_eco_ivixfa3c_mc";
    public final static String B_ECO_JO7PGSJ3_MC = "b_eco_jo7pgsj3_mc";
    public final static String B_ECO_K1K6LCH9_MC = "b_eco_k1k6lch9_mc";
    /**
     * This shares its core with B_ECO_K1K6LCH9_MC on the line above and differs only in the
     * ending. Both are distinct ids with their own events in the c_6gzy6r0v group, tagged MV and
     * MC respectively.
     */
    public final static String B_ECO_K1K6LCH9_MV = "b_eco_k1k6lch9_mv";
    public final static String B_ECO_K9MJBGVJ_MV = "b_eco_k9mjbgvj_mv";
    public final static String B_ECO_K9VD93YH_MC = "b_eco_k9vd93yh_mc";
    /**
     * This is the only id ending in _me, and its event in the c_6gzy6r0v group is the only one
     * built with the ME tag.
     */
    public final static String B_ECO_KFVW8PBT_ME = "b_eco_kfvw8pbt_me";
    public final static String B_ECO_KIE8EHGU_MC = "b_eco_kie8ehgu_mc";
    public final static String B_ECO_L1GKMFPP_MC = "b_eco_l1gkmfpp_mc";
    public final static String B_ECO_L2QQ4LC8_MC = "b_eco_l2qq4lc8_mc";
    public final static String B_ECO_L74QE0T4_MC = "b_eco_l74qe0t4_mc";
    public final static String B_ECO_LHK5EVNL_MC = "b_eco_lhk5evnl_mc";
    public final static String B_ECO_MN5V2O8S_MV = "b_eco_mn5v2o8s_mv";
    public final static String B_ECO_NNKZX95U_MC = "b_eco_nnkzx95u_mc";
    public final static String B_ECO_OEH657EE_MC = "b_eco_oeh657ee_mc";
    public final static String B_ECO_P8I6KO3U_MV = "b_eco_p8i6ko3u_mv";
    public final static String B_ECO_PAMZFTZB_MV = "b_eco_pamzftzb_mv";
    public final static String B_ECO_PXCCP5N4_MV = "b_eco_pxccp5n4_mv";
    public final static String B_ECO_PZT8VH3C_MV = "b_eco_pzt8vh3c_mv";
    public final static String B_ECO_QL2EVZHV_MC = "b_eco_ql2evzhv_mc";
    public final static String B_ECO_QL7D2ECS_MC = "b_eco_ql7d2ecs_mc";
    public final static String B_ECO_R7E05A5B_MC = "b_eco_r7e05a5b_mc";
    public final static String B_ECO_RTMR49US_MC = "b_eco_rtmr49us_mc";
    public final static String B_ECO_SV8LH773_MC = "b_eco_sv8lh773_mc";
    public final static String B_ECO_T30DMHG7_MC = "b_eco_t30dmhg7_mc";
    public final static String B_ECO_TD1KRQNJ_MC = "b_eco_td1krqnj_mc";
    public final static String B_ECO_TTNJSKSQ_MC = "b_eco_ttnjsksq_mc";
    public final static String B_ECO_TXDDY2VL_MC = "b_eco_txddy2vl_mc";
    public final static String B_ECO_U8MB9MAZ_MC = "b_eco_u8mb9maz_mc";
    public final static String B_ECO_UBP2MOPP_MC = "b_eco_ubp2mopp_mc";
    public final static String B_ECO_ULUEGMXZ_MV = "b_eco_uluegmxz_mv";
    public final static String B_ECO_URBOIMYV_MV = "b_eco_urboimyv_mv";
    public final static String B_ECO_VU6WF1D8_MC = "b_eco_vu6wf1d8_mc";
    public final static String B_ECO_VWMOHX63_MC = "b_eco_vwmohx63_mc";
    public final static String B_ECO_VZ5B0LQQ_MC = "b_eco_vz5b0lqq_mc";
    public final static String B_ECO_W39MMYPT_MV = "b_eco_w39mmypt_mv";
    public final static String B_ECO_WG8GF9CM_MC = "b_eco_wg8gf9cm_mc";
    public final static String B_ECO_WHO0SLW8_MC = "b_eco_who0slw8_mc";
    public final static String B_ECO_X2207KX8_MC = "b_eco_x2207kx8_mc";
    public final static String B_ECO_XB5BYWTL_MC = "b_eco_xb5bywtl_mc";
    public final static String B_ECO_YBXQKXDA_MC = "b_eco_ybxqkxda_mc";
    public final static String B_ECO_Z6YP3EV9_MC = "b_eco_z6yp3ev9_mc";
    public final static String B_ECO_ZH2GYAJL_MC = "b_eco_zh2gyajl_mc";
    public final static String B_ECO_ZQM4J1ZV_MC = "b_eco_zqm4j1zv_mc";
    /**
     * The plain b_ ids resume here after the b_eco_ block. They have no trailing tag segment, and
     * every event built from one of them below uses the MC tag.
     */
    public final static String B_EJE2SAJ0 = "b_eje2saj0";
    public final static String B_EOPB2MO7 = "b_eopb2mo7";
    public final static String B_ET8A842Q = "b_et8a842q";
    public final static String B_F5HORBO8 = "b_f5horbo8";
    public final static String B_F9V5Y5MF = "b_f9v5y5mf";
    public final static String B_FC5ZDY7W = "b_fc5zdy7w";
    public final static String B_FI7WIJ6Q = "b_fi7wij6q";
    public final static String B_FRDY0IKI = "b_frdy0iki";
    public final static String B_FXC3K8LV = "b_fxc3k8lv";
    public final static String B_G1C60TUC = "b_g1c60tuc";
    public final static String B_G30L9UNX = "b_g30l9unx";
    public final static String B_G538DCOS = "b_g538dcos";
    public final static String B_GBKL52VO = "b_gbkl52vo";
    public final static String B_GCHJS22G = "b_gchjs22g";
    public final static String B_GDS7WAR2 = "b_gds7war2";
    public final static String B_GF0SUM2I = "b_gf0sum2i";
    public final static String B_GM35QTT1 = "b_gm35qtt1";
    public final static String B_GUW9LC7R = "b_guw9lc7r";
    public final static String B_GY05LGJ7 = "b_gy05lgj7";
    public final static String B_GY0E63VD = "b_gy0e63vd";
    public final static String B_HBE2C36U = "b_hbe2c36u";
    public final static String B_HDUQ7YXO = "b_hduq7yxo";
    public final static String B_HSV0ED73 = "b_hsv0ed73";
    public final static String B_HU70ICQG = "b_hu70icqg";
    public final static String B_HY2DXBT8 = "b_hy2dxbt8";
    public final static String B_I9MSHWKF = "b_i9mshwkf";
    public final static String B_IMFR2RBE = "b_imfr2rbe";
    public final static String B_ITA9EKFS = "b_ita9ekfs";
    public final static String B_ITYNXR06 = "b_itynxr06";
    public final static String B_J346P3DU = "b_j346p3du";
    public final static String B_J40YQXWE = "b_j40yqxwe";
    public final static String B_J5S4EUYD = "b_j5s4euyd";
    public final static String B_J6ATWA6O = "b_j6atwa6o";
    public final static String B_JCFYPEFK = "b_jcfypefk";
    public final static String B_JDOA01YZ = "b_jdoa01yz";
    public final static String B_JLE5L2UL = "b_jle5l2ul";
    public final static String B_K8RFSOQV = "b_k8rfsoqv";
    public final static String B_KCEA0WLZ = "b_kcea0wlz";
    public final static String B_KJ2EJA2K = "b_kj2eja2k";
    public final static String B_L6GX6BEO = "b_l6gx6beo";
    public final static String B_L7RWRG0N = "b_l7rwrg0n";
    public final static String B_LFRJMF1E = "b_lfrjmf1e";
    public final static String B_LNGJI86P = "b_lngji86p";
    public final static String B_M7ZH76VX = "b_m7zh76vx";
    public final static String B_MIAJVS5F = "b_miajvs5f";
    public final static String B_MSK5Q45P = "b_msk5q45p";
    public final static String B_N07ZDM6U = "b_n07zdm6u";
    public final static String B_N68QKVGQ = "b_n68qkvgq";
    public final static String B_N9SHSE88 = "b_n9shse88";
    public final static String B_NIM7ZT4D = "b_nim7zt4d";
    public final static String B_NMEKMJOR = "b_nmekmjor";
    public final static String B_NZTG006R = "b_nztg006r";
    public final static String B_O8X1B5LB = "b_o8x1b5lb";
    public final static String B_OET03HBO = "b_oet03hbo";
    public final static String B_OI8R5T8A = "b_oi8r5t8a";
    public final static String B_PG61JHOU = "b_pg61jhou";
    public final static String B_PGUOSQZR = "b_pguosqzr";
    public final static String B_PI7JP8LA = "b_pi7jp8la";
    public final static String B_PIKOF2JE = "b_pikof2je";
    public final static String B_PUDXQJP5 = "b_pudxqjp5";
    public final static String B_PVU0JMKE = "b_pvu0jmke";
    public final static String B_PZ0HPOX7 = "b_pz0hpox7";
    public final static String B_Q4F4802T = "b_q4f4802t";
    public final static String B_QXSP9QMK = "b_qxsp9qmk";
    public final static String B_R1CSLPR9 = "b_r1cslpr9";
    public final static String B_R4FFNFQH = "b_r4ffnfqh";
    public final static String B_R4XU490R = "b_r4xu490r";
    public final static String B_RKNKX517 = "b_rknkx517";
    public final static String B_RUGNEHLO = "b_rugnehlo";
    public final static String B_S31CNE20 = "b_s31cne20";
    public final static String B_S3S2FEDL = "b_s3s2fedl";
    public final static String B_S9LOR1CZ = "b_s9lor1cz";
    public final static String B_STAAUHBH = "b_staauhbh";
    public final static String B_T1G7IE5V = "b_t1g7ie5v";
    public final static String B_TFR2IGXK = "b_tfr2igxk";
    public final static String B_THHS9DK6 = "b_thhs9dk6";
    public final static String B_TNXYHDEH = "b_tnxyhdeh";
    public final static String B_TOP161DG = "b_top161dg";
    public final static String B_TRDHRQXF = "b_trdhrqxf";
    public final static String B_TV2NTU90 = "b_tv2ntu90";
    public final static String B_TWTM6Z20 = "b_twtm6z20";
    public final static String B_TY9HKK95 = "b_ty9hkk95";
    public final static String B_U0Q2S89F = "b_u0q2s89f";
    public final static String B_U55UC6K3 = "b_u55uc6k3";
    public final static String B_U9R2ECIM = "b_u9r2ecim";
    public final static String B_UOAEHX7O = "b_uoaehx7o";
    public final static String B_VAGX6NL4 = "b_vagx6nl4";
    public final static String B_VG0FFY9M = "b_vg0ffy9m";
    public final static String B_VHCROR78 = "b_vhcror78";
    public final static String B_VSNJSKPP = "b_vsnjskpp";
    public final static String B_VUOVCZPB = "b_vuovczpb";
    public final static String B_W37AMBLI = "b_w37ambli";
    public final static String B_W8WTS4QS = "b_w8wts4qs";
    public final static String B_WF36Y2M7 = "b_wf36y2m7";
    public final static String B_WFS60G58 = "b_wfs60g58";
    public final static String B_WHS4Z3HL = "b_whs4z3hl";
    public final static String B_WRUQ44RV = "b_wruq44rv";
    public final static String B_WT4L2CL0 = "b_wt4l2cl0";
    public final static String B_WTGXACUK = "b_wtgxacuk";
    public final static String B_X37WCJZS = "b_x37wcjzs";
    public final static String B_XNVYHBB9 = "b_xnvyhbb9";
    public final static String B_XTVD0TE2 = "b_xtvd0te2";
    public final static String B_Y0SR8H66 = "b_y0sr8h66";
    public final static String B_Y2WFAGHD = "b_y2wfaghd";
    public final static String B_YCY9S657 = "b_ycy9s657";
    public final static String B_YEJLMWQ2 = "b_yejlmwq2";
    public final static String B_YFWPKRE5 = "b_yfwpkre5";
    public final static String B_YVD7951B = "b_yvd7951b";
    public final static String B_YWYYJFF2 = "b_ywyyjff2";
    public final static String B_Z0G9F58S = "b_z0g9f58s";
    public final static String B_ZEGO501J = "b_zego501j";
    public final static String B_ZN41NI0M = "b_zn41ni0m";
    public final static String B_ZO8MN8KR = "b_zo8mn8kr";
    public final static String B_ZTCRZEDO = "b_ztcrzedo";
    public final static String B_ZYXC7NBQ = "b_zyxc7nbq";
    /**
     * The c_ ids follow. C_6GZY6R0V and C_E75TFHQC are the only two without the eco segment. They
     * key the two largest event groups below, with 98 and 57 b_ entries against at most twelve in
     * any other group.
     */
    public final static String C_6GZY6R0V = "c_6gzy6r0v";
    public final static String C_E75TFHQC = "c_e75tfhqc";
    /**
     * The remaining c_ ids all have the c_eco_ prefix. Each is the second argument of exactly one
     * PV event and one PD event below, plus at least one event that also passes a b_ id.
     */
    public final static String C_ECO_0HPCZ2FY = "c_eco_0hpcz2fy";
    public final static String C_ECO_0LFCOADM = "c_eco_0lfcoadm";
    public final static String C_ECO_0Q0YI0SC = "c_eco_0q0yi0sc";
    public final static String C_ECO_4UTMKLFV = "c_eco_4utmklfv";
    public final static String C_ECO_4Z165YE0 = "c_eco_4z165ye0";
    public final static String C_ECO_5PLR58A0 = "c_eco_5plr58a0";
    public final static String C_ECO_6T239RP1 = "c_eco_6t239rp1";
    public final static String C_ECO_8DQCPX3A = "c_eco_8dqcpx3a";
    public final static String C_ECO_8FCWF7N4 = "c_eco_8fcwf7n4";
    public final static String C_ECO_8JGBR1OB = "c_eco_8jgbr1ob";
    public final static String C_ECO_ABF0T747 = "c_eco_abf0t747";
    public final static String C_ECO_AI8EQ9KQ = "c_eco_ai8eq9kq";
    public final static String C_ECO_AW8W4CI8 = "c_eco_aw8w4ci8";
    public final static String C_ECO_D6PSZUP9 = "c_eco_d6pszup9";
    public final static String C_ECO_GJHU36FI = "c_eco_gjhu36fi";
    public final static String C_ECO_GX6M359Z = "c_eco_gx6m359z";
    public final static String C_ECO_H6C2Y3B6 = "c_eco_h6c2y3b6";
    public final static String C_ECO_I0E95388 = "c_eco_i0e95388";
    public final static String C_ECO_IIOY9GB0 = "c_eco_iioy9gb0";
    public final static String C_ECO_IPOMC3TZ = "c_eco_ipomc3tz";
    public final static String C_ECO_IREKKB29 = "c_eco_irekkb29";
    public final static String C_ECO_KPOO2E9T = "c_eco_kpoo2e9t";
    public final static String C_ECO_N7RI5IR5 = "c_eco_n7ri5ir5";
    public final static String C_ECO_NST6OPQS = "c_eco_nst6opqs";
    public final static String C_ECO_NZ8PYKGL = "c_eco_nz8pykgl";
    public final static String C_ECO_NZNYJRKW = "c_eco_nznyjrkw";
    public final static String C_ECO_PGRZPO89 = "c_eco_pgrzpo89";
    public final static String C_ECO_R633QQ90 = "c_eco_r633qq90";
    public final static String C_ECO_VAYMQOTR = "c_eco_vaymqotr";
    public final static String C_ECO_X1FHHAN1 = "c_eco_x1fhhan1";
    public final static String C_ECO_ZJ1E5URS = "c_eco_zj1e5urs";
    public final static String C_ECO_Z7Y2ZF0V = "c_eco_z7y2zf0v";


    /**
     * The event objects start here. Each is built from three arguments: a b_ id or null, the c_ id
     * of its group, and a tag. Within a group, the entries naming a b_ id follow the PV and PD
     * pair. This first group, for c_6gzy6r0v, has 98 such entries. An event field name is the
     * upper-cased id followed by _EVENT, with _PV or _PD inserted for the two null entries.
     */
    public final static BuryingEvent C_6GZY6R0V_PV_EVENT = new BuryingEvent(null, "c_6gzy6r0v", "PV");
    /**
     * This is the PD partner of the line above. The two constructor calls differ only in the third
     * argument, so code looking for either one must match on the tag as well as the c_ id.
     */
    public final static BuryingEvent C_6GZY6R0V_PD_EVENT = new BuryingEvent(null, "c_6gzy6r0v", "PD");
    /**
     * The ten b_eco_ entries of this group come before its plain b_ entries. Eight are tagged MC,
     * one MV and one ME, each tag matching the id's ending.
     */
    public final static BuryingEvent B_ECO_T30DMHG7_MC_EVENT = new BuryingEvent("b_eco_t30dmhg7_mc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ECO_4F4CWIEH_MC_EVENT = new BuryingEvent("b_eco_4f4cwieh_mc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ECO_IVIXFA3C_MC_EVENT = new BuryingEvent("b_eco_ivixfa3c_mc", "c_6gzy6r0v", "MC");
    /**
     * This line and the next use the same core id in its _mv and _mc forms with the matching tags.
     * They are two separate events in one group, so merging them into one would drop one of the
     * two tags.
     */
    public final static BuryingEvent B_ECO_K1K6LCH9_MV_EVENT = new BuryingEvent("b_eco_k1k6lch9_mv", "c_6gzy6r0v", "MV");
    public final static BuryingEvent B_ECO_K1K6LCH9_MC_EVENT = new BuryingEvent("b_eco_k1k6lch9_mc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ECO_BW2MFRC3_MC_EVENT = new BuryingEvent("b_eco_bw2mfrc3_mc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ECO_YBXQKXDA_MC_EVENT = new BuryingEvent("b_eco_ybxqkxda_mc", "c_6gzy6r0v", "MC");
    /**
     * This is the only event in the class with the ME tag, and its id ends in _me to match.
     */
    public final static BuryingEvent B_ECO_KFVW8PBT_ME_EVENT = new BuryingEvent("b_eco_kfvw8pbt_me", "c_6gzy6r0v", "ME");
    public final static BuryingEvent B_ECO_QL2EVZHV_MC_EVENT = new BuryingEvent("b_eco_ql2evzhv_mc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ECO_C3CHKC8U_MC_EVENT = new BuryingEvent("b_eco_c3chkc8u_mc", "c_6gzy6r0v", "MC");
    /**
     * From here to the end of the c_6gzy6r0v group come 88 plain b_ entries, all tagged MC. Their
     * order follows no sort by id.
     */
    public final static BuryingEvent B_S3S2FEDL_EVENT = new BuryingEvent("b_s3s2fedl", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_TRDHRQXF_EVENT = new BuryingEvent("b_trdhrqxf", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_DZ9O60C3_EVENT = new BuryingEvent("b_dz9o60c3", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_QXSP9QMK_EVENT = new BuryingEvent("b_qxsp9qmk", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_M7ZH76VX_EVENT = new BuryingEvent("b_m7zh76vx", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_WT4L2CL0_EVENT = new BuryingEvent("b_wt4l2cl0", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_CPJSH2NZ_EVENT = new BuryingEvent("b_cpjsh2nz", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_Y0SR8H66_EVENT = new BuryingEvent("b_y0sr8h66", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_JLE5L2UL_EVENT = new BuryingEvent("b_jle5l2ul", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_4NA81XVH_EVENT = new BuryingEvent("b_4na81xvh", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_6VS5SWKU_EVENT = new BuryingEvent("b_6vs5swku", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_KJ2EJA2K_EVENT = new BuryingEvent("b_kj2eja2k", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_6NGD6ZUR_EVENT = new BuryingEvent("b_6ngd6zur", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_RKNKX517_EVENT = new BuryingEvent("b_rknkx517", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_85H6YZCY_EVENT = new BuryingEvent("b_85h6yzcy", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_E5KQ0KZR_EVENT = new BuryingEvent("b_e5kq0kzr", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_S31CNE20_EVENT = new BuryingEvent("b_s31cne20", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_07B5D1S2_EVENT = new BuryingEvent("b_07b5d1s2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_1Q7KZK9O_EVENT = new BuryingEvent("b_1q7kzk9o", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_82OST3LE_EVENT = new BuryingEvent("b_82ost3le", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_0RYLI5XC_EVENT = new BuryingEvent("b_0ryli5xc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_LNGJI86P_EVENT = new BuryingEvent("b_lngji86p", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_DLD4FUZJ_EVENT = new BuryingEvent("b_dld4fuzj", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ZO8MN8KR_EVENT = new BuryingEvent("b_zo8mn8kr", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_VAGX6NL4_EVENT = new BuryingEvent("b_vagx6nl4", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_THHS9DK6_EVENT = new BuryingEvent("b_thhs9dk6", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_FRDY0IKI_EVENT = new BuryingEvent("b_frdy0iki", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_359G0WB2_EVENT = new BuryingEvent("b_359g0wb2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_12AZCIBG_EVENT = new BuryingEvent("b_12azcibg", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_U55UC6K3_EVENT = new BuryingEvent("b_u55uc6k3", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ZN41NI0M_EVENT = new BuryingEvent("b_zn41ni0m", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_4Q44FM1E_EVENT = new BuryingEvent("b_4q44fm1e", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_54TNMH3E_EVENT = new BuryingEvent("b_54tnmh3e", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_K8RFSOQV_EVENT = new BuryingEvent("b_k8rfsoqv", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_TFR2IGXK_EVENT = new BuryingEvent("b_tfr2igxk", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_F5HORBO8_EVENT = new BuryingEvent("b_f5horbo8", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_G30L9UNX_EVENT = new BuryingEvent("b_g30l9unx", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_GBKL52VO_EVENT = new BuryingEvent("b_gbkl52vo", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_9EM0NQ6C_EVENT = new BuryingEvent("b_9em0nq6c", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_OI8R5T8A_EVENT = new BuryingEvent("b_oi8r5t8a", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_7PJFWQ40_EVENT = new BuryingEvent("b_7pjfwq40", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_G1C60TUC_EVENT = new BuryingEvent("b_g1c60tuc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_IMFR2RBE_EVENT = new BuryingEvent("b_imfr2rbe", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_W8WTS4QS_EVENT = new BuryingEvent("b_w8wts4qs", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_AX5O7MUX_EVENT = new BuryingEvent("b_ax5o7mux", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ZEGO501J_EVENT = new BuryingEvent("b_zego501j", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_EJE2SAJ0_EVENT = new BuryingEvent("b_eje2saj0", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_GM35QTT1_EVENT = new BuryingEvent("b_gm35qtt1", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_3BCDXOKE_EVENT = new BuryingEvent("b_3bcdxoke", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_N68QKVGQ_EVENT = new BuryingEvent("b_n68qkvgq", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_YCY9S657_EVENT = new BuryingEvent("b_ycy9s657", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_100DVDBK_EVENT = new BuryingEvent("b_100dvdbk", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_NIM7ZT4D_EVENT = new BuryingEvent("b_nim7zt4d", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_TY9HKK95_EVENT = new BuryingEvent("b_ty9hkk95", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_2QPO214F_EVENT = new BuryingEvent("b_2qpo214f", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_BH7P5KBY_EVENT = new BuryingEvent("b_bh7p5kby", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_1K6IJYGV_EVENT = new BuryingEvent("b_1k6ijygv", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_R4FFNFQH_EVENT = new BuryingEvent("b_r4ffnfqh", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_4OWL5877_EVENT = new BuryingEvent("b_4owl5877", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_YFWPKRE5_EVENT = new BuryingEvent("b_yfwpkre5", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_WHS4Z3HL_EVENT = new BuryingEvent("b_whs4z3hl", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_2CB77M3F_EVENT = new BuryingEvent("b_2cb77m3f", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_YEJLMWQ2_EVENT = new BuryingEvent("b_yejlmwq2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_L6GX6BEO_EVENT = new BuryingEvent("b_l6gx6beo", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_VHCROR78_EVENT = new BuryingEvent("b_vhcror78", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_WRUQ44RV_EVENT = new BuryingEvent("b_wruq44rv", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_C457CAW2_EVENT = new BuryingEvent("b_c457caw2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_NMEKMJOR_EVENT = new BuryingEvent("b_nmekmjor", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_8EZYB82J_EVENT = new BuryingEvent("b_8ezyb82j", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_JDOA01YZ_EVENT = new BuryingEvent("b_jdoa01yz", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_0FBL7IC2_EVENT = new BuryingEvent("b_0fbl7ic2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_GDS7WAR2_EVENT = new BuryingEvent("b_gds7war2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_WF36Y2M7_EVENT = new BuryingEvent("b_wf36y2m7", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_8E56T0CV_EVENT = new BuryingEvent("b_8e56t0cv", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_FC5ZDY7W_EVENT = new BuryingEvent("b_fc5zdy7w", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_L7RWRG0N_EVENT = new BuryingEvent("b_l7rwrg0n", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_XTVD0TE2_EVENT = new BuryingEvent("b_xtvd0te2", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_CZRWYXQJ_EVENT = new BuryingEvent("b_czrwyxqj", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_6NRRZP34_EVENT = new BuryingEvent("b_6nrrzp34", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_J5S4EUYD_EVENT = new BuryingEvent("b_j5s4euyd", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_MSK5Q45P_EVENT = new BuryingEvent("b_msk5q45p", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_GY0E63VD_EVENT = new BuryingEvent("b_gy0e63vd", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_4LGNU2F6_EVENT = new BuryingEvent("b_4lgnu2f6", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_09D5IWWC_EVENT = new BuryingEvent("b_09d5iwwc", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_TV2NTU90_EVENT = new BuryingEvent("b_tv2ntu90", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_W37AMBLI_EVENT = new BuryingEvent("b_w37ambli", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_S9LOR1CZ_EVENT = new BuryingEvent("b_s9lor1cz", "c_6gzy6r0v", "MC");
    public final static BuryingEvent B_ZYXC7NBQ_EVENT = new BuryingEvent("b_zyxc7nbq", "c_6gzy6r0v", "MC");
    /**
     * The second group is keyed by c_e75tfhqc, the other c_ id without the eco segment. Its PV and
     * PD pair is followed by 57 entries, all tagged MC.
     */
    public final static BuryingEvent C_E75TFHQC_PV_EVENT = new BuryingEvent(null, "c_e75tfhqc", "PV");
    public final static BuryingEvent C_E75TFHQC_PD_EVENT = new BuryingEvent(null, "c_e75tfhqc", "PD");
    public final static BuryingEvent B_GY05LGJ7_EVENT = new BuryingEvent("b_gy05lgj7", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_R1CSLPR9_EVENT = new BuryingEvent("b_r1cslpr9", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_Q4F4802T_EVENT = new BuryingEvent("b_q4f4802t", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_PIKOF2JE_EVENT = new BuryingEvent("b_pikof2je", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_U9R2ECIM_EVENT = new BuryingEvent("b_u9r2ecim", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_UOAEHX7O_EVENT = new BuryingEvent("b_uoaehx7o", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_DXBELVS0_EVENT = new BuryingEvent("b_dxbelvs0", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_GUW9LC7R_EVENT = new BuryingEvent("b_guw9lc7r", "c_e75tfhqc", "MC");
    /**
     * This is the one b_eco_ id in the c_e75tfhqc group, and it sits among plain b_ ids. Its _mc
     * ending matches its MC tag like the entries around it.
     */
    public final static BuryingEvent B_ECO_Z6YP3EV9_MC_EVENT = new BuryingEvent("b_eco_z6yp3ev9_mc", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_PUDXQJP5_EVENT = new BuryingEvent("b_pudxqjp5", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_4DZNUT5Z_EVENT = new BuryingEvent("b_4dznut5z", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_DMLNVZ7W_EVENT = new BuryingEvent("b_dmlnvz7w", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_ET8A842Q_EVENT = new BuryingEvent("b_et8a842q", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_JCFYPEFK_EVENT = new BuryingEvent("b_jcfypefk", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_0IVOUZCA_EVENT = new BuryingEvent("b_0ivouzca", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_KCEA0WLZ_EVENT = new BuryingEvent("b_kcea0wlz", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_LFRJMF1E_EVENT = new BuryingEvent("b_lfrjmf1e", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_CTRVJMVC_EVENT = new BuryingEvent("b_ctrvjmvc", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_BVKZT17N_EVENT = new BuryingEvent("b_bvkzt17n", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_OET03HBO_EVENT = new BuryingEvent("b_oet03hbo", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_J40YQXWE_EVENT = new BuryingEvent("b_j40yqxwe", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_CILFBJSS_EVENT = new BuryingEvent("b_cilfbjss", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_6641ANMX_EVENT = new BuryingEvent("b_6641anmx", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_2Z9HJK72_EVENT = new BuryingEvent("b_2z9hjk72", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_X37WCJZS_EVENT = new BuryingEvent("b_x37wcjzs", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_T1G7IE5V_EVENT = new BuryingEvent("b_t1g7ie5v", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_BHPBSPR9_EVENT = new BuryingEvent("b_bhpbspr9", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_PGUOSQZR_EVENT = new BuryingEvent("b_pguosqzr", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_HSV0ED73_EVENT = new BuryingEvent("b_hsv0ed73", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_21OPWCT5_EVENT = new BuryingEvent("b_21opwct5", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_TNXYHDEH_EVENT = new BuryingEvent("b_tnxyhdeh", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_Z0G9F58S_EVENT = new BuryingEvent("b_z0g9f58s", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_0DNCNW3B_EVENT = new BuryingEvent("b_0dncnw3b", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_Y2WFAGHD_EVENT = new BuryingEvent("b_y2wfaghd", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_TWTM6Z20_EVENT = new BuryingEvent("b_twtm6z20", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_82969TTR_EVENT = new BuryingEvent("b_82969ttr", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_U0Q2S89F_EVENT = new BuryingEvent("b_u0q2s89f", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_NZTG006R_EVENT = new BuryingEvent("b_nztg006r", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_45V1YPTN_EVENT = new BuryingEvent("b_45v1yptn", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_MIAJVS5F_EVENT = new BuryingEvent("b_miajvs5f", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_J346P3DU_EVENT = new BuryingEvent("b_j346p3du", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_WTGXACUK_EVENT = new BuryingEvent("b_wtgxacuk", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_C63700XK_EVENT = new BuryingEvent("b_c63700xk", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_7I14V72T_EVENT = new BuryingEvent("b_7i14v72t", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_6TBN3V1C_EVENT = new BuryingEvent("b_6tbn3v1c", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_F9V5Y5MF_EVENT = new BuryingEvent("b_f9v5y5mf", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_YWYYJFF2_EVENT = new BuryingEvent("b_ywyyjff2", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_GF0SUM2I_EVENT = new BuryingEvent("b_gf0sum2i", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_J6ATWA6O_EVENT = new BuryingEvent("b_j6atwa6o", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_BYVVEV67_EVENT = new BuryingEvent("b_byvvev67", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_HDUQ7YXO_EVENT = new BuryingEvent("b_hduq7yxo", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_ZTCRZEDO_EVENT = new BuryingEvent("b_ztcrzedo", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_DSV57TA3_EVENT = new BuryingEvent("b_dsv57ta3", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_553WRZKY_EVENT = new BuryingEvent("b_553wrzky", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_6W5N8VOV_EVENT = new BuryingEvent("b_6w5n8vov", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_8W9PUEMO_EVENT = new BuryingEvent("b_8w9puemo", "c_e75tfhqc", "MC");
    public final static BuryingEvent B_8YYPUPJ3_EVENT = new BuryingEvent("b_8yypupj3", "c_e75tfhqc", "MC");
    /**
     * The c_eco_h6c2y3b6 group has seven entries after PV and PD. All are b_eco_ ids ending in _mc
     * and all are tagged MC.
     */
    public final static BuryingEvent C_ECO_H6C2Y3B6_PV_EVENT = new BuryingEvent(null, "c_eco_h6c2y3b6", "PV");
    public final static BuryingEvent C_ECO_H6C2Y3B6_PD_EVENT = new BuryingEvent(null, "c_eco_h6c2y3b6", "PD");
    public final static BuryingEvent B_ECO_HHDDDP6W_MC_EVENT = new BuryingEvent("b_eco_hhdddp6w_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_AXV2QLK1_MC_EVENT = new BuryingEvent("b_eco_axv2qlk1_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_2LSGBGD0_MC_EVENT = new BuryingEvent("b_eco_2lsgbgd0_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_6MPYAT4E_MC_EVENT = new BuryingEvent("b_eco_6mpyat4e_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_AJQURJ3M_MC_EVENT = new BuryingEvent("b_eco_ajqurj3m_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_RTMR49US_MC_EVENT = new BuryingEvent("b_eco_rtmr49us_mc", "c_eco_h6c2y3b6", "MC");
    public final static BuryingEvent B_ECO_SV8LH773_MC_EVENT = new BuryingEvent("b_eco_sv8lh773_mc", "c_eco_h6c2y3b6", "MC");
    /**
     * The c_eco_i0e95388 group has five entries after its PV and PD pair, all b_eco_ ids with the
     * MC tag.
     */
    public final static BuryingEvent C_ECO_I0E95388_PV_EVENT = new BuryingEvent(null, "c_eco_i0e95388", "PV");
    public final static BuryingEvent C_ECO_I0E95388_PD_EVENT = new BuryingEvent(null, "c_eco_i0e95388", "PD");
    public final static BuryingEvent B_ECO_XB5BYWTL_MC_EVENT = new BuryingEvent("b_eco_xb5bywtl_mc", "c_eco_i0e95388", "MC");
    public final static BuryingEvent B_ECO_L2QQ4LC8_MC_EVENT = new BuryingEvent("b_eco_l2qq4lc8_mc", "c_eco_i0e95388", "MC");
    public final static BuryingEvent B_ECO_VWMOHX63_MC_EVENT = new BuryingEvent("b_eco_vwmohx63_mc", "c_eco_i0e95388", "MC");
    public final static BuryingEvent B_ECO_ZQM4J1ZV_MC_EVENT = new BuryingEvent("b_eco_zqm4j1zv_mc", "c_eco_i0e95388", "MC");
    public final static BuryingEvent B_ECO_U8MB9MAZ_MC_EVENT = new BuryingEvent("b_eco_u8mb9maz_mc", "c_eco_i0e95388", "MC");
    /**
     * The c_eco_8fcwf7n4 group has the same shape as the one above: five b_eco_ ids ending in _mc,
     * each built with MC.
     */
    public final static BuryingEvent C_ECO_8FCWF7N4_PV_EVENT = new BuryingEvent(null, "c_eco_8fcwf7n4", "PV");
    public final static BuryingEvent C_ECO_8FCWF7N4_PD_EVENT = new BuryingEvent(null, "c_eco_8fcwf7n4", "PD");
    public final static BuryingEvent B_ECO_JO7PGSJ3_MC_EVENT = new BuryingEvent("b_eco_jo7pgsj3_mc", "c_eco_8fcwf7n4", "MC");
    public final static BuryingEvent B_ECO_8EOSRYXA_MC_EVENT = new BuryingEvent("b_eco_8eosryxa_mc", "c_eco_8fcwf7n4", "MC");
    public final static BuryingEvent B_ECO_L74QE0T4_MC_EVENT = new BuryingEvent("b_eco_l74qe0t4_mc", "c_eco_8fcwf7n4", "MC");
    public final static BuryingEvent B_ECO_L1GKMFPP_MC_EVENT = new BuryingEvent("b_eco_l1gkmfpp_mc", "c_eco_8fcwf7n4", "MC");
    public final static BuryingEvent B_ECO_658CBZ9J_MC_EVENT = new BuryingEvent("b_eco_658cbz9j_mc", "c_eco_8fcwf7n4", "MC");
    /**
     * The c_eco_8jgbr1ob group has seven plain b_ entries, all MC. It shows that a c_eco_ group
     * can hold b_ ids without the eco segment, so the b_ prefix does not follow the c_ prefix.
     */
    public final static BuryingEvent C_ECO_8JGBR1OB_PV_EVENT = new BuryingEvent(null, "c_eco_8jgbr1ob", "PV");
    public final static BuryingEvent C_ECO_8JGBR1OB_PD_EVENT = new BuryingEvent(null, "c_eco_8jgbr1ob", "PD");
    public final static BuryingEvent B_RUGNEHLO_EVENT = new BuryingEvent("b_rugnehlo", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_0V11RB2S_EVENT = new BuryingEvent("b_0v11rb2s", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_DYRMO0UT_EVENT = new BuryingEvent("b_dyrmo0ut", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_BFZ45YPR_EVENT = new BuryingEvent("b_bfz45ypr", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_0H5NY6JK_EVENT = new BuryingEvent("b_0h5ny6jk", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_N07ZDM6U_EVENT = new BuryingEvent("b_n07zdm6u", "c_eco_8jgbr1ob", "MC");
    public final static BuryingEvent B_ITYNXR06_EVENT = new BuryingEvent("b_itynxr06", "c_eco_8jgbr1ob", "MC");
    /**
     * The c_eco_ai8eq9kq group has two entries after PV and PD, both plain b_ ids tagged MC.
     */
    public final static BuryingEvent C_ECO_AI8EQ9KQ_PV_EVENT = new BuryingEvent(null, "c_eco_ai8eq9kq", "PV");
    public final static BuryingEvent C_ECO_AI8EQ9KQ_PD_EVENT = new BuryingEvent(null, "c_eco_ai8eq9kq", "PD");
    public final static BuryingEvent B_HU70ICQG_EVENT = new BuryingEvent("b_hu70icqg", "c_eco_ai8eq9kq", "MC");
    public final static BuryingEvent B_HY2DXBT8_EVENT = new BuryingEvent("b_hy2dxbt8", "c_eco_ai8eq9kq", "MC");
    /**
     * The c_eco_6t239rp1 group has six entries. Two b_eco_ ids ending in _mv come first with the
     * MV tag, then four plain b_ ids with MC.
     */
    public final static BuryingEvent C_ECO_6T239RP1_PV_EVENT = new BuryingEvent(null, "c_eco_6t239rp1", "PV");
    public final static BuryingEvent C_ECO_6T239RP1_PD_EVENT = new BuryingEvent(null, "c_eco_6t239rp1", "PD");
    public final static BuryingEvent B_ECO_W39MMYPT_MV_EVENT = new BuryingEvent("b_eco_w39mmypt_mv", "c_eco_6t239rp1", "MV");
    public final static BuryingEvent B_ECO_PAMZFTZB_MV_EVENT = new BuryingEvent("b_eco_pamzftzb_mv", "c_eco_6t239rp1", "MV");
    public final static BuryingEvent B_164WA06J_EVENT = new BuryingEvent("b_164wa06j", "c_eco_6t239rp1", "MC");
    public final static BuryingEvent B_BUT4I31P_EVENT = new BuryingEvent("b_but4i31p", "c_eco_6t239rp1", "MC");
    public final static BuryingEvent B_0VLUZVFZ_EVENT = new BuryingEvent("b_0vluzvfz", "c_eco_6t239rp1", "MC");
    public final static BuryingEvent B_25BJPB8C_EVENT = new BuryingEvent("b_25bjpb8c", "c_eco_6t239rp1", "MC");
    /**
     * The c_eco_4utmklfv group has a single b_ entry, a b_eco_ id tagged MV, and no MC entry at
     * all.
     */
    public final static BuryingEvent C_ECO_4UTMKLFV_PV_EVENT = new BuryingEvent(null, "c_eco_4utmklfv", "PV");
    public final static BuryingEvent C_ECO_4UTMKLFV_PD_EVENT = new BuryingEvent(null, "c_eco_4utmklfv", "PD");
    public final static BuryingEvent B_ECO_AR99NNUQ_MV_EVENT = new BuryingEvent("b_eco_ar99nnuq_mv", "c_eco_4utmklfv", "MV");
    /**
     * The c_eco_gx6m359z group also has a single entry after PV and PD: one b_eco_ id with the MV
     * tag.
     */
    public final static BuryingEvent C_ECO_GX6M359Z_PV_EVENT = new BuryingEvent(null, "c_eco_gx6m359z", "PV");
    public final static BuryingEvent C_ECO_GX6M359Z_PD_EVENT = new BuryingEvent(null, "c_eco_gx6m359z", "PD");
    public final static BuryingEvent B_ECO_PXCCP5N4_MV_EVENT = new BuryingEvent("b_eco_pxccp5n4_mv", "c_eco_gx6m359z", "MV");
    /**
     * The c_eco_nznyjrkw group has five entries, all plain b_ ids tagged MC.
     */
    public final static BuryingEvent C_ECO_NZNYJRKW_PV_EVENT = new BuryingEvent(null, "c_eco_nznyjrkw", "PV");
    public final static BuryingEvent C_ECO_NZNYJRKW_PD_EVENT = new BuryingEvent(null, "c_eco_nznyjrkw", "PD");
    public final static BuryingEvent B_FI7WIJ6Q_EVENT = new BuryingEvent("b_fi7wij6q", "c_eco_nznyjrkw", "MC");
    public final static BuryingEvent B_XNVYHBB9_EVENT = new BuryingEvent("b_xnvyhbb9", "c_eco_nznyjrkw", "MC");
    public final static BuryingEvent B_AJBT0EXY_EVENT = new BuryingEvent("b_ajbt0exy", "c_eco_nznyjrkw", "MC");
    public final static BuryingEvent B_6K2O5J1J_EVENT = new BuryingEvent("b_6k2o5j1j", "c_eco_nznyjrkw", "MC");
    public final static BuryingEvent B_VG0FFY9M_EVENT = new BuryingEvent("b_vg0ffy9m", "c_eco_nznyjrkw", "MC");
    /**
     * The c_eco_nst6opqs group has eight plain b_ entries, all MC, which makes it the largest
     * c_eco_ group built only from ids without the eco segment.
     */
    public final static BuryingEvent C_ECO_NST6OPQS_PV_EVENT = new BuryingEvent(null, "c_eco_nst6opqs", "PV");
    public final static BuryingEvent C_ECO_NST6OPQS_PD_EVENT = new BuryingEvent(null, "c_eco_nst6opqs", "PD");
    public final static BuryingEvent B_WFS60G58_EVENT = new BuryingEvent("b_wfs60g58", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_8SQ0H5ZX_EVENT = new BuryingEvent("b_8sq0h5zx", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_636TV4SM_EVENT = new BuryingEvent("b_636tv4sm", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_STAAUHBH_EVENT = new BuryingEvent("b_staauhbh", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_9SDQAVSA_EVENT = new BuryingEvent("b_9sdqavsa", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_G538DCOS_EVENT = new BuryingEvent("b_g538dcos", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_PG61JHOU_EVENT = new BuryingEvent("b_pg61jhou", "c_eco_nst6opqs", "MC");
    public final static BuryingEvent B_7ABRV4HU_EVENT = new BuryingEvent("b_7abrv4hu", "c_eco_nst6opqs", "MC");
    /**
     * The c_eco_aw8w4ci8 group is another group with only one entry beyond PV and PD, tagged MV.
     */
    public final static BuryingEvent C_ECO_AW8W4CI8_PV_EVENT = new BuryingEvent(null, "c_eco_aw8w4ci8", "PV");
    public final static BuryingEvent C_ECO_AW8W4CI8_PD_EVENT = new BuryingEvent(null, "c_eco_aw8w4ci8", "PD");
    public final static BuryingEvent B_ECO_ULUEGMXZ_MV_EVENT = new BuryingEvent("b_eco_uluegmxz_mv", "c_eco_aw8w4ci8", "MV");
    /**
     * The c_eco_ipomc3tz group has five entries, all plain b_ ids with the MC tag.
     */
    public final static BuryingEvent C_ECO_IPOMC3TZ_PV_EVENT = new BuryingEvent(null, "c_eco_ipomc3tz", "PV");
    public final static BuryingEvent C_ECO_IPOMC3TZ_PD_EVENT = new BuryingEvent(null, "c_eco_ipomc3tz", "PD");
    public final static BuryingEvent B_VUOVCZPB_EVENT = new BuryingEvent("b_vuovczpb", "c_eco_ipomc3tz", "MC");
    public final static BuryingEvent B_I9MSHWKF_EVENT = new BuryingEvent("b_i9mshwkf", "c_eco_ipomc3tz", "MC");
    public final static BuryingEvent B_R4XU490R_EVENT = new BuryingEvent("b_r4xu490r", "c_eco_ipomc3tz", "MC");
    public final static BuryingEvent B_GCHJS22G_EVENT = new BuryingEvent("b_gchjs22g", "c_eco_ipomc3tz", "MC");
    public final static BuryingEvent B_ITA9EKFS_EVENT = new BuryingEvent("b_ita9ekfs", "c_eco_ipomc3tz", "MC");
    /**
     * The c_eco_r633qq90 group has eight entries in three runs: five plain b_ ids with MC, one
     * b_eco_ id with MV, and two b_eco_ ids with MC.
     */
    public final static BuryingEvent C_ECO_R633QQ90_PV_EVENT = new BuryingEvent(null, "c_eco_r633qq90", "PV");
    public final static BuryingEvent C_ECO_R633QQ90_PD_EVENT = new BuryingEvent(null, "c_eco_r633qq90", "PD");
    public final static BuryingEvent B_YVD7951B_EVENT = new BuryingEvent("b_yvd7951b", "c_eco_r633qq90", "MC");
    public final static BuryingEvent B_VSNJSKPP_EVENT = new BuryingEvent("b_vsnjskpp", "c_eco_r633qq90", "MC");
    public final static BuryingEvent B_6DQDLRGK_EVENT = new BuryingEvent("b_6dqdlrgk", "c_eco_r633qq90", "MC");
    public final static BuryingEvent B_PVU0JMKE_EVENT = new BuryingEvent("b_pvu0jmke", "c_eco_r633qq90", "MC");
    public final static BuryingEvent B_1D5UY7LR_EVENT = new BuryingEvent("b_1d5uy7lr", "c_eco_r633qq90", "MC");
    /**
     * This is the only MV entry in its group. It sits between the plain b_ entries and the two
     * b_eco_ MC ones, and its _mv ending matches the tag.
     */
    public final static BuryingEvent B_ECO_PZT8VH3C_MV_EVENT = new BuryingEvent("b_eco_pzt8vh3c_mv", "c_eco_r633qq90", "MV");
    public final static BuryingEvent B_ECO_1CULBY4G_MC_EVENT = new BuryingEvent("b_eco_1culby4g_mc", "c_eco_r633qq90", "MC");
    public final static BuryingEvent B_ECO_9EIFTNHN_MC_EVENT = new BuryingEvent("b_eco_9eiftnhn_mc", "c_eco_r633qq90", "MC");
    /**
     * The c_eco_vaymqotr group is the largest c_eco_ group, with twelve b_eco_ entries. Six MC
     * entries are followed by two MV entries and then four more MC, ten MC in all.
     */
    public final static BuryingEvent C_ECO_VAYMQOTR_PV_EVENT = new BuryingEvent(null, "c_eco_vaymqotr", "PV");
    public final static BuryingEvent C_ECO_VAYMQOTR_PD_EVENT = new BuryingEvent(null, "c_eco_vaymqotr", "PD");
    public final static BuryingEvent B_ECO_ZH2GYAJL_MC_EVENT = new BuryingEvent("b_eco_zh2gyajl_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_GDCXG5BC_MC_EVENT = new BuryingEvent("b_eco_gdcxg5bc_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_2EN4425N_MC_EVENT = new BuryingEvent("b_eco_2en4425n_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_ETEKEUAE_MC_EVENT = new BuryingEvent("b_eco_etekeuae_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_0EFQYL84_MC_EVENT = new BuryingEvent("b_eco_0efqyl84_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_HS01A25L_MC_EVENT = new BuryingEvent("b_eco_hs01a25l_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_P8I6KO3U_MV_EVENT = new BuryingEvent("b_eco_p8i6ko3u_mv", "c_eco_vaymqotr", "MV");
    public final static BuryingEvent B_ECO_K9MJBGVJ_MV_EVENT = new BuryingEvent("b_eco_k9mjbgvj_mv", "c_eco_vaymqotr", "MV");
    public final static BuryingEvent B_ECO_WG8GF9CM_MC_EVENT = new BuryingEvent("b_eco_wg8gf9cm_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_K9VD93YH_MC_EVENT = new BuryingEvent("b_eco_k9vd93yh_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_FVJQPQJN_MC_EVENT = new BuryingEvent("b_eco_fvjqpqjn_mc", "c_eco_vaymqotr", "MC");
    public final static BuryingEvent B_ECO_54WN79HE_MC_EVENT = new BuryingEvent("b_eco_54wn79he_mc", "c_eco_vaymqotr", "MC");
    /**
     * The c_eco_n7ri5ir5 group has two entries, both b_eco_ ids ending in _mc with the MC tag.
     */
    public final static BuryingEvent C_ECO_N7RI5IR5_PV_EVENT = new BuryingEvent(null, "c_eco_n7ri5ir5", "PV");
    public final static BuryingEvent C_ECO_N7RI5IR5_PD_EVENT = new BuryingEvent(null, "c_eco_n7ri5ir5", "PD");
    public final static BuryingEvent B_ECO_R7E05A5B_MC_EVENT = new BuryingEvent("b_eco_r7e05a5b_mc", "c_eco_n7ri5ir5", "MC");
    public final static BuryingEvent B_ECO_CDR3Y8VM_MC_EVENT = new BuryingEvent("b_eco_cdr3y8vm_mc", "c_eco_n7ri5ir5", "MC");
    /**
     * The c_eco_x1fhhan1 group has one entry after PV and PD, a b_eco_ id tagged MC.
     */
    public final static BuryingEvent C_ECO_X1FHHAN1_PV_EVENT = new BuryingEvent(null, "c_eco_x1fhhan1", "PV");
    public final static BuryingEvent C_ECO_X1FHHAN1_PD_EVENT = new BuryingEvent(null, "c_eco_x1fhhan1", "PD");
    public final static BuryingEvent B_ECO_5QXVCYS9_MC_EVENT = new BuryingEvent("b_eco_5qxvcys9_mc", "c_eco_x1fhhan1", "MC");
    /**
     * The c_eco_pgrzpo89 group has four entries, all plain b_ ids with MC.
     */
    public final static BuryingEvent C_ECO_PGRZPO89_PV_EVENT = new BuryingEvent(null, "c_eco_pgrzpo89", "PV");
    public final static BuryingEvent C_ECO_PGRZPO89_PD_EVENT = new BuryingEvent(null, "c_eco_pgrzpo89", "PD");
    public final static BuryingEvent B_PZ0HPOX7_EVENT = new BuryingEvent("b_pz0hpox7", "c_eco_pgrzpo89", "MC");
    public final static BuryingEvent B_0NMWQF21_EVENT = new BuryingEvent("b_0nmwqf21", "c_eco_pgrzpo89", "MC");
    public final static BuryingEvent B_20OJP9OE_EVENT = new BuryingEvent("b_20ojp9oe", "c_eco_pgrzpo89", "MC");
    public final static BuryingEvent B_0OTYNLL0_EVENT = new BuryingEvent("b_0otynll0", "c_eco_pgrzpo89", "MC");
    /**
     * The c_eco_8dqcpx3a group has a single MV entry, like the other one-entry MV groups above.
     */
    public final static BuryingEvent C_ECO_8DQCPX3A_PV_EVENT = new BuryingEvent(null, "c_eco_8dqcpx3a", "PV");
    public final static BuryingEvent C_ECO_8DQCPX3A_PD_EVENT = new BuryingEvent(null, "c_eco_8dqcpx3a", "PD");
    public final static BuryingEvent B_ECO_URBOIMYV_MV_EVENT = new BuryingEvent("b_eco_urboimyv_mv", "c_eco_8dqcpx3a", "MV");
    /**
     * The c_eco_z7y2zf0v group has three entries, all plain b_ ids tagged MC.
     */
    public final static BuryingEvent C_ECO_Z7Y2ZF0V_PV_EVENT = new BuryingEvent(null, "c_eco_z7y2zf0v", "PV");
    public final static BuryingEvent C_ECO_Z7Y2ZF0V_PD_EVENT = new BuryingEvent(null, "c_eco_z7y2zf0v", "PD");
    public final static BuryingEvent B_5VLDTNAJ_EVENT = new BuryingEvent("b_5vldtnaj", "c_eco_z7y2zf0v", "MC");
    public final static BuryingEvent B_HBE2C36U_EVENT = new BuryingEvent("b_hbe2c36u", "c_eco_z7y2zf0v", "MC");
    public final static BuryingEvent B_ANS7NVSQ_EVENT = new BuryingEvent("b_ans7nvsq", "c_eco_z7y2zf0v", "MC");
    /**
     * The c_eco_abf0t747 group has six entries. Three b_eco_ ids come first, then three plain b_
     * ids, and all six use MC.
     */
    public final static BuryingEvent C_ECO_ABF0T747_PV_EVENT = new BuryingEvent(null, "c_eco_abf0t747", "PV");
    public final static BuryingEvent C_ECO_ABF0T747_PD_EVENT = new BuryingEvent(null, "c_eco_abf0t747", "PD");
    public final static BuryingEvent B_ECO_1QDB1119_MC_EVENT = new BuryingEvent("b_eco_1qdb1119_mc", "c_eco_abf0t747", "MC");
    public final static BuryingEvent B_ECO_NNKZX95U_MC_EVENT = new BuryingEvent("b_eco_nnkzx95u_mc", "c_eco_abf0t747", "MC");
    public final static BuryingEvent B_ECO_AX3KFCWA_MC_EVENT = new BuryingEvent("b_eco_ax3kfcwa_mc", "c_eco_abf0t747", "MC");
    public final static BuryingEvent B_N9SHSE88_EVENT = new BuryingEvent("b_n9shse88", "c_eco_abf0t747", "MC");
    public final static BuryingEvent B_O8X1B5LB_EVENT = new BuryingEvent("b_o8x1b5lb", "c_eco_abf0t747", "MC");
    public final static BuryingEvent B_3DTKRXQB_EVENT = new BuryingEvent("b_3dtkrxqb", "c_eco_abf0t747", "MC");
    /**
     * The c_eco_0lfcoadm group has two entries, both b_eco_ ids with the MC tag.
     */
    public final static BuryingEvent C_ECO_0LFCOADM_PV_EVENT = new BuryingEvent(null, "c_eco_0lfcoadm", "PV");
    public final static BuryingEvent C_ECO_0LFCOADM_PD_EVENT = new BuryingEvent(null, "c_eco_0lfcoadm", "PD");
    public final static BuryingEvent B_ECO_OEH657EE_MC_EVENT = new BuryingEvent("b_eco_oeh657ee_mc", "c_eco_0lfcoadm", "MC");
    public final static BuryingEvent B_ECO_4FBITU3V_MC_EVENT = new BuryingEvent("b_eco_4fbitu3v_mc", "c_eco_0lfcoadm", "MC");
    /**
     * The c_eco_5plr58a0 group has four b_eco_ entries, each ending in _mc and built with MC.
     */
    public final static BuryingEvent C_ECO_5PLR58A0_PV_EVENT = new BuryingEvent(null, "c_eco_5plr58a0", "PV");
    public final static BuryingEvent C_ECO_5PLR58A0_PD_EVENT = new BuryingEvent(null, "c_eco_5plr58a0", "PD");
    public final static BuryingEvent B_ECO_78S5EJ36_MC_EVENT = new BuryingEvent("b_eco_78s5ej36_mc", "c_eco_5plr58a0", "MC");
    public final static BuryingEvent B_ECO_0LGLGUCT_MC_EVENT = new BuryingEvent("b_eco_0lglguct_mc", "c_eco_5plr58a0", "MC");
    public final static BuryingEvent B_ECO_1ZSAO5R0_MC_EVENT = new BuryingEvent("b_eco_1zsao5r0_mc", "c_eco_5plr58a0", "MC");
    public final static BuryingEvent B_ECO_TTNJSKSQ_MC_EVENT = new BuryingEvent("b_eco_ttnjsksq_mc", "c_eco_5plr58a0", "MC");
    /**
     * The c_eco_nz8pykgl group has five b_eco_ entries in the order MV, MC, MC, MV, MV. That gives
     * three MV and two MC, each tag following its id's ending.
     */
    public final static BuryingEvent C_ECO_NZ8PYKGL_PV_EVENT = new BuryingEvent(null, "c_eco_nz8pykgl", "PV");
    public final static BuryingEvent C_ECO_NZ8PYKGL_PD_EVENT = new BuryingEvent(null, "c_eco_nz8pykgl", "PD");
    public final static BuryingEvent B_ECO_MN5V2O8S_MV_EVENT = new BuryingEvent("b_eco_mn5v2o8s_mv", "c_eco_nz8pykgl", "MV");
    public final static BuryingEvent B_ECO_TD1KRQNJ_MC_EVENT = new BuryingEvent("b_eco_td1krqnj_mc", "c_eco_nz8pykgl", "MC");
    public final static BuryingEvent B_ECO_25L7P9QD_MC_EVENT = new BuryingEvent("b_eco_25l7p9qd_mc", "c_eco_nz8pykgl", "MC");
    public final static BuryingEvent B_ECO_5JMT15CQ_MV_EVENT = new BuryingEvent("b_eco_5jmt15cq_mv", "c_eco_nz8pykgl", "MV");
    public final static BuryingEvent B_ECO_5UGD9T3E_MV_EVENT = new BuryingEvent("b_eco_5ugd9t3e_mv", "c_eco_nz8pykgl", "MV");
    /**
     * The c_eco_iioy9gb0 group has four entries, all plain b_ ids with MC.
     */
    public final static BuryingEvent C_ECO_IIOY9GB0_PV_EVENT = new BuryingEvent(null, "c_eco_iioy9gb0", "PV");
    public final static BuryingEvent C_ECO_IIOY9GB0_PD_EVENT = new BuryingEvent(null, "c_eco_iioy9gb0", "PD");
    public final static BuryingEvent B_TOP161DG_EVENT = new BuryingEvent("b_top161dg", "c_eco_iioy9gb0", "MC");
    public final static BuryingEvent B_PI7JP8LA_EVENT = new BuryingEvent("b_pi7jp8la", "c_eco_iioy9gb0", "MC");
    public final static BuryingEvent B_EOPB2MO7_EVENT = new BuryingEvent("b_eopb2mo7", "c_eco_iioy9gb0", "MC");
    public final static BuryingEvent B_FXC3K8LV_EVENT = new BuryingEvent("b_fxc3k8lv", "c_eco_iioy9gb0", "MC");
    /**
     * From here to the end, eight groups each hold exactly two b_eco_ entries tagged MC. This
     * first one is keyed by c_eco_0hpcz2fy.
     */
    public final static BuryingEvent C_ECO_0HPCZ2FY_PV_EVENT = new BuryingEvent(null, "c_eco_0hpcz2fy", "PV");
    public final static BuryingEvent C_ECO_0HPCZ2FY_PD_EVENT = new BuryingEvent(null, "c_eco_0hpcz2fy", "PD");
    public final static BuryingEvent B_ECO_X2207KX8_MC_EVENT = new BuryingEvent("b_eco_x2207kx8_mc", "c_eco_0hpcz2fy", "MC");
    public final static BuryingEvent B_ECO_VU6WF1D8_MC_EVENT = new BuryingEvent("b_eco_vu6wf1d8_mc", "c_eco_0hpcz2fy", "MC");
    /**
     * The c_eco_d6pszup9 group has the same pattern: PV, PD, then two b_eco_ ids with MC.
     */
    public final static BuryingEvent C_ECO_D6PSZUP9_PV_EVENT = new BuryingEvent(null, "c_eco_d6pszup9", "PV");
    public final static BuryingEvent C_ECO_D6PSZUP9_PD_EVENT = new BuryingEvent(null, "c_eco_d6pszup9", "PD");
    public final static BuryingEvent B_ECO_TXDDY2VL_MC_EVENT = new BuryingEvent("b_eco_txddy2vl_mc", "c_eco_d6pszup9", "MC");
    public final static BuryingEvent B_ECO_HPDQ1LCK_MC_EVENT = new BuryingEvent("b_eco_hpdq1lck_mc", "c_eco_d6pszup9", "MC");
    /**
     * The c_eco_gjhu36fi group has two b_eco_ MC entries after its PV and PD pair.
     */
    public final static BuryingEvent C_ECO_GJHU36FI_PV_EVENT = new BuryingEvent(null, "c_eco_gjhu36fi", "PV");
    public final static BuryingEvent C_ECO_GJHU36FI_PD_EVENT = new BuryingEvent(null, "c_eco_gjhu36fi", "PD");
    public final static BuryingEvent B_ECO_WHO0SLW8_MC_EVENT = new BuryingEvent("b_eco_who0slw8_mc", "c_eco_gjhu36fi", "MC");
    public final static BuryingEvent B_ECO_GQUZ5GEQ_MC_EVENT = new BuryingEvent("b_eco_gquz5geq_mc", "c_eco_gjhu36fi", "MC");
    /**
     * The c_eco_zj1e5urs group has two b_eco_ entries ending in _mc, both built with MC.
     */
    public final static BuryingEvent C_ECO_ZJ1E5URS_PV_EVENT = new BuryingEvent(null, "c_eco_zj1e5urs", "PV");
    public final static BuryingEvent C_ECO_ZJ1E5URS_PD_EVENT = new BuryingEvent(null, "c_eco_zj1e5urs", "PD");
    public final static BuryingEvent B_ECO_I35WRAKP_MC_EVENT = new BuryingEvent("b_eco_i35wrakp_mc", "c_eco_zj1e5urs", "MC");
    public final static BuryingEvent B_ECO_8J63A35E_MC_EVENT = new BuryingEvent("b_eco_8j63a35e_mc", "c_eco_zj1e5urs", "MC");
    /**
     * The c_eco_4z165ye0 group has two MC entries whose ids carry the eco segment.
     */
    public final static BuryingEvent C_ECO_4Z165YE0_PV_EVENT = new BuryingEvent(null, "c_eco_4z165ye0", "PV");
    public final static BuryingEvent C_ECO_4Z165YE0_PD_EVENT = new BuryingEvent(null, "c_eco_4z165ye0", "PD");
    public final static BuryingEvent B_ECO_VZ5B0LQQ_MC_EVENT = new BuryingEvent("b_eco_vz5b0lqq_mc", "c_eco_4z165ye0", "MC");
    public final static BuryingEvent B_ECO_FJVAFA8U_MC_EVENT = new BuryingEvent("b_eco_fjvafa8u_mc", "c_eco_4z165ye0", "MC");
    /**
     * The c_eco_0q0yi0sc group has PV and PD followed by two b_eco_ MC entries.
     */
    public final static BuryingEvent C_ECO_0Q0YI0SC_PV_EVENT = new BuryingEvent(null, "c_eco_0q0yi0sc", "PV");
    public final static BuryingEvent C_ECO_0Q0YI0SC_PD_EVENT = new BuryingEvent(null, "c_eco_0q0yi0sc", "PD");
    public final static BuryingEvent B_ECO_DJPY207C_MC_EVENT = new BuryingEvent("b_eco_djpy207c_mc", "c_eco_0q0yi0sc", "MC");
    public final static BuryingEvent B_ECO_KIE8EHGU_MC_EVENT = new BuryingEvent("b_eco_kie8ehgu_mc", "c_eco_0q0yi0sc", "MC");
    /**
     * The c_eco_irekkb29 group has two b_eco_ entries, both with the MC tag.
     */
    public final static BuryingEvent C_ECO_IREKKB29_PV_EVENT = new BuryingEvent(null, "c_eco_irekkb29", "PV");
    public final static BuryingEvent C_ECO_IREKKB29_PD_EVENT = new BuryingEvent(null, "c_eco_irekkb29", "PD");
    public final static BuryingEvent B_ECO_LHK5EVNL_MC_EVENT = new BuryingEvent("b_eco_lhk5evnl_mc", "c_eco_irekkb29", "MC");
    public final static BuryingEvent B_ECO_QL7D2ECS_MC_EVENT = new BuryingEvent("b_eco_ql7d2ecs_mc", "c_eco_irekkb29", "MC");
    /**
     * The last group, keyed by c_eco_kpoo2e9t, ends the class with its two b_eco_ MC entries. A
     * new group belongs after it in the same PV, PD, then b_ entry order.
     */
    public final static BuryingEvent C_ECO_KPOO2E9T_PV_EVENT = new BuryingEvent(null, "c_eco_kpoo2e9t", "PV");
    public final static BuryingEvent C_ECO_KPOO2E9T_PD_EVENT = new BuryingEvent(null, "c_eco_kpoo2e9t", "PD");
    public final static BuryingEvent B_ECO_DV2QVXK8_MC_EVENT = new BuryingEvent("b_eco_dv2qvxk8_mc", "c_eco_kpoo2e9t", "MC");
    public final static BuryingEvent B_ECO_UBP2MOPP_MC_EVENT = new BuryingEvent("b_eco_ubp2mopp_mc", "c_eco_kpoo2e9t", "MC");
}
