/*
 * Declares a flat set of string constants whose values are their own names in lower case. The keys
 * start with b_ or c_, and every b_eco_ key ends in _mc or _mv. These are interface fields, so
 * they are implicitly public, static and final. Because they are compile-time constants, they are
 * copied into any class that reads them, and a changed value only reaches those classes once they
 * are recompiled. Nothing here links a key to its meaning or checks that two values differ.
 */
package cn.quavedex.posmini.platform.statistics;

/**
 * Declares no methods, so it serves only as a holder of keys. A class can implement it to use the
 * names unqualified, or read them as StatConstants.NAME.
 */
public interface StatConstants {

    /**
     * This first run is sorted by name, with the lone b_ key at its head. Keeping new c_ entries
     * in that order makes a key easy to find and a duplicate easy to spot.
     */
    String B_YEPE64QG = "b_yepe64qg";
    String C_ECO_13N860GP = "c_eco_13n860gp";
    String C_ECO_5569IJB5 = "c_eco_5569ijb5";
    String C_ECO_6L5XS0HN = "c_eco_6l5xs0hn";
    String C_ECO_6PP0VMGN = "c_eco_6pp0vmgn";
    String C_ECO_8IQ98A7V = "c_eco_8iq98a7v";
    String C_ECO_9M8UHQIS = "c_eco_9m8uhqis";
    String C_ECO_AV7Z5BD2 = "c_eco_av7z5bd2";
    String C_ECO_BOSWIBI1 = "c_eco_boswibi1";
    String C_ECO_E1DI22TB = "c_eco_e1di22tb";
    String C_ECO_E6T5K89V = "c_eco_e6t5k89v";
    String C_ECO_FMD2WWZY = "c_eco_fmd2wwzy";
    String C_ECO_JFVANEFQ = "c_eco_jfvanefq";
    String C_ECO_JGCP4B4M = "c_eco_jgcp4b4m";
    String C_ECO_JK7SM3EA = "c_eco_jk7sm3ea";
    String C_ECO_MQE6XWCM = "c_eco_mqe6xwcm";
    String C_ECO_QOOSCJ9S = "c_eco_qooscj9s";
    String C_ECO_TSQA7IZO = "c_eco_tsqa7izo";
    String C_ECO_WIXR0G48 = "c_eco_wixr0g48";
    String C_ECO_X02YDCRA = "c_eco_x02ydcra";
    String C_ECO_YIP1RIEZ = "c_eco_yip1riez";
    /**
     * Unlike the c_eco_ keys above it, this key has no eco segment, and it still sorts after them.
     */
    String C_EI0A37MN = "c_ei0a37mn";





    /**
     * This lone b_ key without an eco segment heads the second run. The b_eco_ keys below it are
     * sorted by the text after b_eco_, with digits before letters.
     */
    String B_7XQ830HN = "b_7xq830hn";

    /**
     * The compiler rejects two constants with the same name but accepts two with the same value.
     * When adding a key, compare values as well as names.
     */
    String B_ECO_04XW8HYO_MC = "b_eco_04xw8hyo_mc";

    String B_ECO_06OP4V3Z_MC = "b_eco_06op4v3z_mc";

    String B_ECO_06OY0ME5_MC = "b_eco_06oy0me5_mc";

    /**
     * This is the first key ending in _mv. The _mv keys are mixed into the same sorted run as the
     * _mc keys rather than kept in a block of their own.
     */
    String B_ECO_09UEYBBR_MV = "b_eco_09ueybbr_mv";

    String B_ECO_0I5JEJJ6_MC = "b_eco_0i5jejj6_mc";

    String B_ECO_0L3PWQ1Q_MC = "b_eco_0l3pwq1q_mc";

    String B_ECO_0NMQLN0H_MC = "b_eco_0nmqln0h_mc";

    String B_ECO_0RB5QU4F_MC = "b_eco_0rb5qu4f_mc";

    String B_ECO_0SG5WLFH_MC = "b_eco_0sg5wlfh_mc";

    String B_ECO_0T5WJWF1_MC = "b_eco_0t5wjwf1_mc";

    String B_ECO_0U8TB6Z5_MC = "b_eco_0u8tb6z5_mc";

    String B_ECO_0VG8OBLP_MC = "b_eco_0vg8oblp_mc";

    String B_ECO_18BX2UCP_MC = "b_eco_18bx2ucp_mc";

    String B_ECO_1APV3XM8_MC = "b_eco_1apv3xm8_mc";

    String B_ECO_1DCOXLLS_MC = "b_eco_1dcoxlls_mc";

    String B_ECO_1M8W74EG_MC = "b_eco_1m8w74eg_mc";

    String B_ECO_1PZB774K_MC = "b_eco_1pzb774k_mc";

    String B_ECO_1Z9JODNH_MC = "b_eco_1z9jodnh_mc";

    String B_ECO_22LLPUJX_MC = "b_eco_22llpujx_mc";

    String B_ECO_25AOUCZJ_MC = "b_eco_25aouczj_mc";

    String B_ECO_2BL3PQX0_MC = "b_eco_2bl3pqx0_mc";

    /**
     * This key sorts between 25aouczj and 2o9c9ohc, even though its suffix differs from both of
     * theirs.
     */
    String B_ECO_2CKGKO7U_MV = "b_eco_2ckgko7u_mv";

    String B_ECO_2O9C9OHC_MC = "b_eco_2o9c9ohc_mc";

    String B_ECO_2Y8HCOGK_MC = "b_eco_2y8hcogk_mc";

    String B_ECO_2YCSIZX0_MV = "b_eco_2ycsizx0_mv";

    String B_ECO_31201DGG_MC = "b_eco_31201dgg_mc";

    String B_ECO_3BF8843Z_MC = "b_eco_3bf8843z_mc";

    String B_ECO_3FVPK6VV_MC = "b_eco_3fvpk6vv_mc";

    String B_ECO_3G0RCXZW_MC = "b_eco_3g0rcxzw_mc";

    String B_ECO_4LGAW7KM_MC = "b_eco_4lgaw7km_mc";

    String B_ECO_4QX62IA4_MC = "b_eco_4qx62ia4_mc";

    String B_ECO_4ZRDH1IM_MC = "b_eco_4zrdh1im_mc";

    String B_ECO_58V33STJ_MC = "b_eco_58v33stj_mc";

    String B_ECO_5D2SPIIY_MC = "b_eco_5d2spiiy_mc";

    String B_ECO_5HTQAVZG_MC = "b_eco_5htqavzg_mc";

    String B_ECO_5KVBZB2R_MC = "b_eco_5kvbzb2r_mc";

    String B_ECO_60B20YSP_MC = "b_eco_60b20ysp_mc";

    String B_ECO_621JETD8_MC = "b_eco_621jetd8_mc";

    String B_ECO_65084VTG_MC = "b_eco_65084vtg_mc";

    String B_ECO_66V4D6MR_MC = "b_eco_66v4d6mr_mc";

    String B_ECO_6A93ITXX_MC = "b_eco_6a93itxx_mc";

    String B_ECO_6TLJ0A4L_MC = "b_eco_6tlj0a4l_mc";

    String B_ECO_71IIS2RZ_MC = "b_eco_71iis2rz_mc";

    String B_ECO_74LU3C52_MC = "b_eco_74lu3c52_mc";

    /**
     * This segment appears twice, once here with _mc and again on the next key with _mv.
     */
    String B_ECO_75WRQC92_MC = "b_eco_75wrqc92_mc";

    /**
     * This key shares its segment with B_ECO_75WRQC92_MC and differs only in the suffix. A caller
     * that swaps the two sends a different key, not the same key in another form.
     */
    String B_ECO_75WRQC92_MV = "b_eco_75wrqc92_mv";

    String B_ECO_79P780RP_MC = "b_eco_79p780rp_mc";

    String B_ECO_7E8F75K4_MC = "b_eco_7e8f75k4_mc";

    String B_ECO_7IZ3F6B5_MC = "b_eco_7iz3f6b5_mc";

    String B_ECO_7MZN7OL1_MC = "b_eco_7mzn7ol1_mc";

    String B_ECO_7TJRY8BU_MC = "b_eco_7tjry8bu_mc";

    String B_ECO_8HRFVEKF_MC = "b_eco_8hrfvekf_mc";

    String B_ECO_8KX4DR8Y_MC = "b_eco_8kx4dr8y_mc";

    String B_ECO_8M8S8AY3_MC = "b_eco_8m8s8ay3_mc";

    String B_ECO_8T9YFS7M_MC = "b_eco_8t9yfs7m_mc";

    String B_ECO_8TXD4LJG_MC = "b_eco_8txd4ljg_mc";

    String B_ECO_8VCSV07Q_MC = "b_eco_8vcsv07q_mc";

    String B_ECO_8YLYMLKQ_MC = "b_eco_8ylymlkq_mc";

    String B_ECO_9196GDW0_MC = "b_eco_9196gdw0_mc";

    String B_ECO_92Z3W5ST_MC = "b_eco_92z3w5st_mc";

    String B_ECO_9IUPYMLZ_MC = "b_eco_9iupymlz_mc";

    /**
     * In sort order, 9x2i0xb3 comes before 9zyizct8 because the comparison runs character by
     * character after b_eco_.
     */
    String B_ECO_9X2I0XB3_MV = "b_eco_9x2i0xb3_mv";

    String B_ECO_9ZYIZCT8_MC = "b_eco_9zyizct8_mc";

    String B_ECO_A57T2RA9_MC = "b_eco_a57t2ra9_mc";

    String B_ECO_AFB8JT1O_MV = "b_eco_afb8jt1o_mv";

    String B_ECO_AH867R35_MC = "b_eco_ah867r35_mc";

    String B_ECO_ALF3JHY5_MC = "b_eco_alf3jhy5_mc";

    String B_ECO_AQG1QHPK_MC = "b_eco_aqg1qhpk_mc";

    String B_ECO_AX62PD1T_MC = "b_eco_ax62pd1t_mc";

    String B_ECO_AZR17VJ2_MC = "b_eco_azr17vj2_mc";

    String B_ECO_B7YNB992_MC = "b_eco_b7ynb992_mc";

    String B_ECO_BN2WV1QE_MC = "b_eco_bn2wv1qe_mc";

    String B_ECO_CC4KTSOD_MC = "b_eco_cc4ktsod_mc";

    String B_ECO_CE2NFK4Z_MC = "b_eco_ce2nfk4z_mc";

    String B_ECO_CFVW1XWR_MC = "b_eco_cfvw1xwr_mc";

    String B_ECO_COETRZ6Y_MC = "b_eco_coetrz6y_mc";

    String B_ECO_CR1HK1NU_MC = "b_eco_cr1hk1nu_mc";

    String B_ECO_D17M6U9C_MC = "b_eco_d17m6u9c_mc";

    String B_ECO_DA8EJ93R_MC = "b_eco_da8ej93r_mc";

    String B_ECO_DNOV3670_MC = "b_eco_dnov3670_mc";

    String B_ECO_DVTATQGC_MC = "b_eco_dvtatqgc_mc";

    String B_ECO_ECJG2M2F_MC = "b_eco_ecjg2m2f_mc";

    String B_ECO_EJNKHKJF_MC = "b_eco_ejnkhkjf_mc";

    String B_ECO_EJYPXPKL_MC = "b_eco_ejypxpkl_mc";

    String B_ECO_EONLJCA4_MC = "b_eco_eonljca4_mc";

    String B_ECO_ESHI2R41_MC = "b_eco_eshi2r41_mc";

    String B_ECO_F2DM655G_MC = "b_eco_f2dm655g_mc";

    String B_ECO_FECZFXPN_MC = "b_eco_feczfxpn_mc";

    String B_ECO_FEJJYYE3_MC = "b_eco_fejjyye3_mc";

    String B_ECO_FJKNU5RU_MC = "b_eco_fjknu5ru_mc";

    String B_ECO_FL9M5I41_MC = "b_eco_fl9m5i41_mc";

    String B_ECO_FP04WW1E_MC = "b_eco_fp04ww1e_mc";

    String B_ECO_FS3P22BH_MC = "b_eco_fs3p22bh_mc";

    String B_ECO_FUHXNE03_MC = "b_eco_fuhxne03_mc";

    String B_ECO_FVND77KY_MC = "b_eco_fvnd77ky_mc";

    String B_ECO_FWPDYB2T_MC = "b_eco_fwpdyb2t_mc";

    /**
     * This pairs with B_ECO_FWPDYB2T_MC just above, so the same rule about swapping applies to
     * this pair.
     */
    String B_ECO_FWPDYB2T_MV = "b_eco_fwpdyb2t_mv";

    String B_ECO_FZ94NWQL_MC = "b_eco_fz94nwql_mc";

    String B_ECO_FZQXBZDF_MC = "b_eco_fzqxbzdf_mc";

    String B_ECO_GZ4G7TKN_MC = "b_eco_gz4g7tkn_mc";

    String B_ECO_H5F4UYZA_MV = "b_eco_h5f4uyza_mv";

    String B_ECO_HB8R2Q4B_MC = "b_eco_hb8r2q4b_mc";

    String B_ECO_HCBE66U3_MC = "b_eco_hcbe66u3_mc";

    String B_ECO_HD17M4XQ_MC = "b_eco_hd17m4xq_mc";

    String B_ECO_HEVO1W2H_MV = "b_eco_hevo1w2h_mv";

    String B_ECO_HR25CTYY_MC = "b_eco_hr25ctyy_mc";

    String B_ECO_HSFXTYIY_MC = "b_eco_hsfxtyiy_mc";

    String B_ECO_HSJHN696_MV = "b_eco_hsjhn696_mv";

    String B_ECO_HSMHPJR5_MC = "b_eco_hsmhpjr5_mc";

    String B_ECO_HVBX895P_MC = "b_eco_hvbx895p_mc";

    String B_ECO_I6JA7GHN_MC = "b_eco_i6ja7ghn_mc";

    String B_ECO_I77F4OWR_MC = "b_eco_i77f4owr_mc";

    String B_ECO_IABUI0DK_MC = "b_eco_iabui0dk_mc";

    String B_ECO_IR0DWJXJ_MC = "b_eco_ir0dwjxj_mc";

    /**
     * This is another _mv key placed inside the sorted run, not grouped with the other _mv keys.
     */
    String B_ECO_ITJ1IA7F_MV = "b_eco_itj1ia7f_mv";

    String B_ECO_IXRYASGA_MC = "b_eco_ixryasga_mc";

    String B_ECO_J76IPXXA_MC = "b_eco_j76ipxxa_mc";

    String B_ECO_J7TZ73GP_MC = "b_eco_j7tz73gp_mc";

    String B_ECO_JA21VAAQ_MC = "b_eco_ja21vaaq_mc";

    String B_ECO_JRFMBWC6_MC = "b_eco_jrfmbwc6_mc";

    String B_ECO_JSQUDA00_MV = "b_eco_jsquda00_mv";

    String B_ECO_K0JEEGM8_MC = "b_eco_k0jeegm8_mc";

    String B_ECO_K6B512LY_MC = "b_eco_k6b512ly_mc";

    String B_ECO_K87CRFDW_MC = "b_eco_k87crfdw_mc";

    String B_ECO_KHPTBWL2_MC = "b_eco_khptbwl2_mc";

    String B_ECO_L15YWFWW_MC = "b_eco_l15ywfww_mc";

    String B_ECO_LA4SCXBJ_MC = "b_eco_la4scxbj_mc";

    String B_ECO_M1XMY970_MC = "b_eco_m1xmy970_mc";

    String B_ECO_M32H1PN6_MC = "b_eco_m32h1pn6_mc";

    String B_ECO_MDGTM59I_MC = "b_eco_mdgtm59i_mc";

    String B_ECO_ME7C8TC9_MC = "b_eco_me7c8tc9_mc";

    String B_ECO_N4C88R6Q_MC = "b_eco_n4c88r6q_mc";

    String B_ECO_N5VTES3R_MC = "b_eco_n5vtes3r_mc";

    String B_ECO_NU5XY7YQ_MC = "b_eco_nu5xy7yq_mc";

    String B_ECO_O5VN5BW1_MC = "b_eco_o5vn5bw1_mc";

    String B_ECO_O7CA8LVY_MC = "b_eco_o7ca8lvy_mc";

    String B_ECO_OAGL58X9_MC = "b_eco_oagl58x9_mc";

    String B_ECO_OTK5GTPP_MC = "b_eco_otk5gtpp_mc";

    String B_ECO_P0LUB187_MC = "b_eco_p0lub187_mc";

    String B_ECO_P90WPN2X_MC = "b_eco_p90wpn2x_mc";

    String B_ECO_P99L9UU6_MC = "b_eco_p99l9uu6_mc";

    String B_ECO_P9RD1MXJ_MC = "b_eco_p9rd1mxj_mc";

    String B_ECO_PJRH7NEI_MC = "b_eco_pjrh7nei_mc";

    String B_ECO_PLCO2ASY_MC = "b_eco_plco2asy_mc";

    String B_ECO_PN0FOQX3_MC = "b_eco_pn0foqx3_mc";

    String B_ECO_PNH2NRLC_MC = "b_eco_pnh2nrlc_mc";

    String B_ECO_PTMOG1I5_MC = "b_eco_ptmog1i5_mc";

    String B_ECO_Q464308I_MC = "b_eco_q464308i_mc";

    String B_ECO_Q8JI2P7J_MC = "b_eco_q8ji2p7j_mc";

    String B_ECO_QBTETAQ0_MC = "b_eco_qbtetaq0_mc";

    String B_ECO_QLK0DHST_MC = "b_eco_qlk0dhst_mc";

    String B_ECO_QN04YDBA_MC = "b_eco_qn04ydba_mc";

    String B_ECO_QYCOPUCS_MC = "b_eco_qycopucs_mc";

    String B_ECO_R0AIYKBX_MC = "b_eco_r0aiykbx_mc";

    String B_ECO_R0KJB2GL_MC = "b_eco_r0kjb2gl_mc";

    String B_ECO_RSHM0A2G_MC = "b_eco_rshm0a2g_mc";

    String B_ECO_RTHLSB58_MC = "b_eco_rthlsb58_mc";

    /**
     * Here 0 sorts before letters, so ruxuz005 follows rthlsb58 and comes before rzgmyecx.
     */
    String B_ECO_RUXUZ005_MV = "b_eco_ruxuz005_mv";

    String B_ECO_RZGMYECX_MC = "b_eco_rzgmyecx_mc";

    String B_ECO_S23NIWPU_MC = "b_eco_s23niwpu_mc";

    /**
     * Among the s2 keys, s23 and s292 come before s2o400kp because digits sort ahead of letters.
     */
    String B_ECO_S292OZ1S_MC = "b_eco_s292oz1s_mc";

    String B_ECO_S2O400KP_MC = "b_eco_s2o400kp_mc";

    String B_ECO_S9V459LJ_MC = "b_eco_s9v459lj_mc";

    String B_ECO_SAVCSPRT_MC = "b_eco_savcsprt_mc";

    String B_ECO_SUB39LDF_MC = "b_eco_sub39ldf_mc";

    String B_ECO_SZXTGHCS_MC = "b_eco_szxtghcs_mc";

    String B_ECO_T865UV05_MC = "b_eco_t865uv05_mc";

    String B_ECO_TAGR6OZO_MC = "b_eco_tagr6ozo_mc";

    String B_ECO_TDZQH9R3_MC = "b_eco_tdzqh9r3_mc";

    String B_ECO_TEGS9HQ3_MC = "b_eco_tegs9hq3_mc";

    String B_ECO_TER9DERB_MC = "b_eco_ter9derb_mc";

    String B_ECO_TGC3CTWM_MC = "b_eco_tgc3ctwm_mc";

    String B_ECO_TMVDUQ43_MC = "b_eco_tmvduq43_mc";

    String B_ECO_TYAIOUJZ_MV = "b_eco_tyaioujz_mv";

    String B_ECO_TYAPG900_MC = "b_eco_tyapg900_mc";

    String B_ECO_U6W5Q0L5_MC = "b_eco_u6w5q0l5_mc";

    String B_ECO_UVMM93LA_MC = "b_eco_uvmm93la_mc";

    String B_ECO_VK0ZM4FA_MC = "b_eco_vk0zm4fa_mc";

    String B_ECO_VXGKZZ6M_MV = "b_eco_vxgkzz6m_mv";

    String B_ECO_W7PBA0IT_MC = "b_eco_w7pba0it_mc";

    String B_ECO_W809OC6L_MC = "b_eco_w809oc6l_mc";

    String B_ECO_W8ZTSWD1_MC = "b_eco_w8ztswd1_mc";

    String B_ECO_WTHEYCPG_MC = "b_eco_wtheycpg_mc";

    String B_ECO_WW9I7LNG_MC = "b_eco_ww9i7lng_mc";

    String B_ECO_X5V7K7ML_MC = "b_eco_x5v7k7ml_mc";

    String B_ECO_XB3ERL2W_MC = "b_eco_xb3erl2w_mc";

    String B_ECO_XBICWS86_MC = "b_eco_xbicws86_mc";

    String B_ECO_XDT5MTPV_MC = "b_eco_xdt5mtpv_mc";

    String B_ECO_XK3MEZQ7_MC = "b_eco_xk3mezq7_mc";

    String B_ECO_XT1HW9CY_MC = "b_eco_xt1hw9cy_mc";

    String B_ECO_XT1KX2N7_MC = "b_eco_xt1kx2n7_mc";

    String B_ECO_Y0LKEPUN_MC = "b_eco_y0lkepun_mc";

    String B_ECO_Y9Z40UZZ_MC = "b_eco_y9z40uzz_mc";

    /**
     * This is the last segment that has both an _mc and an _mv key.
     */
    String B_ECO_Y9Z40UZZ_MV = "b_eco_y9z40uzz_mv";

    String B_ECO_YF99N4V6_MC = "b_eco_yf99n4v6_mc";

    String B_ECO_YQ2I4CC4_MC = "b_eco_yq2i4cc4_mc";

    String B_ECO_Z0VD502Z_MC = "b_eco_z0vd502z_mc";

    String B_ECO_Z3KAR6KL_MC = "b_eco_z3kar6kl_mc";

    String B_ECO_Z5KGHSCG_MC = "b_eco_z5kghscg_mc";

    String B_ECO_Z6AARXLW_MC = "b_eco_z6aarxlw_mc";

    String B_ECO_ZCJ2OUMI_MC = "b_eco_zcj2oumi_mc";

    String B_ECO_ZJPXM02T_MC = "b_eco_zjpxm02t_mc";

    /**
     * This is the last key in the sorted run, so any new b_eco_ key whose segment sorts after
     * zwdtn304 goes below it.
     */
    String B_ECO_ZWDTN304_MC = "b_eco_zwdtn304_mc";
}
