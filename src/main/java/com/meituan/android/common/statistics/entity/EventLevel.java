package com.meituan.android.common.statistics.entity;

/**
 * Urgency of an event; the app sets none, so an event's level stays null.
 */
public enum EventLevel {
}
