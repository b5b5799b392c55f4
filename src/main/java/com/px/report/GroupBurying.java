/*
 * Declares c_ and b_ keys and builds BuryingEvent constants from them, each held as a shared
 * static field. Each of the five c_ keys gets two events with null as the first argument, one
 * typed "PV" and one "PD". Every b_ key gets a single event that names its c_ key second and a
 * type code third, either "MC" or "MV". The String keys are copied into callers at compile time,
 * while the BuryingEvent fields are objects read at run time.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * 群组
 */
public final class GroupBurying {


    /**
     * Only three events use this key: its PV and PD events and B_ECO_URBOIMYV_MV_EVENT.
     */
    public static final String C_ECO_8DQCPX3A="c_eco_8dqcpx3a";

    public static final String B_ECO_URBOIMYV_MV="b_eco_urboimyv_mv";


    /*******************群组直播房主主页发图卡片 begin*************************/
    public static final String C_ECO_R633QQ90="c_eco_r633qq90";
    /**
     * 主页屏幕横幅展示
     */
    public static final String B_ECO_PZT8VH3C_MV="b_eco_pzt8vh3c_mv";

    /**
     * B_ECO_PZT8VH3C_MV above and the seven keys from here to B_YVD7951B belong to C_ECO_R633QQ90;
     * of their eight events only the first is "MV" and the rest are "MC".
     */
    public static final String B_ECO_1CULBY4G_MC="b_eco_1culby4g_mc";

    public static final String B_ECO_9EIFTNHN_MC="b_eco_9eiftnhn_mc";

    /**
     * The five short b_ keys carry no type suffix, so their type lives only in their events, each
     * built with "MC".
     */
    public static final String B_1D5UY7LR="b_1d5uy7lr";

    public static final String B_PVU0JMKE="b_pvu0jmke";

    public static final String B_6DQDLRGK="b_6dqdlrgk";

    public static final String B_VSNJSKPP="b_vsnjskpp";

    public static final String B_YVD7951B="b_yvd7951b";
    /*******************群组直播房主主页发图卡片 end*************************/


    /**
     * 群公告
     */
    public static final String C_ECO_VAYMQOTR="c_eco_vaymqotr";

    /**
     * The twelve b_eco_ keys from here to B_ECO_54WN79HE_MC all attach to C_ECO_VAYMQOTR: ten are
     * "MC" and two, B_ECO_P8I6KO3U_MV and B_ECO_K9MJBGVJ_MV, are "MV".
     */
    public static final String B_ECO_ZH2GYAJL_MC="b_eco_zh2gyajl_mc";

    public static final String B_ECO_GDCXG5BC_MC="b_eco_gdcxg5bc_mc";

    public static final String B_ECO_2EN4425N_MC="b_eco_2en4425n_mc";

    public static final String B_ECO_ETEKEUAE_MC="b_eco_etekeuae_mc";

    public static final String B_ECO_0EFQYL84_MC="b_eco_0efqyl84_mc";

    public static final String B_ECO_HS01A25L_MC="b_eco_hs01a25l_mc";

    public static final String B_ECO_P8I6KO3U_MV="b_eco_p8i6ko3u_mv";

    public static final String B_ECO_K9MJBGVJ_MV="b_eco_k9mjbgvj_mv";

    public static final String B_ECO_WG8GF9CM_MC="b_eco_wg8gf9cm_mc";

    public static final String B_ECO_K9VD93YH_MC="b_eco_k9vd93yh_mc";

    public static final String B_ECO_FVJQPQJN_MC="b_eco_fvjqpqjn_mc";

    public static final String B_ECO_54WN79HE_MC ="b_eco_54wn79he_mc";

    /**
     * 语音房icon位置
     */
    public static final String C_ECO_N7RI5IR5="c_eco_n7ri5ir5";

    /**
     * This key and B_ECO_R7E05A5B_MC both attach to C_ECO_N7RI5IR5; their events are declared in
     * the opposite order, which has no effect because each initializer reads only String
     * constants.
     */
    public static final String B_ECO_CDR3Y8VM_MC="b_eco_cdr3y8vm_mc";

    public static final String B_ECO_R7E05A5B_MC="b_eco_r7e05a5b_mc";

    /**
     * 直播icon位置
     */
    public static final String C_ECO_X1FHHAN1="c_eco_x1fhhan1";

    public static final String B_ECO_5QXVCYS9_MC="b_eco_5qxvcys9_mc";

    /**
     * Events for a c_ key alone pass null where a b_ key goes; each of the five c_ keys gets one
     * "PV" and one "PD" event, ten in all.
     */
    public static final BuryingEvent C_ECO_8DQCPX3A_PV_EVENT=new BuryingEvent(null,C_ECO_8DQCPX3A,"PV");

    public static final BuryingEvent C_ECO_8DQCPX3A_PD_EVENT=new BuryingEvent(null,C_ECO_8DQCPX3A,"PD");

    public static final BuryingEvent B_ECO_URBOIMYV_MV_EVENT=new BuryingEvent(B_ECO_URBOIMYV_MV,C_ECO_8DQCPX3A,"MV");

    public static final BuryingEvent C_ECO_R633QQ90_PV_EVENT=new BuryingEvent(null,C_ECO_R633QQ90,"PV");

    public static final BuryingEvent C_ECO_R633QQ90_PD_EVENT=new BuryingEvent(null,C_ECO_R633QQ90,"PD");

    public static final BuryingEvent B_ECO_PZT8VH3C_MV_EVENT=new BuryingEvent(B_ECO_PZT8VH3C_MV,C_ECO_R633QQ90,"MV");

    public static final BuryingEvent B_ECO_1CULBY4G_MC_EVENT=new BuryingEvent(B_ECO_1CULBY4G_MC,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_ECO_9EIFTNHN_MC_EVENT=new BuryingEvent(B_ECO_9EIFTNHN_MC,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_1D5UY7LR_EVENT=new BuryingEvent(B_1D5UY7LR,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_PVU0JMKE_EVENT=new BuryingEvent(B_PVU0JMKE,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_6DQDLRGK_EVENT=new BuryingEvent(B_6DQDLRGK,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_VSNJSKPP_EVENT=new BuryingEvent(B_VSNJSKPP,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent B_YVD7951B_EVENT=new BuryingEvent(B_YVD7951B,C_ECO_R633QQ90,"MC");

    public static final BuryingEvent C_ECO_VAYMQOTR_PV_EVENT=new BuryingEvent(null,C_ECO_VAYMQOTR,"PV");

    public static final BuryingEvent C_ECO_VAYMQOTR_PD_EVENT=new BuryingEvent(null,C_ECO_VAYMQOTR,"PD");

    public static final BuryingEvent B_ECO_ZH2GYAJL_MC_EVENT=new BuryingEvent(B_ECO_ZH2GYAJL_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_GDCXG5BC_MC_EVENT=new BuryingEvent(B_ECO_GDCXG5BC_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_2EN4425N_MC_EVENT=new BuryingEvent(B_ECO_2EN4425N_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_ETEKEUAE_MC_EVENT=new BuryingEvent(B_ECO_ETEKEUAE_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_0EFQYL84_MC_EVENT=new BuryingEvent(B_ECO_0EFQYL84_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_HS01A25L_MC_EVENT=new BuryingEvent(B_ECO_HS01A25L_MC,C_ECO_VAYMQOTR,"MC");

    /**
     * These two events under C_ECO_VAYMQOTR are "MV", and each key ends in "_mv", as every b_eco_
     * key's suffix matches its event type in these classes.
     */
    public static final BuryingEvent B_ECO_P8I6KO3U_MV_EVENT=new BuryingEvent(B_ECO_P8I6KO3U_MV,C_ECO_VAYMQOTR,"MV");

    public static final BuryingEvent B_ECO_K9MJBGVJ_MV_EVENT=new BuryingEvent(B_ECO_K9MJBGVJ_MV,C_ECO_VAYMQOTR,"MV");

    public static final BuryingEvent B_ECO_WG8GF9CM_MC_EVENT=new BuryingEvent(B_ECO_WG8GF9CM_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_K9VD93YH_MC_EVENT=new BuryingEvent(B_ECO_K9VD93YH_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_FVJQPQJN_MC_EVENT=new BuryingEvent(B_ECO_FVJQPQJN_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent B_ECO_54WN79HE_MC_EVENT=new BuryingEvent(B_ECO_54WN79HE_MC,C_ECO_VAYMQOTR,"MC");

    public static final BuryingEvent C_ECO_N7RI5IR5_PV_EVENT =new BuryingEvent(null,C_ECO_N7RI5IR5,"PV");

    public static final BuryingEvent C_ECO_N7RI5IR5_PD_EVENT =new BuryingEvent(null,C_ECO_N7RI5IR5,"PD");

    public static final BuryingEvent B_ECO_R7E05A5B_MC_EVENT=new BuryingEvent(B_ECO_R7E05A5B_MC,C_ECO_N7RI5IR5,"MC");

    public static final BuryingEvent B_ECO_CDR3Y8VM_MC_EVENT=new BuryingEvent(B_ECO_CDR3Y8VM_MC,C_ECO_N7RI5IR5,"MC");

    public static final BuryingEvent C_ECO_X1FHHAN1_PV_EVENT=new BuryingEvent(null,C_ECO_X1FHHAN1,"PV");

    /**
     * Like the PV event above, it takes C_ECO_X1FHHAN1 and null; only the type code tells the two
     * apart.
     */
    public static final BuryingEvent C_ECO_X1FHHAN1_PD_EVENT=new BuryingEvent(null,C_ECO_X1FHHAN1,"PD");

    /**
     * The only b_ event under C_ECO_X1FHHAN1, typed "MC" to match its key's "_mc" suffix.
     */
    public static final BuryingEvent B_ECO_5QXVCYS9_MC_EVENT=new BuryingEvent(B_ECO_5QXVCYS9_MC,C_ECO_X1FHHAN1,"MC");
}
