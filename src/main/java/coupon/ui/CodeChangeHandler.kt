/*
 * Enables the dialog's submit button only while the entered code is non-empty.
 */
package coupon.ui

class CodeChangeHandler(private val fragment: ConfirmCouponDialog) : (String) -> Unit {
    override fun invoke(text: String) {
        with(fragment) {
            binding.submit.isEnabled = text.isNotEmpty()
        }
    }
}
