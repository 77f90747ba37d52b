/*
 * Runnable that asks the coupon screen's view model to capture the on-screen coupon view, passing
 * the activity along with that view.
 */
package androidx.appcompat.widget

import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity

/**
 * Saves the coupon, as it is shown on screen, to the gallery; the saved image arrives through the
 * view model's uriEvent.
 */
class AutoSaveImageRunnable(private val activity: MyCouponDetailOnlineActivity) : Runnable {
    override fun run() {
        activity.viewModel.captureViewToGallery(activity, activity.binding.myCouponView)
    }
}
