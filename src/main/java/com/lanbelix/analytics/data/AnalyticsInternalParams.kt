package com.lanbelix.analytics.data

/**
 * What the app hands the tracker at init: where events go, the app, and the referrer params
 * (cnv_id, srv_id, utm_*), which may be missing.
 */
data class AnalyticsInternalParams(
    val apiUrl: String,
    val appId: String,
    val appVersion: String,
    val cnvId: String?,
    val srvId: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmSource: String?,
    val userId: String?,
    val advertisingId: String?,
    val areReferrerParamsInitialized: Boolean,
)
