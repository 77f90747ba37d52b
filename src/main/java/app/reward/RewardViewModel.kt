/*
 * Holds one Boolean LiveData that carries a rank page's coupon request to the reward activity.
 */
package app.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the reward screen and its rank pages (scoped to the activity). A page posts to
 * rewardData when the member asks to see the coupons the points can be used on.
 */
class RewardViewModel : ViewModel() {
    val rewardData = MutableLiveData<Boolean>()
}
