package app.coupon

class ShowPendingAction(val owner: CouponFragment): () -> Unit {
    override fun invoke() {
        // The page's list from the store is shown only when the fragment has an activity, and always on the
        // UI thread, since the callback may arrive from another thread.
        if (owner.activity != null) {
            owner.requireActivity().run {
                this.runOnUiThread { owner.applyCouponList(owner.storeCoupons()) }
            }
        }
    }
}
