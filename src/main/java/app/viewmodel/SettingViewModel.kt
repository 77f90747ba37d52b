/*
 * Sends member profile edits through SettingRepository from a main-dispatcher scope that is
 * cancelled when the view model is cleared. Without an image path, the plain edit call is used.
 * Otherwise the image is read from a file URI, its type is looked up through the content resolver,
 * and it is sent with the other fields as multipart text parts.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.SettingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URI
import java.util.Date

class SettingViewModel(app: Application) : ViewModel() {
    var updateTime: Date? = null
    var avatarUri: Uri? = null

    val job = SupervisorJob()
    /**
     * The supervisor job lets later launches keep running after one edit fails.
     */
    val mainScope = CoroutineScope(job + Dispatchers.Main)

    val settingRepository = SettingRepository()

    fun editMember(
        displayName: String,
        mobile: String,
        gender: Int,
        birthday: String,
        imagePath: String?,
        context: Context,
    ) {
        mainScope.launch {
            // Both null and an empty string take the path without an image.
            if (imagePath.isNullOrEmpty()) {
                settingRepository.editMemberWithoutImage(displayName, mobile, gender, birthday)
            } else {
                // imagePath must be an absolute file: URI here; any other form makes the File
                // constructor throw.
                val file = File(URI(imagePath))
                // An unknown type becomes an empty string, which toMediaTypeOrNull turns into
                // null, so the body has no type.
                val mediaType = context.contentResolver.getType(Uri.parse(imagePath)) ?: ""
                val imageBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
                // The built form body is not used; the image goes out as a single part
                MultipartBody.Builder().setType(MultipartBody.FORM)
                // The form field name is avatar_image, and the file's own name is sent as the
                // filename.
                val imagePart = MultipartBody.Part.createFormData("avatar_image", file.name, imageBody)

                // "PUT" is sent as a text field to override the request method
                settingRepository.editMember(
                    "PUT".toRequestBody("text/plain".toMediaTypeOrNull()),
                    displayName.toRequestBody("text/plain".toMediaTypeOrNull()),
                    mobile.toRequestBody("text/plain".toMediaTypeOrNull()),
                    gender.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    birthday.toRequestBody("text/plain".toMediaTypeOrNull()),
                    imagePart,
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops any edit that is still in flight.
        job.cancel()
    }

    class SettingViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(SettingViewModel::class.java))
            { "Unable to construct viewmodel" }

            return SettingViewModel(app) as T
        }
    }

}
