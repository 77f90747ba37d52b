/*
 * Runs the backend calls for the settings screens: profile edits, app config, and reading or
 * saving notification settings. Each call reports its outcome through the LiveData fields. Every
 * method follows the same path on the IO dispatcher. It makes the Retrofit call, and any thrown
 * exception is turned into an error result. It then branches on whether the result's error enum is
 * SUCCESS. On failure it stores a retry lambda with the same arguments in the error model and
 * posts it to the shared error LiveData. Successful profile edits also rewrite SessionState's
 * member and point data and refresh AnalyticsTracker.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import app.base.SessionState
import app.prefs.SecurePrefs
import app.proto.schema.toBaseResultList
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.Error as ErrorEnum
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.config.ConfigAppModel
import com.velvenex.android.model.config.toBaseResult
import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.model.user.settingnoti.SettingNotificationModel
import com.velvenex.android.model.user.settingnoti.SettingNotificationModelRequest
import com.velvenex.android.model.user.settingnoti.toBaseResult
import com.velvenex.android.model.user.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository holds no state besides its LiveData fields, and all of them are updated with
 * postValue, so its methods can run off the main thread.
 */
class SettingRepository {
    val memberEditResult = MutableLiveData<Boolean>()
    val notificationSetting = MutableLiveData<SettingNotificationModel>()
    val notificationSaved = MutableLiveData<Boolean>()
    val configApp = MutableLiveData<ConfigAppModel>()
    /**
     * Shared by all five methods. An observer can invoke the posted model's errorCall to rerun the
     * call that failed, with its original arguments.
     */
    val error = MutableLiveData<ErrorModel>()

    suspend fun editMember(
        method: RequestBody?,
        displayName: RequestBody?,
        phone: RequestBody?,
        gender: RequestBody?,
        birthDate: RequestBody?,
        avatarImagePart: MultipartBody.Part?
    ) {
        withContext(Dispatchers.IO) {
            val result: BaseResult<*> = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.updateMemberWithImage(
                        method,
                        displayName,
                        phone,
                        gender,
                        birthDate,
                        avatarImagePart
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper<Any?>()
                }
            }
            // A caught exception also lands here as a non-success result, so network failures and
            // backend errors go through the same branch.
            if (result.error.error == ErrorEnum.SUCCESS) {
                // Set current member from the result
                val member: MemberModel = result.data as MemberModel
                SessionState.currentMember = member
                // Reuses the session's existing point object, or creates and stores one first, so
                // the fields set below update the shared session object in place.
                val pointModel: MemberPoint = SessionState.currentPoint ?: MemberPoint()
                SessionState.currentPoint = pointModel
                pointModel.fill_in_profile = member.fill_in_profile ?: false
                // Null profile values fall back to defaults: for example, a member with null level
                // and score ends up as "Beginner" with 0.0.
                pointModel.member_level = member.member_level ?: "Beginner"
                pointModel.member_score = member.member_score ?: 0.0
                // Analytics hits are keyed by the member id, or by "0" when the id is null.
                AnalyticsTracker.dispatchHits(member.id ?: "0")
                AnalyticsTracker.setUserProperties(member)
                memberEditResult.postValue(true)
            } else {
                memberEditResult.postValue(false)
                // The retry lambda captures the same RequestBody and Part objects, so a retry
                // resends exactly what the failed call sent.
                result.error.errorCall = {
                    editMember(
                        method,
                        displayName,
                        phone,
                        gender,
                        birthDate,
                        avatarImagePart
                    )
                }
                error.postValue(result.error)
            }
        }
    }

    suspend fun editMemberWithoutImage(
        displayName: String?, phone: String?, gender: Int?, birthDate: String?
    ) {
        withContext(Dispatchers.IO) {
            // All text fields go out as text/plain parts.
            val textType = "text/plain".toMediaTypeOrNull()
            // Empty strings become null instead of an empty part: displayName "" yields a null
            // body, and so does a null displayName.
            val displayNameBody = displayName?.takeIf { it.isNotEmpty() }?.toRequestBody(textType)
            val phoneBody = phone?.takeIf { it.isNotEmpty() }?.toRequestBody(textType)
            // Gender has no emptiness filter, so any non-null Int is sent; 0 becomes the text "0".
            val genderBody = gender?.toString()?.toRequestBody(textType)
            val birthDateBody = birthDate?.takeIf { it.isNotEmpty() }?.toRequestBody(textType)
            // The avatar is not edited here. The avatar URL already in the session is sent back as
            // avatar_image_url, and it is dropped when it is missing or empty.
            val avatarBody = SessionState.currentMember?.avatar_url?.takeIf { it.isNotEmpty() }
                ?.toRequestBody(textType)
            val result: BaseResult<*> = try {
                withContext(Dispatchers.IO) {
                    // The method field always carries the text "PUT", while the call goes through
                    // updateMember.
                    val method = "PUT".toRequestBody(textType)
                    RetrofitManager.backendApi.updateMember(
                        _method = method,
                        display_name = displayNameBody,
                        phone = phoneBody,
                        gender = genderBody,
                        birth_date = birthDateBody,
                        avatar_image_url = avatarBody
                    ).toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper<Any?>()
                }
            }
            if (result.error.error == ErrorEnum.SUCCESS) {
                // Set current member from the result
                val member: MemberModel = result.data as MemberModel
                SessionState.currentMember = member
                val pointModel: MemberPoint = SessionState.currentPoint ?: MemberPoint()
                SessionState.currentPoint = pointModel
                pointModel.fill_in_profile = member.fill_in_profile ?: false
                pointModel.member_level = member.member_level ?: "Beginner"
                pointModel.member_score = member.member_score ?: 0.0
                AnalyticsTracker.dispatchHits(member.id ?: "0")
                AnalyticsTracker.setUserProperties(member)
                memberEditResult.postValue(true)
            } else {
                memberEditResult.postValue(false)
                // Unlike editMember, the retry captures the raw strings. The bodies, including the
                // session avatar URL, are rebuilt when the retry runs.
                result.error.errorCall = {
                    editMemberWithoutImage(
                        displayName,
                        phone,
                        gender,
                        birthDate,
                    )
                }
                error.postValue(result.error)
            }
        }
    }

    suspend fun getConfigApp() {
        withContext(Dispatchers.IO) {
            val result: BaseResult<*> = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getAppConfig().toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper<Any?>()
                }
            }
            if (result.error.error == ErrorEnum.SUCCESS) {
                // The data is posted through an untyped view of the LiveData, so its type is not
                // checked here.
                @Suppress("UNCHECKED_CAST")
                (configApp as MutableLiveData<Any?>).postValue(result.data)
            } else {
                result.error.errorCall = {
                    getConfigApp()
                }
                error.postValue(result.error)
            }
        }
    }

    suspend fun getNotificationSetting() {
        withContext(Dispatchers.IO) {
            val result: BaseResult<*> = try {
                withContext(Dispatchers.IO) {
                    // The FCM token comes from SecurePrefs under "firebase_token". An empty string
                    // is sent when none is stored.
                    val fcmToken = SecurePrefs.getString("firebase_token") ?: ""
                    RetrofitManager.backendApi.getNotificationSetting(fcmToken).toBaseResult()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageErrorWrapper<Any?>()
                }
            }
            if (result.error.error == ErrorEnum.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                (notificationSetting as MutableLiveData<Any?>).postValue(result.data)
            } else {
                result.error.errorCall = {
                    getNotificationSetting()
                }
                error.postValue(result.error)
            }
        }
    }

    suspend fun setNotificationSetting(settingNotificationModelRequest: SettingNotificationModelRequest) {
        withContext(Dispatchers.IO) {
            // Writes the current token into the caller's request object before sending. This also
            // happens on each retry, so a retry picks up a token stored in between.
            settingNotificationModelRequest.fcmToken =
                SecurePrefs.getString("firebase_token")
            // This endpoint returns a list result, so exceptions are converted with
            // messageListError instead of messageErrorWrapper.
            val result: BaseResultList<*> = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.updateNotificationSetting(
                        settingNotificationModelRequest
                    ).toBaseResultList()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) {
                    e.messageListError<Any?>()
                }
            }
            if (result.error.error == ErrorEnum.SUCCESS) {
                // Only a saved flag is posted; the list data returned by the call is not
                // published.
                notificationSaved.postValue(true)
            } else {
                notificationSaved.postValue(false)
                // The retry reuses the same request object, whose token is overwritten again on
                // entry.
                result.error.errorCall = {
                    setNotificationSetting(settingNotificationModelRequest)
                }
                error.postValue(result.error)
            }
        }
    }
}
