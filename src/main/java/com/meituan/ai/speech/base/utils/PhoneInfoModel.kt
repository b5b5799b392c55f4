/*
 * Holds phone and device details in mutable fields; each is lateinit, so reading one before it is
 * assigned throws UninitializedPropertyAccessException.
 */
package com.meituan.ai.speech.base.utils

import android.support.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

/**
 * Keep stops code shrinking from removing or renaming the class and its members.
 */
@Keep
class PhoneInfoModel {

    @Keep lateinit var simInfo: String
    // 手机号
    @Keep lateinit var phoneNumber: String
    // 产品信息
    @Keep lateinit var productInfo: String
    // 操作系统版本
    @Keep lateinit var osInfo: String
    // 手机尺寸
    @Keep lateinit var metrics: IntArray
    // 网络类型
    @Keep lateinit var networkInfo: String
    // 版本
    @Keep lateinit var apkVersionCode: String
    // 型号
    @Keep lateinit var phoneType: String

    companion object {
        /**
         * JvmField exposes this as a static field on PhoneInfoModel; it starts null.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
