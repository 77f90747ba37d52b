/*
 * Applies coupon actions by changing the given state in place and returning that same object.
 * Actions of any other type leave it unchanged. Set actions store a mutable copy of the list, and
 * add appends.
 */
package app.mycoupon.state

object MyCouponReducers {
    val reducer: (MyCouponState, Any) -> MyCouponState = { state, action ->
        when (action) {
            is setMyCouponList -> {
                state.myCoupon = action.myCoupon.toMutableList()
            }
            is setMyCouponCanNotUsedList -> {
                state.myCouponCannotUsed = action.myCoupon.toMutableList()
            }
            is addMyCoupon -> {
                state.myCoupon.add(action.myCoupon)
            }
            is updateMyCoupon -> {
                for (c in state.myCoupon) {
                    if (c.id == action.myCoupon.id) {
                        c.used_at = action.myCoupon.used_at
                        c.code = action.myCoupon.code
                        state.myCouponCannotUsed.add(0, c)
                        state.myCoupon.remove(c)
                        // Stopping right after remove keeps the loop off a changed list, which
                        // would throw ConcurrentModificationException.
                        break
                    }
                }
            }
        }

        state
    }
}
