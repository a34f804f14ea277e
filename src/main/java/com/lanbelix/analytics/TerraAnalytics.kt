package com.lanbelix.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import com.lanbelix.analytics.api.BackendInteraction
import com.lanbelix.analytics.data.AnalyticsInternalParams
import com.lanbelix.analytics.room.AppEvent
import com.lanbelix.analytics.room.AppEventList
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The tracker: each event is posted, off the main thread, to the apiUrl given at init, together
 * with the app, device, referrer and user params. Failures are logged, never thrown.
 */
object TerraAnalytics {
    private const val TAG = "TerraAnalytics"
    private const val PREFS_NAME = "terra_analytics"
    private const val KEY_CLIENT_ID = "client_id"

    // Stored by the app's TerraAnalyticsModule when it is first initialized.
    private const val APP_INSTALL_PREFS = "app_install"
    private const val KEY_APP_INSTALL_TIME = "app_install_time"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val userParams = ConcurrentHashMap<String, String>()
    private var backendInteraction: BackendInteraction? = null
    private var params: AnalyticsInternalParams? = null
    private var firstTouchTimestamp: Long? = null
    private var previousEventTimestamp: Long? = null

    var areReferrerParamsInitialized = false
        private set

    fun init(context: Context, apiToken: String?, params: AnalyticsInternalParams) {
        this.params = params
        areReferrerParamsInitialized = params.areReferrerParamsInitialized
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The client id is made once and kept on the device.
        val clientId = prefs.getString(KEY_CLIENT_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_CLIENT_ID, it).apply() }
        firstTouchTimestamp = context.getSharedPreferences(APP_INSTALL_PREFS, Context.MODE_PRIVATE)
            .getLong(KEY_APP_INSTALL_TIME, 0L).takeIf { it != 0L }
        backendInteraction = BackendInteraction(params.apiUrl, context.packageName, clientId)
    }

    fun addUserParam(key: String, value: String) {
        userParams[key] = value
    }

    fun updateReferrerParams(
        cnvId: String?,
        srvId: String?,
        utmMedium: String?,
        utmCampaign: String?,
        utmSource: String?,
    ) {
        params = params?.copy(
            cnvId = cnvId,
            srvId = srvId,
            utmMedium = utmMedium,
            utmCampaign = utmCampaign,
            utmSource = utmSource,
            areReferrerParamsInitialized = true,
        )
        areReferrerParamsInitialized = true
    }

    fun sendEvent(name: String, eventParams: Map<String, String>?) {
        val backend = backendInteraction
        val params = params
        if (backend == null || params == null) {
            Log.w(TAG, "Event $name dropped: init has not run")
            return
        }
        val now = System.currentTimeMillis()
        val event = AppEvent(
            userId = params.userId,
            eventTimestamp = now,
            eventName = name,
            eventPreviousTimestamp = previousEventTimestamp,
            firstTouchTimestamp = firstTouchTimestamp,
            eventParams = eventParams?.let { Json.encodeToString(it) },
            conversionId = params.cnvId,
            serverKey = params.srvId,
            utmMedium = params.utmMedium,
            utmSource = params.utmSource,
            utmCampaign = params.utmCampaign,
            usrParams = Json.encodeToString(userParams.toMap()),
            deviceMobileBrandName = Build.BRAND,
            deviceMobileModelName = Build.MODEL,
            deviceMobileOsHardwareModel = Build.HARDWARE,
            deviceOperatingSystemVersion = Build.VERSION.RELEASE,
            deviceAdvertisingId = params.advertisingId,
            deviceLanguage = Locale.getDefault().language,
            deviceTimeZoneOffsetSeconds = TimeZone.getDefault().getOffset(now) / 1000,
            appId = params.appId,
            appVersion = params.appVersion,
        )
        previousEventTimestamp = now
        scope.launch {
            try {
                backend.postEventsToServer(AppEventList(listOf(event)))
                    .onFailure { Log.w(TAG, "Event $name refused", it) }
            } catch (e: Exception) {
                Log.w(TAG, "Event $name not sent", e)
            }
        }
    }
}
