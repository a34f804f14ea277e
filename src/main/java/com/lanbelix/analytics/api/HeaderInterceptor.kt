/*
 * Adds identifying headers to each request passing through it: the current time in seconds, a
 * session id, the client uuid and the package name, then forwards the rebuilt request down the
 * chain.
 */
package com.lanbelix.analytics.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

// Реализация интерфейса Interceptor
internal class HeaderInterceptor(
    private val packageName: String,
    private val uuid: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Milliseconds are cut to whole seconds, then narrowed to Int.
        val currentTime =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

        val sessionId = "YOUR_SID_PLACEHOLDER"

        val request = chain
            .request()
            .newBuilder()
            .header("time", currentTime.toString())
            .header("sid", sessionId)
            .header("client-id", uuid)
            .header("client-app", packageName)
            .build()

        return chain.proceed(request) // Отправляем модифицированный запрос
    }
}
