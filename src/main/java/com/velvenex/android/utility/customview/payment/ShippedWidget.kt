/*
 * Shows the shipping part of an order history entry: a tracking number with a copy action or a
 * tracking image, plus a provider link that opens a tracking page. A caller passes a HistoryOrder
 * to setShipModel, which runs setTypeShipped, then setShipped, and then setShipShowImage when the
 * tracking source is "image". All three methods write into the same binding, which init creates,
 * so they only work on a constructed widget. setLineVisible toggles a separator line and does not
 * depend on the order data.
 */
package com.velvenex.android.utility.customview.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import app.ui.widget.gone
import app.ui.widget.invisible
import app.ui.widget.linkifySpan
import app.ui.widget.visible
import app.glide.GlideApp
import ui.binding.HeaderItemBinding

class ShippedWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultValue: Int = 0) : LinearLayout(context, attributeSet, defaultValue) {
    /**
     * Set once in init from the inflated layout and used by every other method.
     */
    lateinit var binding: HeaderItemBinding
    init {
        // Inflated without attaching, then added by hand so the binding can be built from this
        // exact child view.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_shipped, this, false)
        addView(view)
        binding = HeaderItemBinding.bind(view)
    }

    /**
     * Chooses between image mode, where the action opens the tracking image, and text mode, where
     * the action copies the tracking number to the clipboard.
     */
    private fun setTypeShipped(historyOrder: HistoryOrder) {
        if (historyOrder.shipping?.trackingSource == "image") {
            binding.shippedTrackCopy.invisible()
            // Tapping runs setShipShowImage again, which shows the image layout and starts a fresh
            // load of the same URL.
            binding.shippedTrackCopy.setOnClickListener { setShipShowImage(historyOrder) }
            binding.shippedTrackCopyIcon.text = context.getString(R.string.untitled_gallery_outline)
            binding.shippedTrackCopyText.text = context.getString(R.string.see_image)
            // In image mode the track number line shows the image link text instead of a number.
            binding.layoutShippedTrackNumber.text = java.lang.String.format(context.getString(R.string.history_track_number), context.getString(R.string.history_track_number_link_text_image))
        } else {
            binding.shippedTrackCopy.visible()
            // Text mode has no image, so the image-only layout is removed from the layout entirely
            // rather than just hidden.
            binding.layoutShippedTrackImgOnly.gone()
            binding.shippedTrackCopy.setOnClickListener {
                // The nullable cast means the copy is skipped if no clipboard service comes back,
                // but the toast still shows.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("Copied", historyOrder.shipping?.trackingNumber)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            binding.shippedTrackCopyIcon.text = context.getString(R.string.untitled_copy_outline)
            binding.shippedTrackCopyText.text = context.getString(R.string.copy)
            binding.layoutShippedTrackNumber.text = java.lang.String.format(context.getString(R.string.history_track_number), historyOrder.shipping?.trackingNumber)
        }
    }

    /**
     * Shows the thumbnail and sets it up so a tap opens a dialog with the full-size image.
     */
    private fun setShipShowImage(historyOrder: HistoryOrder) {
        binding.layoutShippedTrackImgOnly.visible()
        binding.shippedTrackImg.setOnClickListener {
            val context = it.context
            val builder = AlertDialog.Builder(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_show_image_fullscreen_vertical, null, false)
            // The screen width in pixels is used for both width and height, so the full image view
            // is square; for example, 1080 gives 1080 by 1080.
            val width = Resources.getSystem().displayMetrics.widthPixels
            builder.setView(view)
            // The dialog is shown first and the image view is sized and loaded afterwards, and the
            // close listener below needs this dialog to dismiss it.
            val dialog = builder.show()
            val rv = view.findViewById<ImageView>(R.id.img_fullscreen_image)
            val lp = rv.layoutParams
            lp.width = width
            lp.height = width
            GlideApp.with(context).load(historyOrder.shipping?.trackingImageUrl).error(R.drawable.img_load_error).into(rv)
            val btnBack = view.findViewById<View>(R.id.layout_close)
            // Close asks for confirmation. OK dismisses the fullscreen dialog, while Cancel closes
            // only the confirmation.
            btnBack.setOnClickListener { closeView -> AlertDialog.Builder(closeView.context).setMessage(R.string.do_you_want_to_vertical).setPositiveButton(R.string.action_ok) { _: DialogInterface, _: Int -> dialog.dismiss() }.setNegativeButton(R.string.action_cancel) { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }.show() }
        }
        // The thumbnail load is center-cropped and uses the app-wide context, not the dialog's.
        val request = GlideApp.with(binding.root.context).load(historyOrder.shipping?.trackingImageUrl).centerCrop()
        // Spinning placeholder shown while the tracking image loads
        val circularProgressDrawable = CircularProgressDrawable(AppContext.context)
        circularProgressDrawable.strokeWidth = 5.0f
        circularProgressDrawable.centerRadius = 30.0f
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
        circularProgressDrawable.start()
        request.placeholder(circularProgressDrawable).error(R.drawable.img_load_error).into(binding.shippedTrackImg)
    }

    /**
     * Builds the provider label and makes it a link. Known provider keys map to display names, and
     * any other key shows trackingOtherUrl, or an empty string when that is null.
     */
    private fun setShipped(historyOrder: HistoryOrder) {
        val textlinktrack = context.getString(R.string.history_track_number_link_text)
        var provider = historyOrder.shipping?.provider
        val otherUrl = historyOrder.shipping?.trackingOtherUrl
        when(provider) {
            "ninja_van"     -> provider = "Ninja Van"
            "flash_express" -> provider = "Flash Express"
            "j_and_t_express" -> provider = "J&T Express"
            "thailandpost"  -> provider = "ThailandPost"
            "kerry_express" -> provider = "Kerry Express"
            "scg_express"   -> provider = "SCG Express"
            "line_man"      -> provider = "Line Man"
            // Unknown providers show the custom tracking URL instead of a name
            else            -> provider = otherUrl ?: ""
        }
        val tracktext = String.format(textlinktrack, provider)
        binding.layoutShippedTrackNumberLink.text = tracktext
        // The target URL is worked out at tap time from the order's shipping data, not from the
        // label text.
        binding.layoutShippedTrackNumberLink.linkifySpan(tracktext) {
            val providerShip = historyOrder.shipping?.provider
            val trackingNumber = historyOrder.shipping?.trackingNumber
            val trackingOtherUrl = historyOrder.shipping?.trackingOtherUrl
            // Three providers add the tracking number as an "id" or "track" query value when it is
            // present and fall back to their plain tracking page when it is null or empty. The
            // other known providers always get a fixed page. An unknown key uses trackingOtherUrl.
            val returnTrackingUrl = when (providerShip) {
                "ninja_van"      -> {
                    if (trackingNumber.isNullOrEmpty()) {
                        "https://www.ninjavan.co/th-th/tracking"
                    } else {
                        String.format("https://www.ninjavan.co/th-th/tracking?id=%s", trackingNumber)
                    }
                }
                "flash_express"  -> "https://www.flashexpress.co.th/tracking/"
                "j_and_t_express" -> "https://jtexpress.co.th/index/query/gzquery.html"
                "thailandpost"   -> "https://track.thailandpost.co.th/"
                "kerry_express"  -> {
                    if (trackingNumber.isNullOrEmpty()) {
                        "https://th.kerryexpress.com/th/track"
                    } else {
                        String.format("https://th.kerryexpress.com/th/track/?track=%s", trackingNumber)
                    }
                }
                "scg_express"    -> "https://www.scgexpress.co.th/"
                "line_man"       -> {
                    if (trackingNumber.isNullOrEmpty()) {
                        "https://www.alphafast.com/th/track"
                    } else {
                        String.format("https://www.alphafast.com/th/track?id=%s", trackingNumber)
                    }
                }
                else             -> trackingOtherUrl ?: ""
            }
            // An empty result, from an unknown provider with no custom URL, makes the tap do
            // nothing.
            if (returnTrackingUrl.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW)
                // guessUrl adds a scheme when the URL has none, for example a custom URL entered
                // as a bare host.
                intent.data = Uri.parse(URLUtil.guessUrl(returnTrackingUrl))
                context.startActivity(intent)
            }
        }
    }

    /**
     * True shows the separator line, and false removes it from the layout.
     */
    fun setLineVisible(check: Boolean) {
        if (check) {
            binding.lineShipped.visible()
        } else {
            binding.lineShipped.gone()
        }
    }

    /**
     * Text, link and image state are all rebuilt from this order on each call.
     */
    fun setShipModel(model: HistoryOrder) {
        val orderModel: HistoryOrder = model
        setTypeShipped(orderModel)
        setShipped(orderModel)
        // In image mode the thumbnail loads right away, without waiting for a tap on the action.
        if (model.shipping?.trackingSource == "image") {
            setShipShowImage(orderModel)
        }
    }

    companion object {
        /**
         * Has the same value as the constructor's default third argument.
         */
        const val defaultValue: Int = 0
    }
}
