package com.meituan.android.common.statistics.entity;

/**
 * Kind of an event: page view and disappear, module view, click and edit, and the general MGE.
 */
public enum EventName {
    /**
     * These names are what name() and valueOf work with, so renaming a constant changes them.
     */
    PV, PD, MV, MC, ME, MGE
}
