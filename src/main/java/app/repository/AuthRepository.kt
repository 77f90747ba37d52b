/*
 * Every request method runs on Dispatchers.IO and turns either the response or a thrown exception
 * into a BaseResult or BaseResultList. It then branches on error.error == Error.SUCCESS. Results
 * are delivered with postValue, so the methods can finish on the IO thread while observers still
 * get the values on the main thread. Two quick posts may reach observers as only the latest.
 * getMember also writes SessionState and analytics data. deleteAccount calls Firebase Auth
 * directly rather than the backend.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.SessionState
import com.velvenex.android.model.auth.login.PersistentUser
import com.velvenex.android.model.auth.login.ResetPassCode
import com.velvenex.android.model.auth.login.toBaseResult
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.taguser.CheckTagUserModel
import com.velvenex.android.model.taguser.TagBrandModel
import com.velvenex.android.model.taguser.TagBrandPage
import com.velvenex.android.model.taguser.TagBrandRequest
import com.velvenex.android.model.taguser.toBaseResult
import com.velvenex.android.model.taguser.toBaseResultList
import com.velvenex.android.model.user.AnonymousModel
import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.badge.OrderStatusBadgeModel
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.model.user.toBaseResult
import com.velvenex.android.network.RetrofitManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Login, session and survey requests. Each call posts its result to its own LiveData; failures go
 * to errorMessage with an errorCall that repeats the same request.
 */
class AuthRepository {
    /**
     * Filled by getAnonymous with the guest token model that the backend returns.
     */
    val onLogin = MutableLiveData<AnonymousModel>()
    /**
     * Filled by checkVerifyFirebase with the whole PersistentUser, whereas loginResult reduces the
     * same response to a Boolean.
     */
    val onVerifyFirebaseSuccess = MutableLiveData<PersistentUser>()
    val loginResult = MutableLiveData<Boolean>()
    /**
     * Filled by getMember after SessionState has been updated from the same model.
     */
    val member = MutableLiveData<MemberModel>()
    val tagUser = MutableLiveData<CheckTagUserModel>()
    val tagBrandPage = MutableLiveData<TagBrandPage>()
    /**
     * Filled by getBrand, while tagBrandPage gets one paged result from getBrandPage.
     */
    val tagBrandList = MutableLiveData<List<TagBrandModel>>()
    val orderStatusBadgeLiveData = MutableLiveData<OrderStatusBadgeModel>()
    val freeLiveData = MutableLiveData<FreeModel>()
    /**
     * Receives an empty FreeModel once deleteAccount finishes without an exception.
     */
    val deleteAccountState = MutableLiveData<FreeModel>()
    /**
     * Shared by all methods; the attached errorCall is what ties a posted error back to its
     * request.
     */
    val errorMessage = MutableLiveData<ErrorModel>()
    val firebaseToken = MutableLiveData<String>()

    /**
     * Asks the backend for a guest token.
     */
    suspend fun getAnonymous(): Unit = withContext(Dispatchers.IO) {
        // Any exception from the call or from toBaseResult becomes a failed result through
        // messageErrorWrapper, so the check below always has a value to test.
        val result: BaseResult<AnonymousModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.generateToken().toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            // result.data is posted as it is, so a success without data reaches observers as null.
            onLogin.postValue(result.data)
        } else {
            // The lambda calls this method again, so running it from the error UI repeats the
            // request and posts to onLogin or errorMessage once more.
            result.error.errorCall = { getAnonymous() }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Verifies the signed-in Firebase user with the backend; the result code tells the screen
     * whether the login may go on.
     */
    suspend fun checkVerifyFirebase(token: String): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<PersistentUser> = try {
            withContext(Dispatchers.IO) {
                // The caller passes the bare token, and the Bearer prefix is added here.
                RetrofitManager.backendApi.getPersistentUser("Bearer $token").toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            onVerifyFirebaseSuccess.postValue(result.data)
        } else {
            result.error.errorCall = { checkVerifyFirebase(token) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Same verification as checkVerifyFirebase for an e-mail login; posts true only when the
     * backend answers "success".
     */
    suspend fun checkVerifyEmail(token: String): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<PersistentUser> = try {
            withContext(Dispatchers.IO) {
                // This is the same request as checkVerifyFirebase; only what gets posted differs.
                RetrofitManager.backendApi.getPersistentUser("Bearer $token").toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            // Null data, or any code other than "success", posts false rather than an error.
            loginResult.postValue(result.data?.code == "success")
        } else {
            result.error.errorCall = { checkVerifyEmail(token) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Loads the signed-in member and makes it SessionState.currentMember. It copies the profile
     * flag, level and score into SessionState.currentPoint and passes the member to
     * AnalyticsTracker, all before posting it.
     */
    suspend fun getMember(): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<MemberModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.getMember().toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            // Set current member from the result
            result.data?.let {
                SessionState.currentMember = it
                // The existing point model is updated in place, so its other fields keep their
                // values; a new MemberPoint is made only when none is stored yet.
                val pointModel: MemberPoint = SessionState.currentPoint ?: MemberPoint()
                SessionState.currentPoint = pointModel
                // Null fields fall back to false, "Beginner" and 0.0, which overwrites whatever
                // the stored point model held.
                pointModel.fill_in_profile = it.fill_in_profile ?: false
                pointModel.member_level = it.member_level ?: "Beginner"
                pointModel.member_score = it.member_score ?: 0.0
                // A member without an id is dispatched as "0".
                AnalyticsTracker.dispatchHits(it.id ?: "0")
                AnalyticsTracker.setUserProperties(it)
            }
            // Posted after SessionState is written, so an observer that reads SessionState sees
            // this member; null data is posted too and leaves SessionState as it was.
            member.postValue(result.data)
        } else {
            result.error.errorCall = { getMember() }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Asks which survey answers (brands, gender, age) the user has already given.
     */
    suspend fun checkTagUser(): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<CheckTagUserModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.checkSurveyData().toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            tagUser.postValue(result.data)
        } else {
            result.error.errorCall = { checkTagUser() }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * One page of the brand follow list; keyword filters it by name.
     */
    suspend fun getBrandPage(nextPage: NextPageModel, keyword: String?): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<TagBrandPage> = try {
            withContext(Dispatchers.IO) {
                // A null since, after or keyword is sent as an empty string, so all three
                // arguments are always present.
                RetrofitManager.backendApi.getFollowedBrands(
                    nextPage.since.orEmpty(),
                    nextPage.after.orEmpty(),
                    keyword.orEmpty()
                ).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error == Error.SUCCESS) {
            tagBrandPage.postValue(result.data)
        } else {
            // The retry asks for the same page and keyword.
            result.error.errorCall = { getBrandPage(nextPage, keyword) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Loads the brand list into tagBrandList; since the result is a list, exceptions are mapped
     * with messageListError rather than messageErrorWrapper.
     */
    suspend fun getBrand(): Unit = withContext(Dispatchers.IO) {
        val result: BaseResultList<TagBrandModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.getInterestingBrands().toBaseResultList()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageListError() }
        }
        if (result.error.error == Error.SUCCESS) {
            tagBrandList.postValue(result.data)
        } else {
            result.error.errorCall = { getBrand() }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Saves the chosen brand ids; a success posts nothing.
     */
    suspend fun tagUserBrand(brands: List<Int>?): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<FreeModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.saveBrandPreferences(TagBrandRequest(brands)).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error != Error.SUCCESS) {
            // The retry resends the same brands list object.
            result.error.errorCall = { tagUserBrand(brands) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Saves the age answer as a plain-text form part; a success posts nothing.
     */
    suspend fun tagUserAge(age: String): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<FreeModel> = try {
            withContext(Dispatchers.IO) {
                // toMediaTypeOrNull returns null only for a malformed type string; "text/plain"
                // parses, so the body carries that content type.
                RetrofitManager.backendApi.saveAge(age.toRequestBody("text/plain".toMediaTypeOrNull())).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error != Error.SUCCESS) {
            result.error.errorCall = { tagUserAge(age) }
            errorMessage.postValue(result.error)
        }
    }

    /**
     * Saves the gender answer as a plain-text form part; a success posts nothing.
     */
    suspend fun tagUserGender(gender: String): Unit = withContext(Dispatchers.IO) {
        val result: BaseResult<FreeModel> = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.saveGender(gender.toRequestBody("text/plain".toMediaTypeOrNull())).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        if (result.error.error != Error.SUCCESS) {
            result.error.errorCall = { tagUserGender(gender) }
            errorMessage.postValue(result.error)
        }
    }

    suspend fun resetPassWord(code: ResetPassCode) = resetPassWordCoroutine(code)

    suspend fun sendFirebaseToken(token: String) = sendFirebaseTokenCoroutine(token)

    suspend fun sendFirebaseTokenUnregister(token: String) = sendFirebaseTokenUnregisterCoroutine(token)

    /**
     * Deletes the signed-in Firebase account (the backend has no delete call); the screen's
     * observer then signs out. Failures go to errorMessage with a retry.
     */
    suspend fun deleteAccount(): Unit = withContext(Dispatchers.IO) {
        try {
            // Tasks.await blocks this IO thread until Firebase finishes and throws if the task
            // failed, which sends the failure to the catch. With no signed-in user nothing is
            // awaited, and deleteAccountState is still posted.
            FirebaseAuth.getInstance().currentUser?.delete()?.let { Tasks.await(it) }
            deleteAccountState.postValue(FreeModel())
        } catch (e: Exception) {
            // Only the error model of the wrapped result is kept; FreeModel just fixes the generic
            // type.
            val error = e.messageErrorWrapper<FreeModel>().error
            // The retry repeats the whole deletion, including the currentUser lookup.
            error.errorCall = { deleteAccount() }
            errorMessage.postValue(error)
        }
    }
}
