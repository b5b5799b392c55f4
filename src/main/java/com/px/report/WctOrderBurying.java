/*
 * Declares fixed analytics event descriptors. String keys come in two prefixed groups, and each
 * BuryingEvent constant pairs an optional element key with a page key and an event type. "PV"
 * events are page visits and pass null for the element. "MC" events are clicks and pass one of the
 * B_ keys.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * Holds only static constants and is final, so callers reference the events directly, such as
 * C_C151XK9P_PV_EVENT.
 */
public final class WctOrderBurying {

    /**
     * Page keys, used only as the second BuryingEvent argument below.
     */
    public final static String C_6JFQARQY = "c_6jfqarqy";
    public final static String C_C151XK9P = "c_c151xk9p";
    public final static String C_HF6RCB5Q = "c_hf6rcb5q";
    public final static String C_YIEGRZA1 = "c_yiegrza1";

    /**
     * Element keys, used only as the first BuryingEvent argument of the "MC" events.
     */
    public final static String B_4SSXG4SN = "b_4ssxg4sn";
    public final static String B_BM3J87KW = "b_bm3j87kw";
    public final static String B_ECO_V24S50CZ_MC = "b_eco_v24s50cz_mc";
    public final static String B_GFZLET2Q = "b_gfzlet2q";
    public final static String B_KET3Q9KW = "b_ket3q9kw";
    public final static String B_LLFWTBEG = "b_llfwtbeg";
    public final static String B_ALELIXKT = "b_alelixkt";
    public final static String B_8P4FAMVA = "b_8p4famva";




    //【PV】页面访问
    public final static BuryingEvent C_C151XK9P_PV_EVENT=  new BuryingEvent(null, C_C151XK9P, "PV");

    //【MC】点击事件
    public final static BuryingEvent B_4SSXG4SN_EVENT = new BuryingEvent(B_4SSXG4SN, C_C151XK9P, "MC");
    /**
     * Each click event below also points at the C_C151XK9P page key, as does
     * B_ECO_V24S50CZ_MC_EVENT further down.
     */
    public final static BuryingEvent B_LLFWTBEG_EVENT = new BuryingEvent(B_LLFWTBEG, C_C151XK9P, "MC");
    public final static BuryingEvent B_GFZLET2Q_EVENT = new BuryingEvent(B_GFZLET2Q, C_C151XK9P, "MC");
    public final static BuryingEvent B_KET3Q9KW_EVENT = new BuryingEvent(B_KET3Q9KW, C_C151XK9P, "MC");
    public final static BuryingEvent B_BM3J87KW_EVENT = new BuryingEvent(B_BM3J87KW, C_C151XK9P, "MC");



    //【PV】页面访问
    public final static BuryingEvent C_HF6RCB5Q_PV_EVENT = new BuryingEvent(null, C_HF6RCB5Q, "PV");

    //【MC】点击事件
    public final static BuryingEvent B_ALELIXKT_EVENT = new BuryingEvent(B_ALELIXKT, C_HF6RCB5Q, "MC");
    /**
     * The click events for the C_HF6RCB5Q page.
     */
    public final static BuryingEvent B_8P4FAMVA_EVENT = new BuryingEvent(B_8P4FAMVA, C_HF6RCB5Q, "MC");


    //【PV】页面访问
    public final static BuryingEvent C_6JFQARQY_PV_EVENT = new BuryingEvent(null, C_6JFQARQY, "PV");

    //【PV】页面访问
    public final static BuryingEvent C_YIEGRZA1_PV_EVENT = new BuryingEvent(null, C_YIEGRZA1, "PV");

    //【MC】点击事件
    public final static BuryingEvent B_ECO_V24S50CZ_MC_EVENT = new BuryingEvent(B_ECO_V24S50CZ_MC, C_C151XK9P, "MC");


}
