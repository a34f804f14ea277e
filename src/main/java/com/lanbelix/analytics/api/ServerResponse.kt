/*
 * Server reply to posted events, carrying only a success flag.
 */
package com.lanbelix.analytics.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ServerResponse(
    val success: Boolean,
)
