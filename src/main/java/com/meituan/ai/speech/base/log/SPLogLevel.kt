package com.meituan.ai.speech.base.log

/**
 * How much the SDK logs, from nothing to everything; a level shows its own messages and those of
 * the levels before it.
 */
enum class SPLogLevel(val value: Int) {
    /**
     * Values rise with verbosity, so comparisons on value keep that order.
     */
    NONE(0),
    ERROR(1),
    WARN(2),
    DEBUG(3)
}
