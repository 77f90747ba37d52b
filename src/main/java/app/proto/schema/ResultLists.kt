/*
 * Helpers for wrapping a list as a result and turning a bitmap into image bytes.
 */
package app.proto.schema

import android.graphics.Bitmap
import com.velvenex.android.model.base.BaseResultList
import java.io.ByteArrayOutputStream

/**
 * Wraps this list as the result of a BaseResultList without copying it.
 */
fun <T> List<T>.toBaseResultList(): BaseResultList<T> = BaseResultList(data = this)

/**
 * Encodes the bitmap as a full-quality PNG.
 */
fun Bitmap.toBytes(): ByteArray {
    val out = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument 100 has no effect on the output.
    compress(Bitmap.CompressFormat.PNG, 100, out)
    return out.toByteArray()
}
