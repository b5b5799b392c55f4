/*
 * Groups keys and BuryingEvent constants into four commented blocks, one per c_ key: C_24CSLOFX,
 * C_EIOWCHJM, C_U5SRHUGE and C_INJ3LOMA. In each block the c_ key gets a "PV" and a "PD" event
 * with null first, and every b_ key gets one "MC" event naming that block's c_ key second. The
 * C_24CSLOFX block repeats seven key strings also declared in DutyBurying and builds its own event
 * objects for them. All fields are static finals, created once when the class first initializes.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * 引导新生相关数据埋点
 */

public final class GuideBurying {

    /******************引导弹窗页1 start*************************/
    /**
     * 引导弹窗页1
     */
    public static final String C_24CSLOFX ="c_24cslofx";
    /**
     * 插件化贴片点击情况
     */
    public static final String B_ECO_4JS2BQ9I_MC="b_eco_4js2bq9i_mc";
    /**
     * 主页下线
     */
    public static final String B_CCKBSSUZ="b_cckbssuz";
    /**
     * 主页广播下线
     */
    public static final String B_DQQCLYAG="b_dqqclyag";
    /**
     * 主页申请圈子
     */
    public static final String B_ZGX4SU2V="b_zgx4su2v";
    /**
     * 主页礼物墙
     */
    public static final String B_9S0QA5BG="b_9s0qa5bg";
    /**
     * 创建圈子
     */
    public static final String B_URAOIVJP="b_uraoivjp";
    /**
     * 搜索圈子
     */
    public static final String B_R756GV5B="b_r756gv5b";
    /**
     * 主页查看公告
     */
    public static final String B_4ISNXHW7="b_4isnxhw7";
    /**
     * 主页排行榜
     */
    public static final String B_XEXSVBP4="b_xexsvbp4";

    /**
     * Same string as DutyBurying.B_B5U5N11W; both classes pair it with C_24CSLOFX and "MC" in
     * their own events.
     */
    public static final String B_B5U5N11W="b_b5u5n11w";

    /**
     * Block one has ten b_ events, all under C_24CSLOFX; the PV and PD events here are the only
     * ones in the block with a null first argument.
     */
    public static final BuryingEvent C_24CSLOFX_PV_EVENT =new BuryingEvent(null,C_24CSLOFX,"PV");

    public static final BuryingEvent C_24CSLOFX_PD_EVENT =new BuryingEvent(null,C_24CSLOFX,"PD");

    /**
     * The "_mc" ending of this key matches the "MC" type, while the nine short keys that follow
     * carry no suffix and rely on the third argument alone.
     */
    public static final BuryingEvent B_ECO_4JS2BQ9I_MC_EVENT=new BuryingEvent(B_ECO_4JS2BQ9I_MC,C_24CSLOFX,"MC");

    /**
     * This event and those for B_CCKBSSUZ, B_ZGX4SU2V, B_4ISNXHW7, B_XEXSVBP4 and B_B5U5N11W use
     * the same three arguments as DutyBurying's events of the same names; each comes from a
     * separate new call, so == between such twins gives false.
     */
    public static final BuryingEvent B_DQQCLYAG_EVENT=new BuryingEvent(B_DQQCLYAG,C_24CSLOFX,"MC");

    public static final BuryingEvent B_CCKBSSUZ_EVENT=new BuryingEvent(B_CCKBSSUZ,C_24CSLOFX,"MC");

    public static final BuryingEvent B_ZGX4SU2V_EVENT=new BuryingEvent(B_ZGX4SU2V,C_24CSLOFX,"MC");

    /**
     * B_9S0QA5BG, B_URAOIVJP and B_R756GV5B are declared in no other class here.
     */
    public static final BuryingEvent B_9S0QA5BG_EVENT=new BuryingEvent(B_9S0QA5BG,C_24CSLOFX,"MC");

    public static final BuryingEvent B_URAOIVJP_EVENT=new BuryingEvent(B_URAOIVJP,C_24CSLOFX,"MC");

    public static final BuryingEvent B_R756GV5B_EVENT=new BuryingEvent(B_R756GV5B,C_24CSLOFX,"MC");

    public static final BuryingEvent B_4ISNXHW7_EVENT=new BuryingEvent(B_4ISNXHW7,C_24CSLOFX,"MC");

    public static final BuryingEvent B_XEXSVBP4_EVENT=new BuryingEvent(B_XEXSVBP4,C_24CSLOFX,"MC");

    public static final BuryingEvent B_B5U5N11W_EVENT=new BuryingEvent(B_B5U5N11W,C_24CSLOFX,"MC");
    /*******************引导弹窗页1 end*************************/

    /*******************引导弹窗页3 start*************************/
    public static final String C_EIOWCHJM="c_eiowchjm";

    /**
     * Declared before the commented keys but used the same way: B_VHQ5W33O_EVENT pairs it with
     * C_EIOWCHJM and "MC".
     */
    public static final String B_VHQ5W33O="b_vhq5w33o";


    /**
     * 我的足迹
     */
    public static final String B_ECO_6V947R7G_MC="b_eco_6v947r7g_mc";
    /**
     * 加入圈子
     */
    public static final String B_1DMRRWQ7="b_1dmrrwq7";

    public static final String B_S9HCRP6R="b_s9hcrp6r";

    public static final String B_UVVM2BAG="b_uvvm2bag";

    public static final String B_4HZ2KGV6="b_4hz2kgv6";

    public static final String B_V5EN4W0X="b_v5en4w0x";

    public static final String B_BIGLV7BI="b_biglv7bi";

    public static final String B_I1CG6KA2="b_i1cg6ka2";

    public static final String B_VDRGZFQD="b_vdrgzfqd";


    /**
     * Block three's c_ key gets the usual PV and PD pair; the ten b_ events after it all name
     * C_EIOWCHJM second.
     */
    public static final BuryingEvent C_EIOWCHJM_PV_EVENT=new BuryingEvent(null,C_EIOWCHJM,"PV");

    public static final BuryingEvent C_EIOWCHJM_PD_EVENT=new BuryingEvent(null,C_EIOWCHJM,"PD");

    public static final BuryingEvent B_ECO_6V947R7G_MC_EVENT=new BuryingEvent(B_ECO_6V947R7G_MC,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_VHQ5W33O_EVENT=new BuryingEvent(B_VHQ5W33O,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_1DMRRWQ7_EVENT=new BuryingEvent(B_1DMRRWQ7,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_S9HCRP6R_EVENT=new BuryingEvent(B_S9HCRP6R,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_UVVM2BAG_EVENT=new BuryingEvent(B_UVVM2BAG,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_4HZ2KGV6_EVENT=new BuryingEvent(B_4HZ2KGV6,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_V5EN4W0X_EVENT=new BuryingEvent(B_V5EN4W0X,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_BIGLV7BI_EVENT=new BuryingEvent(B_BIGLV7BI,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_I1CG6KA2_EVENT=new BuryingEvent(B_I1CG6KA2,C_EIOWCHJM,"MC");

    public static final BuryingEvent B_VDRGZFQD_EVENT=new BuryingEvent(B_VDRGZFQD,C_EIOWCHJM,"MC");

    /*******************引导弹窗页3 end****************************/

    /*******************引导弹窗页4 start*************************/
    public static final String C_U5SRHUGE="c_u5srhuge";

    /**
     * Opens the eight b_ keys of block four; each gets one "MC" event under C_U5SRHUGE, and this
     * is the only one in the b_eco_ form.
     */
    public static final String B_ECO_RHDN8E5X_MC="b_eco_rhdn8e5x_mc";

    public static final String B_0WZGEA50="b_0wzgea50";

    public static final String B_J8HJXP7V="b_j8hjxp7v";

    public static final String B_PHTZRWBF="b_phtzrwbf";

    public static final String B_2DVMPKDL="b_2dvmpkdl";

    public static final String B_AJLC4J46="b_ajlc4j46";

    /**
     * 点击查看更多历史记录
     */
    public static final String B_JZ0UZJOB="b_jz0uzjob";

    public static final String B_U40RS470="b_u40rs470";

    public static final BuryingEvent C_U5SRHUGE_PV_EVENT=new BuryingEvent(null,C_U5SRHUGE,"PV");

    public static final BuryingEvent C_U5SRHUGE_PD_EVENT=new BuryingEvent(null,C_U5SRHUGE,"PD");

    public static final BuryingEvent B_ECO_RHDN8E5X_MC_EVENT=new BuryingEvent(B_ECO_RHDN8E5X_MC,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_0WZGEA50_EVENT=new BuryingEvent(B_0WZGEA50,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_J8HJXP7V_EVENT=new BuryingEvent(B_J8HJXP7V,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_PHTZRWBF_EVENT=new BuryingEvent(B_PHTZRWBF,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_2DVMPKDL_EVENT=new BuryingEvent(B_2DVMPKDL,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_AJLC4J46_EVENT=new BuryingEvent(B_AJLC4J46,C_U5SRHUGE,"MC");

    public static final BuryingEvent B_JZ0UZJOB_EVENT=new BuryingEvent(B_JZ0UZJOB,C_U5SRHUGE,"MC");


    public static final BuryingEvent B_U40RS470_EVENT=new BuryingEvent(B_U40RS470,C_U5SRHUGE,"MC");

    /*******************引导弹窗页4 end****************************/

    /*******************引导弹窗页5 start***************************/
    public static final String C_INJ3LOMA="c_inj3loma";

    /**
     * Block five's seven short keys and B_ECO_0TZZQDH2_MC each get one "MC" event under
     * C_INJ3LOMA.
     */
    public static final String B_U5HFEM7S="b_u5hfem7s";

    public static final String B_ECZ6KM83="b_ecz6km83";

    public static final String B_K5MJDITW="b_k5mjditw";

    public static final String B_MEM6C20K="b_mem6c20k";

    public static final String B_1BA5TVE9="b_1ba5tve9";

    public static final String B_1CSM2KKY="b_1csm2kky";

    public static final String B_ED0AFLJV="b_ed0afljv";

    /**
     * 屏幕横幅
     */
    public static final String B_ECO_0TZZQDH2_MC="b_eco_0tzzqdh2_mc";

    public static final BuryingEvent C_INJ3LOMA_PV_EVENT=new BuryingEvent(null,C_INJ3LOMA,"PV");

    public static final BuryingEvent C_INJ3LOMA_PD_EVENT=new BuryingEvent(null,C_INJ3LOMA,"PD");

    /**
     * Built first in this block even though its key is declared last; static field order matters
     * only when an initializer reads a non-constant field declared later, and these read String
     * constants only.
     */
    public static final BuryingEvent B_ECO_0TZZQDH2_MC_EVENT=new BuryingEvent(B_ECO_0TZZQDH2_MC,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_U5HFEM7S_EVENT=new BuryingEvent(B_U5HFEM7S,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_ECZ6KM83_EVENT=new BuryingEvent(B_ECZ6KM83,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_K5MJDITW_EVENT=new BuryingEvent(B_K5MJDITW,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_MEM6C20K_EVENT=new BuryingEvent(B_MEM6C20K,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_1BA5TVE9_EVENT=new BuryingEvent(B_1BA5TVE9,C_INJ3LOMA,"MC");

    public static final BuryingEvent B_1CSM2KKY_EVENT=new BuryingEvent(B_1CSM2KKY,C_INJ3LOMA,"MC");

    /**
     * Last event of the class; a new block follows the same pattern: its c_ key, its b_ keys and
     * one event per key, each naming that c_ key second.
     */
    public static final BuryingEvent B_ED0AFLJV_EVENT=new BuryingEvent(B_ED0AFLJV,C_INJ3LOMA,"MC");

    /*******************引导弹窗页5 end*****************************/



}
