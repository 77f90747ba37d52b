/*
 * A null stream, an image that cannot be decoded, or any exception from opening or decoding all
 * give null; use closes the stream in every case.
 */
package image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes the image this content or file uri points to; null when it cannot be read or decoded.
 */
fun Uri.decodeBitmap(contentResolver: ContentResolver): Bitmap? = try {
    contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}
