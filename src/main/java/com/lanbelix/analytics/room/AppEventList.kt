/*
 * Wraps events, possibly with null entries, into one serializable request body.
 */
package com.lanbelix.analytics.room

import kotlinx.serialization.Serializable

@Serializable
internal data class AppEventList(
    var events: List<AppEvent?>,
)
