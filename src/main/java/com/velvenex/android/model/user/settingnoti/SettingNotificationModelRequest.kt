/*
 * Request body for changing a notification setting; fcmToken is sent as device_id and
 * noti_promotion as value_notification.
 */
package com.velvenex.android.model.user.settingnoti

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SettingNotificationModelRequest(
    @Json(name = "device_id") var fcmToken: String? = "",
    @Json(name = "type_notification") var type_notification : String? = "noti_promotion",
    @Json(name = "value_notification") var noti_promotion: Boolean? = true
)
