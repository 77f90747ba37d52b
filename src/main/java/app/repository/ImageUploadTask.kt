/*
 * Declares a suspending contract for uploading a bitmap under a path.
 */
package app.repository

import android.graphics.Bitmap

interface ImageUploadTask {
    suspend fun uploadImage(
        imagePath: String,
        bitmap: Bitmap,
    )
}
