/*
 * Holds fixed BuryingEvent instances for six pages, each block headed by its page id, followed by
 * String constants repeating the same ids. Each block starts with a page-level "PV" and "PD" pair
 * whose first argument is null. The element events that follow carry their own id: "MC" in the
 * four c_ blocks and a single "MV" event in each c_eco_ block. The String constants are grouped
 * differently from the event blocks, so an id's page must be read from its event, not from its
 * neighbours in the String list.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

public final class TableBurying {

    /*
     *
     * -------------------
     * c_1t4g9c69
     *
     */
    public static final BuryingEvent C_1T4G9C69_PV_EVENT = new BuryingEvent(null, "c_1t4g9c69", "PV");
    /**
     * "PD" twin of the "PV" event above for page c_1t4g9c69. Both pass null because they name the
     * page, not an element.
     */
    public static final BuryingEvent C_1T4G9C69_PD_EVENT = new BuryingEvent(null, "c_1t4g9c69", "PD");
    /**
     * This block has eight "MC" element events on c_1t4g9c69. Their String ids are scattered
     * below; for example, B_0MG56IXG and B_8P4X32G4 sit next to C_86C75PMI.
     */
    public static final BuryingEvent B_7CPV39XR_EVENT = new BuryingEvent("b_7cpv39xr", "c_1t4g9c69", "MC");
    /**
     * Constant names are the upper-cased id plus _EVENT, so b_hy61kfcm becomes B_HY61KFCM_EVENT.
     */
    public static final BuryingEvent B_HY61KFCM_EVENT = new BuryingEvent("b_hy61kfcm", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_UA48RM3L_EVENT = new BuryingEvent("b_ua48rm3l", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_WSLX84OM_EVENT = new BuryingEvent("b_wslx84om", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_BGDVWEDC_EVENT = new BuryingEvent("b_bgdvwedc", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_A6H9AR12_EVENT = new BuryingEvent("b_a6h9ar12", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_0MG56IXG_EVENT = new BuryingEvent("b_0mg56ixg", "c_1t4g9c69", "MC");
    public static final BuryingEvent B_8P4X32G4_EVENT = new BuryingEvent("b_8p4x32g4", "c_1t4g9c69", "MC");

    /*
     *
     * -------------------
     * c_59ydcijz
     *
     */
    public static final BuryingEvent C_59YDCIJZ_PV_EVENT = new BuryingEvent(null, "c_59ydcijz", "PV");
    /**
     * Page pair for c_59ydcijz, with the same null first argument as the other page events.
     */
    public static final BuryingEvent C_59YDCIJZ_PD_EVENT = new BuryingEvent(null, "c_59ydcijz", "PD");
    /**
     * This block has five "MC" events. Their String ids follow C_59YDCIJZ, except B_3XKXZG36,
     * which is listed further down.
     */
    public static final BuryingEvent B_NP4WSM4L_EVENT = new BuryingEvent("b_np4wsm4l", "c_59ydcijz", "MC");
    public static final BuryingEvent B_4XVNP6FM_EVENT = new BuryingEvent("b_4xvnp6fm", "c_59ydcijz", "MC");
    public static final BuryingEvent B_VCDRHWCQ_EVENT = new BuryingEvent("b_vcdrhwcq", "c_59ydcijz", "MC");
    public static final BuryingEvent B_3XKXZG36_EVENT = new BuryingEvent("b_3xkxzg36", "c_59ydcijz", "MC");
    public static final BuryingEvent B_I2LMUEW4_EVENT = new BuryingEvent("b_i2lmuew4", "c_59ydcijz", "MC");

    /*
     *
     * -------------------
     * c_86c75pmi
     *
     */
    public static final BuryingEvent C_86C75PMI_PV_EVENT = new BuryingEvent(null, "c_86c75pmi", "PV");
    /**
     * Page pair for c_86c75pmi.
     */
    public static final BuryingEvent C_86C75PMI_PD_EVENT = new BuryingEvent(null, "c_86c75pmi", "PD");
    /**
     * This is the largest block, with 24 "MC" events on c_86c75pmi. An element added here needs a
     * matching String below C_86C75PMI if callers use the id text.
     */
    public static final BuryingEvent B_QSO5LZTA_EVENT = new BuryingEvent("b_qso5lzta", "c_86c75pmi", "MC");
    public static final BuryingEvent B_L7BAKXO0_EVENT = new BuryingEvent("b_l7bakxo0", "c_86c75pmi", "MC");
    public static final BuryingEvent B_JCJKTE26_EVENT = new BuryingEvent("b_jcjkte26", "c_86c75pmi", "MC");
    public static final BuryingEvent B_IZ4NOTM1_EVENT = new BuryingEvent("b_iz4notm1", "c_86c75pmi", "MC");
    public static final BuryingEvent B_73GM98GG_EVENT = new BuryingEvent("b_73gm98gg", "c_86c75pmi", "MC");
    public static final BuryingEvent B_YUEZ113X_EVENT = new BuryingEvent("b_yuez113x", "c_86c75pmi", "MC");
    public static final BuryingEvent B_Q2WMV53S_EVENT = new BuryingEvent("b_q2wmv53s", "c_86c75pmi", "MC");
    public static final BuryingEvent B_0RHG4TGD_EVENT = new BuryingEvent("b_0rhg4tgd", "c_86c75pmi", "MC");
    public static final BuryingEvent B_OYQRHY9S_EVENT = new BuryingEvent("b_oyqrhy9s", "c_86c75pmi", "MC");
    public static final BuryingEvent B_D68BXTU4_EVENT = new BuryingEvent("b_d68bxtu4", "c_86c75pmi", "MC");
    public static final BuryingEvent B_DLB1HPYR_EVENT = new BuryingEvent("b_dlb1hpyr", "c_86c75pmi", "MC");
    public static final BuryingEvent B_OG1BCGBJ_EVENT = new BuryingEvent("b_og1bcgbj", "c_86c75pmi", "MC");
    public static final BuryingEvent B_NKTDXAVV_EVENT = new BuryingEvent("b_nktdxavv", "c_86c75pmi", "MC");
    public static final BuryingEvent B_PDKBUT4N_EVENT = new BuryingEvent("b_pdkbut4n", "c_86c75pmi", "MC");
    public static final BuryingEvent B_XM0PPYKA_EVENT = new BuryingEvent("b_xm0ppyka", "c_86c75pmi", "MC");
    public static final BuryingEvent B_0KBI1MEO_EVENT = new BuryingEvent("b_0kbi1meo", "c_86c75pmi", "MC");
    public static final BuryingEvent B_8MU538JN_EVENT = new BuryingEvent("b_8mu538jn", "c_86c75pmi", "MC");
    public static final BuryingEvent B_MN4HVO46_EVENT = new BuryingEvent("b_mn4hvo46", "c_86c75pmi", "MC");
    public static final BuryingEvent B_BIHYQ023_EVENT = new BuryingEvent("b_bihyq023", "c_86c75pmi", "MC");
    public static final BuryingEvent B_EM75DQI0_EVENT = new BuryingEvent("b_em75dqi0", "c_86c75pmi", "MC");
    public static final BuryingEvent B_DYG5NMVE_EVENT = new BuryingEvent("b_dyg5nmve", "c_86c75pmi", "MC");
    public static final BuryingEvent B_7RHE8NFH_EVENT = new BuryingEvent("b_7rhe8nfh", "c_86c75pmi", "MC");
    public static final BuryingEvent B_D5BQKZP6_EVENT = new BuryingEvent("b_d5bqkzp6", "c_86c75pmi", "MC");
    public static final BuryingEvent B_GB7MC4QA_EVENT = new BuryingEvent("b_gb7mc4qa", "c_86c75pmi", "MC");

    /*
     *
     * -------------------
     * c_zmtigsaw
     *
     */
    public static final BuryingEvent C_ZMTIGSAW_PV_EVENT = new BuryingEvent(null, "c_zmtigsaw", "PV");
    /**
     * Page pair for c_zmtigsaw.
     */
    public static final BuryingEvent C_ZMTIGSAW_PD_EVENT = new BuryingEvent(null, "c_zmtigsaw", "PD");
    /**
     * This block has five "MC" events, and their String ids form the last group in the file.
     */
    public static final BuryingEvent B_S30ES0V3_EVENT = new BuryingEvent("b_s30es0v3", "c_zmtigsaw", "MC");
    public static final BuryingEvent B_F3ECV5ES_EVENT = new BuryingEvent("b_f3ecv5es", "c_zmtigsaw", "MC");
    public static final BuryingEvent B_IZFQBAKW_EVENT = new BuryingEvent("b_izfqbakw", "c_zmtigsaw", "MC");
    public static final BuryingEvent B_G83NWO4Q_EVENT = new BuryingEvent("b_g83nwo4q", "c_zmtigsaw", "MC");
    public static final BuryingEvent B_5F875T7O_EVENT = new BuryingEvent("b_5f875t7o", "c_zmtigsaw", "MC");

    /*
     *
     * -------------------
     * c_eco_2kos795p
     *
     */
    public static final BuryingEvent C_ECO_2KOS795P_PV_EVENT = new BuryingEvent(null, "c_eco_2kos795p", "PV");
    /**
     * Page pair for c_eco_2kos795p, which has one element event.
     */
    public static final BuryingEvent C_ECO_2KOS795P_PD_EVENT = new BuryingEvent(null, "c_eco_2kos795p", "PD");
    /**
     * This is the only element event on its page. It has type "MV", and its id ends in _mv to
     * match.
     */
    public static final BuryingEvent B_ECO_B89A95OX_MV_EVENT = new BuryingEvent("b_eco_b89a95ox_mv", "c_eco_2kos795p", "MV");

    /*
     *
     * -------------------
     * c_eco_jpxwh6vd
     *
     */
    public static final BuryingEvent C_ECO_JPXWH6VD_PV_EVENT = new BuryingEvent(null, "c_eco_jpxwh6vd", "PV");
    /**
     * Page pair for c_eco_jpxwh6vd, laid out like the block above.
     */
    public static final BuryingEvent C_ECO_JPXWH6VD_PD_EVENT = new BuryingEvent(null, "c_eco_jpxwh6vd", "PD");
    /**
     * Single "MV" element event, with an _mv suffix on its id.
     */
    public static final BuryingEvent B_ECO_RBFWC9KL_MV_EVENT = new BuryingEvent("b_eco_rbfwc9kl_mv", "c_eco_jpxwh6vd", "MV");


    /**
     * String ids start here and must equal the event literals character for character, or a String
     * id and its event stop matching.
     */
    public static final String C_59YDCIJZ = "c_59ydcijz";
    public static final String B_NP4WSM4L = "b_np4wsm4l";
    public static final String B_4XVNP6FM = "b_4xvnp6fm";
    public static final String B_VCDRHWCQ = "b_vcdrhwcq";

    public static final String B_I2LMUEW4 = "b_i2lmuew4";

    /**
     * B_BGDVWEDC, B_A6H9AR12 and B_WSLX84OM belong to page c_1t4g9c69 even though they are listed
     * after C_59YDCIJZ.
     */
    public static final String B_BGDVWEDC = "b_bgdvwedc";

    public static final String B_A6H9AR12 = "b_a6h9ar12";
    public static final String B_WSLX84OM = "b_wslx84om";

    /**
     * Each c_eco_ page is listed together with its single "MV" element id.
     */
    public static final String C_ECO_JPXWH6VD = "c_eco_jpxwh6vd";
    public static final String B_ECO_RBFWC9KL_MV = "b_eco_rbfwc9kl_mv";

    /**
     * B_3XKXZG36 belongs to c_59ydcijz and is separated from the rest of that group.
     */
    public static final String B_3XKXZG36 = "b_3xkxzg36";

    public static final String C_ECO_2KOS795P = "c_eco_2kos795p";
    public static final String B_ECO_B89A95OX_MV = "b_eco_b89a95ox_mv";

    public static final String C_86C75PMI = "c_86c75pmi";
    public static final String B_QSO5LZTA = "b_qso5lzta";
    /**
     * B_0MG56IXG and B_8P4X32G4 belong to page c_1t4g9c69, not to C_86C75PMI listed just above.
     */
    public static final String B_0MG56IXG = "b_0mg56ixg";

    public static final String B_8P4X32G4 = "b_8p4x32g4";

    public static final String B_L7BAKXO0 = "b_l7bakxo0";
    public static final String B_JCJKTE26 = "b_jcjkte26";
    public static final String B_IZ4NOTM1 = "b_iz4notm1";

    public static final String B_73GM98GG = "b_73gm98gg";
    public static final String B_YUEZ113X = "b_yuez113x";
    public static final String B_Q2WMV53S = "b_q2wmv53s";

    /**
     * From here to B_GB7MC4QA, every id belongs to page c_86c75pmi.
     */
    public static final String B_0RHG4TGD = "b_0rhg4tgd";
    public static final String B_OYQRHY9S = "b_oyqrhy9s";
    public static final String B_D68BXTU4 = "b_d68bxtu4";
    public static final String B_DLB1HPYR = "b_dlb1hpyr";
    public static final String B_OG1BCGBJ = "b_og1bcgbj";
    public static final String B_NKTDXAVV = "b_nktdxavv";
    public static final String B_PDKBUT4N = "b_pdkbut4n";
    public static final String B_XM0PPYKA = "b_xm0ppyka";
    public static final String B_0KBI1MEO = "b_0kbi1meo";
    public static final String B_8MU538JN = "b_8mu538jn";
    public static final String B_MN4HVO46 = "b_mn4hvo46";
    public static final String B_BIHYQ023 = "b_bihyq023";
    public static final String B_EM75DQI0 = "b_em75dqi0";
    public static final String B_DYG5NMVE = "b_dyg5nmve";
    public static final String B_7RHE8NFH = "b_7rhe8nfh";
    public static final String B_D5BQKZP6 = "b_d5bqkzp6";
    public static final String B_GB7MC4QA = "b_gb7mc4qa";

    /**
     * Page c_1t4g9c69 and three of its elements appear here; its other five ids appear earlier in
     * the list.
     */
    public static final String C_1T4G9C69 = "c_1t4g9c69";
    public static final String B_7CPV39XR = "b_7cpv39xr";
    public static final String B_UA48RM3L = "b_ua48rm3l";
    public static final String B_HY61KFCM = "b_hy61kfcm";

    /**
     * Page c_zmtigsaw and all five of its element ids are listed together.
     */
    public static final String C_ZMTIGSAW = "c_zmtigsaw";
    public static final String B_S30ES0V3 = "b_s30es0v3";
    public static final String B_F3ECV5ES = "b_f3ecv5es";
    public static final String B_IZFQBAKW = "b_izfqbakw";
    public static final String B_G83NWO4Q = "b_g83nwo4q";
    public static final String B_5F875T7O = "b_5f875t7o";
}
