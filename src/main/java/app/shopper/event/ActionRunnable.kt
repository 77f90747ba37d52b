/*
 * Packages one deferred UI action as a Runnable. The public constructor chosen for a target fixes
 * the action code, and run() casts the target back to that type and performs the matching step.
 * Several actions read the latest state from SerializerRegistry stores and copy it into an
 * adapter, view or dialog only when the ids line up. Others open chat, start a config load after a
 * Google Play services check, show the soft keyboard, or scroll a list or scroll view back to the
 * top. Because the actions touch views, callers post the runnable to the main thread, as
 * EventFragment does through runOnUiThread.
 */
package app.shopper.event

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InfoDialogFragment
import app.dialog.ShareDialogFragment
import app.ui.widget.SnapToStartScroller
import app.ui.widget.show
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.event.form.EventFormActivity
import com.velvenex.android.module.main.home.CategoryActivity
import com.velvenex.android.module.main.home.SearchActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.module.splashScreen.SplashScreenActivity
import com.velvenex.android.module.webview.PrivacyPolicyFirstOnlyActivity
import com.velvenex.android.utility.customview.coupon.CouponTagWidget
import coupon.ui.CouponShareDialog
import descriptors.SerializerRegistry
import app.viewmodel.SettingConfigCoroutine
import kotlinx.coroutines.launch
import utils.ShareUtils
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The primary constructor is private, so a target can only be paired with an action code through
 * the typed constructors below. Each of those passes a distinct code, which keeps every cast in
 * run() matched to the real type of target.
 */
class ActionRunnable private constructor(

    private val actionType: Int,
    private val target: Any

) : Runnable {

    constructor(target: EditText) : this(7, target)

    /**
     * Code 13 has no branch of its own in run(), so it falls to the else branch, which scrolls the
     * NestedScrollView to the top.
     */
    constructor(target: NestedScrollView) : this(13, target)

    constructor(target: RecyclerView) : this(12, target)

    constructor(target: EventFormActivity) : this(1, target)

    constructor(target: CategoryActivity) : this(2, target)

    constructor(target: SearchActivity) : this(3, target)

    constructor(target: PromotionDetailActivity) : this(4, target)

    constructor(target: SplashScreenActivity) : this(5, target)

    constructor(target: PrivacyPolicyFirstOnlyActivity) : this(6, target)

    constructor(target: CouponTagWidget) : this(8, target)

    constructor(target: EventFragment) : this(0, target)

    constructor(target: ShareDialogFragment) : this(9, target)

    constructor(target: InfoDialogFragment) : this(10, target)

    constructor(target: CouponShareDialog) : this(11, target)

    override fun run() {

        // the constructor used decides which action runs on its target
        when (actionType) {

            0 -> {

                val context = target as EventFragment

                // The ad state is read from storeEight when the runnable runs, not when it is
                // created, so a delayed post still pushes the newest value. If the fragment has no
                // adapter yet, the ?. chain skips the update.
                val eventData = SerializerRegistry.storeEight.state.loveLastUpdate

                context.adapter?.adsAdapter?.updateAd(eventData)

            }

            1 -> {

                val context = target as EventFormActivity

                // Hides the loading indicator first, then opens ChatDetailActivity with the form's
                // current room id and an empty shopper name extra.
                context.hideLoading()

                val roomId = context.formViewModel.currentRoomId

                val intent = Intent(context, ChatDetailActivity::class.java).apply {
                    putExtra("room_id", roomId)
                    putExtra("shopper_name", "")
                }

                context.startActivity(intent)
            }

            2 -> {

                val context = target as CategoryActivity

                val eventData = SerializerRegistry.storeThree.state.model

                // Precondition: CategoryActivity must already have its adapter, because the !!
                // throws NullPointerException otherwise. The same holds for searchAdapter in the
                // next branch.
                context.adapter!!.updateItem(eventData)
            }

            3 -> {

                val context = target as SearchActivity

                val eventData = SerializerRegistry.storeThree.state.model

                context.searchAdapter!!.updateItem(eventData)

            }

            4 -> {

                val context = target as PromotionDetailActivity

                val previousPromoId = context.unusedText

                // Nothing happens when the screen has no previous promo id (null or empty). The
                // like checkbox and count are refreshed only when that id equals the store model's
                // id. The related list below is patched for any item whose id matches the model,
                // for example a numeric id 42 that prints as "42" against model id "42".
                if (!previousPromoId.isNullOrEmpty()) {

                    if (previousPromoId == SerializerRegistry.storeThree.state.model.id) {

                        val currentModel = SerializerRegistry.storeThree.state.model

                        context.binding.like.isChecked = currentModel.like ?: false
                        // A null like falls back to false, and the count is formatted from the
                        // string form of countLike.
                        context.binding.likeCount.text = ShareUtils.formatCount(currentModel.countLike.toString())
                    }

                    val currentModel = SerializerRegistry.storeThree.state.model

                    val getList = context.relateAdapter!!.copyItems()

                    // filter returns a new list that holds the same item objects as getList.
                    // Setting fields on the first match therefore changes that item inside
                    // getList, which is then handed to updateItems.
                    val getPromoData = getList
                            .filter { it.id.toString() == currentModel.id }

                    if (getPromoData.isNotEmpty()) {
                        getPromoData[0].like = currentModel.like
                        getPromoData[0].bookmark = currentModel.bookmark
                        getPromoData[0].countLoved = currentModel.countLike
                    }

                    context.relateAdapter!!.updateItems(getList)
                }

            }

            5 -> {

                val context = target as SplashScreenActivity

                val googleApiAvailability = GoogleApiAvailability.getInstance()
                val code = googleApiAvailability
                        .isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)

                // check google service first
                var isSuccess = true
                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when services
                // are usable. Any other code blocks the config load, and a dialog is shown only
                // for errors the user can resolve. Exceptions from building or showing the dialog
                // are printed and swallowed, so the splash screen keeps running.
                if (code != 0) {
                    isSuccess = false
                    if (googleApiAvailability
                                    .isUserResolvableError(code)) {
                        try {
                            googleApiAvailability
                                    .getErrorDialog(context, code, 2404)?.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                if (isSuccess) {
                    // The config load starts only after the services check passes, and it runs on
                    // the view model's mainScope.
                    context.splashSettingViewModel.mainScope.launch { SettingConfigCoroutine(context.splashSettingViewModel).getConfigApp() }
                }
            }

            6 -> {

                val context = target as PrivacyPolicyFirstOnlyActivity

                context.binding.apply {

                    // show() is this project's view extension, used here to reveal the submit
                    // button.
                    submit.show()

                }
            }

            7 -> {
                val editText = target as EditText

                // Focus is requested first because showSoftInput acts on the focused view.
                // SHOW_IMPLICIT marks the request as not explicitly made by the user.
                editText.requestFocus()
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }

            8 -> {

                val context = target as CouponTagWidget

                context.applyWidthLayout()

            }

            9 -> {

                val context = target as ShareDialogFragment
                val getLastUpdate = SerializerRegistry.storeThree.state.model

                // An empty contentId never matches, so a dialog with no content id ignores store
                // updates.
                if (context.contentId.isNotEmpty() && context.contentId == getLastUpdate.id) {
                    context.updateLikeBookmark(getLastUpdate)
                }
            }

            10 -> {

                val context = target as InfoDialogFragment

                // dismiss() is called only while the fragment still has a dialog, but the listener
                // is invoked either way.
                if (context.dialog != null) {
                    context.dismiss()
                }

                context.listener?.invoke()

            }

            11 -> {

                val context = target as CouponShareDialog

                val couponId = context.couponId

                val couponState = SerializerRegistry.storeSeven.state.couponLastUpdate

                val couponLastId = couponState.id

                // 0L counts as no coupon, and a null last id counts as nothing to compare. The
                // like state is copied only when both ids are set and equal, and it is read again
                // from storeSeven when it is passed on.
                if (couponId != 0L && couponLastId != null && couponId == couponLastId) {

                    context.updateLikeState(SerializerRegistry.storeSeven.state.couponLastUpdate)

                }

            }

            12 -> {

                val context = target as RecyclerView

                val cacheContext = context.context

                // Target position 0 means the first item. If the RecyclerView has no layout
                // manager, the ?. call skips the scroll.
                val smoothScroller = SnapToStartScroller(cacheContext)

                val scrollPosition = 0

                // set the target position in the smoothScroller prior to calling startSmoothScroll
                smoothScroller.targetPosition = scrollPosition
                // start scroll depending on list's layout manager
                context.layoutManager?.startSmoothScroll(smoothScroller)

            }

            else -> {

                val context = target as NestedScrollView

                // Scrolls to x 0 and y 0 over 250 milliseconds.
                context.smoothScrollTo(0, 0, 250)

            }

        }

    }

}
