/*
 * Collects telephony, display, package and Build details for one Context and serialises a subset
 * of them with Gson in toJson. Each public getter first lets PatchProxy supply a patched value;
 * otherwise it returns a private delegate computed by lazy, so each value is read once per
 * instance and then cached. All telephony reads go through one shared TelephonyManager delegate.
 * Telephony failures fall back to "none", and package lookups fall back to "" or -1. appName has
 * no fallback, so its errors reach the caller. toJson reads every field it serialises, which
 * forces those delegates to run; appName and apkVersionName are not part of the JSON.
 */
package com.meituan.ai.speech.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.support.annotation.Keep
import android.telephony.TelephonyManager
import android.view.WindowManager
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 获取手机各种信息获取工具类
 */
@SuppressLint("MissingPermission")
@Keep
class PhoneInfoUtil(val context: Context) {

    /**
     * Kept in the companion so that all instances share one patch redirect.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Keep
    fun toJson(): String {
        // A patched toJson replaces the whole JSON, and none of the getters below are then read.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "a0151d0027e6b2e844e274334f08f3eb", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "a0151d0027e6b2e844e274334f08f3eb", arrayOf<Class<*>>(), String::class.java) as String
        } else {
            // Numeric and untyped values are stored as strings, e.g. versionCode 42 becomes "42",
            // and a phoneType of 1 becomes "1".
            val phoneInfoModel = PhoneInfoModel()
            phoneInfoModel.apkVersionCode = apkVersionCode.toString()

            phoneInfoModel.metrics = metrics
            phoneInfoModel.networkInfo = networkInfo
            phoneInfoModel.osInfo = osInfo
            phoneInfoModel.phoneNumber = phoneNumber
            phoneInfoModel.phoneType = phoneType.toString()
            phoneInfoModel.productInfo = productInfo
            phoneInfoModel.simInfo = simInfo

            // Passing PhoneInfoModel::class.java explicitly makes Gson serialise against that
            // declared class.
            return Gson().toJson(phoneInfoModel, PhoneInfoModel::class.java);

        }
    }

    /**
     * Shared by the phone number, network, phone type and SIM delegates, so the system service is
     * looked up only once.
     */
    private val manager: TelephonyManager
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "8016653874441bab5760e1b6e8ef863f", 4611686018427387904L, arrayOf<Class<*>>(), TelephonyManager::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "8016653874441bab5760e1b6e8ef863f", arrayOf<Class<*>>(), TelephonyManager::class.java) as TelephonyManager
            } else {
                return managerDelegate
            }
        }

    /**
     * -1 when the package manager cannot find this app's own package.
     */
    val apkVersionCode: Int
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "53c273b6203de4cb95c1f68759a520f0", 4611686018427387904L, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "53c273b6203de4cb95c1f68759a520f0", arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
            } else {
                return apkVersionCodeDelegate
            }
        }

    /**
     * Empty string when the package is not found or has no versionName.
     */
    val apkVersionName: String
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "89be8f8f18dfc28cd12d3ae10fa8bf68", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "89be8f8f18dfc28cd12d3ae10fa8bf68", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return apkVersionNameDelegate
            }
        }

    /**
     * App名字
     */
    val appName: String
        get() {
            // The delegate has no try/catch, so a lookup failure is thrown from here on each
            // access until one succeeds.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "c02b20aac94795b1225407330b234b36", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "c02b20aac94795b1225407330b234b36", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return appNameDelegate
            }
        }

    /**
     * 获取屏幕宽度、高度
     */
    val metrics: IntArray
        get() {
            // Two elements, in the order [width, height], in pixels.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "08f35b7f80cdea474526131d41cc925d", 4611686018427387904L, arrayOf<Class<*>>(), IntArray::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "08f35b7f80cdea474526131d41cc925d", arrayOf<Class<*>>(), IntArray::class.java) as IntArray
            } else {
                return metricsDelegate
            }
        }

    /**
     * 获取网络信息
     */
    val networkInfo: String
        get() {
            // Either the full "key=value" text or "none" if any read failed.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "2e006e96d51859b027697de47155cf9b", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "2e006e96d51859b027697de47155cf9b", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return networkInfoDelegate
            }
        }

    /**
     * 获取设备型号信息
     */
    val osInfo: String
        get() {
            // Computed once per instance by OsInfoSupplier.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "a0e47b70917627d21d60e449c3352882", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "a0e47b70917627d21d60e449c3352882", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return osInfoDelegate
            }
        }

    /**
     * 获取号码
     */
    val phoneNumber: String
        get() {
            // Falls back to "none" when reading the line number throws, for example when the
            // permission is denied.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "48d6635a18b3e4088adf52ca6dde0b77", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "48d6635a18b3e4088adf52ca6dde0b77", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return phoneNumberDelegate
            }
        }

    /**
     * Typed Any because the value is either the Int phone type from TelephonyManager or the String
     * "none".
     */
    val phoneType: Any
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "ea18d17b9af48b8f40d9d4a940d7a683", 4611686018427387904L, arrayOf<Class<*>>(), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "ea18d17b9af48b8f40d9d4a940d7a683", arrayOf<Class<*>>(), Any::class.java) as Any
            } else {
                return phoneTypeDelegate
            }
        }

    /**
     * 获取设备品牌信息
     */
    val productInfo: String
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "5f3cac64034e3be94b7135a9b0d58fb2", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "5f3cac64034e3be94b7135a9b0d58fb2", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return productInfoDelegate
            }
        }

    /**
     * 获取SIM卡信息
     */
    val simInfo: String
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "ee90c43425b2e874ffd852fec6679392", 4611686018427387904L, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "ee90c43425b2e874ffd852fec6679392", arrayOf<Class<*>>(), String::class.java) as String
            } else {
                return simInfoDelegate
            }
        }

    /**
     * SYNCHRONIZED mode makes concurrent first calls share a single getSystemService lookup.
     */
    private val managerDelegate: TelephonyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.getSystemService(
                Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Any exception leaves "none" in place.
     */
    private val phoneNumberDelegate: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        var phoneNumber = "none"

        try {
            phoneNumber = manager.line1Number
        } catch (e: Exception) {
            // 获取失败时保留默认值
        }

        phoneNumber
    }

    private val networkInfoDelegate: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        var networkInfo = "none"

        try {
            // All four reads happen in one expression, so a single failure discards the whole
            // string rather than leaving a partial one.
            networkInfo =
                    "NetworkCountryIso=" + manager.networkCountryIso + "   NetworkOperator=" +
                            manager.networkOperator + "  NetworkOperatorName=" + manager.networkOperatorName + "   NetworkType=" + manager.networkType
        } catch (e: Exception) {
            // 获取失败时保留默认值
        }

        networkInfo
    }

    /**
     * Without the catch, a failing read would propagate out of the getter; with it, the String
     * default is kept.
     */
    private val phoneTypeDelegate: Any by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        var phoneType: Any = "none"
        try {
            phoneType = manager.phoneType
        } catch (e1: Exception) {
        }
        phoneType
    }

    private val simInfoDelegate: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        var simInfo = "none"
        try {
            // Same all-or-nothing rule as the network info: if any of the five SIM reads throws,
            // the result stays "none".
            simInfo = "SimCountryIso=" + manager.simCountryIso + "   SimOperator" +
                    "=" + manager.simOperator + "   SimOperatorName=" + manager.simOperatorName + "   SimSerialNumber=" +
                    manager.simSerialNumber + "   SimState=" + manager.simState
        } catch (e: Exception) {
            // 获取失败时保留默认值
        }

        simInfo
    }

    private val appNameDelegate: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Flag 0 requests only the basic package info, which includes applicationInfo.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Resolves the label through its resource id, so the app label must be a string resource.
        // The !! throws if applicationInfo is null.
        context.resources.getString(packageInfo.applicationInfo!!.labelRes)
    }

    private val metricsDelegate: IntArray by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Asks the default display for its size, e.g. a 1080×2340 screen yields [1080, 2340].
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point()
        display.getSize(point)
        intArrayOf(point.x, point.y)
    }


    /**
     * The supplier object is itself the initializer, so lazy invokes it at most once per
     * PhoneInfoUtil instance, using lazy's default synchronized mode.
     */
    private val productInfoDelegate: String by lazy(ProductInfoSupplier)

    /**
     * Same caching as productInfoDelegate, using OsInfoSupplier.
     */
    private val osInfoDelegate: String by lazy(OsInfoSupplier)

    private val apkVersionNameDelegate: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            val packageName = context.packageName
            val packInfo = context.packageManager.getPackageInfo(packageName, 0)

            // A null versionName becomes "" to fit the non-null String type.
            packInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            ""
        }
    }

    private val apkVersionCodeDelegate: Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            val packageName = context.packageName
            val packInfo = context.packageManager.getPackageInfo(packageName, 0)

            // Only NameNotFoundException is caught, so other failures propagate to the caller.
            packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()

            -1
        }
    }
}
