/*
 * Builds a multipart shopper review and sends it through the ShopperViewModel repository. Local
 * images become file parts under "img_review[]". Images already on the server become text parts
 * under "img_review_url[]". Order, shopper, rating, showName and content become text/plain bodies.
 */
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

suspend fun reviewShopperJob(localImages: List<String>,
                             context: Context,
                             serverImages: List<String>,
                             viewModel: ShopperViewModel,
                             orderId: Long,
                             shopperId: Long,
                             rating: Float,
                             showName: Boolean,
                             content: String) {

    val imageParts = arrayListOf<MultipartBody.Part>()
        localImages.forEach { s ->
            val file = File(URI(s))
            val requestFile =
                file.asRequestBody(context.contentResolver.getType(Uri.parse(s)).orEmpty().toMediaTypeOrNull())

            val uniqueKey: String = UUID.randomUUID().toString()
            MultipartBody.Builder(uniqueKey).setType(MultipartBody.FORM)
            imageParts += MultipartBody.Part.createFormData("img_review[]", file.name, requestFile)
        }

    val urlParts = arrayListOf<MultipartBody.Part>()
    serverImages.forEach {
        // A null filename makes this a plain form field that carries the URL text as its value.
        urlParts += MultipartBody.Part.createFormData("img_review_url[]", null, it.toByteArray().toRequestBody())
    }

    viewModel.repository.reviewShopper(
        orderId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        shopperId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        rating.toInt().toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        showName.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        if (content.isEmpty()) null else content.toRequestBody("text/plain".toMediaTypeOrNull()),
        urlParts,
        imageParts
    )

}
