/*
 * Starts each authentication-related repository call in a coroutine on the main dispatcher and
 * returns at once, so callers get no result from these methods. Two strings, token and
 * pendingCode, are readable from outside but changed only through their setter methods. The push
 * token request goes to Firebase Messaging instead of the repository. A nested factory lets
 * ViewModelProvider build the view model from an Application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.FirebaseTaskCallback
import app.repository.AuthRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthViewModel(app: Application) : ViewModel() {
    private val job = Job()
    val scope = CoroutineScope(job + Dispatchers.Main)
    val repository = AuthRepository()
    /**
     * Starts empty and changes only when setToken is called.
     */
    var token = ""
        private set
    var pendingCode = ""
        private set


    fun setToken(token: String) {
        this.token = token
    }
    fun setPendingCode(code_:String)
    {
        this.pendingCode = code_
    }

    fun checkTagUser() {
        scope.launch { repository.checkTagUser() }
    }

    fun checkVerifyEmail(token: String) {
        scope.launch { repository.checkVerifyEmail(token) }
    }

    fun checkVerifyFirebase(token: String) {
        scope.launch { repository.checkVerifyFirebase(token) }
    }

    fun getBrandPage(nextPage: NextPageModel, keyword: String?) {
        scope.launch { repository.getBrandPage(nextPage, keyword) }
    }


    fun fetchPushToken() {
        // The token arrives later through FirebaseTaskCallback, which is given this view model;
        // this method returns before that.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(FirebaseTaskCallback(this))
    }


    fun getMember() {
        scope.launch { repository.getMember() }
    }


    fun tagUserBrand(brand: List<Int>?) {
        scope.launch { repository.tagUserBrand(brand) }
    }

    fun getAnonymous() {
        scope.launch { repository.getAnonymous() }
    }

    class AuthViewModelFactory(
        private val application: Application
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts AuthViewModel or any supertype of it, such as ViewModel; any other class
            // throws.
            if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
                return AuthViewModel(application) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
