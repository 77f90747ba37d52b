/*
 * Routes a tapped highlight banner by its link. Only schemes containing "http" do anything. If the
 * host contains the checked site name, the first path segment picks an in-app screen. Any other
 * web link opens externally through ACTION_VIEW. Each in-app route logs a referrer event first and
 * passes the last path segment to its screen.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.analytics.AnalyticsTracker
import com.velvenex.android.model.home.HighlightPromotion
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

class HighlightLinkLambda(private val fragment: HomeFragment) :
    (HighlightPromotion, Int) -> Unit {
    override fun invoke(item: HighlightPromotion, position: Int) {
        val link = item.link
        // A null link parses as an empty Uri. Its scheme then becomes empty and matches nothing,
        // so the tap is ignored.
        val uri = Uri.parse(link ?: "")
        val host = uri.authority ?: ""
        val scheme = uri.scheme ?: ""
        // contains("http") accepts both http and https.
        if (scheme.contains("http")) {
            if (host.contains("dealhub")) {
                // a link without path segments opens nothing
                val path = uri.pathSegments.getOrNull(0)
                // For example, a path of /p/abc opens the promotion screen with key abc and /s/abc
                // opens the event screen. Any other first segment, or none, opens nothing.
                when (path) {
                    "p" -> {
                        AnalyticsTracker.trackReferrer(
                            "highlight-post", "/p/" + (uri.lastPathSegment ?: ""))
                        PromotionDetailActivity.start(fragment.requireContext(), uri.lastPathSegment ?: "")
                    }
                    "s" -> {
                        AnalyticsTracker.trackReferrer(
                            "highlight-post", "/s/" + (uri.lastPathSegment ?: ""))
                        EventDetailActivity.start(fragment.requireContext(), uri.lastPathSegment ?: "")
                    }
                    "coupon" -> {
                        try {
                            uri.lastPathSegment?.let {
                                // A non-numeric code throws NumberFormatException. The catch below
                                // handles it, so nothing is logged or opened.
                                val code = it.toLong()
                                AnalyticsTracker.trackReferrer(
                                    "highlight-post", "/coupon/" + it.toInt())
                                CouponDetailActivity.start(fragment.requireContext(), code, false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } else {
                val context = fragment.requireContext()
                val urlString = link ?: ""
                // guessUrl turns the raw string into a full URL before it is handed to whichever
                // app can view it.
                if (urlString.isNotEmpty()) {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(urlString)))
                    )
                }
            }
        }
    }
}
