/*
 * Applies coupon actions to a CouponState by mutating its list and fields in place, then returning
 * that same state object. Unmatched action types leave it unchanged. Lookups by id act only on the
 * first matching coupon. Every branch except setCouponList and updateCoupon records the touched
 * coupon in couponLastUpdate.
 */
package app.coupon.store

val couponReducer: (CouponState, Any) -> CouponState = { state, action ->
    when (action) {
        is setCouponList -> {
            // Copies the incoming list, so later in-place edits leave the caller's list alone.
            state.couponList = action.coupon.toMutableList()
        }
        is addCoupon -> {
            val findCoupon = state.couponList.filter { it.id == action.coupon.id }
            if (findCoupon.isNotEmpty()) {
                findCoupon[0].update(action.coupon)
            } else {
                state.couponList.add(action.coupon)
            }
            // Records the incoming object, even when an existing coupon was updated instead.
            state.couponLastUpdate = action.coupon
        }
        is updateCoupon -> {
            // Unlike addCoupon, a missing id adds nothing and leaves couponLastUpdate as it was.
            for (coupon in state.couponList) {
                if (coupon.id == action.coupon.id) {
                    coupon.update(action.coupon)
                    break
                }
            }
        }
        is likeCoupon -> {
            val findCoupon = state.couponList.filter { it.id == action.id }
            if (findCoupon.isNotEmpty()) {
                findCoupon[0].like = true
                state.couponLastUpdate = findCoupon[0]
            }
        }
        is unLikeCoupon -> {
            val findCoupon = state.couponList.filter { it.id == action.id }
            if (findCoupon.isNotEmpty()) {
                findCoupon[0].like = false
                state.couponLastUpdate = findCoupon[0]
            }
        }
        is plusCountLikeCoupon -> {
            val findCoupon = state.couponList.filter { it.id == action.id }
            if (findCoupon.isNotEmpty()) {
                // A null count is treated as 0, so null becomes 1.
                findCoupon[0].like_count = (findCoupon[0].like_count ?: 0) + 1
                state.couponLastUpdate = findCoupon[0]
            }
        }
        is minusCountLikeCoupon -> {
            val findCoupon = state.couponList.filter { it.id == action.id }
            if (findCoupon.isNotEmpty()) {
                // There is no lower bound here: a count of 0 or null becomes -1.
                findCoupon[0].like_count = (findCoupon[0].like_count ?: 0) - 1
                state.couponLastUpdate = findCoupon[0]
            }
        }
    }
    state
}
