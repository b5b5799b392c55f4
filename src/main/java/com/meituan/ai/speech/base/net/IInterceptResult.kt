/*
 * Declares one callback that inspects a BaseResult of any payload and returns a Boolean.
 */
package com.meituan.ai.speech.base.net

import android.support.annotation.Keep
import com.meituan.ai.speech.base.net.data.BaseResult

@Keep
interface IInterceptResult {
    @Keep
    fun intercept(result: BaseResult<Any?>): Boolean
}
