/*
 * Sends user-interaction events to analytics back ends. Most track methods build a Google
 * Analytics event hit from category, action and label keys, then log a matching Firebase event
 * with a Bundle of custom parameters, and affiliate item and coupon views also post an Adjust
 * event. Both SDK clients are created lazily through the two getter properties and cached in
 * public fields shared by all callers. User identity lives on the Firebase side only, set through
 * dispatchHits and setUserProperties, which resetUser calls in that order to return to an
 * anonymous state.
 */
package app.analytics

import android.os.Bundle
import appstate.AppContext
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvenex.android.MyApplication
import com.velvenex.android.R
import com.velvenex.android.model.fcm.NotificationDetailMessage
import com.velvenex.android.model.taguser.ShareSocial
import com.velvenex.android.model.user.MemberModel
import utils.ShareUtils.sanitize

object AnalyticsTracker {

    /**
     * Cached Google Analytics client, exposed as a static field for Java callers; it stays null
     * until getTracker first runs or something assigns it.
     */
    @JvmField
    var tracker: Tracker? = null
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Sets the Firebase user id to the fixed value "0", then writes the anonymous value for every
     * user property, since a null account takes the fallback branch of setUserProperties.
     */
    fun resetUser() {
        dispatchHits("0")
        setUserProperties(null)
    }

    /**
     * Returns the cached tracker, fetching it from the application object on first use. The cast
     * assumes the application is a MyApplication, and the !! makes a null result throw instead of
     * being cached. The elvis on the return re-fetches only if the field was cleared between the
     * check and the read.
     */
    val getTracker: Tracker
        get() {
            if (tracker == null) {
                tracker = (AppContext.application as MyApplication).getTracker()!!
            }
            return tracker ?: (AppContext.application as MyApplication).getTracker()!!
        }


    /**
     * Same lazy caching as getTracker, built from the application context through
     * FirebaseAnalytics.getInstance.
     */
    val getFirebaseAnalytics: FirebaseAnalytics
        get() {
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.context)
            }
            return firebaseAnalytics ?: FirebaseAnalytics.getInstance(AppContext.context)
        }

    /**
     * Records that the affiliate block was shown; the GA hit carries no label, so the screen is
     * reported only to Firebase.
     */
    fun trackAffiliateAppear(screen: String?) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Affiliate")
        builder.set("&ea", "aff-appear")
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_action", sanitize("aff-appear"))
        bundle.putString("custom_screen_name", sanitize(screen))
        getFirebaseAnalytics.logEvent("affiliate", bundle)
    }

    /**
     * Reports an affiliate item interaction to all three back ends, with the item id as the GA
     * label and as the Adjust callback parameter.
     */
    fun trackAffiliateItem(action: String?, itemId: String, itemTitle: String?, price: Double?) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Affiliate")
        builder.set("&ea", action)
        builder.set("&el", itemId)
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "THB")
        bundle.putString("custom_action", sanitize(action))
        bundle.putString("custom_item", sanitize(itemId))
        bundle.putString("custom_item_title", sanitize(itemTitle))
        // A missing price is logged as 0.0 rather than left out, so the parameter is always
        // present.
        bundle.putDouble("custom_price", price?.toDouble() ?: 0.toDouble())
        getFirebaseAnalytics.logEvent("affiliate", bundle)
        // Only the exact action "aff-item-detail" picks the detail token; any other action,
        // including null, is counted in Adjust as a purchase.
        val eventToken: String = if (action == "aff-item-detail") {
            AppContext.context.getString(R.string.adjust_event_affiliate_detail)
        } else {
            AppContext.context.getString(R.string.adjust_event_affiliate_purchase)
        }
        val adjustEvent = AdjustEvent(eventToken)
        adjustEvent.addCallbackParameter("custom_item", itemId)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Same shape as trackAffiliateAppear, with the action "aff-slide".
     */
    fun trackAffiliateSlide(screen: String?) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Affiliate")
        builder.set("&ea", "aff-slide")
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_action", sanitize("aff-slide"))
        bundle.putString("custom_screen_name", sanitize(screen))
        getFirebaseAnalytics.logEvent("affiliate", bundle)
    }

    fun trackTapTopButton(screen: String?) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Top Button")
        builder.set("&ea", "tap-top")
        // Unlike the affiliate events, the screen also goes into the GA label.
        builder.set("&el", screen)
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_action", sanitize("tap-top"))
        bundle.putString("custom_screen_name", sanitize(screen))
        getFirebaseAnalytics.logEvent("top_button", bundle)
    }

    /**
     * Logs a move from currentScreen to targetScreen, with the source screen as the GA action and
     * the target as the label.
     */
    fun trackReferrer(currentScreen: String, targetScreen: String) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Referrer")
        builder.set("&ea", currentScreen)
        builder.set("&el", targetScreen)
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_refer_screen", sanitize(currentScreen))
        bundle.putString("custom_screen_name", sanitize(targetScreen))
        getFirebaseAnalytics.logEvent("referrer", bundle)
    }

    /**
     * Sends only a Firebase event, and only when loved is false; a true value returns without
     * logging anything. The item page is passed without sanitize, unlike the other fields.
     */
    fun trackLoveAction(itemPage: String, loved: Boolean, screenName: String, itemTitle: String?, brandName: String?) {
        if (!loved) {
            val bundle = Bundle()
            bundle.putString("custom_item", itemPage)
            bundle.putString("custom_item_title", sanitize(itemTitle))
            bundle.putString("custom_brand_name", sanitize(brandName))
            bundle.putString("custom_screen_name", sanitize(screenName))
            getFirebaseAnalytics.logEvent("love_action", bundle)
        }
    }

    /**
     * Turns a notification's path and value into an app link and reports it as a referrer from
     * "Notification"; a null message or an empty link sends nothing.
     */
    fun trackNotificationClick(message: NotificationDetailMessage?) {
        val type = message?.type
        if (message == null) return
        var link = ""
        // Example: path "coupon" with value "12" gives "/coupon/12", while value "abc" fails toInt
        // and leaves the link empty. "chat" and any path not listed also leave it empty.
        when (message.path) {
            "s" -> link = "/s/${message.value}"
            "coupon" -> try {
                link = "/coupon/${message.value.toInt()}"
            } catch (ex: NumberFormatException) {
                // Non-numeric value: the link stays empty
            }
            "p" -> link = "/p/${message.value}"
            "a" -> link = "/a/${message.value}"
            "shopper" -> try {
                link = "/shopper/${message.value.toInt()}"
            } catch (ex: NumberFormatException) {
                // Non-numeric value: the link stays empty
            }
            "coupons" -> link = "/coupons"
            "my-coupons" -> link = "/my-coupons"
            "other-link" -> link = message.value
            "chat" -> link = ""
        }

        if (link.isEmpty()) return
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Referrer")
        builder.set("&ea", "Notification")
        builder.set("&el", link)
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_refer_screen", sanitize("Notification"))
        bundle.putString("custom_screen_name", sanitize(link))
        bundle.putString("custom_item_title", sanitize(message.title))
        getFirebaseAnalytics.logEvent("referrer", bundle)
        message.title
    }

    /**
     * Setting the screen name on the tracker itself, not on the builder, makes it stick to this
     * and all later hits from the shared tracker until the next call replaces it.
     */
    fun trackScreenView(screenName: String) {
        getTracker.set("&cd", screenName)

        getTracker.send(HitBuilders.ScreenViewBuilder().build())

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, sanitize(screenName))
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, sanitize("Page"))
        getFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * The page number is sent as text, both as the GA label and as a Firebase parameter.
     */
    fun trackScrollScreen(screenName: String, page: Int) {
        val builder = HitBuilders.EventBuilder()
        builder.set("&ec", "Scroll Screen")
        builder.set("&ea", screenName)
        builder.set("&el", page.toString())
        getTracker.send(builder.build())
        val bundle = Bundle()
        bundle.putString("custom_scroll_page", sanitize(page.toString()))
        bundle.putString("custom_screen_name", sanitize(screenName))
        getFirebaseAnalytics.logEvent("scroll_screen", bundle)
    }

    fun trackShare(
        itemPage: String,
        method: ShareSocial,
        screenName: String,
        itemTitle: String?,
        brandName: String?
    ) {
        // Compares by value, so any share method whose value matches none of the three listed ones
        // is reported as "copy-link". Only Firebase receives share events.
        val action = when (method.value) {
            ShareSocial.FACEBOOK.value -> "facebook"
            ShareSocial.TWITTER.value -> "twitter"
            ShareSocial.LINE.value -> "line"
            else -> "copy-link"
        }

        val bundle = Bundle()
        bundle.putString("custom_item", itemPage)
        bundle.putString("custom_item_title", sanitize(itemTitle))
        bundle.putString("custom_brand_name", sanitize(brandName))
        bundle.putString("custom_action", action.let { sanitize(it) })
        bundle.putString("custom_screen_name", sanitize(screenName))
        getFirebaseAnalytics.logEvent("share_action", bundle)
    }

    /**
     * Only sets the Firebase user id; no GA or Adjust state changes, and a null id is handed
     * straight to Firebase.
     */
    fun dispatchHits(userId: String?) {
        getFirebaseAnalytics.setUserId(userId)
    }

    fun setUserProperties(account: MemberModel?) {
        // The if expression yields Unit whenever an account is given, because the last call in
        // that branch returns Unit, so properties is null only for a null account. Missing survey
        // fields fall back to a fixed placeholder text.
        val properties = if (account != null) {
            getFirebaseAnalytics.setUserProperty("user_level", account.member_level)
            getFirebaseAnalytics.setUserProperty("user_gender", account.survey?.gender ?: "ไม่ระบุ")
            getFirebaseAnalytics.setUserProperty("user_age", account.survey?.age ?: "ไม่ระบุ")
            getFirebaseAnalytics.setUserProperty("user_province", account.survey?.province ?: "ไม่ระบุ")
            account.id?.let {
                // Splits users by id parity: id "7" gives "A" and "8" gives "B". The id must parse
                // as an Int, otherwise toInt throws; a null id gives "Anonymous".
                if (it.toInt() % 2 != 0) {
                    getFirebaseAnalytics.setUserProperty("user_ab", "A")
                } else {
                    getFirebaseAnalytics.setUserProperty("user_ab", "B")
                }
            } ?: getFirebaseAnalytics.setUserProperty("user_ab", "Anonymous")
        } else null

        // Without an account, all five properties are overwritten with "Anonymous", so values from
        // a previous user do not remain.
        if (properties == null) {
            getFirebaseAnalytics.setUserProperty("user_level", "Anonymous")
            getFirebaseAnalytics.setUserProperty("user_gender", "Anonymous")
            getFirebaseAnalytics.setUserProperty("user_age", "Anonymous")
            getFirebaseAnalytics.setUserProperty("user_province", "Anonymous")
            getFirebaseAnalytics.setUserProperty("user_ab", "Anonymous")
        }

    }

    /**
     * Posts one Adjust event for the given token with the id as a callback parameter; only Adjust
     * is notified.
     */
    fun trackCouponView(eventToken: String?, id: String) {
        val adjustEvent = AdjustEvent(eventToken)
        adjustEvent.addCallbackParameter("custom_item", id)
        Adjust.trackEvent(adjustEvent)
        when (eventToken) {
            AppContext.context
                .getString(R.string.adjust_event_coupon_view) -> {
            }
            AppContext.context
                .getString(R.string.adjust_event_promotion_view) -> {
            }
            AppContext.context
                .getString(R.string.adjust_event_shopper_view_post) -> {
            }
            AppContext.context
                .getString(R.string.adjust_event_shopper_view_profile) -> {
            }
            else -> {
            }
        }
    }
}
