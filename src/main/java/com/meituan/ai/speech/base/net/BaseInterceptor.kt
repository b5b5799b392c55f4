/*
 * Adds subclass-supplied headers, URL query parameters and POST body fields to every request
 * passing through an OkHttp chain. The four collections are filled once in the init block by
 * calling the abstract factory methods, which therefore run inside the base constructor, before
 * any subclass property initializer or constructor body. intercept applies headers first, then
 * query parameters, and only when body params are non-empty does it rebuild a form or multipart
 * POST body with the new fields ahead of the original ones.
 */
package com.meituan.ai.speech.base.net

import android.support.annotation.Keep
import android.text.TextUtils
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

@Keep
abstract class BaseInterceptor : Interceptor {

    /**
     * These are public vars that intercept reads on each call, so reassigning one after
     * construction changes later requests.
     */
    var queryParamsMap: Map<String, String>? = null
    var paramsMap: Map<String, String>? = null
    var headerParamsMap: Map<String, String>? = null
    var headerLinesList: List<String>? = null


    init {
        paramsMap = createParamsMap()
        queryParamsMap = createQueryParamsMap()
        headerParamsMap = createHeaderParamsMap()
        headerLinesList = createHeaderLineList()
    }

    @Keep
    abstract fun createQueryParamsMap(): Map<String, String>?

    @Keep
    abstract fun createParamsMap(): Map<String, String>?

    @Keep
    abstract fun createHeaderParamsMap(): Map<String, String>?

    @Keep
    abstract fun createHeaderLineList(): List<String>?

    /**
     * 修改request参数封装：request headers、request query 和 request form
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        // 通过requestBuilder.headers(headers)，可以完成任意修改request.headers逻辑
        val headersBuilder = request.headers().newBuilder()
        if (headerParamsMap != null) {
            for (key in headerParamsMap!!.keys) {
                // Headers.Builder.add appends, so a name already on the request ends up with two
                // values instead of being replaced.
                headersBuilder.add(key, headerParamsMap!![key])
            }
        }
        // Header lines are added when headerLinesList is not null; map entries are kept either way.
        if (headerLinesList != null) {
            for (line in headerLinesList!!) {
                // Each entry must be a "name: value" line; add(String) splits it at the first
                // colon and rejects a line without one.
                headersBuilder.add(line)
            }
        }
        // 真正更新request.headers
        requestBuilder.headers(headersBuilder.build())

        // 添加url query参数
        if (queryParamsMap != null) {
            val urlBuilder = request.url().newBuilder()
            // A null return (empty map) keeps the current request; otherwise the result already
            // carries the new headers, since requestBuilder holds them. Example: {a=1} on /p?x=2
            // gives /p?x=2&a=1, because parameters are appended.
            request = injectParamsIntoUrl(urlBuilder, requestBuilder, queryParamsMap!!) ?: request
        }

        // 只返回普通http请求
        if (paramsMap == null || paramsMap!!.isEmpty()) {
            // With no body params, the request is rebuilt so query and header changes are both sent.
            val response = chain.proceed(requestBuilder.build())
            return response
        }

        // 添加普通http请求body
        if ("POST" == request.method() && (request.body() is FormBody || request.body() is MultipartBody)) {
            if (request.body() is FormBody) {
                val newFormBody = FormBody.Builder()

                // New fields go before the old ones and duplicates are kept: params {token=t} with
                // an old body a=1 yield token=t&a=1.
                if (paramsMap != null && !paramsMap!!.isEmpty()) {
                    // map里面是需要添加的请求参数
                    for (key in paramsMap!!.keys) {
                        newFormBody.add(key, paramsMap!![key])
                    }
                }

                val body = request.body()?:throw TypeCastException("null cannot be cast to non-null type okhttp3.FormBody")
                val oldFormBody = body as FormBody?
                val paramsSize = oldFormBody!!.size()
                if (paramsSize > 0) {
                    for (i in 0 until paramsSize) {
                        newFormBody.add(oldFormBody.name(i), oldFormBody.value(i))
                    }
                }
                requestBuilder.post(newFormBody.build())
                request = requestBuilder.build()
            } else {
                // The rebuilt body is always multipart/form-data with a fresh boundary, whatever
                // subtype the original had; old parts follow the new fields.
                val newFormBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                if (paramsMap != null && !paramsMap!!.isEmpty()) {
                    for (key in paramsMap!!.keys) {
                        newFormBody.addFormDataPart(key, paramsMap!![key])
                    }
                }
                val body = request.body()
                        ?: throw TypeCastException("null cannot be cast to non-null type okhttp3.MultipartBody")
                val oldParts = (body as MultipartBody).parts()
                if (oldParts.size > 0) {
                    for (part in oldParts) {
                        newFormBody.addPart(part)
                    }
                }

                requestBuilder.post(newFormBody.build())
                request = requestBuilder.build()
            }
        }
        val response = chain.proceed(request)

        return response
    }

    /**
     * True only for a POST whose body declares a content type with subtype x-www-form-urlencoded;
     * a missing body or content type gives false.
     */
    private fun canInjectIntoBody(request: Request?): Boolean {
        if (request == null) {
            return false
        }
        if (!TextUtils.equals(request.method(), "POST") ) {
            return false
        }

        val body = request.body() ?: return false

        val mediaType = body.contentType() ?: return false

        return TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")
    }

    /**
     * paramsMap must not be null; addQueryParameter percent-encodes names and values before they
     * reach the URL.
     */
    private fun injectParamsIntoUrl(httpUrlBuilder: HttpUrl.Builder, requestBuilder: Request.Builder, paramsMap: Map<String, String>?): Request? {
        if (!paramsMap!!.isEmpty()) {
            // map里面是请求中所需要的key value
            for (key in paramsMap.keys) {
                httpUrlBuilder.addQueryParameter(key, paramsMap[key])
            }
            requestBuilder.url(httpUrlBuilder.build())
            return requestBuilder.build()
        }
        return null
    }

    /**
     * Serializes the body into an in-memory buffer and decodes it as UTF-8; a null body gives an
     * empty string, an IOException the fixed text.
     */
    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }

    }
}
