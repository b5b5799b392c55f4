/*
 * Builds a one-line text giving the device model and Android release from Build, and acts as a
 * no-argument String function so PhoneInfoUtil can pass it straight to lazy as its initializer.
 * Each invoke rebuilds the text, unless PatchProxy reports a registered patch, in which case the
 * patched result is returned instead. Any exception while reading Build leaves the result as
 * "none".
 */
package com.meituan.ai.speech.base.utils

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object OsInfoSupplier : () -> String {

    override fun invoke(): String {
        return getDeviceModelInfo()
    }

    private fun getDeviceModelInfo(): String {
        // When PatchProxy reports a patch for this method, the dispatched result is returned and
        // the local body below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, "c890b6af6097984ecec35b6efafda584", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, "c890b6af6097984ecec35b6efafda584", arrayOf<Class<*>>(), String::class.java) as String
        } else {

            var deviceModel = "none"

            try {
                // Fields are joined with three spaces, e.g. MODEL "X1" and RELEASE "10" give
                // "Model=X1   Version=10".
                deviceModel = "Model=" + Build.MODEL + "   Version=" + Build.VERSION.RELEASE
            } catch (e: Exception) {
                // 获取失败时保留默认值
            }

            return deviceModel
        }
    }

    /**
     * Static field shared by every PatchProxy check in this object, including the init block.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The object initializer also offers its body to PatchProxy first.
     */
    init {
        if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, "2fa58fd6ca7745db9273d6d4148750a2", 4611686018427387904L, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, "2fa58fd6ca7745db9273d6d4148750a2", arrayOf<Class<*>>(), Void.TYPE)
        }
    }
}
