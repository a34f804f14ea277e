package com.lanbelix.analytics.api

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbelix.analytics.room.AppEventList

/**
 * Wraps one API client built from baseUrl, with headers carrying packageName and uuid added to
 * every request by the interceptor.
 */
internal class BackendInteraction(
    baseUrl: String,
    packageName: String,
    uuid: String,
) {

    // Создаем API клиент с интерцепторами
    private val api: ServerApiInterface =
        ServerApiProvider.getApiClient(baseUrl, ServerApiProvider.createInterceptor(packageName, uuid))

    // Функция для отправки событий
    suspend fun postEventsToServer(eventsData: AppEventList): Result<ServerResponse> {
        // Выполняем POST-запрос с сериализованными событиями
        val response = api.postEvents(eventsData)

        // Проверка успешности ответа
        return if (response.isSuccessful) {
            // Логируем ответ успеха, если нужно
            Log.d("ServerResponse", "Response: ${response.body()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            // The body is force-unwrapped, so a successful response with an empty body throws
            // instead of returning a failure.
            Result.success(response.body()!!)
        } else {

            // Only non-2xx responses reach here; network errors thrown by postEvents propagate to
            // the caller rather than becoming a failure Result.
            FirebaseCrashlytics.getInstance().log("Terra analytics. Error code: ${response.code()}.")
            // Логируем ошибку и возвращаем неудачу, если нужно
            Log.d("ServerResponse", "Response: ${response.errorBody()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            val errorMessage = response.message()
            // The HTTP status message becomes the exception text, which may be empty.
            Result.failure(IllegalStateException(errorMessage))
        }
    }
}
