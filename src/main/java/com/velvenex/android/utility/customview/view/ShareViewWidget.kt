/*
 * Shows a popup of share actions (Facebook, Twitter, LINE, copy link) anchored to this image view
 * and handles taps on those actions. show() stores the share data, inflates and binds the popup
 * layout, wires the click listeners, measures the popup, places its pointer arrow, and opens it
 * either below the view or above it when it would run past the screen bottom. Each click handler
 * sends analytics, shares the link if one is present, records the chosen network unless the item
 * is an event or an ad, and dismisses the popup. The handlers use binding and popup, which only
 * show() assigns, so a handler called before show() throws UninitializedPropertyAccessException.
 */
package com.velvenex.android.utility.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import com.velvenex.android.R
import com.velvenex.android.model.share.ShareModel
import com.velvenex.android.model.taguser.ShareSocial
import ui.binding.ShareWidgetBinding
import app.glide.dpToPx
import display.DisplayMetricsHolder
import org.koin.core.context.GlobalContext
import app.view.PopupDismissListener
import app.view.ShareTracker
import utils.ShareUtils
import app.viewmodel.PromotionViewModel
import app.ui.widget.ViewUtils

/**
 * The constructor reads only the orientation attribute; everything else is set up per call to
 * show().
 */
class ShareViewWidget(context: Context, attrs: AttributeSet) : CustomImageView(context, attrs, 0) {

    companion object {
        const val DEFAULT_ORIENTATION = 0
    }

    lateinit var binding: ShareWidgetBinding
    lateinit var popup: PopupWindow
    /**
     * Passed straight to the action row as a LinearLayout orientation. A value of 0 also makes the
     * pointer follow the anchor's x and shifts the popup left; any value other than 1 shifts it
     * left.
     */
    private var orientation = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareViewWidget)
        // index 0 of ShareViewWidget holds the orientation attribute
        orientation = typedArray.getInt(0, DEFAULT_ORIENTATION)
        typedArray.recycle()
    }

    /**
     * Starting sizes only: show() replaces both with the measured popup size before they are used
     * for positioning.
     */
    private var popupHeight = 31.dpToPx()
    private var popupWidth = 112.dpToPx()
    private val topMargin = 0.dpToPx()
    /**
     * Keeps the clamped pointer this far from the popup's right edge.
     */
    private val rectangleEndMargin = 8.dpToPx()
    private var shareModel: ShareModel? = null

    fun onFacebookClick() {
        val shareSocial = ShareSocial.FACEBOOK
        trackShare(shareSocial)
        shareModel?.linkShare?.let {
            ShareUtils.facebookShare(context, it)
        }
        // Null flags count as not true, so a missing model or unset flags still record the value,
        // with a null id.
        if (shareModel?.typeEvent != true && shareModel?.typeAds != true) {
            ShareTracker.setSocialValue(shareSocial, viewModel, shareModel?.id?.toInt())
        }
        popup.dismiss()
    }

    fun onTwitterClick() {
        val shareSocial = ShareSocial.TWITTER
        trackShare(shareSocial)
        shareModel?.linkShare?.let {
            ShareUtils.twitterShare(context, it)
        }
        if (shareModel?.typeEvent != true && shareModel?.typeAds != true) {
            ShareTracker.setSocialValue(shareSocial, viewModel, shareModel?.id?.toInt())
        }
        popup.dismiss()
    }

    fun onLineClick() {
        val shareSocial = ShareSocial.LINE
        trackShare(shareSocial)
        shareModel?.linkShare?.let {
            // LINE receives the name and link as one text: name "Summer Sale" and link L give
            // "Summer Sale L". A null name gives " L" with a leading space.
            var shareText = shareModel?.nameItem ?: ""
            shareText += " $it"
            ShareUtils.lineShare(context, shareText)
        }
        if (shareModel?.typeEvent != true && shareModel?.typeAds != true) {
            ShareTracker.setSocialValue(shareSocial, viewModel, shareModel?.id?.toInt())
        }
        popup.dismiss()
    }

    fun onCopyClick() {
        val shareSocial = ShareSocial.COPY
        trackShare(shareSocial)
        shareModel?.linkShare?.let {
            ShareUtils.copyToClipboard(it, context)
        }
        if (shareModel?.typeEvent != true && shareModel?.typeAds != true) {
            ShareTracker.setSocialValue(shareSocial, viewModel, shareModel?.id?.toInt())
        }
        popup.dismiss()
    }

    /**
     * Resolved from the global Koin container the first time a share value is recorded.
     */
    private val viewModel: PromotionViewModel by lazy {
        GlobalContext.get().get<PromotionViewModel>()
    }

    /**
     * Puts both arrow images at the anchor's window x. When that x reaches past the popup, it is
     * clamped near the right edge: popupWidth 300, arrow 20 and end margin 24 px give 256.
     */
    private fun setRectangleHorizontalX(left: Int) {
        var startMargin = left
        if (startMargin >= popupWidth) {
            startMargin = popupWidth - binding.popupShareRectangleUp.measuredWidth - rectangleEndMargin
        }
        binding.popupShareRectangleUp.x = startMargin.toFloat()
        binding.popupShareRectangleDown.x = startMargin.toFloat()
    }

    /**
     * Centers both arrows in the popup, for example (300 / 2) - (20 / 2) = 140.
     */
    private fun setRectangleVerticalX(left: Int) {
        val centerX = popupWidth / 2 - binding.popupShareRectangleUp.measuredWidth / 2
        binding.popupShareRectangleUp.x = centerX.toFloat()
        binding.popupShareRectangleDown.x = centerX.toFloat()
    }

    /**
     * Called with the same object show() just stored in this.binding, so the orientation and the
     * listeners land on one popup.
     */
    private fun setView(binding: ShareWidgetBinding) {
        this.binding.actionLayout.orientation = orientation
        binding.run {
            fb.setOnClickListener { onFacebookClick() }
            twitter.setOnClickListener { onTwitterClick() }
            line.setOnClickListener { onLineClick() }
            link.setOnClickListener { onCopyClick() }
        }
    }

    private fun trackShare(
        shareSocial: ShareSocial
    ) {
        // Analytics are sent only when page is non-empty. Any other missing field is sent as an
        // empty string.
        if (shareModel?.page.orEmpty().isNotEmpty()) {
            AnalyticsTracker.trackShare(
                itemPage = shareModel?.analyticItem ?: "",
                method = shareSocial,
                screenName = shareModel?.page ?: "",
                itemTitle = shareModel?.nameItem ?: "",
                brandName = shareModel?.brandName ?: ""
            )
        }
    }

    /**
     * Each call builds a new popup window and binding. The previous window is not dismissed here.
     */
    fun show(shareModel: ShareModel) {
        this.shareModel = shareModel
        val location = IntArray(2)
        // The anchor's position in window coordinates is the base for every offset below.
        getLocationInWindow(location)

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.widget_popup_share, null, false)

        // Binds each child by hand in the order the binding constructor takes them. Any missing ID
        // throws a NullPointerException that names its resource.
        binding = popupView.let {
            ShareWidgetBinding(
                popupView as LinearLayoutCompat,
                ViewBindings.findChildViewById<LinearLayoutCompat>(popupView, R.id.popup_action_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_action_layout
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomTextView>(popupView, R.id.popup_share_fb)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_fb
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomTextView>(popupView, R.id.popup_share_line)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_line
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomTextView>(popupView, R.id.popup_share_link)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_link
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomImageView>(popupView, R.id.popup_share_rectangle_down)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_rectangle_down
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomImageView>(popupView, R.id.popup_share_rectangle_up)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_rectangle_up
                            )
                        )
                    ),
                ViewBindings.findChildViewById<CustomTextView>(popupView, R.id.popup_share_twitter)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            popupView.resources.getResourceName(
                                R.id.popup_share_twitter
                            )
                        )
                    )
            )
        }

        setView(binding)

        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown. The arrow
        // placement below needs popupWidth and the arrow's measuredWidth from this pass.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupWidth = popupView.measuredWidth
        popupHeight = popupView.measuredHeight

        val window = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            isTouchable = true
            isOutsideTouchable = false
            isFocusable = true
            setBackgroundDrawable(null)
            // The listener is given the window it watches.
            setOnDismissListener(PopupDismissListener(this))
        }

        var left = location[0]

        // Throws if the display metrics holder has not been filled.
        val metrics = DisplayMetricsHolder.displayMetrics!!
        val height = metrics.heightPixels

        if (orientation == 0) {
            setRectangleHorizontalX(left)
        } else {
            setRectangleVerticalX(left)
        }

        // set left margin
        if (orientation != 1) {
            // Integer math: popupWidth 300 moves the popup left by 300 / 4 * 3 = 225. Width 302
            // also gives 225, because 302 / 4 rounds down to 75.
            left -= popupWidth / 4 * 3
        }
        val top = location[1]
        var topMargin = top + measuredHeight
        // If the popup would reach the screen bottom, it opens above the anchor. For example, top
        // 1800, view height 100, popup 150 and screen 2000 give 2050 >= 2000, so it opens at 1800
        // - 0 - 150 = 1650 with the up arrow shown.
        if (topMargin + this@ShareViewWidget.topMargin + popupHeight >= height) {
            ViewUtils.show(binding.popupShareRectangleUp)
            ViewUtils.hide(binding.popupShareRectangleDown)
            topMargin = top - this@ShareViewWidget.topMargin - popupHeight
        } else {
            ViewUtils.hide(binding.popupShareRectangleUp)
            ViewUtils.show(binding.popupShareRectangleDown)
            topMargin += this@ShareViewWidget.topMargin
        }

        // The popup is stored only after it is shown, and the click handlers later dismiss it
        // through this field.
        window.showAtLocation(this, Gravity.NO_GRAVITY, left, topMargin)
        popup = window
    }
}
