/*
 * Holds one analytics event as a flat, mutable record of user, timing, naming, attribution,
 * device, geo, app and revenue fields, ready for kotlinx.serialization.
 */
package com.lanbelix.analytics.room

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AppEvent(
    @Transient var id: Long = 0L,
    var userId: String? = null,
    var eventTimestamp: Long? = null,
    var eventName: String? = null,
    var eventPreviousTimestamp: Long? = null,
    var firstTouchTimestamp: Long? = null,
    var eventParams: String? = null,
    var conversionId: String? = null,
    var serverKey: String? = null,
    var utmMedium: String? = null,
    var utmSource: String? = null,
    var utmCampaign: String? = null,
    var usrParams: String? = null,
    var deviceMobileBrandName: String? = null,
    var deviceMobileModelName: String? = null,
    var deviceMobileMarketingName: String? = null,
    var deviceMobileOsHardwareModel: String? = null,
    var deviceOperatingSystemVersion: String? = null,
    var deviceAdvertisingId: String? = null,
    var deviceLanguage: String? = null,
    var deviceIsLimitedAdsTracking: Boolean? = null,
    var deviceTimeZoneOffsetSeconds: Int? = null,
    var geoRegion: String? = null,
    var geoCountry: String? = null,
    var geoCity: String? = null,
    var appId: String? = null,
    var appVersion: String? = null,
    var revenueValue: Int? = null,
    var revenueCurrency: String? = null,
    var revenueAdUnit: String? = null,
    var revenueProvider: String? = null,
)
