package com.lanbelix.analytics.api

import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal object ServerApiProvider {

    private val json = Json { ignoreUnknownKeys = true }

    fun getApiClient(baseUrl: String, interceptor: Interceptor): ServerApiInterface {
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        return Retrofit.Builder()
            // Retrofit takes a base URL only when it ends in a slash.
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ServerApiInterface::class.java)
    }

    fun createInterceptor(packageName: String, uuid: String): Interceptor =
        HeaderInterceptor(packageName, uuid)
}
