/*
 * Shows a bottom-anchored share sheet for one coupon, with rows for Facebook, Twitter, LINE and
 * copying the link, plus a like toggle. The coupon's link, id, name and brand name come from the
 * arguments on first creation and from the saved state afterwards, under the same keys.
 * onViewCreated sets the initial like state from the coupon store, attaches indexed click
 * listeners and subscribes to the store, keeping the function that subscribe returns so onDestroy
 * can invoke it. shareCoupon reports a share to analytics, and updateLikeState redraws the like
 * controls.
 */
package coupon.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.delete.NoOpClickListener
import app.analytics.AnalyticsTracker
import app.base.GuardedDialogFragment
import app.shopper.event.ActionRunnable
import app.ui.widget.ViewUtils
import app.viewmodel.CouponViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.taguser.ShareSocial
import descriptors.SerializerRegistry
import ui.binding.CouponShareBinding

class CouponShareDialog : GuardedDialogFragment() {

    val viewModel by lazy { ViewModelProvider(this, CouponViewModel.Factory(AppContext.application))[CouponViewModel::class.java] }

    lateinit var binding: CouponShareBinding
    @JvmField
    var couponId: Long = DEFAULT_INT.toLong()
    /**
     * Holds what SerializerRegistry.storeSeven.subscribe returned, and stays null until
     * onViewCreated runs.
     */
    private var shareCallback: (() -> Unit)? = null
    @JvmField
    var couponLink = ""
    @JvmField
    var couponName = ""
    @JvmField
    var brandName = ""
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each string falls back to an empty string, and the id to DEFAULT_INT, when its key is
        // absent.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            couponLink = bundle.getString("link") ?: ""
            couponId = bundle.getLong("id", DEFAULT_INT.toLong())
            couponName = bundle.getString("name") ?: ""
            brandName = bundle.getString("brand_name") ?: ""
        } else {
            couponLink = savedInstanceState.getString("link") ?: ""
            couponId = savedInstanceState.getLong("id", DEFAULT_INT.toLong())
            couponName = savedInstanceState.getString("name") ?: ""
            brandName = savedInstanceState.getString("brand_name") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Any exception thrown by the callback is discarded so that super.onDestroy still runs.
        try {
            shareCallback?.invoke()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val width: Int
        // 95% of the screen width, e.g. 1026 px on a 1080 px wide screen, while the height follows
        // the content.
        width = (displayMetrics.widthPixels * .95).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Writes the same four keys that onCreate reads back, so a recreated dialog keeps its coupon.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("link", couponLink)
        outState.putLong("id", couponId)
        outState.putString("name", couponName)
        outState.putString("brand_name", brandName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.show(binding.layoutLike)
        ViewUtils.hide(binding.layoutBookmark)
        ViewUtils.hide(binding.view)
        ViewUtils.show(binding.view2)
        ViewUtils.hide(binding.checkLike)
        ViewUtils.hide(binding.textLike)
        ViewUtils.hide(binding.buttonCancel)
        val state = SerializerRegistry.storeSeven.state
        // Takes the first entry in the store's coupon list whose id equals couponId and skips null
        // ids; if none matches, the like controls keep their layout defaults.
        for (item in state.couponList) {
            if (item.id != null && item.id == couponId) {
                updateLikeState(item)
                break
            }
        }

        binding.facebook.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.facebook))
        binding.facebook.icon.text = getString(R.string.social_fb2_gray)
        binding.facebook.label.text = getString(R.string.other_dialog_facebook)
        binding.twitter.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.twitter))
        binding.twitter.icon.text = getString(R.string.social_twitter2_gray)
        binding.twitter.label.text = getString(R.string.other_dialog_twitter)
        binding.line.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.line))
        binding.line.icon.text = getString(R.string.social_line2_gray)
        binding.line.label.text = getString(R.string.other_dialog_line)
        val linkIcon = binding.link.icon
        // The link row swaps its regular icon for the copy icon.
        ViewUtils.hide(linkIcon)
        val copy = binding.link.iconCopy
        ViewUtils.show(copy)
        binding.link.label.text = getString(R.string.other_dialog_link)
        // One listener class serves every action, told apart by an index from 0 (close) to 5
        // (link); the bookmark row uses NoOpClickListener instead.
        binding.close.setOnClickListener(ShareClickListener(this, 0))
        binding.layoutLike.setOnClickListener(ShareClickListener(this, 1))
        binding.layoutBookmark.setOnClickListener(NoOpClickListener)
        binding.facebook.container.setOnClickListener(ShareClickListener(this, 2))
        binding.twitter.container.setOnClickListener(ShareClickListener(this, 3))
        binding.line.container.setOnClickListener(ShareClickListener(this, 4))
        binding.link.container.setOnClickListener(ShareClickListener(this, 5))
        // Each store update posts ActionRunnable to the UI thread, and when the fragment has no
        // activity the update is dropped.
        shareCallback = SerializerRegistry.storeSeven.subscribe { activity?.runOnUiThread(ActionRunnable(this)) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
            // Anchored to the bottom edge and animated with DialogAnimation, unlike the centered
            // branch dialog.
            setGravity(Gravity.BOTTOM)
            attributes.windowAnimations = R.style.DialogAnimation
        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        return dialog
    }

    fun shareCoupon(socialNetworks: ShareSocial) {
        // The id is converted to Int for the tracked path: couponId 42 gives "/coupon/42",
        // reported under the "/coupons" screen.
        val path = "/coupon/" + couponId.toInt()
        val screenName = "/coupons"
        AnalyticsTracker.trackShare(path, socialNetworks, screenName, couponName, brandName)
    }

    fun updateLikeState(c: CouponModel) {
        // A null like counts as not liked, so the checkbox is cleared and the label offers to
        // like.
        binding.like.isChecked = c.like ?: false
        val context = AppContext.context
        if (c.like == true) {
            binding.likeLabel.text = context.getString(R.string.other_dialog_unlike)
        } else {
            binding.likeLabel.text = context.getString(R.string.other_dialog_like)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
