package app.viewmodel

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.URI
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Local image files become parts named img_review[], and existing remote URLs are sent as
 * img_review_url[] parts without a filename.
 */
suspend fun reviewShopperJob(imagesPath: List<String>,
                             context: Context,
                             listUrls: List<String>,
                             viewModel: ShopperViewModel,
                             id: Long,
                             userId: Long,
                             getRatingCount: Float,
                             isHideMyName: Boolean,
                             content: String) {

    val temp = arrayListOf<MultipartBody.Part>()
        imagesPath.forEach { s ->
            val file = File(URI(s))
            // An unknown content type gives an empty string, so toMediaTypeOrNull yields null and
            // the part has no media type.
            val requestFile =
                file.asRequestBody(context.contentResolver.getType(Uri.parse(s)).orEmpty().toMediaTypeOrNull())

            val uniqueKey: String = UUID.randomUUID().toString()
            MultipartBody.Builder(uniqueKey).setType(MultipartBody.FORM)
            temp += MultipartBody.Part.createFormData("img_review[]", file.name, requestFile)
        }

    val temp2 = arrayListOf<MultipartBody.Part>()
    listUrls.forEach {
        temp2 += MultipartBody.Part.createFormData("img_review_url[]", null, it.toByteArray().toRequestBody())
    }

    viewModel.repository.reviewShopper(
        id.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        userId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        getRatingCount.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        isHideMyName.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        if (content.isEmpty()) null else content.toRequestBody("text/plain".toMediaTypeOrNull()),
        temp2,
        temp
    )

}
