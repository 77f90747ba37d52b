/*
 * Opens the system image picker with multiple selection allowed, but only while the review screen
 * holds fewer than eight images; the result returns to the activity under request code 201.
 */
package app.review

import android.content.Intent
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

class PickImageAction(private val activity: ReviewShopperActivity) : (Int) -> Unit {
    override fun invoke(arg: Int) {
        activity.imageAdapter!!.images.let {
            // Eight matches the cap in ReviewImageAdapter. At eight or more images, the tap does
            // nothing.
            if (it.size < 8) {
                val pickPhoto = Intent(Intent.ACTION_PICK)
                pickPhoto.type = "image/*"
                pickPhoto.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // resolveActivity returns null when no installed app handles the pick intent, and
                // then no activity is started.
                pickPhoto.resolveActivity(activity.packageManager)?.let {
                    if (it != null) {
                        activity.startActivityForResult(pickPhoto, 201)
                    }
                }
            }
        }
    }
}
