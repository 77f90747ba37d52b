package image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Decodes the image this content or file uri points to; null when it cannot be read or decoded.
 */
fun Uri.decodeBitmap(contentResolver: ContentResolver): Bitmap? = try {
    if (Build.VERSION.SDK_INT < 28) {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(contentResolver, this)
    } else {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, this))
    }
} catch (e: Exception) {
    null
}
