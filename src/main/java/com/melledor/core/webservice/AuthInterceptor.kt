package com.melledor.core.webservice

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the token requests (…/oauth/token) with the app's client credentials as HTTP Basic
 * authorization. A request that already carries an Authorization header, or goes to any other
 * path, passes unchanged.
 */
class AuthInterceptor(private val clientID: String, private val secret: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.encodedPath.endsWith("oauth/token") || request.header(Constants.AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(Constants.AUTHORIZATION, Credentials.basic(clientID, secret))
                .build()
        )
    }
}
