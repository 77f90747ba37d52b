/*
 * Opens the new-coupon screen, and also finishes the hosting activity unless the fragment's
 * "openNotiClearTask" argument is true.
 */
package app.coupon

import com.velvenex.android.module.main.coupon.NewCouponActivity

class ClearTaskAction(val owner : CouponFragment) : () -> Unit {
    override fun invoke() {
        if (owner.arguments?.getBoolean("openNotiClearTask") == true) {
            NewCouponActivity.start(owner.requireContext())
        } else {
            NewCouponActivity.start(owner.requireContext())
            owner.requireActivity().finish()
        }
    }
}
