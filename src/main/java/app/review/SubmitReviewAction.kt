/*
 * Submits a shopper review. It disables submit and shows loading, then decodes each locally picked
 * image and saves it to a file uri. It collects the urls of images already on the server and
 * passes rating, name visibility, text and both image lists to shopperViewModel.reviewShopper.
 * Decoding and saving run on the calling thread before the request starts.
 */
package app.review

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import app.ui.widget.ViewUtils
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

class SubmitReviewAction(private val activity: ReviewShopperActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Disabling first keeps a second tap from starting another submission while this one is
        // running.
        activity.binding.submit.isEnabled = false
        val loadingProgress = activity.binding.loading
        ViewUtils.show(loadingProgress)
        val localImages = arrayListOf<String>()
        val images = activity.imageAdapter!!.images
        val imagesUri =
            images.filter { it.uri != null }
        for (it in imagesUri) {
            val imageUri = Uri.parse(it.uri)
            // ImageDecoder exists from API 28 on, so older devices use the deprecated MediaStore
            // getBitmap call. Neither call's failures are caught here.
            val bitmap: Bitmap? = if (Build.VERSION.SDK_INT < 28) {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)
            } else {
                val source = ImageDecoder.createSource(
                    activity.contentResolver,
                    imageUri
                )
                ImageDecoder.decodeBitmap(source)
            }
            // An image whose bitmap comes back null is skipped without stopping the submission.
            if (bitmap != null) {
                // Local images are saved to a file and sent as file uris
                val uri = Uri.fromFile(
                    activity.reviewViewModel.saveBitmapToFile(
                        bitmap,
                        activity
                    ) ?: run {
                        // The toast asks to try again, so submit comes back and nothing is sent.
                        activity.binding.submit.isEnabled = true
                        ViewUtils.hide(loadingProgress)
                        return
                    }
                )
                localImages.add(uri.toString())
            }
        }
        val serverImages = arrayListOf<String>()
        val imagesUrl = images.filter { it.url != null }
        // After the filter, url is non-null, so the empty-string fallback only satisfies the type.
        serverImages.addAll(imagesUrl.map { it.url ?: "" })
        // A missing order or shopper id is sent as 0. The name flag is the inverse of the
        // checkbox, so a checked "name not display" box sends false.
        activity.shopperViewModel.reviewShopper(
            activity.orderId ?: 0L,
            activity.shopperId ?: 0L,
            activity.binding.startRating.rating,
            !activity.binding.checkNameNotDisplay.isChecked,
            activity.binding.reviewEdit.getText(),
            serverImages,
            localImages,
            activity
        )
    }
}
