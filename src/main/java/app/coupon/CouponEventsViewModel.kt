/*
 * Holds three Unit event streams that every fragment in one activity shares, since CouponFragment
 * fetches it from its activity.
 */
package app.coupon

import androidx.lifecycle.ViewModel
import app.livedata.ProfileLiveData

class CouponEventsViewModel : ViewModel() {
    val loadingEvent = ProfileLiveData<Unit>()
    val refreshEvent = ProfileLiveData<Unit>()
    val selectEvent = ProfileLiveData<Unit>()
}
