/*
 * Collects several log lines for one tag into a single buffer and writes them to Android's Log as
 * one entry. The constructor and each method first ask PatchProxy.isSupport whether a dispatch is
 * available; if so, the call goes to PatchProxy.accessDispatch and the local body is skipped.
 * Callers add lines with addLog, then emit the buffer with logD, logE or logW. Both steps compare
 * the global SPLogSettings.logLevel with the level given at construction, so the buffer is printed
 * under whatever global setting holds at output time.
 */
package com.meituan.ai.speech.base.log

import android.support.annotation.Keep
import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class MultiLineLog(tag: String, level: SPLogLevel) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var tag: String
    private lateinit var level: SPLogLevel

    /**
     * Readable from outside but assigned only here. Nothing in this class clears it, so each log
     * call prints every line added so far, including lines already printed by an earlier call.
     */
    lateinit var container: StringBuffer
        private set

    /**
     * The fields are assigned only in the local branch, not when PatchProxy dispatches the call.
     */
    init {
        if (PatchProxy.isSupport(
                arrayOf<Any>(tag, level),
                this,
                changeQuickRedirect,
                false,
                "df91c753b3a96682352d3e3ef47382f9",
                6917529027641081856L,
                arrayOf<Class<*>>(String::class.java, SPLogLevel::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(tag, level),
                this,
                changeQuickRedirect,
                false,
                "df91c753b3a96682352d3e3ef47382f9",
                arrayOf<Class<*>>(String::class.java, SPLogLevel::class.java),
                Void.TYPE
            )
        } else {
            this.tag = tag
            this.level = level
            container = StringBuffer()
        }
    }

    @Keep
    fun addLog(log: String) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(log),
                this,
                changeQuickRedirect,
                false,
                "1d3e3ff602403c7ea4db927ffa79f49a",
                4611686018427387904L,
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(log),
                this,
                changeQuickRedirect,
                false,
                "1d3e3ff602403c7ea4db927ffa79f49a",
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            )
        } else {
            // A line is kept only if the global level is at least this instance's level. The
            // output methods repeat this check, because the global setting can change between
            // adding and printing.
            if (SPLogSettings.logLevel >= level) {
                // Each line gets its own newline, so the printed text ends with a trailing
                // newline.
                container.append(log + "\n")
            }
        }
    }

    @Keep
    fun logD(isWriteFile: Boolean = true) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false. The local
        // branch does not read it.
        if (PatchProxy.isSupport(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "30176c3fe98fcdef950988e9f8a21454",
                4611686018427387904L,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "30176c3fe98fcdef950988e9f8a21454",
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        } else {
            // Debug output needs a global value strictly above WARN's. For example, with the
            // global level set to WARN nothing is printed here, even if addLog kept lines.
            if (SPLogSettings.logLevel >= level && SPLogSettings.logLevel.value > SPLogLevel.WARN.value) {
                Log.d(tag, container.toString() )
            }
        }
    }

    @Keep
    fun logE(isWriteFile: Boolean = true) {
        if (PatchProxy.isSupport(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "0e3472d396e38ea54e1494cc91819f3f",
                4611686018427387904L,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "0e3472d396e38ea54e1494cc91819f3f",
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        } else {
            // Error output appears for any global value above NONE's, so it is the least
            // restricted of the three.
            if (SPLogSettings.logLevel >= level && SPLogSettings.logLevel.value > SPLogLevel.NONE.value) {
                Log.e(tag, container.toString() )
            }
        }
    }

    @Keep
    fun logW(isWriteFile: Boolean = true) {
        if (PatchProxy.isSupport(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "984517abed180f3538d06fdab6285e39",
                4611686018427387904L,
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>((if (isWriteFile) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "984517abed180f3538d06fdab6285e39",
                arrayOf<Class<*>>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        } else {
            // Warnings need a global value strictly above ERROR's.
            if (SPLogSettings.logLevel >= level && SPLogSettings.logLevel.value > SPLogLevel.ERROR.value) {
                Log.w(tag, container.toString() )
            }
        }
    }
}
