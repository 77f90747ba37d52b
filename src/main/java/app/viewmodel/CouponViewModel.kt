/*
 * Exposes coupon actions to the UI. Each public method launches a coroutine on a private
 * main-thread scope and returns at once, so callers get no result or error back. The repository is
 * a public field, so wrapper classes such as GarmeTecCoroutine reach it through this view model.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.CouponRepository
import app.repository.SendStatsShareAction
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.model.taguser.TagShareRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponViewModel(app: Application) : ViewModel() {

    /**
     * With a supervisor job, a child that throws does not cancel its siblings or the scope.
     */
    private val viewModelJob = SupervisorJob()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)
    val repository = CouponRepository()
    var initialized = true
    internal class Factory(val application: Application) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Succeeds when the requested class is CouponViewModel or one of its supertypes; any
            // other class throws.
            if (modelClass.isAssignableFrom(CouponViewModel::class.java)) {
                return CouponViewModel(application) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }


    /**
     * Either value may be null; both are passed into the request unchanged.
     */
    fun sendStatsShare(couponId: Int?, social: Int?) {

        viewModelScope.launch {
            val request = TagShareRequest(
                couponid = couponId,
                social = social
            )
            // The action object is passed as the block itself, so it runs on the IO dispatcher
            // while the launch itself started on Main.
            withContext(Dispatchers.IO, SendStatsShareAction(request))
        }
    }


    fun useCoupon(request: CouponUseRequest) {
        viewModelScope.launch {
            repository.useCoupon(request)
        }
    }

    fun likeCoupon(postId : String){
        viewModelScope.launch {
            repository.likeCoupon(postId)
        }
    }

    fun unLikeCoupon(postId: String) {
        viewModelScope.launch {
            repository.unLikeCoupon(postId)
        }
    }
}
