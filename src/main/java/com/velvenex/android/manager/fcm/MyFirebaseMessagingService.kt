/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification that opens
 * NotificationSelectNewActivity, and records refreshed push tokens. onMessageReceived parses the
 * optional "data" JSON into a NotificationDetailMessage and adds the title and body from the
 * notification part. It drops pushes tagged for Adjust and chat pushes for the room already on
 * screen, then hands the message to buildNotification. buildNotification creates the channel, the
 * PendingIntent and the styled Notification. Both methods obtain the system NotificationManager
 * through getNotificationManager, which caches it in a field.
 */
package com.velvenex.android.manager.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import app.prefs.SecurePrefs
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvenex.android.R
import com.velvenex.android.model.fcm.ActivityCurrent
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.module.NotificationSelectNewActivity
import com.velvenex.android.network.RetrofitManager
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

  /**
   * Stays null until the first getNotificationManager call fills it.
   */
  private var notificationManager: NotificationManager? = null
  private val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

  /**
   * Called when message is received.
   *
   * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
   */
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // A push with data is parsed for routing. A push without data still produces a notification,
    // with an empty path and value.
    if (!remoteMessage.data.isNullOrEmpty()) {
      //NORMAL HANDLE
      var notificationDetailMessage = NotificationDetailMessage()
      // Pushes carrying an "adjust_purpose" key end here and show no notification.
      if (remoteMessage.data.containsKey("adjust_purpose")) {
        return
      }
      // A missing or empty "data" entry leaves the route blank, so the tap carries no destination.
      if (remoteMessage.data["data"].isNullOrEmpty()) {
        notificationDetailMessage.path = ""
        notificationDetailMessage.value = ""
      } else {
        // Moshi parses the JSON string. If it returns null, for example for a JSON null literal, a
        // fresh empty message is used instead.
        notificationDetailMessage = RetrofitManager.createMoshi()
          .adapter(NotificationDetailMessage::class.java)
          .fromJson(remoteMessage.data["data"] ?: "") ?: NotificationDetailMessage()
      }
      // The notification part's title and body overwrite these fields whatever the JSON held, and
      // become "" when absent.
      notificationDetailMessage.notificationTitle = remoteMessage.notification?.title ?: ""
      notificationDetailMessage.notificationSubTitle = remoteMessage.notification?.body ?: ""
      // A chat push for the room currently open is suppressed. For example, with pageNotification
      // true, roomId "42", path "chat" and value "42", nothing is shown.
      if (ActivityCurrent.pageNotification) {
        if (ActivityCurrent.roomId == notificationDetailMessage.value && notificationDetailMessage.path == "chat") {
          return
        }
      }
      val notificationManager = getNotificationManager()
      val notificationBuilder = buildNotification(notificationDetailMessage)
      // The notification id comes from uptime milliseconds truncated to Int, so notifications
      // posted at different moments get different ids and do not replace one another.
      notificationManager.notify(SystemClock.uptimeMillis().toInt(), notificationBuilder)
    } else {
      val notificationDetailMessage = NotificationDetailMessage()
      notificationDetailMessage.path = ""
      notificationDetailMessage.value = ""
      notificationDetailMessage.notificationTitle = remoteMessage.notification?.title ?: ""
      notificationDetailMessage.notificationSubTitle = remoteMessage.notification?.body ?: ""
      val notificationManager = getNotificationManager()
      val notificationBuilder = buildNotification(notificationDetailMessage)
      notificationManager.notify(SystemClock.uptimeMillis().toInt(), notificationBuilder)
    }
  }

  /**
   * Stores the new token, resets the firebase_send flag to false, and passes the token to Adjust.
   */
  override fun onNewToken(token: String) {
    SecurePrefs.putString("firebase_token", token)
    SecurePrefs.putBoolean("firebase_send", false)
    Adjust.setPushToken(token, this)
  }

  fun buildNotification(notificationDetailMessage: NotificationDetailMessage): Notification {
    var channelId = ""
    // Channels exist only on API 26 and above, and the resource string serves as both the channel
    // id and its name. Below that level channelId stays "" and NotificationCompat ignores it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      channelId = getString(R.string.default_notification_channel_id)
      val channel = NotificationChannel(
        channelId, getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_DEFAULT
      )
      channel.importance = NotificationManager.IMPORTANCE_DEFAULT
      channel.lightColor = Color.BLUE
      // The pattern alternates off and on durations in milliseconds, starting with a 100 ms pause.
      channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500)
      getNotificationManager().createNotificationChannel(channel)
    }

    // Only the routing fields and the title are copied into the intent extra.
    val intentMessage =
      NotificationDetailMessage(
        notificationDetailMessage.path,
        notificationDetailMessage.value,
        utm_source = notificationDetailMessage.utm_source,
        utm_campaign = notificationDetailMessage.utm_campaign,
        title = notificationDetailMessage.title
      )
    val intent = Intent(this, NotificationSelectNewActivity::class.java)
    intent.putExtra("key_model", intentMessage)

    // The request code lies in 0..9998. Varying it keeps each PendingIntent distinct, so a later
    // notification does not pick up an earlier one's extras, although two draws can still
    // coincide.
    val random = Random.nextInt(0, 9999)
    var pendingIntent: PendingIntent? = null
    // FLAG_IMMUTABLE exists only from API 23. Older devices get FLAG_ONE_SHOT, which lets the
    // intent fire once.
    pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      PendingIntent.getActivities(
        this, random, arrayOf(intent),
        PendingIntent.FLAG_IMMUTABLE
      )
    } else {
      PendingIntent.getActivities(
        this, random, arrayOf(intent),
        PendingIntent.FLAG_ONE_SHOT
      )
    }
    val notificationBuilder = NotificationCompat.Builder(this, channelId)
    notificationBuilder.setContentTitle(notificationDetailMessage.notificationTitle)
    notificationBuilder.setContentText(notificationDetailMessage.notificationSubTitle)
    notificationBuilder.setSmallIcon(R.drawable.ic_notification)
    val context: Context = applicationContext
    // Draws the app icon into an ARGB_8888 bitmap at its intrinsic size for use as the large icon.
    val drawable = ContextCompat.getDrawable(context, R.mipmap.icon_app) as Drawable
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    notificationBuilder.setLargeIcon(bitmap)
    notificationBuilder.setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500))
    notificationBuilder.setContentIntent(pendingIntent)
    notificationBuilder.setSound(defaultSoundUri)
    notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
    // BigTextStyle shows the whole body when the notification is expanded.
    val bigTextStyle = NotificationCompat.BigTextStyle()
    bigTextStyle.bigText(notificationDetailMessage.notificationSubTitle)
    notificationBuilder.setStyle(bigTextStyle)
    notificationBuilder.setColor(ContextCompat.getColor(context, R.color.velvenex_red_main))
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
    notificationBuilder.setAutoCancel(true)
    val notification = notificationBuilder.build()

    return notification
  }

  /**
   * The manager is fetched from the service context only once, on the first call.
   */
  fun getNotificationManager(): NotificationManager {
    if (notificationManager == null) {
      notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    return notificationManager!!
  }
}
