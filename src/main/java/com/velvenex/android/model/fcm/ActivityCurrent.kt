/*
 * One process-wide instance holds a notification-page flag and a room id.
 */
package com.velvenex.android.model.fcm

object ActivityCurrent {
    var pageNotification: Boolean = false
    var roomId: String = ""
}
