/*
 * Compile-time constants for the authorization endpoint and the header and form field names used
 * when requesting credentials.
 */
package com.meituan.ai.speech.base.net

class AuthConstants {
    companion object {
        const val AUTH_URL = "https://auth-ai.example/"
        const val REQUEST_TIME_HEADER = "Request-Time"
        const val GRANT_TYPE_KEY = "grant_type"
        const val CLIENT_SECRET_KEY = "client_secret"
        const val CLIENT_ID_KEY = "client_id"
    }
}
