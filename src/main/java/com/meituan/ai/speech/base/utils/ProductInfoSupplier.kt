/*
 * Builds a one-line text from the Build brand, board, manufacturer and product fields. It is a
 * no-argument String function, so PhoneInfoUtil can hand it directly to lazy as its initializer. A
 * patch registered with PatchProxy can replace the result. Any exception while reading Build
 * leaves "none".
 */
package com.meituan.ai.speech.base.utils

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ProductInfoSupplier : () -> String {

    override fun invoke(): String {

        return getBuildBrandInfo()
    }

    private fun getBuildBrandInfo(): String {
        // If PatchProxy reports a patch for this method, its result is returned in place of the
        // local body.
        if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, "4d0231f9e18b6de71211dd5fb149a644", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, "4d0231f9e18b6de71211dd5fb149a644", arrayOf<Class<*>>(), String::class.java) as String
        } else {
            var productInfo = "none"
            try {
                // Fields are separated by three spaces, e.g. "Brand=B   BOARD=b1   MANUFACTURER=M
                // PRODUCT=p1".
                productInfo = "Brand=" + Build.BRAND + "   BOARD=" + Build.BOARD + "   MANUFACTURER=" + Build.MANUFACTURER + "   PRODUCT=" + Build.PRODUCT
            } catch (e: Exception) {

                // 获取失败时保留默认值
            }

            return productInfo
        }
    }

    /**
     * Static field read by both PatchProxy checks in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The object initializer likewise lets PatchProxy run a patched body first.
     */
    init {
        if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, "aa0c38d1519880ca491f64839f7627c7", 4611686018427387904L, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, "aa0c38d1519880ca491f64839f7627c7", arrayOf<Class<*>>(), Void.TYPE)
        }
    }
}
