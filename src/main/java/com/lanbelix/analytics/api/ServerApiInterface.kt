package com.lanbelix.analytics.api

import com.lanbelix.analytics.room.AppEventList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ServerApiInterface {

    // Posts to the base URL itself, the apiUrl given at init.
    @POST(".")
    suspend fun postEvents(@Body eventsData: AppEventList): Response<ServerResponse>
}
