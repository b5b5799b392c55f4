/*
 * Declares string keys and the BuryingEvent constants built from them, each created once when the
 * class initializes and then shared by every caller. Each event takes a b_ key or null first, a c_
 * key second and a short type code third. The b_ events hang off three c_ keys: C_24CSLOFX,
 * C_WUWP8VOG and C_ECO_0PEJVNYK. The keys are compile-time String constants, so classes that read
 * them copy the literal when compiled and must be rebuilt if a value changes.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 *
 * 圈子主页
 */

public final class DutyBurying {



    /**
     * 圈子主页下线
     */
    public static final String B_CCKBSSUZ="b_cckbssuz";

    /**
     * 圈子主页广播下线
     */
    public static final String B_DQQCLYAG="b_dqqclyag";

    /**
     * 圈子主页分享圈子(分享弹窗)
     */
    public static final String B_7K810YH8="b_7k810yh8";

    /**
     * 圈子主页关于我们
     */
    public static final String B_OS01HSNN="b_os01hsnn";

    /**
     * 圈子主页排行榜领取奖励
     */
    public static final String B_N05B3MDQ="b_n05b3mdq";

    /**
     * 圈子主页排行榜
     */
    public static final String B_XEXSVBP4="b_xexsvbp4";

    /**
     * 圈子主页公告
     */
    public static final String B_4ISNXHW7="b_4isnxhw7";


    public static final String B_B5U5N11W="b_b5u5n11w";

    public static final String B_ZGX4SU2V="b_zgx4su2v";


    /**
     * 圈子互动弹窗
     */
    public static final String C_WUWP8VOG="c_wuwp8vog";


    /**
     * GuideBurying declares its own C_24CSLOFX with the same string; the two are separate
     * constants, so changing one leaves events built from the other untouched.
     */
    public static final String C_24CSLOFX="c_24cslofx";

    public static final String B_ECO_L5WGMQ3X_MV="b_eco_l5wgmq3x_mv";

    public static final String B_ECO_XUPA9Z7D_MV="b_eco_xupa9z7d_mv";

    public static final BuryingEvent B_ECO_XUPA9Z7D_MV_EVENT=new BuryingEvent(B_ECO_XUPA9Z7D_MV,C_24CSLOFX,"MV");

    public static final BuryingEvent B_ECO_L5WGMQ3X_MV_EVENT=new BuryingEvent(B_ECO_L5WGMQ3X_MV,C_24CSLOFX,"MV");

    /**
     * Events for a c_ key alone pass null where a b_ key goes; this class builds only "PV" ones,
     * with no "PD" counterpart like those in GroupBurying and GuideBurying.
     */
    public static final BuryingEvent C_24CSLOFX_PV_EVENT=new BuryingEvent(null,C_24CSLOFX,"PV");

    public static final BuryingEvent C_WUWP8VOG_PV_EVENT=new BuryingEvent(null,C_WUWP8VOG,"PV");

    public static final BuryingEvent B_ZGX4SU2V_EVENT=new BuryingEvent(B_ZGX4SU2V,C_24CSLOFX,"MC");

    public static final BuryingEvent B_B5U5N11W_EVENT=new BuryingEvent(B_B5U5N11W,C_24CSLOFX,"MC");

    public static final BuryingEvent B_XEXSVBP4_EVENT=new BuryingEvent(B_XEXSVBP4,C_24CSLOFX,"MC");

    public static final BuryingEvent B_4ISNXHW7_EVENT=new BuryingEvent(B_4ISNXHW7,C_24CSLOFX,"MC");

    public static final BuryingEvent B_CCKBSSUZ_EVENT=new BuryingEvent(B_CCKBSSUZ,C_24CSLOFX,"MC");

    public static final BuryingEvent B_DQQCLYAG_EVENT=new BuryingEvent(B_DQQCLYAG,C_24CSLOFX,"MC");

    /**
     * The three events from here down attach to C_WUWP8VOG, while the six short b_ events above
     * attach to C_24CSLOFX.
     */
    public static final BuryingEvent B_7K810YH8_EVENT=new BuryingEvent(B_7K810YH8,C_WUWP8VOG,"MC");

    public static final BuryingEvent B_OS01HSNN_EVENT=new BuryingEvent(B_OS01HSNN,C_WUWP8VOG,"MC");

    public static final BuryingEvent B_N05B3MDQ_EVENT=new BuryingEvent(B_N05B3MDQ,C_WUWP8VOG,"MC");



    /**
     * Starts a second set whose seven events, one PV and six b_eco_ ones, all take C_ECO_0PEJVNYK
     * as their second argument.
     */
    public static final String C_ECO_0PEJVNYK="c_eco_0pejvnyk";

    public static final String B_ECO_ISPQYYI1_MV="b_eco_ispqyyi1_mv";

    public static final String B_ECO_6WGT2TLS_MV="b_eco_6wgt2tls_mv";
    /**
     * 设置横幅
     */
    public static final String B_ECO_SZDTM3QX_MC="b_eco_szdtm3qx_mc";

    public static final String B_ECO_W86S90C5_MC ="b_eco_w86s90c5_mc";

    public static final String B_ECO_Q8370TA4_ME="b_eco_q8370ta4_me";

    public static final String B_ECO_HCVWEEOK_MC="b_eco_hcvweeok_mc";

    public static final BuryingEvent C_ECO_0PEJVNYK_PV_EVENT=new BuryingEvent(null,C_ECO_0PEJVNYK,"PV");

    public static final BuryingEvent B_ECO_ISPQYYI1_MV_EVENT=new BuryingEvent(B_ECO_ISPQYYI1_MV,C_ECO_0PEJVNYK,"MV");

    public static final BuryingEvent B_ECO_6WGT2TLS_MV_EVENT=new BuryingEvent(B_ECO_6WGT2TLS_MV,C_ECO_0PEJVNYK,"MV");

    public static final BuryingEvent B_ECO_SZDTM3QX_MC_EVENT=new BuryingEvent(B_ECO_SZDTM3QX_MC,C_ECO_0PEJVNYK,"MC");

    public static final BuryingEvent B_ECO_W86S90C5_MC_EVENT=new BuryingEvent(B_ECO_W86S90C5_MC,C_ECO_0PEJVNYK,"MC");

    /**
     * The only "ME" event in these classes; as with every b_eco_ key here, the key's suffix,
     * "_me", is the lower-case form of its event's type.
     */
    public static final BuryingEvent B_ECO_Q8370TA4_ME_EVENT=new BuryingEvent(B_ECO_Q8370TA4_ME,C_ECO_0PEJVNYK,"ME");

    public static final BuryingEvent B_ECO_HCVWEEOK_MC_EVENT=new BuryingEvent(B_ECO_HCVWEEOK_MC,C_ECO_0PEJVNYK,"MC");

}
