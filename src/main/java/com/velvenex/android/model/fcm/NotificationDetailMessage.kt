/*
 * Holds the routing and display fields of one notification payload, which Moshi reads from JSON
 * under the listed keys and which is passed between Android components as a Parcelable.
 */
package com.velvenex.android.model.fcm

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing key keeps its default, but a JSON null is accepted only for type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationDetailMessage(
    @Json(name = "path")
    var path: String = "",
    @Json(name = "value")
    var value: String = "",
    @Json(name = "notificationTitle")
    var notificationTitle: String = "",
    @Json(name = "notificationSubTitle")
    var notificationSubTitle: String = "",
    @Json(name = "utm_source")
    var utm_source: String = "",
    @Json(name = "utm_campaign")
    var utm_campaign: String = "",
    @Json(name = "title")
    var title: String = "",
    @Json(name = "type")
    var type: String? = ""
) : Parcelable
