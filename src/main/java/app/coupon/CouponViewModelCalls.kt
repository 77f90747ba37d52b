/*
 * Each request is an extension on CouponViewModel that starts one coroutine in viewModelScope and
 * returns at once, so callers never wait and get no handle to cancel it. Clearing the view model
 * cancels any request still running. Nothing here orders or deduplicates calls: calling the same
 * function twice starts two coroutines, and the later result can arrive first.
 */
package app.coupon

import androidx.lifecycle.viewModelScope
import app.viewmodel.BranchCouponFetch
import app.viewmodel.ClaimCouponTask
import app.viewmodel.CouponAllAndMyCouponFetch
import app.viewmodel.CouponDetailFetch
import app.viewmodel.CouponViewModel
import app.viewmodel.GarmeTecCoroutine
import app.viewmodel.GarmeTecQrCoroutine
import app.viewmodel.GarmeTecQrStatusTask
import app.viewmodel.MyCouponCanNotUsedFetch
import app.viewmodel.MyCouponCanUsedFetch
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.coupon.claim.ClaimCoupon
import kotlinx.coroutines.launch

/**
 * Coupon requests started by the coupon screens. Each one runs in the view model's scope; its
 * result or error arrives through the repository's LiveData.
 */

/** Loads the user's usable coupons; they arrive in myCouponData. */
fun CouponViewModel.fetchMyCouponCanUsed() {
    viewModelScope.launch { MyCouponCanUsedFetch(this@fetchMyCouponCanUsed) }
}

/** Loads the user's used and expired coupons; they arrive in myCouponData. */
fun CouponViewModel.fetchMyCouponCanNotUsed() {
    viewModelScope.launch { MyCouponCanNotUsedFetch(this@fetchMyCouponCanNotUsed) }
}

/** Loads all coupons, the newest ones and the user's usable ones; they arrive in adapterData. */
fun CouponViewModel.fetchCouponAllAndMyCoupon() {
    viewModelScope.launch { CouponAllAndMyCouponFetch(this@fetchCouponAllAndMyCoupon) }
}

/** Loads one coupon; it arrives in couponDetailData. */
fun CouponViewModel.fetchCouponDetail(couponId: Long) {
    // Two calls with different ids run side by side, so the detail for the earlier id may arrive
    // last.
    viewModelScope.launch { CouponDetailFetch(couponId, this@fetchCouponDetail) }
}

/** Claims free coupons; the answer arrives in claimResultData. */
fun CouponViewModel.claimCoupon(coupon: ClaimCoupon) {
    viewModelScope.launch { ClaimCouponTask(this@claimCoupon, coupon) }
}

/** Loads the branches where the coupon can be used; they arrive in branchCouponData. */
fun CouponViewModel.fetchBranchCoupon(couponId: Long) {
    viewModelScope.launch { BranchCouponFetch(couponId, this@fetchBranchCoupon) }
}

/** Reserves a coupon order paid with Rabbit LINE Pay; the payment page arrives in buyResultData. */
fun CouponViewModel.garmeTec(model: CouponBuyModel) {
    // Here the coroutine object is built and then invoked as a function inside the launch, while
    // the fetches above are only constructed.
    viewModelScope.launch { GarmeTecCoroutine(this@garmeTec, model)() }
}

/** Reserves a coupon order paid by PromptPay QR; the QR arrives in buyQrResultData. */
fun CouponViewModel.garmeTecQR(couponId: Long, quantity: Long) {
    // couponId and quantity are passed through unchanged, with no range check at this level.
    viewModelScope.launch { GarmeTecQrCoroutine(this@garmeTecQR, couponId, quantity)() }
}

/** Asks for the payment status of a QR order; it arrives in buyQrStatusResultData. */
fun CouponViewModel.fetchQrStatus(orderId: Long) {
    viewModelScope.launch { GarmeTecQrStatusTask(this@fetchQrStatus, orderId) }
}
