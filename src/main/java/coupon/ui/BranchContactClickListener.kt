/*
 * Decides which contact actions a tapped branch offers in CouponBranchDialog, using whether its
 * location is set and its phone is non-empty. With both, either one alone, or neither, it shows
 * the matching map and call buttons, attaches MapOpenListener or DialPhoneListener built from that
 * value, and hides the others. The position argument is not read.
 */
package coupon.ui

import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.model.coupon.CouponBranchModel

class BranchContactClickListener(private val fragment: CouponBranchDialog) :
    (CouponBranchModel, Int) -> Unit {
    override fun invoke(item: CouponBranchModel, position: Int) {
        // Show the map and call actions depending on which contact details the branch has
        if (item.location != null && !item.phone.isNullOrEmpty()) {

            // The enclosing condition already checked location for null, so this !! cannot throw,
            // and the listener keeps this local copy.
            val location = item.location!!

            // The empty-string fallback is never used, because the condition required a non-empty
            // phone.
            val phone = item.phone ?: ""

            with(fragment) {
                binding.map.show()
                binding.call.show()

                binding.map.setOnClickListener(MapOpenListener(fragment, location, 1))

                binding.call.setOnClickListener(DialPhoneListener(fragment, phone, 0))
            }

        } else if (item.location != null && item.phone.isNullOrEmpty()) {

            val location = item.location!!

            with(fragment) {
                binding.map.show()

                binding.call.hide()

                binding.map.setOnClickListener(MapOpenListener(fragment, location, 0))
            }

        } else if (item.location == null && !item.phone.isNullOrEmpty()) {

            val phone = item.phone ?: ""

            with(fragment) {
                binding.map.hide()

                binding.call.show()

                binding.call.setOnClickListener(DialPhoneListener(fragment, phone, 1))
            }

        } else {
            // Reached when location is null and phone is null or empty, so both actions go away
            // through the dialog's hideActionViews.
            fragment.hideActionViews()
        }
    }
}
