/*
 * Hands each link the WebView would follow to another app as an ACTION_VIEW intent.
 */
package app.coupon.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

public class CouponWebViewClient : WebViewClient() {
  public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    try {
      view!!.getContext().startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      // No installed app handles this link.
    }
    // True keeps the WebView from loading the URL itself, even when no app opened it.
    return true
  }
}
