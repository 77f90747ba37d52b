/*
 * Holds the promotion notification flag read from noti_promotion, defaulting to false when absent.
 */
package com.velvenex.android.model.user.settingnoti

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SettingNotificationModel(
    @Json(name = "noti_promotion") val noti_promotion: Boolean? = false
)
