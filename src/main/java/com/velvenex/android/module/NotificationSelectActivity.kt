/*
 * Opens the screen that a notification or deep-link message points to, then finishes. The message
 * normally arrives as a parcelable under "key_model"; without one it is rebuilt from the intent
 * URI, using the same first-segment rule as DeepLinkActivity. That rule also recognises
 * "other-link" and "raise-level". When the app has no running activity or this activity is the
 * task root, MainActivity is started first. The message's path then selects the target activity
 * and the extras it receives.
 */
package com.velvenex.android.module

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.viewmodel.DatabaseViewModel
import com.velvenex.android.MyApplication
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.module.reward.RewardActivity
import com.velvenex.android.module.shopper.ShopperActivity

class NotificationSelectActivity: BaseActivity() {

    /**
     * Used only to store the referral code for "s" messages.
     */
    private val viewModel3 by lazy {
        ViewModelProvider(this, DatabaseViewModel.DatabaseViewModelFactory(application)).get(DatabaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Senders are DeepLinkActivity and NotificationSelectNewActivity; an intent launched
        // directly with only a URI falls through to the parsing below.
        var notiFcmMessage = intent.getParcelableExtra<com.velvenex.android.model.fcm.NotificationDetailMessage>("key_model")
        if (notiFcmMessage == null) {
            notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage()
            val data = intent.data
            // Reaching this branch requires intent data, because the non-null assertion throws
            // without it.
            data!!.let {
                var pathSegments = data.pathSegments
                if (data.scheme == "velvenex" || data.scheme == "velvenex-uat") {
                    pathSegments = listOf(data.host.orEmpty())
                }

                pathSegments?.let {
                    if (it.isNotEmpty()) {
                        // Each recognised route builds (route, last path segment). Any other route
                        // keeps the empty default message, which matches no branch below, so
                        // nothing is opened.
                        when (it[0]) {
                            "coupons" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "coupon" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "my-coupons" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "chat" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "shopper" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "s" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "p" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "a" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "other-link" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                            "raise-level" -> {
                                notiFcmMessage = com.velvenex.android.model.fcm.NotificationDetailMessage(
                                    it[0], data.lastPathSegment.orEmpty()
                                )
                            }
                        }
                    }
                }
            }
            // Only messages rebuilt here get the "key_deep" type; a parcelable message keeps
            // whatever type it arrived with.
            notiFcmMessage?.type = "key_deep"
        }

        // when app is killed from system
        val currentAct = MyApplication.currentActivity
        // MainActivity is started before the target, so the target opens on top of it when nothing
        // else is running.
        if (currentAct == null || isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }

        notiFcmMessage?.let {
            // refer
            if (it.path == "s") {
                // The referral fields come from the message, not from query parameters. Messages
                // rebuilt from a URI here are created from only a route and a value.
                viewModel3.setReferCode(it.value, it.utm_source, it.utm_campaign)
            }
            // end refer

            when (it.path) {
                "coupons" -> {
                    val intent = Intent(this, NewCouponActivity::class.java)
                    startActivity(intent)
                }
                "coupon" -> {
                    try {
                        // A null value or a non-numeric one such as "abc" throws inside the try.
                        // The exception is printed and no screen opens. A value of "42" opens the
                        // coupon detail with id 42L and no scroll to the bottom.
                        val couponId = it.value!!.toLong()
                        Intent(this, com.velvenex.android.module.main.coupon.CouponDetailActivity::class.java).run {
                            putExtra("id", couponId)
                            putExtra("scroll_to_bottom", false)
                            startActivity(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "my-coupons" -> {
                    // MyCouponActivity receives a fixed flag and the page "page_ready" for every
                    // notification launch.
                    val isOpenNotiClearTask = true
                    val intent = Intent(this, MyCouponActivity::class.java)
                    intent.putExtra("openNotiClearTask", isOpenNotiClearTask)
                    intent.putExtra("page", "page_ready")
                    startActivity(intent)
                }
                "chat" -> {
                    // The room id is passed as a string, and the shopper name is left blank for
                    // the chat screen to handle.
                    val roomId = it.value!!
                    Intent(this, ChatDetailActivity::class.java).run {
                        putExtra("room_id", roomId)
                        putExtra("shopper_name", "")
                        startActivity(this)
                    }
                }
                "shopper" -> {
                    try {
                        // As with coupons, the value must parse as a Long; a parse failure is
                        // caught and nothing opens.
                        val shopperIdLong = it.value!!.toLong()
                        Intent(this, ShopperActivity::class.java).run {
                            putExtra("shopper_id", shopperIdLong)
                            startActivity(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "s" -> {
                    Intent(this, EventDetailActivity::class.java).run {
                        // Event and promotion screens both take the raw value under "item_id", but
                        // ads use "param-id-ads".
                        putExtra("item_id", it.value)
                        startActivity(this)
                    }
                }
                "a" -> {
                    Intent(this, DetailAdsActivity::class.java).run {
                        putExtra("param-id-ads", it.value)
                        startActivity(this)
                    }
                }
                "p" -> { // promotion
                    Intent(this, PromotionDetailActivity::class.java).run {
                        putExtra("item_id", it.value)
                        startActivity(this)
                    }
                }
                "other-link" -> {
                    val value = it.value
                    // A null or empty value opens nothing.
                    if (value!=null && !value.isEmpty()){
                        // guessUrl adds an http scheme when the value lacks one. The result is
                        // then opened by whatever app handles ACTION_VIEW for that URI.
                        val builtURL = URLUtil.guessUrl(value)
                        val webpage = Uri.parse(builtURL)
                        val intent = Intent(Intent.ACTION_VIEW, webpage)
                        startActivity(intent)
                    }
                }
                "raise-level" -> {
                    val rankUp = it.value
                    Intent(this, RewardActivity::class.java).run {
                        // The raw value is forwarded unparsed and may be null.
                        putExtra("rank_up_dialog", rankUp)
                        startActivity(this)
                    }
                }
            }
        }

        // The activity finishes on every path, including an unrecognised route, so only the
        // launched screens remain.
        finish()
    }

}
