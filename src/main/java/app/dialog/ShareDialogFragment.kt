/*
 * Shows a bottom-anchored share sheet for one promotion: on first creation it reads link, id,
 * name, page, analytics item, brand name and two flags from the arguments, and on recreation it
 * reads them from saved state, which onSaveInstanceState writes with the same keys. onViewCreated
 * sets up the rows and wires each button to a ShareClickListener with an index. It also subscribes
 * to SerializerRegistry.storeThree so the like and bookmark toggles follow the store's promotion
 * whose id matches contentId. The unsubscribe callback is kept in disposeAction and run in
 * onDestroy, and the companion functions build the argument Bundle.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import appstate.AppContext
import app.base.GuardedDialogFragment
import descriptors.SerializerRegistry
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.PromotionViewModel
import com.velvenex.android.R
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.model.taguser.ShareSocial
import com.velvenex.android.module.auth.login.LoginActivity
import app.analytics.AnalyticsTracker
import ui.binding.CouponShareBinding

class ShareDialogFragment : GuardedDialogFragment() {
  /**
   * Created on first access and scoped to this fragment, with the application passed to the
   * factory instead of an Activity.
   */
  val viewModel by lazy {
    ViewModelProvider(this, PromotionViewModel.Factory(AppContext.application))
        .get(PromotionViewModel::class.java)
  }

  /**
   * Assigned in onCreateView; updateLikeBookmark reads it, so it must not run before the view is
   * inflated.
   */
  lateinit var binding: CouponShareBinding
  @JvmField
  var link = ""
  @JvmField
  var contentId = ""
  @JvmField
  var name = ""
  @JvmField
  var brandName = ""
  /**
   * When true, onViewCreated hides the like and bookmark rows together with their separators.
   */
  var shareOnly = false
  @JvmField
  var typeEvent = false
  /**
   * Holds the unsubscribe callback returned by the store subscription made in onViewCreated; it
   * stays null until then.
   */
  var disposeAction: (() -> Unit)? = null
  @JvmField
  var page = ""
  @JvmField
  var analyticsItem = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A null bundle means first creation, so the arguments are the source; after recreation the
    // saved copy is used instead, because the fields are public vars that may have changed. A
    // missing string falls back to an empty string and a missing flag to false.
    if (savedInstanceState == null) {
      requireArguments().let { args ->
        link = args.getString(KEY_LINK) ?: ""
        contentId = args.getString(KEY_ID) ?: ""
        shareOnly = args.getBoolean(KEY_SHARE_ONLY, false)
        typeEvent = args.getBoolean(KEY_TYPE, false)
        name = args.getString(KEY_NAME) ?: ""
        analyticsItem = args.getString(KEY_ANALYTICS_ITEM) ?: ""
        page = args.getString(KEY_PAGE) ?: ""
        brandName = args.getString(KEY_BRAND_NAME) ?: ""
      }
    } else {
      link = savedInstanceState.getString(KEY_LINK) ?: ""
      contentId = savedInstanceState.getString(KEY_ID) ?: ""
      shareOnly = savedInstanceState.getBoolean(KEY_SHARE_ONLY, false)
      typeEvent = savedInstanceState.getBoolean(KEY_TYPE, false)
      name = savedInstanceState.getString(KEY_NAME) ?: ""
      analyticsItem = savedInstanceState.getString(KEY_ANALYTICS_ITEM) ?: ""
      page = savedInstanceState.getString(KEY_PAGE) ?: ""
      brandName = savedInstanceState.getString(KEY_BRAND_NAME) ?: ""
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding =
        CouponShareBinding.inflate(
            inflater,
            container,
            false
        )

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  override fun onDestroy() {
    try {
      // Runs before super.onDestroy so store updates stop calling updateLikeBookmark once the
      // fragment is going away.
      disposeAction?.invoke()
    } catch (e: Exception) {
    }
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    // The width is 95% of the screen, so a 1080 px wide display gives 1026 px, and the height
    // wraps the content. This is set in onResume, where the dialog window already exists.
    val width: Int = (resources.displayMetrics.widthPixels * 0.95).toInt()
    dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Uses the same keys that onCreate reads in its saved-state branch, so every field survives
    // recreation.
    outState.putString(KEY_LINK, link)
    outState.putString(KEY_ID, contentId)
    outState.putBoolean(KEY_SHARE_ONLY, shareOnly)
    outState.putBoolean(KEY_TYPE, typeEvent)
    outState.putString(KEY_NAME, name)
    outState.putString(KEY_ANALYTICS_ITEM, analyticsItem)
    outState.putString(KEY_PAGE, page)
    outState.putString(KEY_BRAND_NAME, brandName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    if (shareOnly) {
      binding.layoutLike.hide()
      binding.layoutBookmark.hide()
      binding.view.hide()
      binding.view2.hide()
    } else {
      binding.layoutLike.show()
      binding.layoutBookmark.show()
      binding.view.show()
      binding.view2.show()
    }
    // These three views are hidden in both modes.
    binding.like.hide()
    binding.likeLabel.hide()
    binding.close.hide()

    // Fills the toggles once from the current store state; if no promotion matches contentId, for
    // example when contentId is empty, the layout's default state stays.
    SerializerRegistry.storeThree.state.promotions.firstOrNull { it.id == contentId }?.apply {
      updateLikeBookmark(this)
    }

    // Each social row gets its own colour, icon glyph string and label, all from resources.
    binding.facebook.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.facebook))
    binding.facebook.icon.text = getString(R.string.social_fb2_gray)
    binding.facebook.label.text = getString(R.string.other_dialog_facebook)

    binding.twitter.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.twitter))
    binding.twitter.icon.text = getString(R.string.social_twitter2_gray)
    binding.twitter.label.text = getString(R.string.other_dialog_twitter)

    binding.line.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.line))
    binding.line.icon.text = getString(R.string.social_line2_gray)
    binding.line.label.text = getString(R.string.other_dialog_line)

    // On the link row the normal icon is swapped for the copy icon.
    binding.link.icon.hide()
    binding.link.iconCopy.show()
    binding.link.label.text = getString(R.string.other_dialog_link)

    // The index selects which action the shared listener performs
    binding.buttonCancel.setOnClickListener(ShareClickListener(this, 0))
    binding.layoutLike.setOnClickListener(ShareClickListener(this, 1))
    binding.layoutBookmark.setOnClickListener(ShareClickListener(this, 2))

    binding.facebook.container.setOnClickListener(ShareClickListener(this, 3))
    binding.twitter.container.setOnClickListener(ShareClickListener(this, 4))
    binding.line.container.setOnClickListener(ShareClickListener(this, 5))

    binding.link.container.setOnClickListener(ShareClickListener(this, 6))

    // Refresh the like/bookmark state whenever the store changes
    disposeAction = SerializerRegistry.storeThree.subscribe {
      // The view update is posted to the UI thread because the store callback may run on another
      // thread. If the fragment is detached, activity is null and the update is skipped.
      activity?.runOnUiThread {
        SerializerRegistry.storeThree.state.promotions.firstOrNull { it.id == contentId }?.apply {
          updateLikeBookmark(this)
        }
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.requestFeature(1)
    // A transparent window background lets only the inflated layout's own background show, and the
    // dialog sits at the bottom with the custom animation style.
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    // This also sets the fragment's flag, which DialogFragment applies to its dialog.
    isCancelable = true
    return dialog
  }

  /**
   * Only records an analytics event, and only when page is non-empty; with page equal to ""
   * nothing is tracked.
   */
  fun shareSocial(social: ShareSocial) {
    if (page.length > 0) {
      AnalyticsTracker.trackShare(analyticsItem, social, page, name, brandName)
    }
  }

  /**
   * The login prompt is hosted in childFragmentManager. The left button dismisses it, and the
   * right button launches LoginActivity without dismissing it here.
   */
  fun showLoginDialog() {
    val dialog =
        InfoDialogFragment.createWithButtons(
            getString(R.string.untitled_circle_fill_2),
            getString(R.string.login_dialog_title),
            getString(R.string.login_dialog_des),
            leftButton = getString(R.string.cancel),
            rightButton = getString(R.string.ok)
        )
    dialog.leftListener = {
      dialog.dismiss()
    }
    dialog.rightListener = {
      LoginActivity.launch(requireContext())
    }
    dialog.show(childFragmentManager, "tag_login")
  }

  /**
   * A null like or bookmark counts as false. Each label shows the opposite action of the current
   * state: when like is true, the label reads as the unlike string.
   */
  fun updateLikeBookmark(promotion: PromotionReduxModel) {
    binding.checkLike.isChecked = promotion.like ?: false
    binding.checkBookmark.isChecked = promotion.bookmark ?: false

    val context = AppContext.context
    if (promotion.like == true) {
      binding.textLike.text = context.getString(R.string.other_dialog_unlike)
    } else {
      binding.textLike.text = context.getString(R.string.other_dialog_like)
    }
    if (promotion.bookmark == true) {
      binding.textBookmark.text = context.getString(R.string.other_dialog_unbookmark)
    } else {
      binding.textBookmark.text = context.getString(R.string.other_dialog_bookmark)
    }
  }

  companion object Factory {
    /**
     * Builds a full dialog with shareOnly set to false. A null id, name or brandName is stored as
     * null and read back as "" in onCreate.
     */
    fun newInstance(
        link: String,
        id: String?,
        type_event: Boolean = false,
        name: String?,
        page: String,
        analyticItem: String,
        brandName: String?
    ): ShareDialogFragment {
      val dialog = ShareDialogFragment()
      val args = Bundle()
      args.putString(KEY_LINK, link)
      args.putString(KEY_ID, id)
      args.putBoolean(KEY_SHARE_ONLY, false)
      args.putBoolean(KEY_TYPE, type_event)
      args.putString(KEY_NAME, name)
      args.putString(KEY_PAGE, page)
      args.putString(KEY_ANALYTICS_ITEM, analyticItem)
      args.putString(KEY_BRAND_NAME, brandName)
      dialog.arguments = args
      return dialog
    }

    /**
     * Builds a dialog with shareOnly set to true and the analytics item derived from the id; an id
     * of "42" gives "/s/42", while a null id gives "/s/null" through string templating.
     */
    fun newShareOnlyInstance(
        link: String,
        id: String?,
        type_event: Boolean,
        name: String?,
        page: String,
        brandName: String?
    ): ShareDialogFragment {
      val dialog = ShareDialogFragment()
      val args = Bundle()
      args.putString(KEY_LINK, link)
      args.putString(KEY_ID, id)
      args.putBoolean(KEY_SHARE_ONLY, true)
      args.putBoolean(KEY_TYPE, type_event)
      args.putString(KEY_NAME, name)
      args.putString(KEY_PAGE, page)
      args.putString(KEY_ANALYTICS_ITEM, "/s/$id")
      args.putString(KEY_BRAND_NAME, brandName)
      dialog.arguments = args
      return dialog
    }

    /**
     * These keys are shared by the argument Bundle and the saved-state Bundle.
     */
    private const val KEY_LINK = "link"
    private const val KEY_NAME = "name"
    private const val KEY_ANALYTICS_ITEM = "analytics_item"
    private const val KEY_PAGE = "page"
    private const val KEY_ID = "id"
    private const val KEY_SHARE_ONLY = "share_only"
    private const val KEY_TYPE = "type_event"
    private const val KEY_BRAND_NAME = "brand_name"
  }
}
